/*
 * Fills three view fields of MessageListActivity from the root view, checking each one's type, and
 * forwards debounced clicks on right_img to onViewClicked. The binding must exist before the
 * activity touches those fields. After unbind() the fields are null again and the click listener
 * is detached.
 */
package com.meldelix.seller.activity.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.seller.R;
import com.meldelix.seller.views.StatueLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Connects the list, status view and refresh layout to the activity fields, and the view with id
 * right_img to onViewClicked. unbind() undoes this.
 */
public class MessageListActivity_ViewBinding implements Unbinder {
    private MessageListActivity target;

    private View rightImgView;

    @UiThread
    public MessageListActivity_ViewBinding(MessageListActivity target) {
        // The decor view covers the whole window, so ids outside the content layout are found too;
        // the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MessageListActivity_ViewBinding(final MessageListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class, so a layout mismatch shows up at bind time rather than as a later
        // ClassCastException.
        target.lvMessage = Utils.findRequiredViewAsType(source, R.id.listView, "field 'lvMessage'", ListView.class);
        target.statueLayout = Utils.findRequiredViewAsType(source, R.id.statueLayout, "field 'statueLayout'", StatueLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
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
        // The local copy lets this.target be nulled before the activity's fields are cleared, so a
        // repeat call throws at the check.
        MessageListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lvMessage = null;
        target.statueLayout = null;
        target.refreshLayout = null;

        rightImgView.setOnClickListener(null);
        rightImgView = null;
    }
}
