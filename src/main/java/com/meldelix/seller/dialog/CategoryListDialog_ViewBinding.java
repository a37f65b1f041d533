/*
 * Binds a CategoryListDialog's list and panel to its fields and sends clicks on tv_close and
 * tv_sure to its onViewClicked. Those two views are kept so unbind can remove their listeners. The
 * one-argument constructor searches the dialog's decor view, so the content view must already be
 * set.
 */
package com.meldelix.seller.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.seller.R;

public class CategoryListDialog_ViewBinding implements Unbinder {
  private CategoryListDialog target;

  private View viewTvClose;

  private View viewTvSure;

  @UiThread
  public CategoryListDialog_ViewBinding(CategoryListDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CategoryListDialog_ViewBinding(final CategoryListDialog target, View source) {
    this.target = target;

    View view;
    target.listData = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'listData'", ListView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onViewClicked'");
    viewTvClose = view;
    // Both views share one handler, which receives the clicked view and can tell them apart only
    // by it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    viewTvSure = view;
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
    CategoryListDialog target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listData = null;
    target.linearLayout = null;

    viewTvClose.setOnClickListener(null);
    viewTvClose = null;
    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
  }
}
