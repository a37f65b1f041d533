/*
 * Connects PickSiteFragment's view fields to the views in its inflated layout, and clears them
 * again. The constructor looks up each id under source and assigns the result to the matching
 * field on target. unbind drops the target reference and nulls those same fields, so the fragment
 * holds no views afterwards. Construction must come before unbind, and unbind may run only once.
 */
package com.meldelix.seller.fragment.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.seller.R;

public class PickSiteFragment_ViewBinding implements Unbinder {
  /**
   * Bound fragment, set to null by unbind, which is how a repeated unbind is detected.
   */
  private PickSiteFragment target;

  /**
   * Marked for the main thread because it reads and assigns views.
   */
  @UiThread
  public PickSiteFragment_ViewBinding(PickSiteFragment target, View source) {
    this.target = target;

    // Each lookup throws with the given field text if the id is absent, so every id must exist in
    // the layout; the AsType form also checks the view's class against the field type.
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.lineAll = Utils.findRequiredView(source, R.id.line_all, "field 'lineAll'");
    target.rlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
    target.tvCompleted = Utils.findRequiredViewAsType(source, R.id.tv_completed, "field 'tvCompleted'", TextView.class);
    target.lineCompleted = Utils.findRequiredView(source, R.id.line_Completed, "field 'lineCompleted'");
    target.rlCompleted = Utils.findRequiredViewAsType(source, R.id.rl_completed, "field 'rlCompleted'", RelativeLayout.class);
    target.tvWaitEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_wait_evaluate, "field 'tvWaitEvaluate'", TextView.class);
    target.lineWaitEvaluate = Utils.findRequiredView(source, R.id.line_wait_evaluate, "field 'lineWaitEvaluate'");
    target.rlWaitEvaluate = Utils.findRequiredViewAsType(source, R.id.rl_wait_evaluate, "field 'rlWaitEvaluate'", RelativeLayout.class);
    target.tvWaitPick = Utils.findRequiredViewAsType(source, R.id.tv_wait_pick, "field 'tvWaitPick'", TextView.class);
    target.lineWaitPick = Utils.findRequiredView(source, R.id.line_wait_pick, "field 'lineWaitPick'");
    target.rlWaitPick = Utils.findRequiredViewAsType(source, R.id.rl_wait_pick, "field 'rlWaitPick'", RelativeLayout.class);
    target.tvWaitPayment = Utils.findRequiredViewAsType(source, R.id.tv_wait_payment, "field 'tvWaitPayment'", TextView.class);
    target.lineWaitPayment = Utils.findRequiredView(source, R.id.line_wait_payment, "field 'lineWaitPayment'");
    target.rlWaitPayment = Utils.findRequiredViewAsType(source, R.id.rl_wait_payment, "field 'rlWaitPayment'", RelativeLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PickSiteFragment target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared first so that this binding no longer points at the fragment, even
    // while its fields are still being nulled.
    this.target = null;

    // Nulling every field lets the fragment drop its views, and it must cover the same fields the
    // constructor set.
    target.tvAll = null;
    target.lineAll = null;
    target.rlAll = null;
    target.tvCompleted = null;
    target.lineCompleted = null;
    target.rlCompleted = null;
    target.tvWaitEvaluate = null;
    target.lineWaitEvaluate = null;
    target.rlWaitEvaluate = null;
    target.tvWaitPick = null;
    target.lineWaitPick = null;
    target.rlWaitPick = null;
    target.tvWaitPayment = null;
    target.lineWaitPayment = null;
    target.rlWaitPayment = null;
    target.mViewPager = null;
  }
}
