/*
 * Binds LoginActivity's name and password inputs, password toggle, clear icon and login view to
 * its fields, and sends clicks on five views to one onViewClicked(View). The back, tv_forget_pass
 * and tv_phone_register views have no activity field and are held only here. unbind clears the
 * five fields, removes all five listeners and throws if called again.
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

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Bound activity; unbind checks it first and then sets it to null, which catches a repeated
     * call.
     */
    private LoginActivity target;

    /**
     * References to every clickable view, used only to detach listeners in unbind.
     */
    private View ivClearView;
    private View tvLoginView;
    private View backView;
    private View tvForgetPassView;
    private View tvPhoneRegisterView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Looks views up from the window's decor view, so it must run after setContentView or the
        // first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", EditText.class);
        // The clear icon is found once and then type-checked as an ImageView, so one instance
        // backs both the field and the click handler.
        view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
        target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
        ivClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.userPass = Utils.findRequiredViewAsType(source, R.id.user_pass, "field 'userPass'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
        target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
        tvLoginView = view;
        // The debouncing listener drops a second click that arrives before the main thread
        // re-enables clicks, so a quick double tap on login runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tbPass = Utils.findRequiredViewAsType(source, R.id.pass_toggle, "field 'tbPass'", ToggleButton.class);
        // Click-only views: the error text names just the method because no field receives them.
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forget_pass, "method 'onViewClicked'");
        tvForgetPassView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_phone_register, "method 'onViewClicked'");
        tvPhoneRegisterView = view;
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
        LoginActivity target = this.target;
        // Throws instead of reaching target.userName on a null target when unbind runs twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.userName = null;
        target.ivClear = null;
        target.userPass = null;
        target.tvLogin = null;
        target.tbPass = null;

        // Listeners are detached after the fields so no view keeps the activity reachable through
        // the captured target.
        ivClearView.setOnClickListener(null);
        ivClearView = null;
        tvLoginView.setOnClickListener(null);
        tvLoginView = null;
        backView.setOnClickListener(null);
        backView = null;
        tvForgetPassView.setOnClickListener(null);
        tvForgetPassView = null;
        tvPhoneRegisterView.setOnClickListener(null);
        tvPhoneRegisterView = null;
    }
}
