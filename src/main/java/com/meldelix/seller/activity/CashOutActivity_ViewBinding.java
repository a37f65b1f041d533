/*
 * Binds CashOutActivity's layout: the password and amount inputs, three text views and a list view
 * become fields, and four views with no field (the submit, all, bank row and change views) forward
 * taps to onViewClicked. unbind nulls the six fields and then removes the four listeners through
 * references kept only here.
 */
package com.meldelix.seller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.meldelix.seller.R;

public class CashOutActivity_ViewBinding implements Unbinder {
  private CashOutActivity target;

  /**
   * These views are never stored in the activity, so without these references their listeners
   * could not be removed.
   */
  private View view_tv_sub;

  private View view_tv_all;

  private View view_ll_bank;

  private View view_tv_change;

  @UiThread
  public CashOutActivity_ViewBinding(CashOutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashOutActivity_ViewBinding(final CashOutActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required and typed: a missing id or a view of another class throws here, so
    // the activity never sees a null field after binding.
    target.et_pass = Utils.findRequiredViewAsType(source, R.id.et_pass, "field 'et_pass'", EditText.class);
    target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
    target.tv_cash_out = Utils.findRequiredViewAsType(source, R.id.tv_cash_out, "field 'tv_cash_out'", TextView.class);
    target.tv_bank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tv_bank'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.tv_money_all = Utils.findRequiredViewAsType(source, R.id.tv_money_all, "field 'tv_money_all'", TextView.class);
    // All four listeners call the same onViewClicked, passing the tapped view so the activity can
    // branch on tv_sub, tv_all, ll_bank or tv_change.
    view = Utils.findRequiredView(source, R.id.tv_sub, "method 'onViewClicked'");
    view_tv_sub = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'onViewClicked'");
    view_tv_all = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bank, "method 'onViewClicked'");
    view_ll_bank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change, "method 'onViewClicked'");
    view_tv_change = view;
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
    CashOutActivity target = this.target;
    // A second unbind throws, because the first set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_pass = null;
    target.et_money = null;
    target.tv_cash_out = null;
    target.tv_bank = null;
    target.listView = null;
    target.tv_money_all = null;

    // Listeners go after the fields; each reference is nulled so this binding holds no view once
    // unbound.
    view_tv_sub.setOnClickListener(null);
    view_tv_sub = null;
    view_tv_all.setOnClickListener(null);
    view_tv_all = null;
    view_ll_bank.setOnClickListener(null);
    view_ll_bank = null;
    view_tv_change.setOnClickListener(null);
    view_tv_change = null;
  }
}
