/*
 * Binds eleven view fields of StoreSearchActivity, among them the goods RecyclerView, refresh
 * layout, status view and the sort and filter icons and labels, and sends clicks on six views to
 * onViewClicked. iv_show and tv_sale are both fields and click sources. btn_back, ll_filter,
 * ll_sort and tv_search are click sources only. Since ivSort, tvSort, ivFilter and tvFilter get no
 * listener here, sort and filter clicks reach onViewClicked with ll_sort or ll_filter as the view.
 * unbind() reverses every binding and works once.
 */
package com.meldelix.seller.activity.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.seller.R;
import com.meldelix.seller.views.StatueLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StoreSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); null means the bindings are gone.
   */
  private StoreSearchActivity target;

  private View viewBtnBack;

  private View viewIvShow;

  private View viewLlFilter;

  private View viewLlSort;

  private View viewTvSale;

  private View viewTvSearch;

  @UiThread
  public StoreSearchActivity_ViewBinding(StoreSearchActivity target) {
    // Searches the window's decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreSearchActivity_ViewBinding(final StoreSearchActivity target, View source) {
    this.target = target;

    View view;
    target.statueLayout = Utils.findRequiredViewAsType(source, R.id.statueLayout, "field 'statueLayout'", StatueLayout.class);
    target.editQuery = Utils.findRequiredViewAsType(source, R.id.edit_query, "field 'editQuery'", EditText.class);
    // One findRequiredView call serves the field and the listener; castView throws if the view at
    // iv_show is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_show, "field 'ivShow' and method 'onViewClicked'");
    target.ivShow = Utils.castView(view, R.id.iv_show, "field 'ivShow'", ImageView.class);
    viewIvShow = view;
    // The listener captures the constructor parameter, so only removing it in unbind() stops
    // clicks from reaching the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    // A missing id or a view that is not a RecyclerView throws here, at bind time.
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_sale, "field 'tvSale' and method 'onViewClicked'");
    target.tvSale = Utils.castView(view, R.id.tv_sale, "field 'tvSale'", TextView.class);
    viewTvSale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four are display-only bindings; this binder gives them no click listener.
    target.ivSort = Utils.findRequiredViewAsType(source, R.id.iv_sort, "field 'ivSort'", ImageView.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    target.ivFilter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_filter, "method 'onViewClicked'");
    viewLlFilter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sort, "method 'onViewClicked'");
    viewLlSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreSearchActivity target = this.target;
    // A second unbind() throws because the field was already nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statueLayout = null;
    target.editQuery = null;
    target.ivShow = null;
    target.llTop = null;
    target.rvGoods = null;
    target.refreshLayout = null;
    target.tvSale = null;
    target.ivSort = null;
    target.tvSort = null;
    target.ivFilter = null;
    target.tvFilter = null;

    // Click-only views are reachable only through these private fields, so unbind() detaches them
    // through this binder rather than through the activity.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewIvShow.setOnClickListener(null);
    viewIvShow = null;
    viewLlFilter.setOnClickListener(null);
    viewLlFilter = null;
    viewLlSort.setOnClickListener(null);
    viewLlSort = null;
    viewTvSale.setOnClickListener(null);
    viewTvSale = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
  }
}
