/*
 * Binds OrderActivity's title, head image and top bar to fields. Clicks on the title and on a back
 * image go to onViewClicked. Both constructors end in the same lookup code, and unbind() reverses
 * it.
 */
package com.meldelix.seller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.meldelix.seller.R;

/**
 * Connects OrderActivity's views and clicks to its fields and handlers; unbind() undoes this.
 */
public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  private View tvTitleView;

  private View ivGoodsBackView;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    // The title is both a field and a click target, so it is found once and the same view serves
    // both roles.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    // castView checks that the found view is a TextView and throws with this description
    // otherwise.
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", RelativeLayout.class);
    // The back image has no field, and its view is held only in ivGoodsBackView for unbind().
    view = Utils.findRequiredView(source, R.id.iv_goods_back, "method 'onViewClicked'");
    ivGoodsBackView = view;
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
    OrderActivity target = this.target;
    // A repeated unbind() fails here because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivHead = null;
    target.rl_top = null;

    // Detaching the listeners means the views no longer hold the anonymous listeners that capture
    // the activity.
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    ivGoodsBackView.setOnClickListener(null);
    ivGoodsBackView = null;
  }
}
