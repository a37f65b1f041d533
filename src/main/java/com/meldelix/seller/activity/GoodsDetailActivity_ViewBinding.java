/*
 * Binds fifteen views of the goods detail screen into fields of a GoodsDetailActivity, and later
 * clears them. The constructor looks up each view by resource id under a root view and casts it to
 * the field's type. unbind drops the activity reference and nulls every field the constructor set,
 * and it may run only once per binding.
 */
package com.meldelix.seller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.seller.R;
import com.meldelix.seller.views.MyTabLayout;
import com.meldelix.seller.views.StatueLayout;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null, which marks the binding as
   * cleared.
   */
  private GoodsDetailActivity target;

  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // Uses the window's decor view as the root, so lookups search the activity's whole view tree,
    // which must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent under source or the view is
    // not of the given class. A layout change that drops one of these ids therefore breaks
    // construction instead of leaving a null field.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.goods_detail_viewpager, "field 'viewPager'", ViewPager.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_goods_back, "field 'ivBack'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", MyTabLayout.class);
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", RelativeLayout.class);
    target.ALPhone = Utils.findRequiredViewAsType(source, R.id.ll_customer_phone, "field 'ALPhone'", LinearLayout.class);
    target.ALCustomer = Utils.findRequiredViewAsType(source, R.id.ll_customer_message, "field 'ALCustomer'", LinearLayout.class);
    target.btnLike = Utils.findRequiredViewAsType(source, R.id.btn_like_goods, "field 'btnLike'", ImageView.class);
    target.tvFoucusGoods = Utils.findRequiredViewAsType(source, R.id.tv_focus_goods, "field 'tvFoucusGoods'", TextView.class);
    target.ALLike = Utils.findRequiredViewAsType(source, R.id.ll_like_goods, "field 'ALLike'", LinearLayout.class);
    target.tvCartNum = Utils.findRequiredViewAsType(source, R.id.tv_shopping_cart_num, "field 'tvCartNum'", TextView.class);
    target.ALCart = Utils.findRequiredViewAsType(source, R.id.ll_shopping_cart, "field 'ALCart'", LinearLayout.class);
    target.tvBuyNow = Utils.findRequiredViewAsType(source, R.id.tv_buy_now, "field 'tvBuyNow'", TextView.class);
    target.tvJoin2Cart = Utils.findRequiredViewAsType(source, R.id.tv_join_shopping_cart, "field 'tvJoin2Cart'", TextView.class);
    target.statueLayout = Utils.findRequiredViewAsType(source, R.id.statueLayout, "field 'statueLayout'", StatueLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailActivity target = this.target;
    // A second call to unbind finds target already null and throws here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field assigned in the constructor, so the activity no longer holds these views
    // after unbinding.
    target.viewPager = null;
    target.ivBack = null;
    target.tabLayout = null;
    target.ivShare = null;
    target.ll_title = null;
    target.ALPhone = null;
    target.ALCustomer = null;
    target.btnLike = null;
    target.tvFoucusGoods = null;
    target.ALLike = null;
    target.tvCartNum = null;
    target.ALCart = null;
    target.tvBuyNow = null;
    target.tvJoin2Cart = null;
    target.statueLayout = null;
  }
}
