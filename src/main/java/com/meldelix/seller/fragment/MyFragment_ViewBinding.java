/*
 * Binds MyFragment's profile header, five order-count labels and five menu rows. The count labels
 * are only looked up. The logo and name are both fields and click targets, and five more rows are
 * click targets only. All seven clickable views forward to onViewClicked(View) through debouncing
 * listeners. unbind() nulls the seven fields, then removes the seven listeners, and throws if the
 * binding was already cleared.
 */
package com.meldelix.seller.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.seller.R;

import com.makeramen.roundedimageview.RoundedImageView;

public class MyFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind(); a null here means the views have already been
     * released.
     */
    private MyFragment target;

    /**
     * One entry per click target. These let unbind() reach views whose fragment field was nulled
     * first, or that never had a field.
     */
    private View ivUserLogoView;
    private View tvUserNameView;
    private View llAddressShipView;
    private View llAddressReceiveView;
    private View llBankView;
    private View llMoneyView;
    private View llSettingView;

    @UiThread
    public MyFragment_ViewBinding(final MyFragment target, View source) {
        this.target = target;

        View view;
        // These five counters have no click handling, so they appear only in the field-clearing
        // part of unbind().
        target.numWaitPayment = Utils.findRequiredViewAsType(source, R.id.num_wait_payment, "field 'numWaitPayment'", TextView.class);
        target.numWaitSend = Utils.findRequiredViewAsType(source, R.id.num_wait_send, "field 'numWaitSend'", TextView.class);
        target.numWaitReceive = Utils.findRequiredViewAsType(source, R.id.num_wait_receive, "field 'numWaitReceive'", TextView.class);
        target.numWaitEvaluate = Utils.findRequiredViewAsType(source, R.id.num_wait_evaluate, "field 'numWaitEvaluate'", TextView.class);
        target.numRefund = Utils.findRequiredViewAsType(source, R.id.num_refund, "field 'numRefund'", TextView.class);
        // The description names both uses, so a failed lookup reports that the field and the
        // handler both depended on this id.
        view = Utils.findRequiredView(source, R.id.iv_user_logo, "field 'ivUserLogo' and method 'onViewClicked'");
        // castView throws if the view is not a RoundedImageView; the lookup above has already
        // thrown if the id was absent.
        target.ivUserLogo = Utils.castView(view, R.id.iv_user_logo, "field 'ivUserLogo'", RoundedImageView.class);
        ivUserLogoView = view;
        // Tapping the logo or the name goes to the same handler as the menu rows; the view
        // argument is what distinguishes them.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName' and method 'onViewClicked'");
        target.tvUserName = Utils.castView(view, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        tvUserNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These rows are bound for clicks only. If one of these ids is missing from the layout,
        // construction fails instead of leaving the row without a handler.
        view = Utils.findRequiredView(source, R.id.ll_address_ship, "method 'onViewClicked'");
        llAddressShipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_address_receive, "method 'onViewClicked'");
        llAddressReceiveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_bank, "method 'onViewClicked'");
        llBankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_money, "method 'onViewClicked'");
        llMoneyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onViewClicked'");
        llSettingView = view;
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
        // Copying to a local before nulling this.target lets the rest of the method keep working
        // on the fragment while the binding is already marked as cleared.
        MyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.numWaitPayment = null;
        target.numWaitSend = null;
        target.numWaitReceive = null;
        target.numWaitEvaluate = null;
        target.numRefund = null;
        target.ivUserLogo = null;
        target.tvUserName = null;

        // Detaching the listeners stops the views from referencing the fragment, and the null
        // assignments after each one release the binding's hold on the views.
        ivUserLogoView.setOnClickListener(null);
        ivUserLogoView = null;
        tvUserNameView.setOnClickListener(null);
        tvUserNameView = null;
        llAddressShipView.setOnClickListener(null);
        llAddressShipView = null;
        llAddressReceiveView.setOnClickListener(null);
        llAddressReceiveView = null;
        llBankView.setOnClickListener(null);
        llBankView = null;
        llMoneyView.setOnClickListener(null);
        llMoneyView = null;
        llSettingView.setOnClickListener(null);
        llSettingView = null;
    }
}
