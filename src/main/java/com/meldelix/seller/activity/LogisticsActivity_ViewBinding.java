/*
 * Wires LogisticsActivity's layout to its fields and click handler. A constructor looks up each
 * required view under a root view, then either assigns the view to a field or attaches a listener
 * to it. unbind() reverses every step, and it can run only once.
 */
package com.meldelix.seller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.seller.R;

/**
 * Connects the waybill field, the company label and the two clicks to the activity. unbind()
 * undoes this.
 */
public class LogisticsActivity_ViewBinding implements Unbinder {
    private LogisticsActivity target;

    /**
     * Kept only so unbind() can detach the listener, because the activity has no field for this
     * row.
     */
    private View llWuliuView;

    private View tvSureView;

    @UiThread
    public LogisticsActivity_ViewBinding(LogisticsActivity target) {
        // Searches the whole window, so the activity's content view must already be set or the
        // required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LogisticsActivity_ViewBinding(final LogisticsActivity target, View source) {
        this.target = target;

        View view;
        target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
        target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
        // The description string is what the failure message names if the id is missing from the
        // layout.
        view = Utils.findRequiredView(source, R.id.ll_wuliu, "method 'onViewClicked'");
        llWuliuView = view;
        // Both clickable views route to the same onViewClicked, which receives the tapped view and
        // must tell them apart from it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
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
        LogisticsActivity target = this.target;
        // target is cleared before the fields, so a second unbind() call throws here instead of
        // touching released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etNum = null;
        target.tvCompany = null;

        // Removing each listener drops the reference to the activity that the listener captured.
        llWuliuView.setOnClickListener(null);
        llWuliuView = null;
        tvSureView.setOnClickListener(null);
        tvSureView = null;
    }
}
