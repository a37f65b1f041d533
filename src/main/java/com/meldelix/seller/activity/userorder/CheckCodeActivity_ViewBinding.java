/*
 * Stores the required EditText at et_code in the activity and sends debounced clicks on tv_sub to
 * onViewClicked, the only click this binder wires. tv_sub is held here, not on the activity, so
 * unbind() can detach its listener after clearing et_code.
 */
package com.meldelix.seller.activity.userorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.seller.R;

/**
 * Connects the code field and the submit click to the activity. unbind() undoes this.
 */
public class CheckCodeActivity_ViewBinding implements Unbinder {
    private CheckCodeActivity target;

    private View tvSubView;

    @UiThread
    public CheckCodeActivity_ViewBinding(CheckCodeActivity target) {
        // Searches the decor view, so the layout must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CheckCodeActivity_ViewBinding(final CheckCodeActivity target, View source) {
        this.target = target;

        View view;
        // Throws if et_code is missing or is not an EditText.
        target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_sub, "method 'onViewClicked'");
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
        CheckCodeActivity target = this.target;
        // Fails on a second call, since target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_code = null;

        tvSubView.setOnClickListener(null);
        tvSubView = null;
    }
}
