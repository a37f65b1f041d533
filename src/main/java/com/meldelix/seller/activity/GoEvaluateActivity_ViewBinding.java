/*
 * Connects GoEvaluateActivity's annotated fields to views looked up by id under a root view, and
 * routes clicks on the confirm view to onViewClicked through a debouncing listener. unbind
 * reverses both once.
 */
package com.meldelix.seller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.seller.R;
import com.meldelix.seller.views.StatueLayout;

public class GoEvaluateActivity_ViewBinding implements Unbinder {
  private GoEvaluateActivity target;

  private View tvEvaluateConfirmView;

  @UiThread
  public GoEvaluateActivity_ViewBinding(GoEvaluateActivity target) {
    // With no root given, the window's decor view is used.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoEvaluateActivity_ViewBinding(final GoEvaluateActivity target, View source) {
    this.target = target;

    View view;
    // The "required" lookups throw if the id is missing or the view has the wrong type.
    target.statueLayout = Utils.findRequiredViewAsType(source, R.id.statueLayout, "field 'statueLayout'", StatueLayout.class);
    target.lvEvaluateOrder = Utils.findRequiredViewAsType(source, R.id.lv_evaluate_order, "field 'lvEvaluateOrder'", ListView.class);
    view = Utils.findRequiredView(source, R.id.tv_evaluate_confirm, "field 'tvEvaluateConfirm' and method 'onViewClicked'");
    target.tvEvaluateConfirm = Utils.castView(view, R.id.tv_evaluate_confirm, "field 'tvEvaluateConfirm'", TextView.class);
    tvEvaluateConfirmView = view;
    // A debouncing listener drops rapid repeat clicks, so one tap starts one confirm pass.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoEvaluateActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statueLayout = null;
    target.lvEvaluateOrder = null;
    target.tvEvaluateConfirm = null;

    // Clearing the listener stops the view from keeping a reference to the activity.
    tvEvaluateConfirmView.setOnClickListener(null);
    tvEvaluateConfirmView = null;
  }
}
