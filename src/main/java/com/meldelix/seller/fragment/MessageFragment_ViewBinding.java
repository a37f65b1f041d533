/*
 * Assigns four views found in the source view to MessageFragment's fields and registers no click
 * listeners, so unbind() only has to null those fields.
 */
package com.meldelix.seller.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.seller.R;
import com.meldelix.seller.views.HorizontalListView;
import com.meldelix.seller.views.MyListView;
import com.meldelix.seller.views.StatueLayout;

/**
 * Connects the service-account strip, the conversation list, the status view and the empty text
 * to the fragment fields. unbind() undoes this.
 */
public class MessageFragment_ViewBinding implements Unbinder {
    /**
     * Doubles as the bound flag: unbind() nulls it first, so a second call throws
     * IllegalStateException instead of silently doing nothing.
     */
    private MessageFragment target;

    @UiThread
    public MessageFragment_ViewBinding(MessageFragment target, View source) {
        this.target = target;

        // A missing id or a view of another class makes this throw, with the quoted field name in
        // the message. Fields before the failing line stay assigned and later ones are never
        // reached.
        target.lvKeFu = Utils.findRequiredViewAsType(source, R.id.lv_kefu, "field 'lvKeFu'", HorizontalListView.class);
        target.lvMessage = Utils.findRequiredViewAsType(source, R.id.lv_message, "field 'lvMessage'", MyListView.class);
        target.statueLayout = Utils.findRequiredViewAsType(source, R.id.statueLayout, "field 'statueLayout'", StatueLayout.class);
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvKeFu = null;
        target.lvMessage = null;
        target.statueLayout = null;
        target.tvEmpty = null;
    }
}
