/*
 * Binds EvaluateDetailsActivity's status layout and evaluation list to its fields, and clears both
 * fields in unbind.
 */
package com.meldelix.seller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.seller.R;
import com.meldelix.seller.views.StatueLayout;

public class EvaluateDetailsActivity_ViewBinding implements Unbinder {
  private EvaluateDetailsActivity target;

  @UiThread
  public EvaluateDetailsActivity_ViewBinding(EvaluateDetailsActivity target) {
    // Searches from the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateDetailsActivity_ViewBinding(EvaluateDetailsActivity target, View source) {
    this.target = target;

    target.statueLayout = Utils.findRequiredViewAsType(source, R.id.statueLayout, "field 'statueLayout'", StatueLayout.class);
    target.lvEvaluateOrder = Utils.findRequiredViewAsType(source, R.id.lv_evaluate_order, "field 'lvEvaluateOrder'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateDetailsActivity target = this.target;
    // Only the first unbind clears the fields; any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statueLayout = null;
    target.lvEvaluateOrder = null;
  }
}
