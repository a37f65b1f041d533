/*
 * Assigns seventeen required views to SendGoodsActivity fields: name, phone and address labels,
 * money and order number text, two time labels, a MyListView and two EditTexts. It then sends
 * debounced clicks on ll_wuliu, ll_send_address and tv_sure to onViewClicked. Those three click
 * sources are not activity fields; this binder keeps them so unbind() can remove their listeners.
 * unbind() nulls every field and listener and may run only once.
 */
package com.meldelix.seller.activity.userorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.seller.R;
import com.meldelix.seller.views.MyListView;

/**
 * Connects the shipping screen's views and its three clicks to the activity. unbind() undoes this.
 */
public class SendGoodsActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and null after unbind(); the guard in unbind() depends on it.
     */
    private SendGoodsActivity target;

    private View llWuliuView;

    private View llSendAddressView;

    private View tvSureView;

    @UiThread
    public SendGoodsActivity_ViewBinding(SendGoodsActivity target) {
        // Uses the window's decor view as the search root, so the content layout must already be
        // set or the lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SendGoodsActivity_ViewBinding(final SendGoodsActivity target, View source) {
        this.target = target;

        View view;
        // All fields are looked up before any listener is set, so if one is missing the
        // constructor throws before any click is wired.
        target.tvNoAddress = Utils.findRequiredViewAsType(source, R.id.tv_no_address, "field 'tvNoAddress'", TextView.class);
        target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
        target.tvCompanyNum = Utils.findRequiredViewAsType(source, R.id.tv_company_num, "field 'tvCompanyNum'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.tvAddress2 = Utils.findRequiredViewAsType(source, R.id.tv_address2, "field 'tvAddress2'", TextView.class);
        target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
        target.tvPhone2 = Utils.findRequiredViewAsType(source, R.id.tv_phone2, "field 'tvPhone2'", TextView.class);
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
        // lv must be a MyListView; a plain ListView at this id would fail the type check.
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", MyListView.class);
        target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
        // Field and id names differ here: tvCreatTime comes from tv_order_creat_time and tvPayTime
        // from tv_order_payment_time.
        target.tvCreatTime = Utils.findRequiredViewAsType(source, R.id.tv_order_creat_time, "field 'tvCreatTime'", TextView.class);
        target.tvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_order_payment_time, "field 'tvPayTime'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
        target.etSendMsg = Utils.findRequiredViewAsType(source, R.id.et_send_msg, "field 'etSendMsg'", EditText.class);
        target.etUserMsg = Utils.findRequiredViewAsType(source, R.id.et_user_msg, "field 'etUserMsg'", EditText.class);
        // Click-only: ll_wuliu has no activity field, so only this binder holds it.
        view = Utils.findRequiredView(source, R.id.ll_wuliu, "method 'onViewClicked'");
        llWuliuView = view;
        // The listener captures the constructor parameter, not the field, so it keeps calling the
        // activity until unbind() detaches it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_send_address, "method 'onViewClicked'");
        llSendAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_sure is wired last; if tv_sure is missing the constructor throws after the other two
        // listeners were already set.
        view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
        tvSureView = view;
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
        SendGoodsActivity target = this.target;
        // Throws on a repeat call because target is cleared right after this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each of the seventeen fields bound above is cleared; a new binding added to the
        // constructor needs a matching line here.
        target.tvNoAddress = null;
        target.tvCompany = null;
        target.tvCompanyNum = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvAddress2 = null;
        target.tvName2 = null;
        target.tvPhone2 = null;
        target.tvMoney = null;
        target.lv = null;
        target.tvOrderNum = null;
        target.tvCreatTime = null;
        target.tvPayTime = null;
        target.tvAddress = null;
        target.llAddress = null;
        target.etSendMsg = null;
        target.etUserMsg = null;

        // Removing the listeners drops the views' path back to the activity, so onViewClicked is
        // no longer called from them.
        llWuliuView.setOnClickListener(null);
        llWuliuView = null;
        llSendAddressView.setOnClickListener(null);
        llSendAddressView = null;
        tvSureView.setOnClickListener(null);
        tvSureView = null;
    }
}
