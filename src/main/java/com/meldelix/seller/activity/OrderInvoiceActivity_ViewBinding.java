/*
 * Connects OrderInvoiceActivity's bound fields and its click handler to views found under a root
 * view. The constructor looks up each required view, assigns it to the activity's field, and keeps
 * the three tab views. It attaches click listeners to those tabs that forward to onViewClicked.
 * unbind reverses all of this: it clears the activity's fields and removes the listeners, and it
 * may run only once per binding.
 */
package com.meldelix.seller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.seller.R;
import com.meldelix.seller.views.NoSlideViewPager;

public class OrderInvoiceActivity_ViewBinding implements Unbinder {
    private OrderInvoiceActivity target;

    /**
     * The tab views are held here so unbind can detach their listeners after the activity's own
     * fields are cleared.
     */
    private View viewPlainInvoice;
    private View viewElectronicInvoice;
    private View viewVatInvoice;

    @UiThread
    public OrderInvoiceActivity_ViewBinding(OrderInvoiceActivity target) {
        // Uses the window's decor view as the search root, so the activity's content layout must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderInvoiceActivity_ViewBinding(final OrderInvoiceActivity target, View source) {
        this.target = target;

        View view;
        // Fails with an error built from this description if the id is absent under source, so the
        // layout must contain every bound view.
        view = Utils.findRequiredView(source, R.id.tv_plain_invoice, "field 'tvPlainInvoice' and method 'onViewClicked'");
        target.tvPlainInvoice = Utils.castView(view, R.id.tv_plain_invoice, "field 'tvPlainInvoice'", TextView.class);
        viewPlainInvoice = view;
        // Repeated taps arriving in quick succession are filtered before doClick runs, so
        // onViewClicked sees one call per tap burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_Electronic_invoice, "field 'tvElectronicInvoice' and method 'onViewClicked'");
        target.tvElectronicInvoice = Utils.castView(view, R.id.tv_Electronic_invoice, "field 'tvElectronicInvoice'", TextView.class);
        viewElectronicInvoice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_vat_invoice, "field 'tvVatInvoice' and method 'onViewClicked'");
        target.tvVatInvoice = Utils.castView(view, R.id.tv_vat_invoice, "field 'tvVatInvoice'", TextView.class);
        viewVatInvoice = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The pager has no click binding, so it is only found, type-checked and assigned, and no
        // reference is kept here.
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoSlideViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderInvoiceActivity target = this.target;
        // A second unbind call reaches this check with target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPlainInvoice = null;
        target.tvElectronicInvoice = null;
        target.tvVatInvoice = null;
        target.viewPager = null;

        // Removing the listeners drops the anonymous classes' reference to the activity, which
        // captured it through the final constructor parameter.
        viewPlainInvoice.setOnClickListener(null);
        viewPlainInvoice = null;
        viewElectronicInvoice.setOnClickListener(null);
        viewElectronicInvoice = null;
        viewVatInvoice.setOnClickListener(null);
        viewVatInvoice = null;
    }
}
