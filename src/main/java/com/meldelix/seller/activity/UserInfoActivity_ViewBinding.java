/*
 * Looks up the profile screen's rounded logo image and name and phone labels in a view tree and
 * stores them on the activity. Clicks on ll_logo go to the activity's onViewClicked through a
 * debounced listener. unbind clears the three fields and the listener and may run only once.
 */
package com.meldelix.seller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.seller.R;

import com.makeramen.roundedimageview.RoundedImageView;

public class UserInfoActivity_ViewBinding implements Unbinder {
    private UserInfoActivity target;

    private View llLogoView;

    @UiThread
    public UserInfoActivity_ViewBinding(UserInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException if iv_user_logo is missing or is not a RoundedImageView, so
        // the layout must use that class for this id.
        target.ivUserLogo = Utils.findRequiredViewAsType(source, R.id.iv_user_logo, "field 'ivUserLogo'", RoundedImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        // ll_logo is kept only here, for unbind; the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.ll_logo, "method 'onViewClicked'");
        llLogoView = view;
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
        UserInfoActivity target = this.target;
        // A second unbind fails here, before llLogoView, already null, is used.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivUserLogo = null;
        target.tv_name = null;
        target.tv_phone = null;

        llLogoView.setOnClickListener(null);
        llLogoView = null;
    }
}
