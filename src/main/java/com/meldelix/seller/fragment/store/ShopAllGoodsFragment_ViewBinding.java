/*
 * Binds ShopAllGoodsFragment's goods RecyclerView, refresh layout, status layout and the filter,
 * sort and display controls of its top bar. Ten views become fields. Four views (the sell label,
 * the show icon, and the filter and sort rows) get a debouncing listener that hands the tapped
 * view to onViewClicked(View). The filter and sort rows have no fragment field, while their icons
 * and labels are fields without listeners. unbind() nulls all ten fields and then removes the four
 * listeners.
 */
package com.meldelix.seller.fragment.store;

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

public class ShopAllGoodsFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind() first, so the binding cannot be reused after that.
   */
  private ShopAllGoodsFragment target;

  /**
   * These four keep the clickable views so unbind() can detach them; two of them back no fragment
   * field at all.
   */
  private View viewIvShow;

  private View viewLlFilter;

  private View viewLlSort;

  private View viewTvSell;

  @UiThread
  public ShopAllGoodsFragment_ViewBinding(final ShopAllGoodsFragment target, View source) {
    this.target = target;

    View view;
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.statueLayout = Utils.findRequiredViewAsType(source, R.id.statueLayout, "field 'statueLayout'", StatueLayout.class);
    target.ivFilter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    // tvSell is fetched once and then cast, so the field and the listener belong to the same view
    // object.
    view = Utils.findRequiredView(source, R.id.tv_sell, "field 'tvSell' and method 'onViewClicked'");
    target.tvSell = Utils.castView(view, R.id.tv_sell, "field 'tvSell'", TextView.class);
    viewTvSell = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivSort = Utils.findRequiredViewAsType(source, R.id.iv_sort, "field 'ivSort'", ImageView.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_show, "field 'ivShow' and method 'onViewClicked'");
    target.ivShow = Utils.castView(view, R.id.iv_show, "field 'ivShow'", ImageView.class);
    viewIvShow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    // The filter and sort rows receive the clicks; ivFilter, tvFilter, ivSort and tvSort were
    // bound above as fields with no listener.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopAllGoodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGoods = null;
    target.refreshLayout = null;
    target.statueLayout = null;
    target.ivFilter = null;
    target.tvFilter = null;
    target.tvSell = null;
    target.ivSort = null;
    target.tvSort = null;
    target.ivShow = null;
    target.llTop = null;

    // The four listeners are removed in a different order than they were added. The order does not
    // matter; what matters is that each one set in the constructor is cleared.
    viewIvShow.setOnClickListener(null);
    viewIvShow = null;
    viewLlFilter.setOnClickListener(null);
    viewLlFilter = null;
    viewLlSort.setOnClickListener(null);
    viewLlSort = null;
    viewTvSell.setOnClickListener(null);
    viewTvSell = null;
  }
}
