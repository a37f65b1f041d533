/*
 * Binds the registration form to its activity. Three text inputs, a password toggle, a clear icon,
 * a code view, a submit view and a protocol image are looked up in a view tree and stored on the
 * activity. Six views get listeners that all call the activity's one onViewClicked, which must
 * branch on the clicked view's id; four of those six are also activity fields. Each clickable view
 * is also kept here so unbind can remove its listener and then drop it. The constructor must run
 * after the layout is inflated, and unbind only once.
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

public class RegisterActivity_ViewBinding implements Unbinder {
    private RegisterActivity target;

    private View ivClearView;
    private View obtainCodeView;
    private View tvRegisterView;
    private View ivSelectProtocolView;
    private View tvRegisterProtocolView;
    private View tvRegisterPrivateView;

    @UiThread
    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // Uses the decor view, which holds the content view once setContentView has run; called
        // earlier, the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        target.etName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'etName'", EditText.class);
        target.etPass = Utils.findRequiredViewAsType(source, R.id.user_pass, "field 'etPass'", EditText.class);
        // One lookup serves both the field and the listener: findRequiredView finds the view, and
        // castView then checks its type, throwing IllegalStateException with the field name on a
        // mismatch.
        view = Utils.findRequiredView(source, R.id.iv_clear, "field 'iv_clear' and method 'onViewClicked'");
        target.iv_clear = Utils.castView(view, R.id.iv_clear, "field 'iv_clear'", ImageView.class);
        ivClearView = view;
        // DebouncingOnClickListener drops a second click that arrives before the main thread
        // re-enables clicks, so a fast double tap on the code or register view reaches
        // onViewClicked once.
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
        target.tbPass = Utils.findRequiredViewAsType(source, R.id.pass_toggle, "field 'tbPass'", ToggleButton.class);
        view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
        target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
        tvRegisterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_select_protocol, "field 'iv_select_protocol' and method 'onViewClicked'");
        target.iv_select_protocol = Utils.castView(view, R.id.iv_select_protocol, "field 'iv_select_protocol'", ImageView.class);
        ivSelectProtocolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        // The two protocol text views have no field on the activity; they are reachable only
        // through the view passed to onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_register_protocol, "method 'onViewClicked'");
        tvRegisterProtocolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_register_private, "method 'onViewClicked'");
        tvRegisterPrivateView = view;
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
        RegisterActivity target = this.target;
        // target marks whether the binding is live, so a second unbind throws here before any
        // field is cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etName = null;
        target.etPass = null;
        target.iv_clear = null;
        target.tvGetCode = null;
        target.tbPass = null;
        target.tvRegister = null;
        target.iv_select_protocol = null;
        target.etCode = null;

        // Each listener captures the activity, so clearing it stops these views from keeping the
        // activity reachable.
        ivClearView.setOnClickListener(null);
        ivClearView = null;
        obtainCodeView.setOnClickListener(null);
        obtainCodeView = null;
        tvRegisterView.setOnClickListener(null);
        tvRegisterView = null;
        ivSelectProtocolView.setOnClickListener(null);
        ivSelectProtocolView = null;
        tvRegisterProtocolView.setOnClickListener(null);
        tvRegisterProtocolView = null;
        tvRegisterPrivateView.setOnClickListener(null);
        tvRegisterPrivateView = null;
    }
}
