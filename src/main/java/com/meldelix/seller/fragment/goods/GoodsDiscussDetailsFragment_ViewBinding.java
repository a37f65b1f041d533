/*
 * Finds the single ListView in the source view, stores it in GoodsDiscussDetailsFragment.listView,
 * and nulls it again in unbind(), which throws if called twice.
 */
package com.meldelix.seller.fragment.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.seller.R;

public class GoodsDiscussDetailsFragment_ViewBinding implements Unbinder {
  private GoodsDiscussDetailsFragment target;

  @UiThread
  public GoodsDiscussDetailsFragment_ViewBinding(final GoodsDiscussDetailsFragment target, View source) {
    this.target = target;

    // Throws, naming listView, if the layout lacks R.id.listView or that view is not a ListView.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDiscussDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
