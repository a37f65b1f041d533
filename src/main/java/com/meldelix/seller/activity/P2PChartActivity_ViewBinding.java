/*
 * Binds P2PChartActivity's message list, text input, add panel and grid to fields, and sends
 * clicks from five buttons to one handler. The constructor does all lookups first and then
 * attaches the listeners. unbind() clears the fields first, then the listeners.
 */
package com.meldelix.seller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.seller.R;

/**
 * Connects the message list, input, add panel and emoji grid to the activity fields, and the
 * emoji, send, picture, photo and add buttons to onViewClicked. unbind() undoes this.
 */
public class P2PChartActivity_ViewBinding implements Unbinder {
    private P2PChartActivity target;

    /**
     * These five views are kept only so unbind() can clear their listeners, because the activity
     * has no fields for them.
     */
    private View emojiView;
    private View sendView;
    private View pictureView;
    private View photoView;
    private View addView;

    @UiThread
    public P2PChartActivity_ViewBinding(P2PChartActivity target) {
        // Searches under the window's decor view, so call it only after the content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public P2PChartActivity_ViewBinding(final P2PChartActivity target, View source) {
        this.target = target;

        target.msg_recycler_view = Utils.findRequiredViewAsType(source, R.id.msg_recycler_view, "field 'msg_recycler_view'", RecyclerView.class);
        target.input_text = Utils.findRequiredViewAsType(source, R.id.input_text, "field 'input_text'", EditText.class);
        target.ll_add = Utils.findRequiredViewAsType(source, R.id.ll_add, "field 'll_add'", LinearLayout.class);
        target.gv = Utils.findRequiredViewAsType(source, R.id.gv, "field 'gv'", GridView.class);
        // One listener instance is shared by all five buttons. onViewClicked must tell which
        // button was tapped from the view it is passed.
        DebouncingOnClickListener listener = new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        };
        // A missing id throws immediately. Any button absent from the layout therefore stops the
        // binding before the later buttons get their listener, even though the fields above are
        // already set.
        emojiView = Utils.findRequiredView(source, R.id.emoji, "method 'onViewClicked'");
        emojiView.setOnClickListener(listener);
        sendView = Utils.findRequiredView(source, R.id.send, "method 'onViewClicked'");
        sendView.setOnClickListener(listener);
        pictureView = Utils.findRequiredView(source, R.id.picture, "method 'onViewClicked'");
        pictureView.setOnClickListener(listener);
        photoView = Utils.findRequiredView(source, R.id.photo, "method 'onViewClicked'");
        photoView.setOnClickListener(listener);
        addView = Utils.findRequiredView(source, R.id.add, "method 'onViewClicked'");
        addView.setOnClickListener(listener);
    }

    @Override
    @CallSuper
    public void unbind() {
        P2PChartActivity target = this.target;
        // After the first unbind() target is null, so a repeated call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.msg_recycler_view = null;
        target.input_text = null;
        target.ll_add = null;
        target.gv = null;

        // Clearing every button releases the shared listener, which captures the activity through
        // target.
        emojiView.setOnClickListener(null);
        emojiView = null;
        sendView.setOnClickListener(null);
        sendView = null;
        pictureView.setOnClickListener(null);
        pictureView = null;
        photoView.setOnClickListener(null);
        photoView = null;
        addView.setOnClickListener(null);
        addView = null;
    }
}
