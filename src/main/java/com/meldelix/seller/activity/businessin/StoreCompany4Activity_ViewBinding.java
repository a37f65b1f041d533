/*
 * Binds the StoreCompany4Activity layout to the activity. The constructor looks up eight views and
 * stores them on the activity, then attaches a debouncing listener to seven clickable views. Each
 * listener calls the activity's onViewClicked with the clicked view. The clickable views are also
 * kept in this object's own fields, which is how unbind later removes their listeners. unbind
 * clears the activity's fields first, then the listeners, and works only once per binding; a
 * second call throws.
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
public class StoreCompany4Activity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by the first unbind; a null here is what marks the binding
     * as already cleared.
     */
    private StoreCompany4Activity target;

    /**
     * These fields exist only so unbind can detach listeners. right_img, tv_next and store_goods
     * are never stored on the activity, so these are the only handles to them.
     */
    private View rightImgView;
    private View tvNextView;
    private View storeTypeView;
    private View storeLevelView;
    private View storeTimeView;
    private View tvAddressView;
    private View storeGoodsView;

    @UiThread
    public StoreCompany4Activity_ViewBinding(StoreCompany4Activity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set or every required lookup below fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StoreCompany4Activity_ViewBinding(final StoreCompany4Activity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing from the layout or the view is not of
        // the given class, and the quoted text names the field in that error, so the layout must
        // contain all eight ids.
        target.listView = Utils.findRequiredViewAsType(source, R.id.list, "field 'listView'", MyListView.class);
        target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
        target.store_time = Utils.findRequiredViewAsType(source, R.id.store_time, "field 'store_time'", TextView.class);
        target.store_level = Utils.findRequiredViewAsType(source, R.id.store_level, "field 'store_level'", TextView.class);
        target.store_type = Utils.findRequiredViewAsType(source, R.id.store_type, "field 'store_type'", TextView.class);
        target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.store_name = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'store_name'", EditText.class);
        view = Utils.findRequiredView(source, R.id.right_img, "method 'onViewClicked'");
        rightImgView = view;
        // DebouncingOnClickListener blocks every debounced click until a runnable it posts to the
        // view has run. A quick double tap, even across two of these views, therefore reaches
        // onViewClicked only once.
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
        // store_type was already bound as a field above and is fetched again here for its
        // listener, so the same view is both read by the activity and clickable; store_level,
        // store_time and tv_address follow the same pattern.
        view = Utils.findRequiredView(source, R.id.store_type, "method 'onViewClicked'");
        storeTypeView = view;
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
        view = Utils.findRequiredView(source, R.id.tv_address, "method 'onViewClicked'");
        tvAddressView = view;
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
        StoreCompany4Activity target = this.target;
        // Reading target into a local and nulling the field before any clearing makes a repeated
        // unbind fail fast instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listView = null;
        target.tv_account = null;
        target.store_time = null;
        target.store_level = null;
        target.store_type = null;
        target.et_address = null;
        target.tvAddress = null;
        target.store_name = null;

        // Removing the listeners matters as well as dropping the references, because each
        // anonymous listener captures the activity and would keep it reachable from the view.
        rightImgView.setOnClickListener(null);
        rightImgView = null;
        tvNextView.setOnClickListener(null);
        tvNextView = null;
        storeTypeView.setOnClickListener(null);
        storeTypeView = null;
        storeLevelView.setOnClickListener(null);
        storeLevelView = null;
        storeTimeView.setOnClickListener(null);
        storeTimeView = null;
        tvAddressView.setOnClickListener(null);
        tvAddressView = null;
        storeGoodsView.setOnClickListener(null);
        storeGoodsView = null;
    }
}
