/*
 * Connects ShopFirstFragment's seven annotated view fields to the views with matching ids in the
 * inflated layout, and nulls them again on unbind. findRequiredViewAsType fails when a view is
 * missing or of another type, naming the quoted field in its message. unbind works once: it clears
 * target, so a second call throws IllegalStateException.
 */
package com.meldelix.seller.fragment.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.meldelix.seller.R;
import com.meldelix.seller.views.MyGridView;
import com.meldelix.seller.views.MyListView;

public class ShopFirstFragment_ViewBinding implements Unbinder {
  private ShopFirstFragment target;

  @UiThread
  public ShopFirstFragment_ViewBinding(ShopFirstFragment target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    target.lv_sell = Utils.findRequiredViewAsType(source, R.id.lv_sell, "field 'lv_sell'", MyListView.class);
    target.gv_collect = Utils.findRequiredViewAsType(source, R.id.gv_collect, "field 'gv_collect'", MyGridView.class);
    target.gvGoods = Utils.findRequiredViewAsType(source, R.id.gv_goods, "field 'gvGoods'", MyGridView.class);
    target.rlRecommend = Utils.findRequiredViewAsType(source, R.id.rl_recommend, "field 'rlRecommend'", RelativeLayout.class);
    target.rlCollect = Utils.findRequiredViewAsType(source, R.id.rl_collect, "field 'rlCollect'", RelativeLayout.class);
    target.rlSell = Utils.findRequiredViewAsType(source, R.id.rl_sell, "field 'rlSell'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopFirstFragment target = this.target;
    // Guards against a second unbind after target was cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.lv_sell = null;
    target.gv_collect = null;
    target.gvGoods = null;
    target.rlRecommend = null;
    target.rlCollect = null;
    target.rlSell = null;
  }
}
