/*
 * Binds the views of the goods-details layout into fields of a GoodsDetailsFragment and sends
 * clicks on six of them to the fragment's single onViewClicked handler. The constructor looks up
 * each id in the source view and checks that it is present and of the expected type. The six
 * clickable views are also kept in this object's own fields so that unbind can detach their
 * listeners. unbind then clears every field it set on the fragment, and the bindings can be
 * cleared only once.
 */
package com.meldelix.seller.fragment.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.seller.R;
import com.meldelix.seller.views.MyListView;

public class GoodsDetailsFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views; it stays set until unbind runs, and null afterwards
   * marks the bindings as cleared.
   */
  private GoodsDetailsFragment target;

  /**
   * Each of these six view fields holds a clickable view, because unbind needs it again to remove
   * the click listener set in the constructor.
   */
  private View goodsSendAddressView;

  private View rlPlusView;

  private View llDiscussMoreView;

  private View tvVideoView;

  private View tvBannerView;

  private View relShopView;

  /**
   * Must run on the UI thread; every lookup below is a required one, so a missing id or a view of
   * the wrong class makes construction fail instead of leaving a null field.
   */
  @UiThread
  public GoodsDetailsFragment_ViewBinding(final GoodsDetailsFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, which takes two steps: find it as a plain View, then cast it
    // for the fragment field.
    View view;
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_activities_money = Utils.findRequiredViewAsType(source, R.id.tv_activities_money, "field 'tv_activities_money'", TextView.class);
    target.tv_no_activities_money = Utils.findRequiredViewAsType(source, R.id.tv_no_activities_money, "field 'tv_no_activities_money'", TextView.class);
    target.tv_buy_mun = Utils.findRequiredViewAsType(source, R.id.tv_buy_mun, "field 'tv_buy_mun'", TextView.class);
    target.tv_activities_tag = Utils.findRequiredViewAsType(source, R.id.tv_activities_tag, "field 'tv_activities_tag'", TextView.class);
    target.tv_activities_time = Utils.findRequiredViewAsType(source, R.id.tv_activities_time, "field 'tv_activities_time'", TextView.class);
    target.ll_activities = Utils.findRequiredViewAsType(source, R.id.ll_activities, "field 'll_activities'", LinearLayout.class);
    target.goodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'goodsName'", TextView.class);
    target.goodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_money, "field 'goodsPrice'", TextView.class);
    target.oldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'oldPrice'", TextView.class);
    target.llplusPrice = Utils.findRequiredViewAsType(source, R.id.ll_plus_price, "field 'llplusPrice'", LinearLayout.class);
    target.plusPrice = Utils.findRequiredViewAsType(source, R.id.tv_plus_price, "field 'plusPrice'", TextView.class);
    target.goodsAdr = Utils.findRequiredViewAsType(source, R.id.tv_goods_area_local, "field 'goodsAdr'", TextView.class);
    target.tv_has_goods = Utils.findRequiredViewAsType(source, R.id.tv_has_goods, "field 'tv_has_goods'", TextView.class);
    // The description names both the field and the handler method so that a lookup failure says
    // which binding needed the view.
    view = Utils.findRequiredView(source, R.id.goods_sendAddress, "field 'mSendAddress' and method 'onViewClicked'");
    target.mSendAddress = Utils.castView(view, R.id.goods_sendAddress, "field 'mSendAddress'", RelativeLayout.class);
    // The uncast View is kept here, and the listener set on it below is removed in unbind.
    goodsSendAddressView = view;
    // A debouncing listener collapses rapid repeated taps into a single call of doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The fragment gets the clicked view itself, so one handler serves all six clickable views
        // and can tell them apart by id.
        target.onViewClicked(p0);
      }
    });
    target.mGoodsFreight = Utils.findRequiredViewAsType(source, R.id.goods_freight, "field 'mGoodsFreight'", RelativeLayout.class);
    target.tv_freight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tv_freight'", TextView.class);
    target.goodsSales = Utils.findRequiredViewAsType(source, R.id.tv_goods_sale, "field 'goodsSales'", TextView.class);
    target.ll_num = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'll_num'", LinearLayout.class);
    // Same two-step pattern as the send-address view: bind the field, keep the raw view, and route
    // its clicks to onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl_plus, "field 'rl_plus' and method 'onViewClicked'");
    target.rl_plus = Utils.castView(view, R.id.rl_plus, "field 'rl_plus'", RelativeLayout.class);
    rlPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_add_buy = Utils.findRequiredViewAsType(source, R.id.ll_add_buy, "field 'll_add_buy'", LinearLayout.class);
    target.ll_send = Utils.findRequiredViewAsType(source, R.id.ll_send, "field 'll_send'", LinearLayout.class);
    target.ll_plus = Utils.findRequiredViewAsType(source, R.id.ll_plus, "field 'll_plus'", LinearLayout.class);
    target.tv_send = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tv_send'", TextView.class);
    target.tv_add_buy = Utils.findRequiredViewAsType(source, R.id.tv_add_buy, "field 'tv_add_buy'", TextView.class);
    target.linear_promotional_info = Utils.findRequiredViewAsType(source, R.id.linear_promotional_info, "field 'linear_promotional_info'", RelativeLayout.class);
    target.linear_voucher_info = Utils.findRequiredViewAsType(source, R.id.linear_voucher_info, "field 'linear_voucher_info'", RelativeLayout.class);
    target.goodsDsNum = Utils.findRequiredViewAsType(source, R.id.tv_discuss_num, "field 'goodsDsNum'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.dis_listview, "field 'listView'", MyListView.class);
    target.ll_discuss = Utils.findRequiredViewAsType(source, R.id.ll_discuss, "field 'll_discuss'", LinearLayout.class);
    // Third clickable view, the one with id ll_discuss_more.
    view = Utils.findRequiredView(source, R.id.ll_discuss_more, "field 'll_discuss_more' and method 'onViewClicked'");
    target.ll_discuss_more = Utils.castView(view, R.id.ll_discuss_more, "field 'll_discuss_more'", LinearLayout.class);
    llDiscussMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_store_service = Utils.findRequiredViewAsType(source, R.id.ll_store_service, "field 'll_store_service'", LinearLayout.class);
    target.rlBanner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rlBanner'", RelativeLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // The video and banner text views below are the fourth and fifth clickable views, and both
    // share the same handler.
    view = Utils.findRequiredView(source, R.id.tv_video, "field 'tvVideo' and method 'onViewClicked'");
    target.tvVideo = Utils.castView(view, R.id.tv_video, "field 'tvVideo'", TextView.class);
    tvVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_banner, "field 'tvBanner' and method 'onViewClicked'");
    target.tvBanner = Utils.castView(view, R.id.tv_banner, "field 'tvBanner'", TextView.class);
    tvBannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These shop fields are bound from ids whose names differ from the field names; for example,
    // shopDesc comes from tv_goods_desc and shopDeiver from tv_goods_send_speed.
    target.shopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'shopName'", TextView.class);
    target.shopDesc = Utils.findRequiredViewAsType(source, R.id.tv_goods_desc, "field 'shopDesc'", TextView.class);
    target.shopService = Utils.findRequiredViewAsType(source, R.id.tv_service_point, "field 'shopService'", TextView.class);
    target.shopDeiver = Utils.findRequiredViewAsType(source, R.id.tv_goods_send_speed, "field 'shopDeiver'", TextView.class);
    // Sixth and last clickable view, with id rel_shop.
    view = Utils.findRequiredView(source, R.id.rel_shop, "field 'rel_shop' and method 'onViewClicked'");
    target.rel_shop = Utils.castView(view, R.id.rel_shop, "field 'rel_shop'", RelativeLayout.class);
    relShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The fragment is read and this.target is cleared first, so a second call finds null and throws.
   * Then each bound field is nulled and each click listener is removed.
   */
  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment keeps none of its bound views after this, so its view hierarchy is not
    // referenced through these fields.
    target.tv_type = null;
    target.tv_activities_money = null;
    target.tv_no_activities_money = null;
    target.tv_buy_mun = null;
    target.tv_activities_tag = null;
    target.tv_activities_time = null;
    target.ll_activities = null;
    target.goodsName = null;
    target.goodsPrice = null;
    target.oldPrice = null;
    target.llplusPrice = null;
    target.plusPrice = null;
    target.goodsAdr = null;
    target.tv_has_goods = null;
    target.mSendAddress = null;
    target.mGoodsFreight = null;
    target.tv_freight = null;
    target.goodsSales = null;
    target.ll_num = null;
    target.rl_plus = null;
    target.ll_add_buy = null;
    target.ll_send = null;
    target.ll_plus = null;
    target.tv_send = null;
    target.tv_add_buy = null;
    target.linear_promotional_info = null;
    target.linear_voucher_info = null;
    target.goodsDsNum = null;
    target.listView = null;
    target.ll_discuss = null;
    target.ll_discuss_more = null;
    target.ll_store_service = null;
    target.rlBanner = null;
    target.viewPager = null;
    target.llBottom = null;
    target.tvVideo = null;
    target.tvBanner = null;
    target.shopName = null;
    target.shopDesc = null;
    target.shopService = null;
    target.shopDeiver = null;
    target.rel_shop = null;

    // Each listener captured the fragment (the final constructor parameter), so removing it drops
    // that reference from the view back to the fragment.
    goodsSendAddressView.setOnClickListener(null);
    goodsSendAddressView = null;
    rlPlusView.setOnClickListener(null);
    rlPlusView = null;
    llDiscussMoreView.setOnClickListener(null);
    llDiscussMoreView = null;
    tvVideoView.setOnClickListener(null);
    tvVideoView = null;
    tvBannerView.setOnClickListener(null);
    tvBannerView = null;
    relShopView.setOnClickListener(null);
    relShopView = null;
  }
}
