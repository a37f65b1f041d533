/*
 * Two image fields, the layout, the title and the pay-way label are only stored. tv_sure,
 * ll_pay_line and ll_pay_store each get a debouncing listener that forwards the clicked view to
 * one onViewClicked. Those three views are kept here so unbind can detach their listeners after
 * nulling the six dialog fields. The target is cleared first, so a repeated unbind throws.
 */
package com.meldelix.seller.dialog;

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
 * Connects PayWayDialog's views and clicks to its fields and handlers; unbind() undoes this.
 */
public class PayWayDialog_ViewBinding implements Unbinder {
  private PayWayDialog target;

  private View tvSureView;

  private View llPayLineView;

  private View llPayStoreView;

  @UiThread
  public PayWayDialog_ViewBinding(PayWayDialog target) {
    // Uses the window's decor view as root, so call it only after the dialog's content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayWayDialog_ViewBinding(final PayWayDialog target, View source) {
    this.target = target;

    View view;
    target.ivPayLine = Utils.findRequiredViewAsType(source, R.id.iv_pay_line, "field 'ivPayLine'", ImageView.class);
    target.ivPayStore = Utils.findRequiredViewAsType(source, R.id.iv_pay_store, "field 'ivPayStore'", ImageView.class);
    target.layoutRel = Utils.findRequiredViewAsType(source, R.id.layout_rel, "field 'layoutRel'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tv_pay_way = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tv_pay_way'", TextView.class);
    // tv_sure is both a field and a click target, so it is found once, cast, stored and kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'onViewClicked'");
    target.tv_sure = Utils.castView(view, R.id.tv_sure, "field 'tv_sure'", TextView.class);
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_pay_line and ll_pay_store are clickable but not stored in the dialog; the handler sees
    // them only as the clicked view.
    view = Utils.findRequiredView(source, R.id.ll_pay_line, "method 'onViewClicked'");
    llPayLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pay_store, "method 'onViewClicked'");
    llPayStoreView = view;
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
    PayWayDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPayLine = null;
    target.ivPayStore = null;
    target.layoutRel = null;
    target.title = null;
    target.tv_pay_way = null;
    target.tv_sure = null;

    // Detaching drops the listener's captured reference to the dialog.
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    llPayLineView.setOnClickListener(null);
    llPayLineView = null;
    llPayStoreView.setOnClickListener(null);
    llPayStoreView = null;
  }
}
