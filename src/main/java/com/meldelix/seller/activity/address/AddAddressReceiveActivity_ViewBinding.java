/*
 * Binds the add-address form to its activity. Name, address and phone inputs, a location label, a
 * save view and the iv_defult image are looked up in a view tree and stored on the activity.
 * Clicks on tv_save_address, tv_address_location and ll_defult all reach the activity's single
 * onViewClicked, which must branch on the id. unbind nulls the six fields, then removes the three
 * listeners, and throws on a repeat call.
 */
package com.meldelix.seller.activity.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.meldelix.seller.R;

public class AddAddressReceiveActivity_ViewBinding implements Unbinder {
  private AddAddressReceiveActivity target;

  private View view_tv_address_location;

  private View view_tv_save_address;

  private View view_ll_defult;

  @UiThread
  public AddAddressReceiveActivity_ViewBinding(AddAddressReceiveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddAddressReceiveActivity_ViewBinding(final AddAddressReceiveActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView then castView: one lookup for both the tvSaveAddress field and the
    // listener, failing with IllegalStateException if the view is missing or not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_save_address, "field 'tvSaveAddress' and method 'onViewClicked'");
    target.tvSaveAddress = Utils.castView(view, R.id.tv_save_address, "field 'tvSaveAddress'", TextView.class);
    view_tv_save_address = view;
    // The debounced listener ignores a second tap before the main thread re-enables clicks, so a
    // quick double tap on save calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_address_location, "field 'tvLocation' and method 'onViewClicked'");
    target.tvLocation = Utils.castView(view, R.id.tv_address_location, "field 'tvLocation'", TextView.class);
    view_tv_address_location = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etareaStr = Utils.findRequiredViewAsType(source, R.id.et_user_address, "field 'etareaStr'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'etPhone'", EditText.class);
    target.iv_defult = Utils.findRequiredViewAsType(source, R.id.iv_defult, "field 'iv_defult'", ImageView.class);
    // The clickable ll_defult row is separate from the iv_defult image bound above; only the row
    // has a listener, and the activity holds no field for it.
    view = Utils.findRequiredView(source, R.id.ll_defult, "method 'onViewClicked'");
    view_ll_defult = view;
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
    AddAddressReceiveActivity target = this.target;
    // target marks a live binding; a repeat unbind throws here before the nulled listener fields
    // are touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSaveAddress = null;
    target.etName = null;
    target.tvLocation = null;
    target.etareaStr = null;
    target.etPhone = null;
    target.iv_defult = null;

    view_tv_address_location.setOnClickListener(null);
    view_tv_address_location = null;
    view_tv_save_address.setOnClickListener(null);
    view_tv_save_address = null;
    view_ll_defult.setOnClickListener(null);
    view_ll_defult = null;
  }
}
