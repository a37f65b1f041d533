/*
 * Binds seven views of MainActivity's layout to the activity's fields, and unbind() sets them all
 * back to null. No click listeners are attached, so this binding holds nothing but the target
 * reference.
 */
package com.meldelix.seller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.seller.R;
import com.meldelix.seller.views.NoSlideViewPager;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    @UiThread
    public MainActivity_ViewBinding(MainActivity target) {
        // Uses the window's decor view as the search root, so call it only after the layout is
        // inflated.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", RelativeLayout.class);
        // The container is looked up as NoSlideViewPager, and any other view class at this id
        // makes the type check throw.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.home_container, "field 'mViewPager'", NoSlideViewPager.class);
        target.rgTabBar = Utils.findRequiredViewAsType(source, R.id.rg_tab_bar, "field 'rgTabBar'", RadioGroup.class);
        target.flTabBar = Utils.findRequiredViewAsType(source, R.id.fl_tab_bar, "field 'flTabBar'", FrameLayout.class);
        // Kept as a plain View because no narrower type is requested, so no cast check applies.
        target.divTabBar = Utils.findRequiredView(source, R.id.div_tab_bar, "field 'divTabBar'");
        target.tvMainCartNum = Utils.findRequiredViewAsType(source, R.id.tv_main_cart_num, "field 'tvMainCartNum'", TextView.class);
        target.rlCart = Utils.findRequiredViewAsType(source, R.id.rl_cart, "field 'rlCart'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MainActivity target = this.target;
        // A second call throws because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.activityMain = null;
        target.mViewPager = null;
        target.rgTabBar = null;
        target.flTabBar = null;
        target.divTabBar = null;
        target.tvMainCartNum = null;
        target.rlCart = null;
    }
}
