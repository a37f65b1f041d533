/*
 * Binds eight view fields of StoreListActivity, including the list, refresh layout and status
 * view, and sends clicks on six views to onViewClicked. tv_default, tv_collection, tv_platform and
 * tv_nearby are each both a TextView field and a click source, found by one lookup. btn_back and
 * tv_search are click sources only. All lookups are required, so a layout lacking any of these ids
 * fails at construction. unbind() nulls the fields and detaches every listener.
 */
package com.meldelix.seller.activity.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.seller.R;
import com.meldelix.seller.views.StatueLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StoreListActivity_ViewBinding implements Unbinder {
  private StoreListActivity target;

  /**
   * Holds each clickable view only so unbind() can reach it; the activity has no field for
   * btn_back or tv_search.
   */
  private View viewBtnBack;

  private View viewTvSearch;

  private View viewTvDefault;

  private View viewTvCollection;

  private View viewTvPlatform;

  private View viewTvNearby;

  @UiThread
  public StoreListActivity_ViewBinding(StoreListActivity target) {
    // The decor view root means the lookups see the whole window; call only once the content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreListActivity_ViewBinding(final StoreListActivity target, View source) {
    this.target = target;

    View view;
    target.editQuery = Utils.findRequiredViewAsType(source, R.id.edit_query, "field 'editQuery'", EditText.class);
    // The description string appears in the exception thrown when the id is missing, naming both
    // the field and the handler.
    view = Utils.findRequiredView(source, R.id.tv_default, "field 'tvDefault' and method 'onViewClicked'");
    target.tvDefault = Utils.castView(view, R.id.tv_default, "field 'tvDefault'", TextView.class);
    viewTvDefault = view;
    // Each view gets its own debouncing listener, but all call the same handler, so the handler
    // must distinguish them by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collection, "field 'tvCollection' and method 'onViewClicked'");
    target.tvCollection = Utils.castView(view, R.id.tv_collection, "field 'tvCollection'", TextView.class);
    viewTvCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_platform, "field 'tvPlatform' and method 'onViewClicked'");
    target.tvPlatform = Utils.castView(view, R.id.tv_platform, "field 'tvPlatform'", TextView.class);
    viewTvPlatform = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nearby, "field 'tvNearby' and method 'onViewClicked'");
    target.tvNearby = Utils.castView(view, R.id.tv_nearby, "field 'tvNearby'", TextView.class);
    viewTvNearby = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name differs from the id: listView is bound from goods_listView, so renaming that
    // id in the layout makes this lookup throw at runtime.
    target.listView = Utils.findRequiredViewAsType(source, R.id.goods_listView, "field 'listView'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.statueLayout = Utils.findRequiredViewAsType(source, R.id.statueLayout, "field 'statueLayout'", StatueLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    viewBtnBack = view;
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
    StoreListActivity target = this.target;
    // Throws on a second call; this.target is cleared before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editQuery = null;
    target.tvDefault = null;
    target.tvCollection = null;
    target.tvPlatform = null;
    target.tvNearby = null;
    target.listView = null;
    target.refreshLayout = null;
    target.statueLayout = null;

    // Removing each listener stops the view from reaching the activity through the captured
    // constructor parameter.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewTvDefault.setOnClickListener(null);
    viewTvDefault = null;
    viewTvCollection.setOnClickListener(null);
    viewTvCollection = null;
    viewTvPlatform.setOnClickListener(null);
    viewTvPlatform = null;
    viewTvNearby.setOnClickListener(null);
    viewTvNearby = null;
  }
}
