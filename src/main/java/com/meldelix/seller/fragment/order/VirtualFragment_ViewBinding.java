/*
 * Binds the ten view fields of VirtualFragment from its inflated layout and clears them again
 * later. The constructor resolves each id inside source and assigns the view to the matching
 * target field. unbind reverses this, and it can succeed only once per binding.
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

public class VirtualFragment_ViewBinding implements Unbinder {
  private VirtualFragment target;

  @UiThread
  public VirtualFragment_ViewBinding(VirtualFragment target, View source) {
    this.target = target;

    // A view missing from the layout, or of the wrong class, throws here at once, and the quoted
    // field name goes into the message.
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    // The line views are kept as plain View, so only their presence is checked, not their class.
    target.lineAll = Utils.findRequiredView(source, R.id.line_all, "field 'lineAll'");
    target.rlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
    target.tvWaitPayment = Utils.findRequiredViewAsType(source, R.id.tv_wait_payment, "field 'tvWaitPayment'", TextView.class);
    target.lineWaitPayment = Utils.findRequiredView(source, R.id.line_wait_payment, "field 'lineWaitPayment'");
    target.rlWaitPayment = Utils.findRequiredViewAsType(source, R.id.rl_wait_payment, "field 'rlWaitPayment'", RelativeLayout.class);
    target.tvWaitUse = Utils.findRequiredViewAsType(source, R.id.tv_wait_use, "field 'tvWaitUse'", TextView.class);
    target.lineWaitUse = Utils.findRequiredView(source, R.id.line_wait_use, "field 'lineWaitUse'");
    target.rlWaitUse = Utils.findRequiredViewAsType(source, R.id.rl_wait_use, "field 'rlWaitUse'", RelativeLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VirtualFragment target = this.target;
    // A second call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference stops the fragment from holding its destroyed view hierarchy
    // until the next bind.
    target.tvAll = null;
    target.lineAll = null;
    target.rlAll = null;
    target.tvWaitPayment = null;
    target.lineWaitPayment = null;
    target.rlWaitPayment = null;
    target.tvWaitUse = null;
    target.lineWaitUse = null;
    target.rlWaitUse = null;
    target.mViewPager = null;
  }
}
