/*
 * Binds the StorePerson1Activity layout. Three views (the protocol selector image, the next button
 * and a status text) are stored on the activity. Four views get debouncing click listeners that
 * all call onViewClicked with the clicked view. iv_select_protocol and tv_next appear both as
 * fields and as click sources. unbind nulls the fields, then detaches the listeners, and can run
 * only once.
 */
package com.meldelix.seller.activity.businessin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.seller.R;

/**
 * Connects the layout views and clicks to the activity fields. unbind() undoes this.
 */
public class StorePerson1Activity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; its null state is the only guard against unbinding twice.
     */
    private StorePerson1Activity target;

    private View rightImgView;
    private View ivSelectProtocolView;
    private View tvNextView;
    /**
     * right_img and tv_protocol are reachable only through these fields, since the activity is
     * never given them.
     */
    private View tvProtocolView;

    @UiThread
    public StorePerson1Activity_ViewBinding(StorePerson1Activity target) {
        // The decor view is the search root, so the content view must already be in the window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StorePerson1Activity_ViewBinding(final StorePerson1Activity target, View source) {
        this.target = target;

        View view;
        // Throws at bind time if the layout lacks the id or holds a different view class, so
        // layout and activity must agree on all three fields.
        target.iv_select_protocol = Utils.findRequiredViewAsType(source, R.id.iv_select_protocol, "field 'iv_select_protocol'", ImageView.class);
        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
        view = Utils.findRequiredView(source, R.id.right_img, "method 'onViewClicked'");
        rightImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_select_protocol, "method 'onViewClicked'");
        ivSelectProtocolView = view;
        // The debounced listener ignores further debounced clicks until its posted re-enable runs,
        // so tapping the selector twice very quickly reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
        tvNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onViewClicked'");
        tvProtocolView = view;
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
        StorePerson1Activity target = this.target;
        // A second unbind finds target already null and throws rather than clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_select_protocol = null;
        target.tvNext = null;
        target.tv_status = null;

        // Detaching each listener also releases the activity reference that the listener captured.
        rightImgView.setOnClickListener(null);
        rightImgView = null;
        ivSelectProtocolView.setOnClickListener(null);
        ivSelectProtocolView = null;
        tvNextView.setOnClickListener(null);
        tvNextView = null;
        tvProtocolView.setOnClickListener(null);
        tvProtocolView = null;
    }
}
