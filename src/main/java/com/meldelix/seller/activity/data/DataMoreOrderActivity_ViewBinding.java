package com.meldelix.seller.activity.data;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import com.meldelix.seller.views.StatueLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.seller.R;

public class DataMoreOrderActivity_ViewBinding implements Unbinder {
  private DataMoreOrderActivity target;

  @UiThread
  public DataMoreOrderActivity_ViewBinding(DataMoreOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataMoreOrderActivity_ViewBinding(final DataMoreOrderActivity target, View source) {
    this.target = target;

    target.lvData = Utils.findRequiredViewAsType(source, R.id.lv_data, "field 'lvData'", ListView.class);
    target.statueLayout = Utils.findRequiredViewAsType(source, R.id.statueLayout, "field 'statueLayout'", StatueLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataMoreOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvData = null;
    target.statueLayout = null;
  }
}
