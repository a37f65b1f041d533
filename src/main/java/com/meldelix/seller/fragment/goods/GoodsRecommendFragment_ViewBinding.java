/*
 * Binds the single grid view required by GoodsRecommendFragment and clears it again on unbind.
 */
package com.meldelix.seller.fragment.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.seller.R;
import com.meldelix.seller.views.MyGridView;

public class GoodsRecommendFragment_ViewBinding implements Unbinder {
  private GoodsRecommendFragment target;

  @UiThread
  public GoodsRecommendFragment_ViewBinding(GoodsRecommendFragment target, View source) {
    this.target = target;

    target.mGoodsGrid = Utils.findRequiredViewAsType(source, R.id.goods_like_grid, "field 'mGoodsGrid'", MyGridView.class);
  }

  /**
   * The target is cleared before the field, so a second call throws instead of running twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    GoodsRecommendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGoodsGrid = null;
  }
}
