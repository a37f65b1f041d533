/*
 * Wires the search screen. The query input, hot-label and history lists, a status layout, a type
 * label and four clickable views (search, clear, back and ll_switch) are found in a view tree and
 * stored on the activity. All four clickable views forward their clicks to the activity's single
 * onViewClicked, so that method tells them apart by the view's id. The binding keeps its own
 * reference to each clickable view so unbind can detach its listener after nulling the activity's
 * fields; unbind may run only once.
 */
package com.meldelix.seller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.seller.R;
import com.donkingliang.labels.LabelsView;
import com.meldelix.seller.views.HorizontalListView;
import com.meldelix.seller.views.MyListView;
import com.meldelix.seller.views.StatueLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View viewBtnBack;

  private View viewTvSearch;

  private View viewLlClear;

  private View viewLlSwitch;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Searches the window's decor view, so the content view must already be set or the first
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.editQuery = Utils.findRequiredViewAsType(source, R.id.edit_query, "field 'editQuery'", EditText.class);
    // findRequiredView followed by castView gives one lookup for both the field and the listener;
    // castView throws IllegalStateException naming tvSearch if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewTvSearch = view;
    // Debounced: a second tap arriving before the main thread re-enables clicks is ignored rather
    // than sent to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llHot = Utils.findRequiredViewAsType(source, R.id.ll_hot, "field 'llHot'", LinearLayout.class);
    // The inflated views for these ids must be instances of LabelsView, HorizontalListView and
    // MyListView, or binding throws IllegalStateException here.
    target.hotLabels = Utils.findRequiredViewAsType(source, R.id.hot_labels, "field 'hotLabels'", LabelsView.class);
    target.hotListView = Utils.findRequiredViewAsType(source, R.id.hot_lists, "field 'hotListView'", HorizontalListView.class);
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.ll_history, "field 'llHistory'", LinearLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", MyListView.class);
    view = Utils.findRequiredView(source, R.id.ll_clear, "field 'llClear' and method 'onViewClicked'");
    target.llClear = Utils.castView(view, R.id.ll_clear, "field 'llClear'", LinearLayout.class);
    viewLlClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btn_back' and method 'onViewClicked'");
    target.btn_back = Utils.castView(view, R.id.btn_back, "field 'btn_back'", ImageView.class);
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.statueLayout = Utils.findRequiredViewAsType(source, R.id.statueLayout, "field 'statueLayout'", StatueLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_switch, "field 'll_switch' and method 'onViewClicked'");
    target.ll_switch = Utils.castView(view, R.id.ll_switch, "field 'll_switch'", LinearLayout.class);
    viewLlSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A null target means unbind already ran; throwing here stops a double unbind from reaching
    // the listener fields, which are null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editQuery = null;
    target.tvSearch = null;
    target.llHot = null;
    target.hotLabels = null;
    target.hotListView = null;
    target.llHistory = null;
    target.listView = null;
    target.llClear = null;
    target.btn_back = null;
    target.statueLayout = null;
    target.ll_switch = null;
    target.tv_type = null;

    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewLlClear.setOnClickListener(null);
    viewLlClear = null;
    viewLlSwitch.setOnClickListener(null);
    viewLlSwitch = null;
  }
}
