/*
 * Wires AddBankCardActivity to its layout: five edit fields and the code-request text view are
 * looked up by id and stored into the activity, and both the code-request view and the submit view
 * route taps to onViewClicked. The two clickable views are kept here so unbind can detach their
 * listeners after clearing the fields.
 */
package com.meldelix.seller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.meldelix.seller.R;

public class AddBankCardActivity_ViewBinding implements Unbinder {
  private AddBankCardActivity target;

  /**
   * The submit view has no activity field, so this reference is the only handle unbind has to
   * remove its listener.
   */
  private View view_tv_sub;

  private View view_obtain_code;

  @UiThread
  public AddBankCardActivity_ViewBinding(AddBankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankCardActivity_ViewBinding(final AddBankCardActivity target, View source) {
    this.target = target;

    View view;
    target.bank_number = Utils.findRequiredViewAsType(source, R.id.bank_number, "field 'bank_number'", EditText.class);
    target.bank_name = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bank_name'", EditText.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // One lookup serves both the field and the click target, so tvGetCode and the view whose tap
    // reaches onViewClicked are the same object.
    view = Utils.findRequiredView(source, R.id.obtain_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = Utils.castView(view, R.id.obtain_code, "field 'tvGetCode'", TextView.class);
    view_obtain_code = view;
    // DebouncingOnClickListener passes the tapped view on, letting onViewClicked tell the views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sub, "method 'onViewClicked'");
    view_tv_sub = view;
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
    AddBankCardActivity target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bank_number = null;
    target.bank_name = null;
    target.user_name = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.et_phone = null;

    view_tv_sub.setOnClickListener(null);
    view_tv_sub = null;
    view_obtain_code.setOnClickListener(null);
    view_obtain_code = null;
  }
}
