/*
 * Connects the settings screen to its activity. Vibrate and voice icons, status and cache labels,
 * a logout view and rows for wiping cache, feedback, notifications, password and about are looked
 * up in a view tree. Eight views get listeners that each call the activity's one onViewClicked,
 * which must branch on the clicked id. Five of them are also stored as activity fields, while the
 * notifications, password and about rows are kept only by this binding. unbind nulls the seven
 * activity fields, then detaches and drops all eight listeners, and must not be called twice.
 */
package com.meldelix.seller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.seller.R;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    private View ivVibrateView;
    private View ivVoiceView;
    private View tvLogoutView;
    private View rlWipeCacheView;
    private View rlFeedbackView;
    private View rlNotificationsView;
    private View rlPasswordView;
    private View rlAboutUsView;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // The decor view contains the content view only after setContentView, so this constructor
        // belongs after the layout is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException if iv_vibrate is absent; castView then
        // throws if it is not an ImageView, so both the field and the click handler rely on this
        // one lookup.
        view = Utils.findRequiredView(source, R.id.iv_vibrate, "field 'ivVibrate' and method 'onViewClicked'");
        target.ivVibrate = Utils.castView(view, R.id.iv_vibrate, "field 'ivVibrate'", ImageView.class);
        ivVibrateView = view;
        // The debouncing listener ignores a tap that arrives before the main thread has re-enabled
        // clicks, so toggling vibrate twice quickly reaches onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_voice, "field 'ivVoice' and method 'onViewClicked'");
        target.ivVoice = Utils.castView(view, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
        ivVoiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvStatus and tvCache are bound as fields only and get no listener.
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onViewClicked'");
        target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", TextView.class);
        tvLogoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tvCache'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_wipe_cache, "field 'rlWipeCache' and method 'onViewClicked'");
        target.rlWipeCache = Utils.castView(view, R.id.rl_wipe_cache, "field 'rlWipeCache'", RelativeLayout.class);
        rlWipeCacheView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_feedback, "field 'rlFeedback' and method 'onViewClicked'");
        target.rlFeedback = Utils.castView(view, R.id.rl_feedback, "field 'rlFeedback'", RelativeLayout.class);
        rlFeedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // No activity field for this row: the activity can tell it apart only by the id of the
        // view passed to onViewClicked.
        view = Utils.findRequiredView(source, R.id.rl_notifications, "method 'onViewClicked'");
        rlNotificationsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_password, "method 'onViewClicked'");
        rlPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_about_us, "method 'onViewClicked'");
        rlAboutUsView = view;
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
        SettingActivity target = this.target;
        // target is the only flag for a live binding; a repeated unbind stops here, before the
        // listener fields, already null, would be dereferenced.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivVibrate = null;
        target.ivVoice = null;
        target.tvStatus = null;
        target.tvLogout = null;
        target.tvCache = null;
        target.rlWipeCache = null;
        target.rlFeedback = null;

        // Clearing each listener breaks the link from the view to the captured activity.
        ivVibrateView.setOnClickListener(null);
        ivVibrateView = null;
        ivVoiceView.setOnClickListener(null);
        ivVoiceView = null;
        tvLogoutView.setOnClickListener(null);
        tvLogoutView = null;
        rlWipeCacheView.setOnClickListener(null);
        rlWipeCacheView = null;
        rlFeedbackView.setOnClickListener(null);
        rlFeedbackView = null;
        rlNotificationsView.setOnClickListener(null);
        rlNotificationsView = null;
        rlPasswordView.setOnClickListener(null);
        rlPasswordView = null;
        rlAboutUsView.setOnClickListener(null);
        rlAboutUsView = null;
    }
}
