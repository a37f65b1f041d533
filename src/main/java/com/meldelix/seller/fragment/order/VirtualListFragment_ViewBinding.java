/*
 * Binds the one ListView of VirtualListFragment from the source view and sets no listeners.
 * unbind() nulls the field and rejects a repeated call with IllegalStateException.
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
 * Connects VirtualListFragment's views and clicks to its fields and handlers; unbind() undoes this.
 */
public class VirtualListFragment_ViewBinding implements Unbinder {
  private VirtualListFragment target;

  @UiThread
  public VirtualListFragment_ViewBinding(VirtualListFragment target, View source) {
    this.target = target;

    // Throws with the listView field name in the message if the id is absent or the view is not a
    // ListView.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VirtualListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
