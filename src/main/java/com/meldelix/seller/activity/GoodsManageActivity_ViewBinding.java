/*
 * Binds seven of GoodsManageActivity's views to its fields, among them a ListView, a refresh
 * layout, a status layout and a CheckBox, and routes clicks on five views to the activity's single
 * onViewClicked(View). The delete view is click-only and lives just in viewTvDelete. unbind must
 * be called once, after construction; it nulls the seven fields and detaches the five listeners.
 */
package com.meldelix.seller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;
import com.meldelix.seller.views.StatueLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.seller.R;

public class GoodsManageActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses its null value to reject a second call.
   */
  private GoodsManageActivity target;

  private View viewTvGoodsSeller;

  private View viewTvGoodsNo;

  private View viewTvUpdown;

  private View viewCheckBox;

  private View viewTvDelete;

  @UiThread
  public GoodsManageActivity_ViewBinding(GoodsManageActivity target) {
    // Requires the activity's content view to be set already, since lookups start at the decor
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsManageActivity_ViewBinding(final GoodsManageActivity target, View source) {
    this.target = target;

    View view;
    // Lookup and type check happen before the listener is attached, so a missing or mistyped view
    // throws during binding, not on click.
    view = Utils.findRequiredView(source, R.id.tv_goods_seller, "field 'tvGoodsSeller' and method 'onViewClicked'");
    target.tvGoodsSeller = Utils.castView(view, R.id.tv_goods_seller, "field 'tvGoodsSeller'", TextView.class);
    viewTvGoodsSeller = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goods_no, "field 'tvGoodsNo' and method 'onViewClicked'");
    target.tvGoodsNo = Utils.castView(view, R.id.tv_goods_no, "field 'tvGoodsNo'", TextView.class);
    viewTvGoodsNo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list and the refresh and status layouts are stored without listeners.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_updown, "field 'tvUpdown' and method 'onViewClicked'");
    target.tvUpdown = Utils.castView(view, R.id.tv_updown, "field 'tvUpdown'", TextView.class);
    viewTvUpdown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.statueLayout = Utils.findRequiredViewAsType(source, R.id.statueLayout, "field 'statueLayout'", StatueLayout.class);
    // A CheckBox toggles its checked state inside its own click handling before the listener runs,
    // so onViewClicked sees the new state.
    view = Utils.findRequiredView(source, R.id.checkBox, "field 'checkBox' and method 'onViewClicked'");
    target.checkBox = Utils.castView(view, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    viewCheckBox = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The delete view has no field; keeping it in viewTvDelete is what lets unbind remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
    viewTvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsManageActivity target = this.target;
    // Rejects a second unbind, since the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoodsSeller = null;
    target.tvGoodsNo = null;
    target.listView = null;
    target.tvUpdown = null;
    target.refreshLayout = null;
    target.statueLayout = null;
    target.checkBox = null;

    // Detaching the listeners breaks the view-to-activity link that each anonymous listener formed
    // by capturing target.
    viewTvGoodsSeller.setOnClickListener(null);
    viewTvGoodsSeller = null;
    viewTvGoodsNo.setOnClickListener(null);
    viewTvGoodsNo = null;
    viewTvUpdown.setOnClickListener(null);
    viewTvUpdown = null;
    viewCheckBox.setOnClickListener(null);
    viewCheckBox = null;
    viewTvDelete.setOnClickListener(null);
    viewTvDelete = null;
  }
}
