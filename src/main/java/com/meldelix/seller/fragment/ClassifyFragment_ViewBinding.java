/*
 * Binds the classify screen's two lists, grid, status layout and empty text onto
 * ClassifyFragment's fields, and routes clicks on the back icon and the search row to its
 * onViewClicked. The constructor does every lookup in the given source view and runs on the UI
 * thread. unbind() reverses the binding once, nulling the fields and detaching both listeners.
 */
package com.meldelix.seller.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.seller.R;
import com.meldelix.seller.views.StatueLayout;

public class ClassifyFragment_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind(), which is how a second unbind() call is detected and rejected.
   */
  private ClassifyFragment target;

  /**
   * Kept so that unbind() can detach the listener, because the back and search views have no field
   * on the fragment.
   */
  private View viewIvBack;

  private View viewRlSearch;

  @UiThread
  public ClassifyFragment_ViewBinding(final ClassifyFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view is another type, and the
    // quoted text names the field in that message.
    target.lvClassify = Utils.findRequiredViewAsType(source, R.id.lv_classify, "field 'lvClassify'", ListView.class);
    target.lvTable = Utils.findRequiredViewAsType(source, R.id.lv_table, "field 'lvTable'", ListView.class);
    target.statueLayout = Utils.findRequiredViewAsType(source, R.id.statueLayout, "field 'statueLayout'", StatueLayout.class);
    target.gvClassify = Utils.findRequiredViewAsType(source, R.id.gv_classify, "field 'gvClassify'", GridView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search, "method 'onViewClicked'");
    viewRlSearch = view;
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
    ClassifyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvClassify = null;
    target.lvTable = null;
    target.statueLayout = null;
    target.gvClassify = null;
    target.tvEmpty = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewRlSearch.setOnClickListener(null);
    viewRlSearch = null;
  }
}
