/*
 * Looks up four required rows in the given root view and sends their clicks, through one shared
 * debouncing listener, to MessageActivity.onViewClicked, which must tell the rows apart by the
 * clicked view's id. The activity holds no references to the rows. Only this binder keeps them, so
 * that unbind() can detach that listener again.
 */
package com.meldelix.seller.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.seller.R;

/**
 * Connects the four category rows to onViewClicked. unbind() undoes this.
 */
public class MessageActivity_ViewBinding implements Unbinder {
    private MessageActivity target;

    private View view1;
    private View view2;
    private View view3;
    private View view4;

    @UiThread
    public MessageActivity_ViewBinding(MessageActivity target) {
        // Searches the whole window's decor view, so this must run after the content layout is
        // set, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageActivity_ViewBinding(final MessageActivity target, View source) {
        this.target = target;

        DebouncingOnClickListener listener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        };
        // findRequiredView throws IllegalStateException, quoting the given description, when the
        // id is absent from source.
        view1 = Utils.findRequiredView(source, R.id.ll_message1, "method 'onViewClicked'");
        view1.setOnClickListener(listener);
        view2 = Utils.findRequiredView(source, R.id.ll_message2, "method 'onViewClicked'");
        view2.setOnClickListener(listener);
        view3 = Utils.findRequiredView(source, R.id.ll_message3, "method 'onViewClicked'");
        view3.setOnClickListener(listener);
        view4 = Utils.findRequiredView(source, R.id.ll_message4, "method 'onViewClicked'");
        view4.setOnClickListener(listener);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind() fails here because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        view1.setOnClickListener(null);
        view1 = null;
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
        view4.setOnClickListener(null);
        view4 = null;
    }
}
