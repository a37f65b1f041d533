/*
 * Binds RealOrderSureActivity's confirmation views to nineteen fields and six click handlers, all
 * of which forward to onViewClicked(View). A view that is both a field and a click target is found
 * once and cast. The red packet and VIP discount rows are instead looked up twice, once as typed
 * fields and once for their listeners. Both lookups use the same id under the same root, so they
 * yield one view. unbind() nulls every field and then detaches all six listeners.
 */
package com.meldelix.seller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.meldelix.seller.R;
import com.meldelix.seller.views.MyListView;
import com.meldelix.seller.views.StatueLayout;

/**
 * Connects RealOrderSureActivity's views and clicks to its fields and handlers; unbind() undoes this.
 */
public class RealOrderSureActivity_ViewBinding implements Unbinder {
  private RealOrderSureActivity target;

  /**
   * These six views hold listeners. Four of them also back activity fields, and the last two
   * repeat the ll_red_packet and ll_VIP_discounts views.
   */
  private View rlInvoiceView;

  private View relAddressView;

  private View tvOrderCommitView;

  private View tvOrderPayMethodView;

  private View llRedPacketView;

  private View llVIPDiscountsView;

  @UiThread
  public RealOrderSureActivity_ViewBinding(RealOrderSureActivity target) {
    // The decor view is the search root, so the activity's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealOrderSureActivity_ViewBinding(final RealOrderSureActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_invoice, "field 'rlInvoice' and method 'onViewClicked'");
    target.rlInvoice = Utils.castView(view, R.id.rl_invoice, "field 'rlInvoice'", RelativeLayout.class);
    rlInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rel_address is clickable, while rel_has_address and ll_no_address, bound below, only become
    // fields.
    view = Utils.findRequiredView(source, R.id.rel_address, "field 'rel_address' and method 'onViewClicked'");
    target.rel_address = Utils.castView(view, R.id.rel_address, "field 'rel_address'", RelativeLayout.class);
    relAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rel_has_address = Utils.findRequiredViewAsType(source, R.id.rel_has_address, "field 'rel_has_address'", RelativeLayout.class);
    target.ll_no_address = Utils.findRequiredViewAsType(source, R.id.ll_no_address, "field 'll_no_address'", LinearLayout.class);
    // The field listView is bound from id list_order_sure and must be a MyListView or a subclass.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_order_sure, "field 'listView'", MyListView.class);
    target.statueLayout = Utils.findRequiredViewAsType(source, R.id.statueLayout, "field 'statueLayout'", StatueLayout.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.tvUserAddress = Utils.findRequiredViewAsType(source, R.id.tv_user_address, "field 'tvUserAddress'", TextView.class);
    // tvInvoice and tvAllMoney come from ids tv_order_invoice and tv_order_money, so layout edits
    // must keep those ids.
    target.tvInvoice = Utils.findRequiredViewAsType(source, R.id.tv_order_invoice, "field 'tvInvoice'", TextView.class);
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvAllMoney'", TextView.class);
    // The submit text is stored in tvCommint and is also clickable, and tvOrderCommitView keeps
    // the same view for unbind().
    view = Utils.findRequiredView(source, R.id.tv_order_commit, "field 'tvCommint' and method 'onViewClicked'");
    target.tvCommint = Utils.castView(view, R.id.tv_order_commit, "field 'tvCommint'", TextView.class);
    tvOrderCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The ImageView ivPayMethod gets no listener, and only the pay-method text bound next is
    // clickable.
    target.ivPayMethod = Utils.findRequiredViewAsType(source, R.id.iv_order_pay_method, "field 'ivPayMethod'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_pay_method, "field 'tvPayMethod' and method 'onViewClicked'");
    target.tvPayMethod = Utils.castView(view, R.id.tv_order_pay_method, "field 'tvPayMethod'", TextView.class);
    tvOrderPayMethodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_red_packet = Utils.findRequiredViewAsType(source, R.id.tv_red_packet, "field 'tv_red_packet'", TextView.class);
    // ll_red_packet and ll_VIP_discounts are bound here as fields and again below for clicks.
    // Because both lookups use the same id and root, they resolve to the same view.
    target.ll_red_packet = Utils.findRequiredViewAsType(source, R.id.ll_red_packet, "field 'll_red_packet'", LinearLayout.class);
    target.ll_VIP_discounts = Utils.findRequiredViewAsType(source, R.id.ll_VIP_discounts, "field 'll_VIP_discounts'", LinearLayout.class);
    target.tvVIPDiscounts = Utils.findRequiredViewAsType(source, R.id.tv_VIP_discounts, "field 'tvVIPDiscounts'", TextView.class);
    target.iv_discounts = Utils.findRequiredViewAsType(source, R.id.iv_discounts, "field 'iv_discounts'", ImageView.class);
    // This second lookup only attaches the listener, and its description names the method so that
    // a missing id reports that.
    view = Utils.findRequiredView(source, R.id.ll_red_packet, "method 'onViewClicked'");
    llRedPacketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_VIP_discounts, "method 'onViewClicked'");
    llVIPDiscountsView = view;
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
    RealOrderSureActivity target = this.target;
    // A repeated unbind() throws here because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The red packet and VIP rows are cleared both here as fields and below as listener holders,
    // because each is stored in two places.
    target.rlInvoice = null;
    target.rel_address = null;
    target.rel_has_address = null;
    target.ll_no_address = null;
    target.listView = null;
    target.statueLayout = null;
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.tvUserAddress = null;
    target.tvInvoice = null;
    target.tvAllMoney = null;
    target.tvCommint = null;
    target.ivPayMethod = null;
    target.tvPayMethod = null;
    target.tv_red_packet = null;
    target.ll_red_packet = null;
    target.ll_VIP_discounts = null;
    target.tvVIPDiscounts = null;
    target.iv_discounts = null;

    // Each listener captured the activity, so clearing them releases it from the view tree.
    rlInvoiceView.setOnClickListener(null);
    rlInvoiceView = null;
    relAddressView.setOnClickListener(null);
    relAddressView = null;
    tvOrderCommitView.setOnClickListener(null);
    tvOrderCommitView = null;
    tvOrderPayMethodView.setOnClickListener(null);
    tvOrderPayMethodView = null;
    llRedPacketView.setOnClickListener(null);
    llRedPacketView = null;
    llVIPDiscountsView.setOnClickListener(null);
    llVIPDiscountsView = null;
  }
}
