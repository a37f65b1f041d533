/*
 * Binds ForgetPasswordActivity's name, code and two password inputs, its two toggle buttons and
 * three clickable views to the activity's fields. The clear, obtain-code and reset views share one
 * onViewClicked(View) handler, so the activity must branch on the view passed in. Each clickable
 * view is also held privately so unbind can remove its listener. unbind then nulls all nine
 * activity fields and may be called only once.
 */
package com.meldelix.seller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.seller.R;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
    private ForgetPasswordActivity target;

    private View ivClearView;
    private View obtainCodeView;
    private View tvResetView;

    @UiThread
    public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
        // The decor view root means the layout must already be set on the window when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text names the field in that error message.
        target.etName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'etName'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        target.etPass = Utils.findRequiredViewAsType(source, R.id.user_pass, "field 'etPass'", EditText.class);
        target.etRePass = Utils.findRequiredViewAsType(source, R.id.user_repass, "field 'etRePass'", EditText.class);
        // Each clickable view is fetched once, cast for its field, remembered for unbind, then
        // given a debouncing listener that ignores further clicks until a task posted to the main
        // thread re-enables them.
        view = Utils.findRequiredView(source, R.id.iv_clear, "field 'iv_clear' and method 'onViewClicked'");
        target.iv_clear = Utils.castView(view, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
        ivClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.obtain_code, "field 'tvGetCode' and method 'onViewClicked'");
        target.tvGetCode = Utils.castView(view, R.id.obtain_code, "field 'tvGetCode'", TextView.class);
        obtainCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
        target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
        tvResetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tbPass = Utils.findRequiredViewAsType(source, R.id.pass_toggle, "field 'tbPass'", ToggleButton.class);
        target.tbPass2 = Utils.findRequiredViewAsType(source, R.id.pass_toggle2, "field 'tbPass2'", ToggleButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ForgetPasswordActivity target = this.target;
        // Without this check a second call would fail with a NullPointerException on the cleared
        // target instead of a clear error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etName = null;
        target.etCode = null;
        target.etPass = null;
        target.etRePass = null;
        target.iv_clear = null;
        target.tvGetCode = null;
        target.tvReset = null;
        target.tbPass = null;
        target.tbPass2 = null;

        // Listeners are detached after the fields are cleared; each listener captured the
        // activity, so leaving one on a view would keep the activity reachable from that view.
        ivClearView.setOnClickListener(null);
        ivClearView = null;
        obtainCodeView.setOnClickListener(null);
        obtainCodeView = null;
        tvResetView.setOnClickListener(null);
        tvResetView = null;
    }
}
