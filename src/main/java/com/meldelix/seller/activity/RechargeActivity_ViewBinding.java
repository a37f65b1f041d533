/*
 * Looks up the recharge screen's two choice images and amount field in a view tree and stores them
 * on the activity. It then sends clicks on the rl_ali, rl_wechat and tv_rechange views to the
 * activity's single onViewClicked handler. The one-argument constructor searches the window's
 * decor view, so the content view must be set first. unbind reverses both steps and may run only
 * once.
 */
package com.meldelix.seller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.meldelix.seller.R;

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  private View view_rl_ali;

  private View view_rl_wechat;

  private View view_tv_rechange;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming the field if the id is missing from the layout or has
    // another view type, so a layout change fails at bind time rather than as a later null.
    target.ivWechat = Utils.findRequiredViewAsType(source, R.id.iv_choose_wechat, "field 'ivWechat'", ImageView.class);
    target.ivAlpay = Utils.findRequiredViewAsType(source, R.id.iv_choose_alpay, "field 'ivAlpay'", ImageView.class);
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    // Kept only so unbind can detach the listener; the activity gets no field for this view.
    view = Utils.findRequiredView(source, R.id.rl_ali, "method 'onViewClicked'");
    view_rl_ali = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wechat, "method 'onViewClicked'");
    view_rl_wechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rechange, "method 'onViewClicked'");
    view_tv_rechange = view;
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
    RechargeActivity target = this.target;
    // target doubles as the bound flag: a second unbind throws here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivWechat = null;
    target.ivAlpay = null;
    target.etMoney = null;

    view_rl_ali.setOnClickListener(null);
    view_rl_ali = null;
    view_rl_wechat.setOnClickListener(null);
    view_rl_wechat = null;
    view_tv_rechange.setOnClickListener(null);
    view_tv_rechange = null;
  }
}
