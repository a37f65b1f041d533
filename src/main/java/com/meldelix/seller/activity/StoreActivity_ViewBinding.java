/*
 * Finds the store screen's name and level labels, picture, two editable contact fields and tv_sub
 * view in a view tree and assigns them to the activity. It then attaches click listeners to
 * right_text, tv_sub and iv_pic, all of which call onViewClicked. tv_sub and iv_pic are looked up
 * twice, once for the field and once for the listener, and get the same view both times because
 * the tree and id are the same. The constructor needs the layout already inflated into the source
 * tree.
 */
package com.meldelix.seller.activity;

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
public class StoreActivity_ViewBinding implements Unbinder {
    private StoreActivity target;

    private View rightTextView;
    private View tvSubView;
    private View ivPicView;

    @UiThread
    public StoreActivity_ViewBinding(StoreActivity target) {
        // Binds against the decor view, so it belongs after setContentView; otherwise the first
        // required lookup throws IllegalStateException.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StoreActivity_ViewBinding(final StoreActivity target, View source) {
        this.target = target;

        View view;
        target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
        target.tvStoreLevel = Utils.findRequiredViewAsType(source, R.id.tv_store_level, "field 'tvStoreLevel'", TextView.class);
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
        target.etStoreQQ = Utils.findRequiredViewAsType(source, R.id.et_store_qq, "field 'etStoreQQ'", EditText.class);
        target.etStoreWang = Utils.findRequiredViewAsType(source, R.id.et_store_wang, "field 'etStoreWang'", EditText.class);
        target.tvSub = Utils.findRequiredViewAsType(source, R.id.tv_sub, "field 'tvSub'", TextView.class);
        // right_text gets only a listener, so the activity sees it solely as the argument to
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.right_text, "method 'onViewClicked'");
        rightTextView = view;
        // Debounced: a tap arriving before the main thread re-enables clicks is dropped instead of
        // calling onViewClicked again.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sub, "method 'onViewClicked'");
        tvSubView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_pic, "method 'onViewClicked'");
        ivPicView = view;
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
        StoreActivity target = this.target;
        // target doubles as the bound flag, so a second unbind throws before nulling anything.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvStoreName = null;
        target.tvStoreLevel = null;
        target.ivPic = null;
        target.etStoreQQ = null;
        target.etStoreWang = null;
        target.tvSub = null;

        // Removing the listeners drops each view's reference to the captured activity.
        rightTextView.setOnClickListener(null);
        rightTextView = null;
        tvSubView.setOnClickListener(null);
        tvSubView = null;
        ivPicView.setOnClickListener(null);
        ivPicView = null;
    }
}
