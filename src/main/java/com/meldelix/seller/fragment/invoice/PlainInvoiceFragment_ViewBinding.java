/*
 * Five of PlainInvoiceFragment's views are both fields and click targets: the personal and
 * enterprise images and three text actions. Three are fields only: the enterprise container and
 * its two edit boxes. Each clickable view is fetched once, cast to its type, kept in a binding
 * field and given a debouncing listener that forwards the view to onViewClicked(View). unbind()
 * nulls all eight fields, then detaches the five listeners, and fails if it runs twice.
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

/**
 * Connects PlainInvoiceFragment's views and clicks to its fields and handlers; unbind() undoes this.
 */
public class PlainInvoiceFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind() nulls it before touching anything else, so a second call
   * throws.
   */
  private PlainInvoiceFragment target;

  /**
   * Private copies of the five clickable views, needed because unbind() nulls the fragment's
   * fields before it removes the listeners.
   */
  private View imgPersonalView;

  private View imgEnterpriseView;

  private View tvWithoutInvoicingView;

  private View tvInventoryView;

  private View tvSureView;

  @UiThread
  public PlainInvoiceFragment_ViewBinding(final PlainInvoiceFragment target, View source) {
    this.target = target;

    View view;
    // The description string lists both the field and the handler, and it appears in the exception
    // if the id is missing.
    view = Utils.findRequiredView(source, R.id.img_personal, "field 'imgPersonal' and method 'onViewClicked'");
    target.imgPersonal = Utils.castView(view, R.id.img_personal, "field 'imgPersonal'", ImageView.class);
    imgPersonalView = view;
    // Holding target in this listener ties the fragment's lifetime to the view until unbind()
    // removes the listener.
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
    // The enterprise block and its two inputs have no listener, so they need no binding field;
    // unbind() clears them through target.
    target.llEnterprise = Utils.findRequiredViewAsType(source, R.id.ll_enterprise, "field 'llEnterprise'", LinearLayout.class);
    target.editEnterprise = Utils.findRequiredViewAsType(source, R.id.edit_enterprise, "field 'editEnterprise'", EditText.class);
    target.editEnterpriseTax = Utils.findRequiredViewAsType(source, R.id.edit_enterprise_tax, "field 'editEnterpriseTax'", EditText.class);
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
    // This is the last lookup. If any earlier id fails, this confirm view never gets its listener,
    // because the constructor has already thrown.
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
    PlainInvoiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPersonal = null;
    target.imgEnterprise = null;
    target.llEnterprise = null;
    target.editEnterprise = null;
    target.editEnterpriseTax = null;
    target.tvWithoutInvoicing = null;
    target.tvInventory = null;
    target.tvSure = null;

    // Each of the five listeners set in the constructor is removed here, so a new click target has
    // to be added in both places.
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
