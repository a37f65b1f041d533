/*
 * Assigns four required views to LogisticInfoActivity: tv_num, the ListView found at
 * list_logistic, the refresh layout and the status view. No click listeners are set, so no inner
 * class captures target, and unbind() only clears fields and the binder's own reference.
 */
package com.meldelix.seller.activity.userorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.seller.R;
import com.meldelix.seller.views.StatueLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Connects the tracking screen's views to the activity fields. unbind() undoes this.
 */
public class LogisticInfoActivity_ViewBinding implements Unbinder {
    private LogisticInfoActivity target;

    @UiThread
    public LogisticInfoActivity_ViewBinding(LogisticInfoActivity target) {
        // Uses the window's decor view as the root; binding before the layout is set makes the
        // required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LogisticInfoActivity_ViewBinding(LogisticInfoActivity target, View source) {
        this.target = target;

        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        // The field is named list but is bound from the id list_logistic.
        target.list = Utils.findRequiredViewAsType(source, R.id.list_logistic, "field 'list'", ListView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.statueLayout = Utils.findRequiredViewAsType(source, R.id.statueLayout, "field 'statueLayout'", StatueLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LogisticInfoActivity target = this.target;
        // Guards against a second unbind(), which would find target already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_num = null;
        target.list = null;
        target.refreshLayout = null;
        target.statueLayout = null;
    }
}
