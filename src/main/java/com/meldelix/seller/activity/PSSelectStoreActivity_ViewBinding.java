/*
 * Binds PSSelectStoreActivity's store list, address text and status layout to fields, and binds
 * one address row to a click handler. unbind() nulls those fields and detaches the listener.
 */
package com.meldelix.seller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.meldelix.seller.R;
import com.meldelix.seller.views.StatueLayout;

/**
 * Connects PSSelectStoreActivity's views and clicks to its fields and handlers; unbind() undoes this.
 */
public class PSSelectStoreActivity_ViewBinding implements Unbinder {
  private PSSelectStoreActivity target;

  /**
   * The address row has no activity field, and this reference exists only for unbind().
   */
  private View llAddressView;

  @UiThread
  public PSSelectStoreActivity_ViewBinding(PSSelectStoreActivity target) {
    // Searches the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PSSelectStoreActivity_ViewBinding(final PSSelectStoreActivity target, View source) {
    this.target = target;

    View view;
    // lv_store must be a ListView in the layout, or the type check throws.
    target.lv_store = Utils.findRequiredViewAsType(source, R.id.lv_store, "field 'lv_store'", ListView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.statueLayout = Utils.findRequiredViewAsType(source, R.id.statueLayout, "field 'statueLayout'", StatueLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClicked'");
    llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onViewClicked, so the handler receives no view, and only this row
        // routes to it.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PSSelectStoreActivity target = this.target;
    // A repeated unbind() throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv_store = null;
    target.tv_address = null;
    target.statueLayout = null;

    llAddressView.setOnClickListener(null);
    llAddressView = null;
  }
}
