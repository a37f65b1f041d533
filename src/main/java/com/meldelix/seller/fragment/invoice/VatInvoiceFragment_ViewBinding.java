/*
 * Connects VatInvoiceFragment's annotated fields to views in the inflated layout by id, and routes
 * clicks on the region text view and the sure button to onViewClicked. The constructor needs the
 * inflated root as source and fails fast if any required id is missing or has the wrong type.
 * unbind undoes it all: it clears the fragment's view fields and detaches both click listeners,
 * and may be called only once.
 */
package com.meldelix.seller.fragment.invoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.seller.R;

public class VatInvoiceFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and a second unbind call then throws.
   */
  private VatInvoiceFragment target;

  /**
   * The two clickable views are kept here because unbind nulls the fragment's fields first and
   * still needs them to remove their listeners.
   */
  private View textTicketProvinceView;

  private View tvSureView;

  @UiThread
  public VatInvoiceFragment_ViewBinding(final VatInvoiceFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not the given class; the
    // quoted text names the field in that error message.
    target.llUnitName = Utils.findRequiredViewAsType(source, R.id.ll_unit_name, "field 'llUnitName'", LinearLayout.class);
    target.editUnitName = Utils.findRequiredViewAsType(source, R.id.edit_unit_name, "field 'editUnitName'", EditText.class);
    target.llIdentifier = Utils.findRequiredViewAsType(source, R.id.ll_identifier, "field 'llIdentifier'", LinearLayout.class);
    target.editIdentifier = Utils.findRequiredViewAsType(source, R.id.edit_identifier, "field 'editIdentifier'", EditText.class);
    target.llRegisterAddress = Utils.findRequiredViewAsType(source, R.id.ll_register_address, "field 'llRegisterAddress'", LinearLayout.class);
    target.editRegisterAddress = Utils.findRequiredViewAsType(source, R.id.edit_register_address, "field 'editRegisterAddress'", EditText.class);
    target.llRegisterPhone = Utils.findRequiredViewAsType(source, R.id.ll_register_phone, "field 'llRegisterPhone'", LinearLayout.class);
    target.editRegisterPhone = Utils.findRequiredViewAsType(source, R.id.edit_register_phone, "field 'editRegisterPhone'", EditText.class);
    target.llOpeningBank = Utils.findRequiredViewAsType(source, R.id.ll_Opening_bank, "field 'llOpeningBank'", LinearLayout.class);
    target.editOpeningBank = Utils.findRequiredViewAsType(source, R.id.edit_Opening_bank, "field 'editOpeningBank'", EditText.class);
    target.llBankAccount = Utils.findRequiredViewAsType(source, R.id.ll_bank_account, "field 'llBankAccount'", LinearLayout.class);
    target.editBankAccount = Utils.findRequiredViewAsType(source, R.id.edit_bank_account, "field 'editBankAccount'", EditText.class);
    target.llInvoiceContent = Utils.findRequiredViewAsType(source, R.id.ll_invoice_content, "field 'llInvoiceContent'", LinearLayout.class);
    target.spinnerInvoiceContent = Utils.findRequiredViewAsType(source, R.id.spinner_invoice_content, "field 'spinnerInvoiceContent'", Spinner.class);
    target.llTicketName = Utils.findRequiredViewAsType(source, R.id.ll_ticket_name, "field 'llTicketName'", LinearLayout.class);
    target.editTicketName = Utils.findRequiredViewAsType(source, R.id.edit_ticket_name, "field 'editTicketName'", EditText.class);
    target.llTicketPhone = Utils.findRequiredViewAsType(source, R.id.ll_ticket_phone, "field 'llTicketPhone'", LinearLayout.class);
    target.editTicketPhone = Utils.findRequiredViewAsType(source, R.id.edit_ticket_phone, "field 'editTicketPhone'", EditText.class);
    target.llTicketProvince = Utils.findRequiredViewAsType(source, R.id.ll_ticket_province, "field 'llTicketProvince'", LinearLayout.class);
    // Looked up once and then cast separately, because the same view both fills the field and
    // receives a click listener.
    view = Utils.findRequiredView(source, R.id.edit_ticket_province, "field 'textTicketProvince' and method 'onViewClicked'");
    target.textTicketProvince = Utils.castView(view, R.id.edit_ticket_province, "field 'textTicketProvince'", TextView.class);
    textTicketProvinceView = view;
    // ButterKnife's debouncing listener drops a click that arrives right after another, so a fast
    // double tap is less likely to fire onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llDetailAddress = Utils.findRequiredViewAsType(source, R.id.ll_detail_address, "field 'llDetailAddress'", LinearLayout.class);
    target.editDetailAddress = Utils.findRequiredViewAsType(source, R.id.edit_detail_address, "field 'editDetailAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
    target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
    tvSureView = view;
    // Same wiring for the sure button, so a quick repeat tap on submit is less likely to start a
    // second request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls every bound field so the fragment keeps no views after its view is gone, then clears the
   * two listeners through the saved references.
   */
  @Override
  @CallSuper
  public void unbind() {
    VatInvoiceFragment target = this.target;
    // Guards against a double unbind, which would otherwise fail on the already-null saved views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llUnitName = null;
    target.editUnitName = null;
    target.llIdentifier = null;
    target.editIdentifier = null;
    target.llRegisterAddress = null;
    target.editRegisterAddress = null;
    target.llRegisterPhone = null;
    target.editRegisterPhone = null;
    target.llOpeningBank = null;
    target.editOpeningBank = null;
    target.llBankAccount = null;
    target.editBankAccount = null;
    target.llInvoiceContent = null;
    target.spinnerInvoiceContent = null;
    target.llTicketName = null;
    target.editTicketName = null;
    target.llTicketPhone = null;
    target.editTicketPhone = null;
    target.llTicketProvince = null;
    target.textTicketProvince = null;
    target.llDetailAddress = null;
    target.editDetailAddress = null;
    target.tvSure = null;

    // Removing the listeners drops their anonymous classes' hold on the fragment.
    textTicketProvinceView.setOnClickListener(null);
    textTicketProvinceView = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
  }
}
