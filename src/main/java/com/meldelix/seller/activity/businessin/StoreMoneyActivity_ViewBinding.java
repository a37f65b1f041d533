/*
 * Binds the StoreMoneyActivity layout. Five views are stored on the activity, and four clickable
 * views (right_img, iv, iv_add, tv_next) get debouncing listeners that all call onViewClicked with
 * the clicked view. iv, iv_add and tv_next are both activity fields and click sources, each
 * fetched twice by the same id. unbind nulls the fields, then removes the listeners, and throws if
 * called again.
 */
package com.meldelix.seller.activity.businessin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.seller.R;

/**
 * Connects the layout views and clicks to the activity fields. unbind() undoes this.
 */
public class StoreMoneyActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; the null check in unbind relies on this.
     */
    private StoreMoneyActivity target;

    /**
     * Held so unbind can still reach each clickable view after the activity's own fields have been
     * nulled.
     */
    private View rightImgView;
    private View ivView;
    private View ivAddView;
    private View tvNextView;

    @UiThread
    public StoreMoneyActivity_ViewBinding(StoreMoneyActivity target) {
        // Uses the decor view as the lookup root, so setContentView must have run before this
        // binding is created.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StoreMoneyActivity_ViewBinding(final StoreMoneyActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a mismatched class makes this throw during construction, naming the
        // field from the quoted text.
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
        target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
        target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
        view = Utils.findRequiredView(source, R.id.right_img, "method 'onViewClicked'");
        rightImgView = view;
        // All four listeners forward to one handler, so the four sources share a single entry
        // point and are told apart only by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv, "method 'onViewClicked'");
        ivView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
        ivAddView = view;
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
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreMoneyActivity target = this.target;
        // After the first unbind target is null, so any later call ends here with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_status = null;
        target.iv = null;
        target.ivAdd = null;
        target.et = null;
        target.tv_next = null;

        // The activity fields are already null at this point, so the listeners are removed through
        // this class's own references, which that step leaves untouched.
        rightImgView.setOnClickListener(null);
        rightImgView = null;
        ivView.setOnClickListener(null);
        ivView = null;
        ivAddView.setOnClickListener(null);
        ivAddView = null;
        tvNextView.setOnClickListener(null);
        tvNextView = null;
    }
}
