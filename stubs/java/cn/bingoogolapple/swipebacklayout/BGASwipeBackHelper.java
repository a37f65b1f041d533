// Stand-in for BGASwipeBackLayout's helper (not the real library): no sliding gesture; going back finishes the activity.
package cn.bingoogolapple.swipebacklayout;

import android.app.Activity;

public class BGASwipeBackHelper {

    public interface Delegate {
        boolean isSupportSwipeBack();

        void onSwipeBackLayoutSlide(float slideOffset);

        void onSwipeBackLayoutCancel();

        void onSwipeBackLayoutExecuted();
    }

    private final Activity activity;
    private final Delegate delegate;
    private int shadowResId;

    public BGASwipeBackHelper(Activity activity, Delegate delegate) {
        this.activity = activity;
        this.delegate = delegate;
    }

    public BGASwipeBackHelper setShadowResId(int shadowResId) {
        this.shadowResId = shadowResId;
        return this;
    }

    /** This stand-in has no slide gesture, so no slide is ever in progress. */
    public boolean isSliding() {
        return false;
    }

    /** Closes the activity after a completed swipe, with no closing animation. */
    public void swipeBackward() {
        activity.finish();
        activity.overridePendingTransition(0, 0);
    }

    /** Closes the activity, as the back key does. */
    public void backward() {
        activity.finish();
    }
}
