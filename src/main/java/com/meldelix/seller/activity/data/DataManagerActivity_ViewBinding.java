/*
 * Binds DataManagerActivity. tv_money and tv_order go onto the activity, and the ll_money and
 * ll_order containers get debouncing listeners that forward the clicked view to onViewClicked.
 * unbind reverses both and throws if repeated.
 */
package com.meldelix.seller.activity.data;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.seller.R;

public class DataManagerActivity_ViewBinding implements Unbinder {
  private DataManagerActivity target;

  /**
   * The two containers are held only here, so these fields are what unbind uses to detach their
   * listeners.
   */
  private View viewLlMoney;

  private View viewLlOrder;

  @UiThread
  public DataManagerActivity_ViewBinding(DataManagerActivity target) {
    // Looks up views from the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataManagerActivity_ViewBinding(final DataManagerActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if either id is missing or is not a TextView.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_money, "method 'onViewClicked'");
    viewLlMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order, "method 'onViewClicked'");
    viewLlOrder = view;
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
    DataManagerActivity target = this.target;
    // A second unbind throws, since the first nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.tvOrder = null;

    viewLlMoney.setOnClickListener(null);
    viewLlMoney = null;
    viewLlOrder.setOnClickListener(null);
    viewLlOrder = null;
  }
}
