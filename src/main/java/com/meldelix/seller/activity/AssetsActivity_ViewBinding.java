/*
 * Binds AssetsActivity's asset screen: money text views, line labels, a title and a
 * CakeSurfaceView pie chart become fields, while eight views forward taps to the activity's single
 * onViewClicked. Six of the tapped views are also fields; the recharge view and the right-hand
 * title text are tap-only and live just in this class. Every listener view is kept so unbind can
 * null the activity's sixteen fields and then strip the eight listeners.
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
import com.meldelix.seller.views.piechart.CakeSurfaceView;

public class AssetsActivity_ViewBinding implements Unbinder {
  private AssetsActivity target;

  /**
   * Each of these eight references exists only for unbind's listener removal; the activity's
   * fields cannot serve, because unbind nulls them first and two of the views have no field.
   */
  private View view_tv_recharge;

  private View view_right_text;

  private View view_tv_see;

  private View view_tv1;

  private View view_tv2;

  private View view_tv3;

  private View view_tv_see2;

  private View view_tv_cash;

  @UiThread
  public AssetsActivity_ViewBinding(AssetsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssetsActivity_ViewBinding(final AssetsActivity target, View source) {
    this.target = target;

    View view;
    // Every tap view gets its own listener instance, but all call onViewClicked, so the activity
    // tells tv_see, tv_see2, tv1 to tv3, tv_cash, tv_recharge and right_text apart by view id.
    view = Utils.findRequiredView(source, R.id.tv_see, "field 'tvSee' and method 'onViewClicked'");
    target.tvSee = Utils.castView(view, R.id.tv_see, "field 'tvSee'", TextView.class);
    view_tv_see = view;
    // ButterKnife's debouncing ignores further taps on any such listener until the main thread
    // posts the re-enable, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_see2, "field 'tvSee2' and method 'onViewClicked'");
    target.tvSee2 = Utils.castView(view, R.id.tv_see2, "field 'tvSee2'", TextView.class);
    view_tv_see2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views: bound as fields with no listener, and cast to TextView at lookup.
    target.tvMoney4 = Utils.findRequiredViewAsType(source, R.id.tv_money4, "field 'tvMoney4'", TextView.class);
    target.tvMoney3 = Utils.findRequiredViewAsType(source, R.id.tv_money3, "field 'tvMoney3'", TextView.class);
    target.tvMoney2 = Utils.findRequiredViewAsType(source, R.id.tv_money2, "field 'tvMoney2'", TextView.class);
    target.tvMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_money1, "field 'tvMoney1'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // The pie chart is found under assets_pie_chart and must be a CakeSurfaceView, or
    // findRequiredViewAsType throws when the screen opens.
    target.pieChart = Utils.findRequiredViewAsType(source, R.id.assets_pie_chart, "field 'pieChart'", CakeSurfaceView.class);
    view = Utils.findRequiredView(source, R.id.tv1, "field 'tv1' and method 'onViewClicked'");
    target.tv1 = Utils.castView(view, R.id.tv1, "field 'tv1'", TextView.class);
    view_tv1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv2, "field 'tv2' and method 'onViewClicked'");
    target.tv2 = Utils.castView(view, R.id.tv2, "field 'tv2'", TextView.class);
    view_tv2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv3, "field 'tv3' and method 'onViewClicked'");
    target.tv3 = Utils.castView(view, R.id.tv3, "field 'tv3'", TextView.class);
    view_tv3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cash, "field 'tvCash' and method 'onViewClicked'");
    target.tvCash = Utils.castView(view, R.id.tv_cash, "field 'tvCash'", TextView.class);
    view_tv_cash = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLine1 = Utils.findRequiredViewAsType(source, R.id.tv_line1, "field 'tvLine1'", TextView.class);
    target.tvLine2 = Utils.findRequiredViewAsType(source, R.id.tv_line2, "field 'tvLine2'", TextView.class);
    target.tvLine3 = Utils.findRequiredViewAsType(source, R.id.tv_line3, "field 'tvLine3'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The recharge view and right_text have no activity field; only the listener and the reference
    // below tie them to the activity.
    view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'onViewClicked'");
    view_tv_recharge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_text, "method 'onViewClicked'");
    view_right_text = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * The target is taken and nulled first, which also makes a repeated unbind throw.
   */
  @Override
  @CallSuper
  public void unbind() {
    AssetsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSee = null;
    target.tvSee2 = null;
    target.tvMoney4 = null;
    target.tvMoney3 = null;
    target.tvMoney2 = null;
    target.tvMoney1 = null;
    target.tvMoney = null;
    target.pieChart = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tvCash = null;
    target.tvLine1 = null;
    target.tvLine2 = null;
    target.tvLine3 = null;
    target.tvTitle = null;

    // Listeners are removed after the fields are cleared, so a view released by the activity no
    // longer holds the activity through its listener.
    view_tv_recharge.setOnClickListener(null);
    view_tv_recharge = null;
    view_right_text.setOnClickListener(null);
    view_right_text = null;
    view_tv_see.setOnClickListener(null);
    view_tv_see = null;
    view_tv1.setOnClickListener(null);
    view_tv1 = null;
    view_tv2.setOnClickListener(null);
    view_tv2 = null;
    view_tv3.setOnClickListener(null);
    view_tv3 = null;
    view_tv_see2.setOnClickListener(null);
    view_tv_see2 = null;
    view_tv_cash.setOnClickListener(null);
    view_tv_cash = null;
  }
}
