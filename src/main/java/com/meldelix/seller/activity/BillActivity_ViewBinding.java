/*
 * Connects BillActivity to its layout: the type label, list, refresh layout, status layout, the
 * two choice panels and the three date texts become fields, and ten views, three of them among
 * those fields, forward taps to onViewClicked. Tap-only views are the right-hand title text, tv1
 * to tv4, tv_sure and tv_clear. unbind first nulls the nine fields, then removes all ten listeners
 * through the references held here.
 */
package com.meldelix.seller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.meldelix.seller.R;
import com.meldelix.seller.views.StatueLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BillActivity_ViewBinding implements Unbinder {
  private BillActivity target;

  /**
   * Ten listener references; seven of these views have no activity field at all, so unbind can
   * reach them only through here.
   */
  private View view_right_text;

  private View view_tv1;

  private View view_tv2;

  private View view_tv3;

  private View view_tv4;

  private View view_tv_choose_date;

  private View view_tv_sure;

  private View view_tv_start_date;

  private View view_tv_end_date;

  private View view_tv_clear;

  @UiThread
  public BillActivity_ViewBinding(BillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillActivity_ViewBinding(final BillActivity target, View source) {
    this.target = target;

    View view;
    // The panels llChoose and llChooseDate are bound as plain fields; nothing in this class
    // listens on them.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.statueLayout = Utils.findRequiredViewAsType(source, R.id.statueLayout, "field 'statueLayout'", StatueLayout.class);
    target.llChoose = Utils.findRequiredViewAsType(source, R.id.ll_choose, "field 'llChoose'", LinearLayout.class);
    // tvChooseDate, tvStartDate and tvEndDate each use one lookup for both roles, so the text the
    // activity updates is the same view that is tapped.
    view = Utils.findRequiredView(source, R.id.tv_choose_date, "field 'tvChooseDate' and method 'onViewClicked'");
    target.tvChooseDate = Utils.castView(view, R.id.tv_choose_date, "field 'tvChooseDate'", TextView.class);
    view_tv_choose_date = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llChooseDate = Utils.findRequiredViewAsType(source, R.id.ll_choose_date, "field 'llChooseDate'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate' and method 'onViewClicked'");
    target.tvStartDate = Utils.castView(view, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
    view_tv_start_date = view;
    // A date text tapped here reaches onViewClicked as the view itself, whose id is tv_start_date
    // or tv_end_date.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate' and method 'onViewClicked'");
    target.tvEndDate = Utils.castView(view, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
    view_tv_end_date = view;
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
    // tv1 to tv4 are bound for taps only; since they share onViewClicked with every other view
    // here, the activity must branch on their ids.
    view = Utils.findRequiredView(source, R.id.tv1, "method 'onViewClicked'");
    view_tv1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv2, "method 'onViewClicked'");
    view_tv2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv3, "method 'onViewClicked'");
    view_tv3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv4, "method 'onViewClicked'");
    view_tv4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The confirm and clear views are also tap-only; a missing id for either fails the whole
    // binding, not just that button.
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    view_tv_sure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_clear, "method 'onViewClicked'");
    view_tv_clear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Fields are nulled before listeners are removed; both steps run only once because target is
   * nulled at the top.
   */
  @Override
  @CallSuper
  public void unbind() {
    BillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.listView = null;
    target.refreshLayout = null;
    target.statueLayout = null;
    target.llChoose = null;
    target.tvChooseDate = null;
    target.llChooseDate = null;
    target.tvStartDate = null;
    target.tvEndDate = null;

    // Each listener view is detached and forgotten, so neither the view nor this binding keeps
    // calling into a finished activity.
    view_right_text.setOnClickListener(null);
    view_right_text = null;
    view_tv1.setOnClickListener(null);
    view_tv1 = null;
    view_tv2.setOnClickListener(null);
    view_tv2 = null;
    view_tv3.setOnClickListener(null);
    view_tv3 = null;
    view_tv4.setOnClickListener(null);
    view_tv4 = null;
    view_tv_choose_date.setOnClickListener(null);
    view_tv_choose_date = null;
    view_tv_sure.setOnClickListener(null);
    view_tv_sure = null;
    view_tv_start_date.setOnClickListener(null);
    view_tv_start_date = null;
    view_tv_end_date.setOnClickListener(null);
    view_tv_end_date = null;
    view_tv_clear.setOnClickListener(null);
    view_tv_clear = null;
  }
}
