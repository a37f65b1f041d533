/*
 * Puts the view found under R.id.listView into RealListFragment.listView, checked as a ListView.
 * With no click targets, unbind() has one field to null, and it throws on a second call.
 */
package com.meldelix.seller.fragment.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.meldelix.seller.R;

/**
 * Connects RealListFragment's views and clicks to its fields and handlers; unbind() undoes this.
 */
public class RealListFragment_ViewBinding implements Unbinder {
  private RealListFragment target;

  @UiThread
  public RealListFragment_ViewBinding(RealListFragment target, View source) {
    this.target = target;

    // A missing or wrongly typed view stops construction here with an exception that names
    // listView.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
