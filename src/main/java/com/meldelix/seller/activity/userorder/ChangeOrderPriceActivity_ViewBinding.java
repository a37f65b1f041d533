/*
 * Connects ChangeOrderPriceActivity's views and submit click for Butter Knife, and releases them
 * again. The constructor looks up each annotated view in the given root and fails if an id is
 * missing. It wires the tv_sub click through a debouncing listener to onViewClicked. unbind clears
 * those fields and the listener, and may run only once.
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

public class ChangeOrderPriceActivity_ViewBinding implements Unbinder {
    private ChangeOrderPriceActivity target;

    private View tvSubView;

    @UiThread
    public ChangeOrderPriceActivity_ViewBinding(ChangeOrderPriceActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set
        // when binding happens.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangeOrderPriceActivity_ViewBinding(final ChangeOrderPriceActivity target, View source) {
        this.target = target;

        View view;
        target.ll_data = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'll_data'", LinearLayout.class);
        target.tv_price2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tv_price2'", TextView.class);
        target.et_price2 = Utils.findRequiredViewAsType(source, R.id.et_price2, "field 'et_price2'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_sub, "method 'onViewClicked'");
        // Keeps the clicked view so that unbind can remove its listener.
        tvSubView = view;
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
        ChangeOrderPriceActivity target = this.target;
        // A second unbind call throws here, because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll_data = null;
        target.tv_price2 = null;
        target.et_price2 = null;

        tvSubView.setOnClickListener(null);
        tvSubView = null;
    }
}
