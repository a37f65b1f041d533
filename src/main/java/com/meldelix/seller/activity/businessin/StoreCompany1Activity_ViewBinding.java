/*
 * Binds StoreCompany1Activity's input fields, status text and iv_select_protocol image, then
 * attaches debounced click listeners to right_img, tv_next, iv_select_protocol and tv_protocol.
 * Each listener calls onViewClicked(View) with the tapped view. tv_next and iv_select_protocol
 * serve both as fields and as click sources. The binding is made once on the UI thread, and
 * unbind() must be called at most once to clear fields and listeners.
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
public class StoreCompany1Activity_ViewBinding implements Unbinder {
    /**
     * Set for the binding's lifetime. Null means unbind() already ran.
     */
    private StoreCompany1Activity target;

    /**
     * References held only for detaching listeners in unbind().
     */
    private View rightImgView;
    private View tvNextView;
    private View ivSelectProtocolView;
    private View tvProtocolView;

    @UiThread
    public StoreCompany1Activity_ViewBinding(StoreCompany1Activity target) {
        // Uses the decor view as the lookup root, which requires the content view to be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StoreCompany1Activity_ViewBinding(final StoreCompany1Activity target, View source) {
        this.target = target;

        View view;
        // All fields are assigned before any listener is attached, so every field here is non-null
        // whenever a click reaches the activity, until unbind().
        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
        // Seven EditText fields follow. The type check in findRequiredViewAsType throws if any of
        // these ids belongs to a widget that is not an EditText.
        target.et_company_name = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'et_company_name'", EditText.class);
        target.et_tel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'et_tel'", EditText.class);
        target.et_number = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'et_number'", EditText.class);
        target.et_money = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'et_money'", EditText.class);
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
        target.et_email = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'et_email'", EditText.class);
        target.iv_select_protocol = Utils.findRequiredViewAsType(source, R.id.iv_select_protocol, "field 'iv_select_protocol'", ImageView.class);
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
        // right_img is bound only for clicks and has no field in the activity.
        view = Utils.findRequiredView(source, R.id.right_img, "method 'onViewClicked'");
        rightImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This second lookup of tv_next returns the same view already stored in tvNext and
        // attaches the click listener to it.
        view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
        tvNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_select_protocol, "method 'onViewClicked'");
        ivSelectProtocolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_protocol is a click source only; the activity holds no reference to it.
        view = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onViewClicked'");
        tvProtocolView = view;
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
        StoreCompany1Activity target = this.target;
        // A repeat unbind() throws here because target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvNext = null;
        target.et_company_name = null;
        target.et_tel = null;
        target.et_number = null;
        target.et_money = null;
        target.et_name = null;
        target.et_phone = null;
        target.et_email = null;
        target.iv_select_protocol = null;
        target.tv_status = null;

        // Detaching the listeners drops the anonymous classes that capture target, so the views no
        // longer keep the activity reachable.
        rightImgView.setOnClickListener(null);
        rightImgView = null;
        tvNextView.setOnClickListener(null);
        tvNextView = null;
        ivSelectProtocolView.setOnClickListener(null);
        ivSelectProtocolView = null;
        tvProtocolView.setOnClickListener(null);
        tvProtocolView = null;
    }
}
