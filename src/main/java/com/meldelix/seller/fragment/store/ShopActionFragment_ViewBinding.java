/*
 * Connects ShopActionFragment's three view fields to the views of an inflated layout and later
 * clears them. The constructor fills the fields, and unbind empties them and drops the target.
 */
package com.meldelix.seller.fragment.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.seller.R;
import com.meldelix.seller.views.MyListView;
import com.meldelix.seller.views.StatueLayout;

public class ShopActionFragment_ViewBinding implements Unbinder {
  private ShopActionFragment target;

  @UiThread
  public ShopActionFragment_ViewBinding(ShopActionFragment target, View source) {
    this.target = target;

    target.lvSend = Utils.findRequiredViewAsType(source, R.id.lv_send, "field 'lvSend'", MyListView.class);
    target.lvDiscounts = Utils.findRequiredViewAsType(source, R.id.lv_discounts, "field 'lvDiscounts'", MyListView.class);
    target.statueLayout = Utils.findRequiredViewAsType(source, R.id.statueLayout, "field 'statueLayout'", StatueLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopActionFragment target = this.target;
    // A second unbind throws, because the first call nulls target; nulling the fields releases the
    // fragment's references to the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvSend = null;
    target.lvDiscounts = null;
    target.statueLayout = null;
  }
}
