/*
 * Binds a DataListDialog's list and panel to its fields and forwards clicks on iv_close to
 * onViewClicked. unbind clears both fields, detaches that listener and refuses a second call.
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

public class DataListDialog_ViewBinding implements Unbinder {
  private DataListDialog target;

  private View viewIvClose;

  @UiThread
  public DataListDialog_ViewBinding(DataListDialog target) {
    // Needs the dialog's content already set, since lookups start at its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataListDialog_ViewBinding(final DataListDialog target, View source) {
    this.target = target;

    View view;
    target.listData = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'listData'", ListView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    viewIvClose = view;
    // The anonymous listener holds the dialog through the captured target until unbind sets the
    // listener to null.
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
    DataListDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listData = null;
    target.linearLayout = null;

    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
