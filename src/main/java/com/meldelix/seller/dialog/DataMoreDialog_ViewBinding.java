/*
 * Only field binding happens here. No click listeners are set, so no views are kept besides the
 * target, and unbind has nothing to detach. The caller supplies the root view, since no
 * constructor finds it from the dialog's window.
 */
package com.meldelix.seller.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.seller.R;

/**
 * Connects the dialog's list, its panel and the three shortcut labels to the dialog fields.
 * unbind() undoes this.
 */
public class DataMoreDialog_ViewBinding implements Unbinder {
    private DataMoreDialog target;

    @UiThread
    public DataMoreDialog_ViewBinding(DataMoreDialog target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or holds another view type, so a layout lacking
        // any of these five views fails at bind time.
        target.listData = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'listData'", ListView.class);
        target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DataMoreDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listData = null;
        target.linearLayout = null;
        target.tv1 = null;
        target.tv2 = null;
        target.tv3 = null;
    }
}
