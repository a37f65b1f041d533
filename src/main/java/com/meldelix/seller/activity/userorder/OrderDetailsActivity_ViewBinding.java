/*
 * Binds the order-details layout's views into fields of an OrderDetailsActivity, and later clears
 * them. The constructor looks up each view by id under a source view and casts it to the field's
 * type. For the delete and cancel views it also keeps the uncast view and installs a click
 * listener that forwards to target.onViewClicked. unbind must run once after construction: it
 * nulls every field the constructor set, detaches both listeners, and throws if called a second
 * time.
 */
package com.meldelix.seller.activity.userorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.seller.R;
import com.meldelix.seller.views.MyListView;
import com.makeramen.roundedimageview.RoundedImageView;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so a null here is how a second unbind is
   * detected.
   */
  private OrderDetailsActivity target;

  /**
   * The same view as target.tvOrderDelete, kept here so unbind can remove its listener after the
   * target's fields are nulled.
   */
  private View tvMyOrderDeleteView;
  private View tvCancelOrderView;

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // inflated into the window, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is not found under source or the view is not of the
    // given class; the quoted text only names the field in that error.
    target.orderPhone = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_phone, "field 'orderPhone'", TextView.class);
    target.orderAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_address, "field 'orderAddress'", TextView.class);
    target.orderDetailBill = Utils.findRequiredViewAsType(source, R.id.tv_bill, "field 'orderDetailBill'", TextView.class);
    target.orderDetailPaymentStyle = Utils.findRequiredViewAsType(source, R.id.tv_pay_style, "field 'orderDetailPaymentStyle'", TextView.class);
    target.lvOrderDetail = Utils.findRequiredViewAsType(source, R.id.lv_order_detail, "field 'lvOrderDetail'", MyListView.class);
    target.tvMessageNO = Utils.findRequiredViewAsType(source, R.id.tv_message_no, "field 'tvMessageNO'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    target.tvVipDiscounts = Utils.findRequiredViewAsType(source, R.id.tv_vip_discounts, "field 'tvVipDiscounts'", TextView.class);
    target.tvOrderPaymentTime = Utils.findRequiredViewAsType(source, R.id.tv_order_payment_time, "field 'tvOrderPaymentTime'", TextView.class);
    target.tvOrderShipmentsTime = Utils.findRequiredViewAsType(source, R.id.tv_order_shipments_time, "field 'tvOrderShipmentsTime'", TextView.class);
    target.tvOrderFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_order_finish_time, "field 'tvOrderFinishTime'", TextView.class);
    target.tvOrderEvaluationTime = Utils.findRequiredViewAsType(source, R.id.tv_order_evaluation_time, "field 'tvOrderEvaluationTime'", TextView.class);
    target.receiveName = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_name, "field 'receiveName'", TextView.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'layoutBottom'", LinearLayout.class);
    target.tvRedPacket = Utils.findRequiredViewAsType(source, R.id.tv_red_packet, "field 'tvRedPacket'", TextView.class);
    target.ordertState = Utils.findRequiredViewAsType(source, R.id.tv_order_state, "field 'ordertState'", TextView.class);
    target.tvVoucher = Utils.findRequiredViewAsType(source, R.id.tv_voucher, "field 'tvVoucher'", TextView.class);
    target.orderDetailMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'orderDetailMoney'", TextView.class);
    target.orderDetailOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'orderDetailOrderNum'", TextView.class);
    target.orderDetailOrderCreatTime = Utils.findRequiredViewAsType(source, R.id.tv_order_creat_time, "field 'orderDetailOrderCreatTime'", TextView.class);
    target.orderDetailFee = Utils.findRequiredViewAsType(source, R.id.tv_order_fee, "field 'orderDetailFee'", TextView.class);
    target.orderStateReason = Utils.findRequiredViewAsType(source, R.id.tv_order_state_reason, "field 'orderStateReason'", TextView.class);
    // Fetched as a plain View first, because the same instance is needed both cast, for the field,
    // and uncast, for the listener and for unbind.
    View view = Utils.findRequiredView(source, R.id.tv_my_order_delete, "field 'tvOrderDelete' and method 'onViewClicked'");
    target.tvOrderDelete = Utils.castView(view, R.id.tv_my_order_delete, "field 'tvOrderDelete'", TextView.class);
    tvMyOrderDeleteView = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks, so one quick double tap does
    // not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views call the same activity method with the clicked view, so the
        // activity must tell them apart by the view it receives.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_order, "field 'tv_cancel_order' and method 'onViewClicked'");
    // The field keeps its underscored name as declared in the activity.
    target.tv_cancel_order = Utils.castView(view, R.id.tv_cancel_order, "field 'tv_cancel_order'", TextView.class);
    tvCancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_userInfo = Utils.findRequiredViewAsType(source, R.id.rl_userInfo, "field 'rl_userInfo'", RelativeLayout.class);
    target.ivUserLogo = Utils.findRequiredViewAsType(source, R.id.iv_user_logo, "field 'ivUserLogo'", RoundedImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared before the target's fields are nulled.
    OrderDetailsActivity target = this.target;
    // A second unbind fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same fields the constructor assigned, so the activity holds no views after
    // unbinding.
    target.orderPhone = null;
    target.orderAddress = null;
    target.orderDetailBill = null;
    target.orderDetailPaymentStyle = null;
    target.lvOrderDetail = null;
    target.tvMessageNO = null;
    target.tvMessage = null;
    target.tvVipDiscounts = null;
    target.tvOrderPaymentTime = null;
    target.tvOrderShipmentsTime = null;
    target.tvOrderFinishTime = null;
    target.tvOrderEvaluationTime = null;
    target.receiveName = null;
    target.layoutBottom = null;
    target.tvRedPacket = null;
    target.ordertState = null;
    target.tvVoucher = null;
    target.orderDetailMoney = null;
    target.orderDetailOrderNum = null;
    target.orderDetailOrderCreatTime = null;
    target.orderDetailFee = null;
    target.orderStateReason = null;
    target.tvOrderDelete = null;
    target.tv_cancel_order = null;
    target.rl_userInfo = null;
    target.ivUserLogo = null;
    target.tvUserName = null;

    // The anonymous listeners capture the target, so removing them stops these views from keeping
    // the activity reachable.
    tvMyOrderDeleteView.setOnClickListener(null);
    tvMyOrderDeleteView = null;
    tvCancelOrderView.setOnClickListener(null);
    tvCancelOrderView = null;
  }
}
