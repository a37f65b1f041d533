/*
 * Binds StoreCompany3Activity's bank input fields, the bank_address text, the iv_add/iv and
 * iv_add2/iv2 image views, and bank_num_sub from the layout. It attaches debounced click listeners
 * to seven views, all of which call onViewClicked(View). bank_address and the four image views are
 * both fields and click sources; right_img and tv_next are click sources only. unbind() runs once,
 * clearing nine fields and seven listeners, and throws if repeated.
 */
package com.meldelix.seller.activity.businessin;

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
public class StoreCompany3Activity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind(); a null value makes further unbind() calls fail.
     */
    private StoreCompany3Activity target;

    /**
     * Click-source views held only so that unbind() can detach their listeners.
     */
    private View bankAddressView;
    private View ivAddView;
    private View ivAdd2View;
    private View ivView;
    private View iv2View;
    private View rightImgView;
    private View tvNextView;

    @UiThread
    public StoreCompany3Activity_ViewBinding(StoreCompany3Activity target) {
        // Looks up views under the decor view, so the activity's layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StoreCompany3Activity_ViewBinding(final StoreCompany3Activity target, View source) {
        this.target = target;

        View view;
        // Fields are filled first. A missing id throws IllegalStateException that quotes the field
        // name, leaving any earlier fields already written to target.
        target.bankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'bankName'", EditText.class);
        target.bankNumber = Utils.findRequiredViewAsType(source, R.id.bank_number, "field 'bankNumber'", EditText.class);
        target.bankNameSub = Utils.findRequiredViewAsType(source, R.id.bank_name_sub, "field 'bankNameSub'", EditText.class);
        // castView accepts subclasses, so an EditText at bank_address would also pass this
        // TextView check, since EditText extends TextView.
        target.bankAddress = Utils.findRequiredViewAsType(source, R.id.bank_address, "field 'bankAddress'", TextView.class);
        target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        target.ivAdd2 = Utils.findRequiredViewAsType(source, R.id.iv_add2, "field 'ivAdd2'", ImageView.class);
        target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
        target.bankNumSub = Utils.findRequiredViewAsType(source, R.id.bank_num_sub, "field 'bankNumSub'", EditText.class);
        // This second lookup of bank_address returns the view already in bankAddress and makes it
        // a click source as well.
        view = Utils.findRequiredView(source, R.id.bank_address, "method 'onViewClicked'");
        bankAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
        ivAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add2, "method 'onViewClicked'");
        ivAdd2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The image views are fetched again here as click sources. They are the same views as the
        // ivAdd, iv, ivAdd2 and iv2 fields, so the activity branches on id.
        view = Utils.findRequiredView(source, R.id.iv, "method 'onViewClicked'");
        ivView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv2, "method 'onViewClicked'");
        iv2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // right_img and tv_next have no fields in the activity; they are bound only for clicks.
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
    }

    @Override
    @CallSuper
    public void unbind() {
        StoreCompany3Activity target = this.target;
        // target was nulled by the first unbind(), so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.bankName = null;
        target.bankNumber = null;
        target.bankNameSub = null;
        target.bankAddress = null;
        target.ivAdd = null;
        target.iv = null;
        target.ivAdd2 = null;
        target.iv2 = null;
        target.bankNumSub = null;

        // Removing listeners before dropping each view reference stops the views from keeping the
        // anonymous listeners, and with them target, alive.
        bankAddressView.setOnClickListener(null);
        bankAddressView = null;
        ivAddView.setOnClickListener(null);
        ivAddView = null;
        ivAdd2View.setOnClickListener(null);
        ivAdd2View = null;
        ivView.setOnClickListener(null);
        ivView = null;
        iv2View.setOnClickListener(null);
        iv2View = null;
        rightImgView.setOnClickListener(null);
        rightImgView = null;
        tvNextView.setOnClickListener(null);
        tvNextView = null;
    }
}
