/*
 * Binds a GoodsSpecDialog's spec list, goods picture, price, stock, name and count views to its
 * fields. Clicks on iv_close, rel_sure, tv_number_add, tv_number_reduce and tv_number all go to
 * its one onViewClicked. Views that are both fields and click targets are found once, cast, stored
 * in the dialog and kept here; click-only views are kept here alone. unbind clears the nine dialog
 * fields, removes all five listeners, and throws if called again.
 */
package com.meldelix.seller.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.seller.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class GoodsSpecDialog_ViewBinding implements Unbinder {
  private GoodsSpecDialog target;

  private View viewIvClose;

  private View viewRelSure;

  private View viewTvNumberAdd;

  private View viewTvNumberReduce;

  private View viewTvNumber;

  @UiThread
  public GoodsSpecDialog_ViewBinding(GoodsSpecDialog target) {
    // Lookups start at the window's decor view, so the dialog must have its content view before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsSpecDialog_ViewBinding(final GoodsSpecDialog target, View source) {
    this.target = target;

    View view;
    target.lvSpec = Utils.findRequiredViewAsType(source, R.id.lv_spec, "field 'lvSpec'", ListView.class);
    // The picture must be a RoundedImageView in the layout; castView rejects any other class with
    // an IllegalStateException.
    target.ivGoodsPic = Utils.findRequiredViewAsType(source, R.id.iv_goods_pic, "field 'ivGoodsPic'", RoundedImageView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvGoodsStock = Utils.findRequiredViewAsType(source, R.id.tv_goods_stock, "field 'tvGoodsStock'", TextView.class);
    // tv_number is both shown and clickable, so the same view fills tvNumber, gets a listener, and
    // is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_number, "field 'tvNumber' and method 'onViewClicked'");
    target.tvNumber = Utils.castView(view, R.id.tv_number, "field 'tvNumber'", TextView.class);
    viewTvNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    // tv_sure gets no listener here; rel_sure below does.
    target.tv_sure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tv_sure'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rel_sure, "field 'rel_sure' and method 'onViewClicked'");
    target.rel_sure = Utils.castView(view, R.id.rel_sure, "field 'rel_sure'", RelativeLayout.class);
    viewRelSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layout_rel = Utils.findRequiredViewAsType(source, R.id.layout_rel, "field 'layout_rel'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Add and reduce each send the clicked view to the same handler, so that view is all that
    // separates them.
    view = Utils.findRequiredView(source, R.id.tv_number_add, "method 'onViewClicked'");
    viewTvNumberAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_number_reduce, "method 'onViewClicked'");
    viewTvNumberReduce = view;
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
    GoodsSpecDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvSpec = null;
    target.ivGoodsPic = null;
    target.tvGoodsPrice = null;
    target.tvGoodsStock = null;
    target.tvNumber = null;
    target.tvGoodsName = null;
    target.tv_sure = null;
    target.rel_sure = null;
    target.layout_rel = null;

    // Each kept view is detached, so none of the five listeners keeps the dialog reachable after
    // unbind.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewRelSure.setOnClickListener(null);
    viewRelSure = null;
    viewTvNumberAdd.setOnClickListener(null);
    viewTvNumberAdd = null;
    viewTvNumberReduce.setOnClickListener(null);
    viewTvNumberReduce = null;
    viewTvNumber.setOnClickListener(null);
    viewTvNumber = null;
  }
}
