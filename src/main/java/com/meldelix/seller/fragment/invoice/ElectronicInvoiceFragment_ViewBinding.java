/*
 * Binds the invoice fragment's annotated fields and its click method to the inflated layout. The
 * constructor looks up each view by id, casts it, and stores it in the target's field. For the
 * five clickable views it also installs a debouncing listener that forwards to onViewClicked, and
 * keeps those views here so that unbind can detach the listeners later. unbind clears every field
 * and listener, and it may run only once.
 */
package com.meldelix.seller.fragment.invoice;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.seller.R;

public class ElectronicInvoiceFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind. Being null afterwards is how a second unbind is detected.
     */
    private ElectronicInvoiceFragment target;

    /**
     * These view references exist only so that unbind can remove the listeners installed on them.
     */
    private View imgPersonalView;
    private View imgEnterpriseView;
    private View tvWithoutInvoicingView;
    private View tvInventoryView;
    private View tvSureView;

    @UiThread
    public ElectronicInvoiceFragment_ViewBinding(final ElectronicInvoiceFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the layout. The description string
        // names the field and the method for that error.
        view = Utils.findRequiredView(source, R.id.img_personal, "field 'imgPersonal' and method 'onViewClicked'");
        target.imgPersonal = Utils.castView(view, R.id.img_personal, "field 'imgPersonal'", ImageView.class);
        imgPersonalView = view;
        // Each clickable view forwards to the same onViewClicked, which tells the views apart by
        // their id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_enterprise, "field 'imgEnterprise' and method 'onViewClicked'");
        target.imgEnterprise = Utils.castView(view, R.id.img_enterprise, "field 'imgEnterprise'", ImageView.class);
        imgEnterpriseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handlers are found and cast in a single call, and are not kept here.
        target.llEnterprise = Utils.findRequiredViewAsType(source, R.id.ll_enterprise, "field 'llEnterprise'", LinearLayout.class);
        target.editEnterprise = Utils.findRequiredViewAsType(source, R.id.edit_enterprise, "field 'editEnterprise'", EditText.class);
        target.editEnterpriseTax = Utils.findRequiredViewAsType(source, R.id.edit_enterprise_tax, "field 'editEnterpriseTax'", EditText.class);
        target.llTicketPhone = Utils.findRequiredViewAsType(source, R.id.ll_ticket_phone, "field 'llTicketPhone'", LinearLayout.class);
        target.editTicketPhone = Utils.findRequiredViewAsType(source, R.id.edit_ticket_phone, "field 'editTicketPhone'", EditText.class);
        target.llTicketEmile = Utils.findRequiredViewAsType(source, R.id.ll_ticket_emile, "field 'llTicketEmile'", LinearLayout.class);
        target.editTicketEmile = Utils.findRequiredViewAsType(source, R.id.edit_ticket_emile, "field 'editTicketEmile'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_without_invoicing, "field 'tvWithoutInvoicing' and method 'onViewClicked'");
        target.tvWithoutInvoicing = Utils.castView(view, R.id.tv_without_invoicing, "field 'tvWithoutInvoicing'", TextView.class);
        tvWithoutInvoicingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_inventory, "field 'tvInventory' and method 'onViewClicked'");
        target.tvInventory = Utils.castView(view, R.id.tv_inventory, "field 'tvInventory'", TextView.class);
        tvInventoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
        target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
        tvSureView = view;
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
        // target is copied and then nulled first, so a repeated call throws instead of working on
        // fields that are already cleared.
        ElectronicInvoiceFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the fragment from holding on to views of a layout that has been
        // torn down.
        target.imgPersonal = null;
        target.imgEnterprise = null;
        target.llEnterprise = null;
        target.editEnterprise = null;
        target.editEnterpriseTax = null;
        target.llTicketPhone = null;
        target.editTicketPhone = null;
        target.llTicketEmile = null;
        target.editTicketEmile = null;
        target.tvWithoutInvoicing = null;
        target.tvInventory = null;
        target.tvSure = null;

        // Each listener is removed before its view reference is dropped, so the view can no longer
        // call back into the fragment.
        imgPersonalView.setOnClickListener(null);
        imgPersonalView = null;
        imgEnterpriseView.setOnClickListener(null);
        imgEnterpriseView = null;
        tvWithoutInvoicingView.setOnClickListener(null);
        tvWithoutInvoicingView = null;
        tvInventoryView.setOnClickListener(null);
        tvInventoryView = null;
        tvSureView.setOnClickListener(null);
        tvSureView = null;
    }
}
