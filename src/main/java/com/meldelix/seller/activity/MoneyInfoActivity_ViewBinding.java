/*
 * Binds eight text views of MoneyInfoActivity's detail screen, plus the back button's click, to
 * the activity. unbind() nulls the eight fields and detaches the listener. Both constructors share
 * one path, and the one-argument form searches the window's decor view.
 */
package com.meldelix.seller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.meldelix.seller.R;

public class MoneyInfoActivity_ViewBinding implements Unbinder {
  private MoneyInfoActivity target;

  /**
   * The only reference to the back view, kept so unbind() can remove its listener.
   */
  private View view_back;

  @UiThread
  public MoneyInfoActivity_ViewBinding(MoneyInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoneyInfoActivity_ViewBinding(final MoneyInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not a TextView, so the layout must
    // define all eight.
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_goods = Utils.findRequiredViewAsType(source, R.id.tv_goods, "field 'tv_goods'", TextView.class);
    target.tv_imgae = Utils.findRequiredViewAsType(source, R.id.tv_imgae, "field 'tv_imgae'", TextView.class);
    target.tv_complete = Utils.findRequiredViewAsType(source, R.id.tv_complete, "field 'tv_complete'", TextView.class);
    // The back view gets a click handler but no field, and onViewClicked receives it as its
    // argument.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view_back = view;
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
    MoneyInfoActivity target = this.target;
    // Guards against a double unbind, because target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_money = null;
    target.tv_status = null;
    target.tv_name = null;
    target.tv_time = null;
    target.tv_type = null;
    target.tv_goods = null;
    target.tv_imgae = null;
    target.tv_complete = null;

    // Removing the listener drops its captured reference to the activity.
    view_back.setOnClickListener(null);
    view_back = null;
  }
}
