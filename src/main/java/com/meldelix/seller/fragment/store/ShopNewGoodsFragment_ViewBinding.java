/*
 * Binds ShopNewGoodsFragment's grid and StatueLayout fields to views by id, failing if either is
 * missing or of the wrong type. unbind nulls both fields. A second unbind throws
 * IllegalStateException because the first one cleared target.
 */
package com.meldelix.seller.fragment.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.seller.R;
import com.meldelix.seller.views.MyGridView;
import com.meldelix.seller.views.StatueLayout;

public class ShopNewGoodsFragment_ViewBinding implements Unbinder {
  private ShopNewGoodsFragment target;

  @UiThread
  public ShopNewGoodsFragment_ViewBinding(ShopNewGoodsFragment target, View source) {
    this.target = target;

    target.gvNewGoods = Utils.findRequiredViewAsType(source, R.id.gv_new_goods, "field 'gvNewGoods'", MyGridView.class);
    target.statueLayout = Utils.findRequiredViewAsType(source, R.id.statueLayout, "field 'statueLayout'", StatueLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopNewGoodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gvNewGoods = null;
    target.statueLayout = null;
  }
}
