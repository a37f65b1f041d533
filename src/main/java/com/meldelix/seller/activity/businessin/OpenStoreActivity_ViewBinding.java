/*
 * Routes clicks on three views of OpenStoreActivity's layout (ll_store, ll_person and right_img)
 * to the activity's onViewClicked(View). No view is stored in an activity field. The constructor
 * runs once on the UI thread. unbind() detaches the three listeners and refuses a second call.
 */
package com.meldelix.seller.activity.businessin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.seller.R;

/**
 * Connects the layout views and clicks to the activity fields. unbind() undoes this.
 */
public class OpenStoreActivity_ViewBinding implements Unbinder {
    private OpenStoreActivity target;

    private View llStoreView;
    private View llPersonView;
    private View rightImgView;

    @UiThread
    public OpenStoreActivity_ViewBinding(OpenStoreActivity target) {
        // Looks up views under the window's decor view, so the activity's layout must already be
        // inflated.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OpenStoreActivity_ViewBinding(final OpenStoreActivity target, View source) {
        this.target = target;

        View view;
        // A missing id fails here with an IllegalStateException that names the expected method.
        view = Utils.findRequiredView(source, R.id.ll_store, "method 'onViewClicked'");
        llStoreView = view;
        // The debouncing listener drops taps that arrive before the main thread has handled the
        // previous one, so rapid taps on any of these views call onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_person, "method 'onViewClicked'");
        llPersonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.right_img, "method 'onViewClicked'");
        rightImgView = view;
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
        OpenStoreActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // No target fields exist to null, so cleanup is only listener removal. target is still
        // cleared above so that a repeat call throws.
        llStoreView.setOnClickListener(null);
        llStoreView = null;
        llPersonView.setOnClickListener(null);
        llPersonView = null;
        rightImgView.setOnClickListener(null);
        rightImgView = null;
    }
}
