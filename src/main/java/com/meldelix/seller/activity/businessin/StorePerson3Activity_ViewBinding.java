/*
 * Binds the StorePerson3Activity layout. Eight views go onto the activity fields. Seven clickable
 * views get debouncing listeners that each forward the clicked view to onViewClicked.
 * bank_address, store_level, store_time and store_type are both fields and click sources, fetched
 * once for each role. Those seven views are also held here so unbind can detach them after it
 * nulls the activity's fields. A second unbind throws.
 */
package com.meldelix.seller.activity.businessin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.meldelix.seller.views.MyListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.seller.R;

/**
 * Connects the layout views and clicks to the activity fields. unbind() undoes this.
 */
public class StorePerson3Activity_ViewBinding implements Unbinder {
    /**
     * Set once by the constructor; unbind nulls it, and that null is the only sign that bindings
     * were cleared.
     */
    private StorePerson3Activity target;

    /**
     * Held for unbind only. right_img, tv_next and store_goods have no field on the activity, so
     * these are the only references this code keeps to them.
     */
    private View bankAddressView;
    private View rightImgView;
    private View storeLevelView;
    private View storeTimeView;
    private View storeTypeView;
    private View tvNextView;
    private View storeGoodsView;

    @UiThread
    public StorePerson3Activity_ViewBinding(StorePerson3Activity target) {
        // Starts the search at the window's decor view, which requires the activity's content view
        // to be set already.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StorePerson3Activity_ViewBinding(final StorePerson3Activity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws when the id is absent or the class differs, using the quoted
        // field name in the message, so binding fails at once rather than leaving a null field.
        target.store_name = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'store_name'", EditText.class);
        target.bankAddress = Utils.findRequiredViewAsType(source, R.id.bank_address, "field 'bankAddress'", TextView.class);
        target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
        target.store_level = Utils.findRequiredViewAsType(source, R.id.store_level, "field 'store_level'", TextView.class);
        target.store_time = Utils.findRequiredViewAsType(source, R.id.store_time, "field 'store_time'", TextView.class);
        target.store_type = Utils.findRequiredViewAsType(source, R.id.store_type, "field 'store_type'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.list, "field 'listView'", MyListView.class);
        target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
        // bank_address was bound as a field two lines up and is fetched again here so a click
        // listener can be attached to the same view.
        view = Utils.findRequiredView(source, R.id.bank_address, "method 'onViewClicked'");
        bankAddressView = view;
        // Every listener here is debounced: after one click, all debounced clicks are ignored
        // until a runnable posted to the view re-enables them.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Each of the seven listeners makes this same call, so onViewClicked receives
                // every click and gets only the view to distinguish them.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.right_img, "method 'onViewClicked'");
        rightImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.store_level, "method 'onViewClicked'");
        storeLevelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.store_time, "method 'onViewClicked'");
        storeTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.store_type, "method 'onViewClicked'");
        storeTypeView = view;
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
        view = Utils.findRequiredView(source, R.id.store_goods, "method 'onViewClicked'");
        storeGoodsView = view;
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
        StorePerson3Activity target = this.target;
        // Guard against a double unbind: target is read into a local and nulled before the fields
        // and listeners are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.store_name = null;
        target.bankAddress = null;
        target.et_address = null;
        target.store_level = null;
        target.store_time = null;
        target.store_type = null;
        target.listView = null;
        target.tv_account = null;

        // Listeners are removed, not just dropped, because each one captures the activity and
        // would keep it reachable from its view.
        bankAddressView.setOnClickListener(null);
        bankAddressView = null;
        rightImgView.setOnClickListener(null);
        rightImgView = null;
        storeLevelView.setOnClickListener(null);
        storeLevelView = null;
        storeTimeView.setOnClickListener(null);
        storeTimeView = null;
        storeTypeView.setOnClickListener(null);
        storeTypeView = null;
        tvNextView.setOnClickListener(null);
        tvNextView = null;
        storeGoodsView.setOnClickListener(null);
        storeGoodsView = null;
    }
}
