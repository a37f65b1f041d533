/*
 * Binds ChooseAddressActivity's two views by id, from the given root or by default from the
 * window's decor view, and fails if a view is missing or has the wrong type.
 */
package com.meldelix.seller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.seller.R;

public class ChooseAddressActivity_ViewBinding implements Unbinder {
    private ChooseAddressActivity target;

    @UiThread
    public ChooseAddressActivity_ViewBinding(ChooseAddressActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseAddressActivity_ViewBinding(ChooseAddressActivity target, View source) {
        this.target = target;

        target.tvLocationTitle = Utils.findRequiredViewAsType(source, R.id.tv_location_title, "field 'tvLocationTitle'", TextView.class);
        target.lvLocation = Utils.findRequiredViewAsType(source, R.id.lv_location, "field 'lvLocation'", ListView.class);
    }

    /**
     * Clears both view fields and drops the target. A second call throws, because target is
     * already null.
     */
    @Override
    @CallSuper
    public void unbind() {
        ChooseAddressActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvLocationTitle = null;
        target.lvLocation = null;
    }
}
