package com.meldelix.seller.views;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.meldelix.seller.R;

/**
 * PopupWindow that dims the activity while it shows. The dark layer is a view laid over the
 * activity's content: the whole window, or only the part below the view given to darkBelow. It is
 * removed on dismiss, and a tap on it dismisses the popup.
 */
public class BackgroundDarkPopupWindow extends PopupWindow {
    private final Activity mActivity;
    private int mDarkColor = 0x80000000;
    /** animation resource of the dark layer; -1 uses the default fade in */
    private int mDarkStyle = -1;
    private View mBelowView;
    private View mDarkView;

    public BackgroundDarkPopupWindow(View contentView, int width, int height, Activity activity) {
        super(contentView, width, height);
        mActivity = activity;
    }

    public void setDarkStyle(int style) {
        mDarkStyle = style;
    }

    public void setDarkColor(int color) {
        mDarkColor = color;
    }

    /**
     * 整个窗口变暗 (clears darkBelow)
     */
    public void resetDarkPosition() {
        mBelowView = null;
    }

    /**
     * 只有 view 以下的部分变暗
     */
    public void darkBelow(View view) {
        mBelowView = view;
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        showDark();
        super.showAsDropDown(anchor, xoff, yoff, gravity);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        showDark();
        super.showAtLocation(parent, gravity, x, y);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (mDarkView != null) {
            ViewGroup parent = (ViewGroup) mDarkView.getParent();
            if (parent != null) {
                parent.removeView(mDarkView);
            }
            mDarkView = null;
        }
    }

    private void showDark() {
        if (mDarkView != null || mActivity == null) return;
        ViewGroup decor = (ViewGroup) mActivity.getWindow().getDecorView();
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (mBelowView != null) {
            int[] location = new int[2];
            mBelowView.getLocationInWindow(location);
            lp.topMargin = location[1] + mBelowView.getHeight();
        }
        mDarkView = new View(mActivity);
        mDarkView.setBackgroundColor(mDarkColor);
        mDarkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        decor.addView(mDarkView, lp);
        mDarkView.startAnimation(AnimationUtils.loadAnimation(mActivity,
                mDarkStyle == -1 ? R.anim.dark_fade_in : mDarkStyle));
    }
}
