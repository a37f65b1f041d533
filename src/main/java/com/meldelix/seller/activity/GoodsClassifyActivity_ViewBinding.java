/*
 * Binds GoodsClassifyActivity to its layout. Nineteen views go into activity fields, and seven of
 * them also receive click listeners that all call onViewClicked(View), so the activity must
 * dispatch on the clicked view. The clickable views are also kept in private fields, which exist
 * only so unbind can remove their listeners. No binding step depends on another, so the order of
 * lookups, and of the clearing in unbind, can change freely.
 */
package com.meldelix.seller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.seller.R;
import com.meldelix.seller.views.StatueLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsClassifyActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views; null after unbind, which is how a repeated unbind is detected.
   */
  private GoodsClassifyActivity target;

  /**
   * One private field per clickable view, held only so unbind can detach each listener.
   */
  private View viewBtnBack;

  private View viewLlSort;

  private View viewTvSalesVolume;

  private View viewLlPrice;

  private View viewLlSelection;

  private View viewIvSwitch;

  private View viewRlSearch;

  @UiThread
  public GoodsClassifyActivity_ViewBinding(GoodsClassifyActivity target) {
    // Convenience constructor for an activity: searches from the window's decor view, so
    // setContentView must have run first or a required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsClassifyActivity_ViewBinding(final GoodsClassifyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if R.id.btn_back is missing, and castView then checks that it is an
    // ImageView; the same instance serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btn_back' and method 'onViewClicked'");
    target.btn_back = Utils.castView(view, R.id.btn_back, "field 'btn_back'", ImageView.class);
    viewBtnBack = view;
    // DebouncingOnClickListener lets the first click through and ignores further clicks until the
    // main thread re-enables it, so a fast double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editQuery = Utils.findRequiredViewAsType(source, R.id.edit_query, "field 'editQuery'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onViewClicked'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", LinearLayout.class);
    viewRlSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_switch, "field 'ivSwitch' and method 'onViewClicked'");
    target.ivSwitch = Utils.castView(view, R.id.iv_switch, "field 'ivSwitch'", ImageView.class);
    viewIvSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    target.ivSort = Utils.findRequiredViewAsType(source, R.id.iv_sort, "field 'ivSort'", ImageView.class);
    // Bound as a plain View, so any widget type under this id is accepted.
    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", View.class);
    view = Utils.findRequiredView(source, R.id.ll_sort, "field 'llSort' and method 'onViewClicked'");
    target.llSort = Utils.castView(view, R.id.ll_sort, "field 'llSort'", LinearLayout.class);
    viewLlSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sales_volume, "field 'tvSalesVolume' and method 'onViewClicked'");
    target.tvSalesVolume = Utils.castView(view, R.id.tv_sales_volume, "field 'tvSalesVolume'", TextView.class);
    viewTvSalesVolume = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text and icon under the price ids are bound for display only; of the three, only the
    // ll_price view is clickable.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.ivPrice = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'ivPrice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_price, "field 'llPrice' and method 'onViewClicked'");
    target.llPrice = Utils.castView(view, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    viewLlPrice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSelection = Utils.findRequiredViewAsType(source, R.id.tv_selection, "field 'tvSelection'", TextView.class);
    target.ivSelection = Utils.findRequiredViewAsType(source, R.id.iv_selection, "field 'ivSelection'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_selection, "field 'llSelection' and method 'onViewClicked'");
    target.llSelection = Utils.castView(view, R.id.ll_selection, "field 'llSelection'", LinearLayout.class);
    viewLlSelection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three are only stored; no listeners are attached to them here.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.lvGoodsClassify = Utils.findRequiredViewAsType(source, R.id.lv_goods_classify, "field 'lvGoodsClassify'", RecyclerView.class);
    target.statueLayout = Utils.findRequiredViewAsType(source, R.id.statueLayout, "field 'statueLayout'", StatueLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsClassifyActivity target = this.target;
    // Throws on a second call rather than nulling fields of an already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every view field lets the views be collected even if the activity object itself
    // outlives its layout.
    target.btn_back = null;
    target.editQuery = null;
    target.rlSearch = null;
    target.ivSwitch = null;
    target.llTop = null;
    target.tvSort = null;
    target.ivSort = null;
    target.view = null;
    target.llSort = null;
    target.tvSalesVolume = null;
    target.tvPrice = null;
    target.ivPrice = null;
    target.llPrice = null;
    target.tvSelection = null;
    target.ivSelection = null;
    target.llSelection = null;
    target.refreshLayout = null;
    target.lvGoodsClassify = null;
    target.statueLayout = null;

    // Listeners are removed in a different order than they were added; each removal is
    // independent, so the order does not matter.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewLlSort.setOnClickListener(null);
    viewLlSort = null;
    viewTvSalesVolume.setOnClickListener(null);
    viewTvSalesVolume = null;
    viewLlPrice.setOnClickListener(null);
    viewLlPrice = null;
    viewLlSelection.setOnClickListener(null);
    viewLlSelection = null;
    viewIvSwitch.setOnClickListener(null);
    viewIvSwitch = null;
    viewRlSearch.setOnClickListener(null);
    viewRlSearch = null;
  }
}
