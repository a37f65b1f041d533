/*
 * Connects RealFragment's view fields to the views in its inflated layout, and clears them again.
 * The constructor looks up each id under source and assigns the result to the matching field on
 * target. unbind drops the target reference and nulls the same fields, so the fragment keeps no
 * views. Construction must come before unbind, and unbind may run only once.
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

public class RealFragment_ViewBinding implements Unbinder {
  /**
   * Bound fragment, set to null by unbind, which is how a repeated unbind is detected.
   */
  private RealFragment target;

  /**
   * Marked for the main thread because it reads and assigns views.
   */
  @UiThread
  public RealFragment_ViewBinding(RealFragment target, View source) {
    this.target = target;

    // Each lookup throws with the given field text if the id is missing, so every id must exist in
    // the layout; the AsType form also checks the view's class.
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.lineAll = Utils.findRequiredView(source, R.id.line_all, "field 'lineAll'");
    target.rlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
    target.tvWaitPayment = Utils.findRequiredViewAsType(source, R.id.tv_wait_payment, "field 'tvWaitPayment'", TextView.class);
    // line_wait_payment is checked as a TextView because that field is declared as one, unlike the
    // other underline fields, which are plain Views.
    target.lineWaitPayment = Utils.findRequiredViewAsType(source, R.id.line_wait_payment, "field 'lineWaitPayment'", TextView.class);
    target.rlWaitPayment = Utils.findRequiredViewAsType(source, R.id.rl_wait_payment, "field 'rlWaitPayment'", RelativeLayout.class);
    target.tvWaitReceive = Utils.findRequiredViewAsType(source, R.id.tv_wait_receive, "field 'tvWaitReceive'", TextView.class);
    target.lineWaitReceive = Utils.findRequiredView(source, R.id.line_wait_receive, "field 'lineWaitReceive'");
    target.rlWaitReceive = Utils.findRequiredViewAsType(source, R.id.rl_wait_receive, "field 'rlWaitReceive'", RelativeLayout.class);
    target.tvWaitSend = Utils.findRequiredViewAsType(source, R.id.tv_wait_send, "field 'tvWaitSend'", TextView.class);
    target.lineWaitSend = Utils.findRequiredView(source, R.id.line_wait_send, "field 'lineWaitSend'");
    target.rlWaitSend = Utils.findRequiredViewAsType(source, R.id.rl_wait_send, "field 'rlWaitSend'", RelativeLayout.class);
    target.tvWaitEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_wait_evaluate, "field 'tvWaitEvaluate'", TextView.class);
    target.lineWaitEvaluate = Utils.findRequiredView(source, R.id.line_wait_evaluate, "field 'lineWaitEvaluate'");
    target.rlWaitEvaluate = Utils.findRequiredViewAsType(source, R.id.rl_wait_evaluate, "field 'rlWaitEvaluate'", RelativeLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealFragment target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here so the fragment drops its views.
    target.tvAll = null;
    target.lineAll = null;
    target.rlAll = null;
    target.tvWaitPayment = null;
    target.lineWaitPayment = null;
    target.rlWaitPayment = null;
    target.tvWaitReceive = null;
    target.lineWaitReceive = null;
    target.rlWaitReceive = null;
    target.tvWaitSend = null;
    target.lineWaitSend = null;
    target.rlWaitSend = null;
    target.tvWaitEvaluate = null;
    target.lineWaitEvaluate = null;
    target.rlWaitEvaluate = null;
    target.mViewPager = null;
  }
}
