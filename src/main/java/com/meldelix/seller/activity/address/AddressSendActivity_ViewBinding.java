/*
 * Binds AddressSendActivity's list, refresh layout and status layout fields and sends clicks on
 * tv_add_address to the activity's no-argument onViewClicked(). Lookups run once, in the
 * constructor, on the UI thread. unbind() nulls the three fields and removes the one listener, and
 * throws if called a second time.
 */
package com.meldelix.seller.activity.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.meldelix.seller.R;
import com.meldelix.seller.views.StatueLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AddressSendActivity_ViewBinding implements Unbinder {
  private AddressSendActivity target;

  private View view_tv_add_address;

  @UiThread
  public AddressSendActivity_ViewBinding(AddressSendActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressSendActivity_ViewBinding(final AddressSendActivity target, View source) {
    this.target = target;

    View view;
    target.listAddress = Utils.findRequiredViewAsType(source, R.id.list_address, "field 'listAddress'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.statueLayout = Utils.findRequiredViewAsType(source, R.id.statueLayout, "field 'statueLayout'", StatueLayout.class);
    // A missing tv_add_address id throws IllegalStateException at bind time, quoting the method
    // name in the message.
    view = Utils.findRequiredView(source, R.id.tv_add_address, "method 'onViewClicked'");
    view_tv_add_address = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // With a single click source, the activity's handler takes no view argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressSendActivity target = this.target;
    // target is nulled before the cleanup steps, so any second unbind() call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listAddress = null;
    target.refreshLayout = null;
    target.statueLayout = null;

    view_tv_add_address.setOnClickListener(null);
    view_tv_add_address = null;
  }
}
