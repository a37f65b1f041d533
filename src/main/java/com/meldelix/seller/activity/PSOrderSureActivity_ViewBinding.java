/*
 * Binds PSOrderSureActivity's order confirmation views to twenty-eight fields and eleven click
 * handlers. Every clickable view gets its own DebouncingOnClickListener, and each listener
 * forwards to the single onViewClicked(View), so that method must branch on the view it is given.
 * A view that is both a field and a click target is looked up once and then cast, so one object
 * fills both roles. The pay-way row and the submit button are click-only. unbind() nulls all
 * fields and then clears all eleven listeners.
 */
package com.meldelix.seller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.meldelix.seller.R;
import com.meldelix.seller.views.StatueLayout;

/**
 * Connects PSOrderSureActivity's views and clicks to its fields and handlers; unbind() undoes this.
 */
public class PSOrderSureActivity_ViewBinding implements Unbinder {
  private PSOrderSureActivity target;

  /**
   * Each of the eleven View fields here holds a clickable view only so unbind() can detach its
   * listener. Nine of them are also stored in an activity field, and two are click-only.
   */
  private View relAddressView;

  private View llNoAddressView;

  private View llVIPDiscountsView;

  private View tvNumberReduceView;

  private View tvNumberView;

  private View tvNumberAddView;

  private View ivClearView;

  private View llRedPacketView;

  private View llVoucherView;

  private View relPayWayView;

  private View tvOrderCommitView;

  @UiThread
  public PSOrderSureActivity_ViewBinding(PSOrderSureActivity target) {
    // The window's decor view is the search root, so the activity's layout must be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PSOrderSureActivity_ViewBinding(final PSOrderSureActivity target, View source) {
    this.target = target;

    View view;
    // The view is found once, with a description naming both roles, and castView then checks it is
    // a RelativeLayout before assigning the field. The same object gets the listener.
    view = Utils.findRequiredView(source, R.id.rel_address, "field 'relAddress' and method 'onViewClicked'");
    target.relAddress = Utils.castView(view, R.id.rel_address, "field 'relAddress'", RelativeLayout.class);
    relAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both address views, relAddress and llNoAddress, are clickable and both reach onViewClicked,
    // so the handler must accept taps on either one.
    view = Utils.findRequiredView(source, R.id.ll_no_address, "field 'llNoAddress' and method 'onViewClicked'");
    target.llNoAddress = Utils.castView(view, R.id.ll_no_address, "field 'llNoAddress'", LinearLayout.class);
    llNoAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These are display-only views: each is found and type-checked in one call and gets no
    // listener.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.tvUserAddress = Utils.findRequiredViewAsType(source, R.id.tv_user_address, "field 'tvUserAddress'", TextView.class);
    target.ivDiscounts = Utils.findRequiredViewAsType(source, R.id.iv_discounts, "field 'ivDiscounts'", ImageView.class);
    target.tvVipDiscount = Utils.findRequiredViewAsType(source, R.id.tv_VIP_discounts, "field 'tvVipDiscount'", TextView.class);
    // The VIP discount row is both a field and a click target, while tvVipDiscount and ivDiscounts
    // above are display-only.
    view = Utils.findRequiredView(source, R.id.ll_VIP_discounts, "field 'llVipDiscounts' and method 'onViewClicked'");
    target.llVipDiscounts = Utils.castView(view, R.id.ll_VIP_discounts, "field 'llVipDiscounts'", LinearLayout.class);
    llVIPDiscountsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivGoodsImage = Utils.findRequiredViewAsType(source, R.id.iv_goods_image, "field 'ivGoodsImage'", ImageView.class);
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    // All three quantity views are clickable, including the middle tvNumber text. Each gets a
    // separate listener instance, and all three call the same handler.
    view = Utils.findRequiredView(source, R.id.tv_number_reduce, "field 'tvNumberReduce' and method 'onViewClicked'");
    target.tvNumberReduce = Utils.castView(view, R.id.tv_number_reduce, "field 'tvNumberReduce'", TextView.class);
    tvNumberReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_number, "field 'tvNumber' and method 'onViewClicked'");
    target.tvNumber = Utils.castView(view, R.id.tv_number, "field 'tvNumber'", TextView.class);
    tvNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_number_add, "field 'tvNumberAdd' and method 'onViewClicked'");
    target.tvNumberAdd = Utils.castView(view, R.id.tv_number_add, "field 'tvNumberAdd'", TextView.class);
    tvNumberAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etUserMsg must be an EditText in the layout, and a plain TextView at this id fails the type
    // check.
    target.etUserMsg = Utils.findRequiredViewAsType(source, R.id.et_user_msg, "field 'etUserMsg'", EditText.class);
    target.tvOrderPayMethod = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_method, "field 'tvOrderPayMethod'", TextView.class);
    target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
    target.llNumber = Utils.findRequiredViewAsType(source, R.id.ll_number, "field 'llNumber'", LinearLayout.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
    // ivClear is an ImageView that is both stored in a field and clickable.
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvRedPacket and ivVoucher are display-only. Only the llRedPacket and llVoucher rows bound
    // next receive clicks.
    target.tvRedPacket = Utils.findRequiredViewAsType(source, R.id.tv_red_packet, "field 'tvRedPacket'", TextView.class);
    target.ivVoucher = Utils.findRequiredViewAsType(source, R.id.iv_voucher, "field 'ivVoucher'", ImageView.class);
    // The red packet row follows the same find, cast and listen pattern, so its field and
    // llRedPacketView reference one view.
    view = Utils.findRequiredView(source, R.id.ll_red_packet, "field 'llRedPacket' and method 'onViewClicked'");
    target.llRedPacket = Utils.castView(view, R.id.ll_red_packet, "field 'llRedPacket'", LinearLayout.class);
    llRedPacketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_voucher, "field 'llVoucher' and method 'onViewClicked'");
    target.llVoucher = Utils.castView(view, R.id.ll_voucher, "field 'llVoucher'", LinearLayout.class);
    llVoucherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvVoucherRule = Utils.findRequiredViewAsType(source, R.id.tv_voucher_rule, "field 'tvVoucherRule'", TextView.class);
    // StatueLayout is a custom view, so the cast requires that class or a subclass at this id.
    target.statueLayout = Utils.findRequiredViewAsType(source, R.id.statueLayout, "field 'statueLayout'", StatueLayout.class);
    // The pay-way row and the submit button are click-only. No activity field receives them, only
    // relPayWayView and tvOrderCommitView.
    view = Utils.findRequiredView(source, R.id.rel_pay_way, "method 'onViewClicked'");
    relPayWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_commit, "method 'onViewClicked'");
    tvOrderCommitView = view;
    // Like every listener here, this one is debouncing, so a rapid second tap before it re-enables
    // does not reach onViewClicked.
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
    PSOrderSureActivity target = this.target;
    // A second unbind() throws here because the first call set target to null before clearing
    // anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled through the local copy of target, so the activity drops its view
    // references even though this binding no longer holds the activity.
    target.relAddress = null;
    target.llNoAddress = null;
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.tvUserAddress = null;
    target.ivDiscounts = null;
    target.tvVipDiscount = null;
    target.llVipDiscounts = null;
    target.ivGoodsImage = null;
    target.tvShop = null;
    target.tvShopName = null;
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
    target.tvNumberReduce = null;
    target.tvNumber = null;
    target.tvNumberAdd = null;
    target.etUserMsg = null;
    target.tvOrderPayMethod = null;
    target.tvOrderMoney = null;
    target.llNumber = null;
    target.tvSpec = null;
    target.ivClear = null;
    target.tvRedPacket = null;
    target.ivVoucher = null;
    target.llRedPacket = null;
    target.llVoucher = null;
    target.tvVoucherRule = null;
    target.statueLayout = null;

    // Listeners are removed view by view. Each anonymous listener captures the activity, so
    // removing them releases that reference from the view tree.
    relAddressView.setOnClickListener(null);
    relAddressView = null;
    llNoAddressView.setOnClickListener(null);
    llNoAddressView = null;
    llVIPDiscountsView.setOnClickListener(null);
    llVIPDiscountsView = null;
    tvNumberReduceView.setOnClickListener(null);
    tvNumberReduceView = null;
    tvNumberView.setOnClickListener(null);
    tvNumberView = null;
    tvNumberAddView.setOnClickListener(null);
    tvNumberAddView = null;
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    llRedPacketView.setOnClickListener(null);
    llRedPacketView = null;
    llVoucherView.setOnClickListener(null);
    llVoucherView = null;
    relPayWayView.setOnClickListener(null);
    relPayWayView = null;
    tvOrderCommitView.setOnClickListener(null);
    tvOrderCommitView = null;
  }
}
