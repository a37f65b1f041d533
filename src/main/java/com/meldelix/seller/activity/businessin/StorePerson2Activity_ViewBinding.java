/*
 * Binds StorePerson2Activity's bank form. Three EditTexts and the bank_address TextView are stored
 * on the activity. right_img, tv_next and bank_address get debouncing listeners that call
 * onViewClicked with the clicked view. bank_address is fetched twice, once as a field and once as
 * a click source. unbind clears the fields first, then the listeners, and throws on a second call.
 */
package com.meldelix.seller.activity.businessin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.seller.R;

/**
 * Connects the layout views and clicks to the activity fields. unbind() undoes this.
 */
public class StorePerson2Activity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind.
     */
    private StorePerson2Activity target;

    private View rightImgView;
    private View tvNextView;
    /**
     * bankAddressView duplicates target.bankAddress so the listener can still be removed after
     * that field is nulled; right_img and tv_next have no activity field at all.
     */
    private View bankAddressView;

    @UiThread
    public StorePerson2Activity_ViewBinding(StorePerson2Activity target) {
        // Lookups start at the decor view, so the layout must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StorePerson2Activity_ViewBinding(final StorePerson2Activity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent or the view has another class, so all four ids
        // must exist in the layout.
        target.bankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bankName'", EditText.class);
        target.bankNumber = Utils.findRequiredViewAsType(source, R.id.bank_number, "field 'bankNumber'", EditText.class);
        target.bankNameSub = Utils.findRequiredViewAsType(source, R.id.bank_name_sub, "field 'bankNameSub'", EditText.class);
        target.bankAddress = Utils.findRequiredViewAsType(source, R.id.bank_address, "field 'bankAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.right_img, "method 'onViewClicked'");
        rightImgView = view;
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
        view = Utils.findRequiredView(source, R.id.bank_address, "method 'onViewClicked'");
        bankAddressView = view;
        // This view shares the debounce with the other two: a click on any of them blocks the rest
        // until the first click's posted re-enable runs.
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
        StorePerson2Activity target = this.target;
        // Throws on a repeated call, because the first call nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bankName = null;
        target.bankNumber = null;
        target.bankNameSub = null;
        target.bankAddress = null;

        rightImgView.setOnClickListener(null);
        rightImgView = null;
        tvNextView.setOnClickListener(null);
        tvNextView = null;
        bankAddressView.setOnClickListener(null);
        bankAddressView = null;
    }
}
