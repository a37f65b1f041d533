/*
 * Binds seventeen view fields of OrderManageActivity and sends clicks on eleven views to its one
 * onViewClicked handler, which must tell them apart by id. tv_all, tv_wait_pay, tv_wait_send,
 * tv_back, tv_shiwu, tv_xuni, tv_ziti and ll_switch are both a field and a click source and are
 * looked up once. right_text, btn_search and ll_more are click sources only, and the rest,
 * including tv_more and the three line views, are fields with no listener. Every lookup is
 * required, so any missing id makes construction throw, and unbind() may be called at most once.
 */
package com.meldelix.seller.activity.userorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.seller.R;
import com.meldelix.seller.views.StatueLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Connects the order list screen's views and clicks to the activity. right_text lives in the base
 * title bar. unbind() undoes this.
 */
public class OrderManageActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind(); the null check in unbind() relies on this.
     */
    private OrderManageActivity target;

    /**
     * Each View field below holds one click source so unbind() can detach its listener; they are
     * private, so only this binder uses them.
     */
    private View rightTextView;

    private View btnSearchView;

    private View tvAllView;

    private View tvWaitPayView;

    private View tvWaitSendView;

    private View tvBackView;

    private View llMoreView;

    private View tvShiwuView;

    private View tvXuniView;

    private View tvZitiView;

    private View llSwitchView;

    @UiThread
    public OrderManageActivity_ViewBinding(OrderManageActivity target) {
        // Binds against the window's decor view, which holds every view in the window and not just
        // the content layout; the layout must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderManageActivity_ViewBinding(final OrderManageActivity target, View source) {
        this.target = target;

        View view;
        // tv_more gets no listener from this binder; of tv_more and ll_more, only ll_more is a
        // click source.
        target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.edit_query = Utils.findRequiredViewAsType(source, R.id.edit_query, "field 'edit_query'", EditText.class);
        target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
        target.statueLayout = Utils.findRequiredViewAsType(source, R.id.statueLayout, "field 'statueLayout'", StatueLayout.class);
        // The three line views are checked as TextView, so a layout that makes any of them another
        // view type fails at bind time.
        target.tvShiwuLine = Utils.findRequiredViewAsType(source, R.id.tv_shiwu_line, "field 'tvShiwuLine'", TextView.class);
        target.tvXuniLine = Utils.findRequiredViewAsType(source, R.id.tv_xuni_line, "field 'tvXuniLine'", TextView.class);
        target.tvZitiLine = Utils.findRequiredViewAsType(source, R.id.tv_ziti_line, "field 'tvZitiLine'", TextView.class);
        // A required lookup: if right_text is missing from source, binding throws even though no
        // activity field refers to it.
        view = Utils.findRequiredView(source, R.id.right_text, "method 'onViewClicked'");
        rightTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // btn_search is click-only, so it stays reachable only through btnSearchView.
        view = Utils.findRequiredView(source, R.id.btn_search, "method 'onViewClicked'");
        btnSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // One findRequiredView serves both uses; castView then checks the view is a TextView and
        // throws, naming tvAll, if it is not.
        view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
        target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
        tvAllView = view;
        // Each listener is a separate DebouncingOnClickListener capturing the constructor
        // parameter, so clicks keep reaching the activity until unbind() removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wait_pay, "field 'tvWaitPay' and method 'onViewClicked'");
        target.tvWaitPay = Utils.castView(view, R.id.tv_wait_pay, "field 'tvWaitPay'", TextView.class);
        tvWaitPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wait_send, "field 'tvWaitSend' and method 'onViewClicked'");
        target.tvWaitSend = Utils.castView(view, R.id.tv_wait_send, "field 'tvWaitSend'", TextView.class);
        tvWaitSendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
        tvBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // ll_more is click-only; no activity field refers to it.
        view = Utils.findRequiredView(source, R.id.ll_more, "method 'onViewClicked'");
        llMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_shiwu, "field 'tvShiwu' and method 'onViewClicked'");
        target.tvShiwu = Utils.castView(view, R.id.tv_shiwu, "field 'tvShiwu'", TextView.class);
        tvShiwuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_xuni, "field 'tvXuni' and method 'onViewClicked'");
        target.tvXuni = Utils.castView(view, R.id.tv_xuni, "field 'tvXuni'", TextView.class);
        tvXuniView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ziti, "field 'tvZiti' and method 'onViewClicked'");
        target.tvZiti = Utils.castView(view, R.id.tv_ziti, "field 'tvZiti'", TextView.class);
        tvZitiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Cast to LinearLayout, so a different view type at ll_switch throws here.
        view = Utils.findRequiredView(source, R.id.ll_switch, "field 'll_switch' and method 'onViewClicked'");
        target.ll_switch = Utils.castView(view, R.id.ll_switch, "field 'll_switch'", LinearLayout.class);
        llSwitchView = view;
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
        // Copies the reference so this.target can be cleared first; a repeat call then hits the
        // null check and throws.
        OrderManageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All seventeen fields bound in the constructor are nulled here; a field added to the
        // constructor needs a matching line, or the activity keeps that view after unbind().
        target.tvAll = null;
        target.tvWaitPay = null;
        target.tvWaitSend = null;
        target.tvBack = null;
        target.tvMore = null;
        target.listView = null;
        target.refreshLayout = null;
        target.edit_query = null;
        target.tv_type = null;
        target.statueLayout = null;
        target.ll_switch = null;
        target.tvShiwu = null;
        target.tvShiwuLine = null;
        target.tvXuni = null;
        target.tvXuniLine = null;
        target.tvZiti = null;
        target.tvZitiLine = null;

        // Removing the listeners ends the views' references to the activity through them, and a
        // later click no longer calls onViewClicked.
        rightTextView.setOnClickListener(null);
        rightTextView = null;
        btnSearchView.setOnClickListener(null);
        btnSearchView = null;
        tvAllView.setOnClickListener(null);
        tvAllView = null;
        tvWaitPayView.setOnClickListener(null);
        tvWaitPayView = null;
        tvWaitSendView.setOnClickListener(null);
        tvWaitSendView = null;
        tvBackView.setOnClickListener(null);
        tvBackView = null;
        llMoreView.setOnClickListener(null);
        llMoreView = null;
        tvShiwuView.setOnClickListener(null);
        tvShiwuView = null;
        tvXuniView.setOnClickListener(null);
        tvXuniView = null;
        tvZitiView.setOnClickListener(null);
        tvZitiView = null;
        llSwitchView.setOnClickListener(null);
        llSwitchView = null;
    }
}
