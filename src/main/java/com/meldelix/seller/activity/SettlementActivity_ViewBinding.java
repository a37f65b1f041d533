/*
 * Binds SettlementActivity's fields to its layout. The constructor looks up each view by id,
 * stores it in the activity's field and adds debounced click listeners to the three tabs, which
 * call onViewClicked. unbind undoes this by nulling the fields and removing the listeners, and it
 * may run only once.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SettlementActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind runs; a null value marks the bindings as already cleared.
   */
  private SettlementActivity target;

  /**
   * The three tab views are kept here so unbind can remove their listeners after the activity's
   * own fields have been nulled.
   */
  private View tvShiwuView;

  private View tvXuniView;

  private View tvZitiView;

  @UiThread
  public SettlementActivity_ViewBinding(SettlementActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettlementActivity_ViewBinding(final SettlementActivity target, View source) {
    this.target = target;

    View view;
    // Butter Knife's findRequiredView throws when the id is not found, and the description string
    // is used in that error. castView then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_shiwu, "field 'tvShiwu' and method 'onViewClicked'");
    target.tvShiwu = Utils.castView(view, R.id.tv_shiwu, "field 'tvShiwu'", TextView.class);
    tvShiwuView = view;
    // The debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The underline views are bound only, with no listener.
    target.tvShiwuLine = Utils.findRequiredViewAsType(source, R.id.tv_shiwu_line, "field 'tvShiwuLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_xuni, "field 'tvXuni' and method 'onViewClicked'");
    target.tvXuni = Utils.castView(view, R.id.tv_xuni, "field 'tvXuni'", TextView.class);
    tvXuniView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvXuniLine = Utils.findRequiredViewAsType(source, R.id.tv_xuni_line, "field 'tvXuniLine'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_ziti, "field 'tvZiti' and method 'onViewClicked'");
    target.tvZiti = Utils.castView(view, R.id.tv_ziti, "field 'tvZiti'", TextView.class);
    tvZitiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvZitiLine = Utils.findRequiredViewAsType(source, R.id.tv_ziti_line, "field 'tvZitiLine'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.statueLayout = Utils.findRequiredViewAsType(source, R.id.statueLayout, "field 'statueLayout'", StatueLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettlementActivity target = this.target;
    // A second call to unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShiwu = null;
    target.tvShiwuLine = null;
    target.tvXuni = null;
    target.tvXuniLine = null;
    target.tvZiti = null;
    target.tvZitiLine = null;
    target.refreshLayout = null;
    target.statueLayout = null;
    target.listView = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // no longer hold a reference to it.
    tvShiwuView.setOnClickListener(null);
    tvShiwuView = null;
    tvXuniView.setOnClickListener(null);
    tvXuniView = null;
    tvZitiView.setOnClickListener(null);
    tvZitiView = null;
  }
}
