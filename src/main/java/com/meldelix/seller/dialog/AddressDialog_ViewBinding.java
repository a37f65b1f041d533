/*
 * Connects an AddressDialog's views to its fields and its clicks to its handler, and undoes both
 * in unbind. The constructor looks up every view by id under one root and writes each into the
 * dialog's field. It sets a debouncing listener on rl_province, rl_city and iv_close that forwards
 * to onViewClicked. Those three views are kept here because unbind needs them to remove the
 * listeners after the dialog's fields are cleared.
 */
package com.meldelix.seller.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.meldelix.seller.R;

public class AddressDialog_ViewBinding implements Unbinder {
  private AddressDialog target;

  private View view_iv_close;

  private View view_rl_province;

  private View view_rl_city;

  @UiThread
  public AddressDialog_ViewBinding(AddressDialog target) {
    // Searches from the window's decor view, so the dialog's content must already be set;
    // otherwise a required view is not found and binding throws IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressDialog_ViewBinding(final AddressDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the quoted text names what needed it.
    // castView then checks the type, so a wrong view class in the layout fails here rather than
    // later.
    view = Utils.findRequiredView(source, R.id.rl_province, "field 'rl_province' and method 'onViewClicked'");
    target.rl_province = Utils.castView(view, R.id.rl_province, "field 'rl_province'", RelativeLayout.class);
    view_rl_province = view;
    // Every listener passes the clicked view to the same onViewClicked, so that view is the only
    // thing telling the handler which one was pressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_city, "field 'rl_city' and method 'onViewClicked'");
    target.rl_city = Utils.castView(view, R.id.rl_city, "field 'rl_city'", RelativeLayout.class);
    view_rl_city = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_area is only stored as a field; no click listener is set on it here.
    target.rl_area = Utils.findRequiredViewAsType(source, R.id.rl_area, "field 'rl_area'", RelativeLayout.class);
    target.tv_city = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tv_city'", TextView.class);
    target.tv_area = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tv_area'", TextView.class);
    target.tv_province = Utils.findRequiredViewAsType(source, R.id.tv_province, "field 'tv_province'", TextView.class);
    target.lv_address = Utils.findRequiredViewAsType(source, R.id.lv_address, "field 'lv_address'", ListView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    target.rel_top = Utils.findRequiredViewAsType(source, R.id.rel_top, "field 'rel_top'", RelativeLayout.class);
    target.line_province = Utils.findRequiredViewAsType(source, R.id.line_province, "field 'line_province'", View.class);
    target.line_city = Utils.findRequiredViewAsType(source, R.id.line_city, "field 'line_city'", View.class);
    target.line_area = Utils.findRequiredViewAsType(source, R.id.line_area, "field 'line_area'", View.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view_iv_close = view;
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
    AddressDialog target = this.target;
    // Clearing target first makes a second call fail here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_province = null;
    target.rl_city = null;
    target.rl_area = null;
    target.tv_city = null;
    target.tv_area = null;
    target.tv_province = null;
    target.lv_address = null;
    target.linearLayout = null;
    target.rel_top = null;
    target.line_province = null;
    target.line_city = null;
    target.line_area = null;

    // Removing each listener drops its hold on the dialog, which the anonymous listener keeps
    // through the captured target.
    view_iv_close.setOnClickListener(null);
    view_iv_close = null;
    view_rl_province.setOnClickListener(null);
    view_rl_province = null;
    view_rl_city.setOnClickListener(null);
    view_rl_city = null;
  }
}
