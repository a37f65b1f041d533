/*
 * Binds a ChoosePhotoDialog's panel to its field and wires tv_choose, tv_close and tv_take to the
 * dialog's single onViewClicked through debouncing listeners. The three clicked views are kept
 * only so unbind can detach their listeners after clearing the field and the target.
 */
package com.meldelix.seller.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.seller.R;

public class ChoosePhotoDialog_ViewBinding implements Unbinder {
  private ChoosePhotoDialog target;

  private View viewTvChoose;

  private View viewTvClose;

  private View viewTvTake;

  @UiThread
  public ChoosePhotoDialog_ViewBinding(ChoosePhotoDialog target) {
    // Uses the dialog window's decor view as the search root, so it must run after the dialog's
    // content view is set, or the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoosePhotoDialog_ViewBinding(final ChoosePhotoDialog target, View source) {
    this.target = target;

    View view;
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_choose, "method 'onViewClicked'");
    viewTvChoose = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that comes before the main thread
    // has run the re-enable posted by the previous accepted click, so a quick double tap reaches
    // the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onViewClicked'");
    viewTvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_take, "method 'onViewClicked'");
    viewTvTake = view;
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
    ChoosePhotoDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linearLayout = null;

    viewTvChoose.setOnClickListener(null);
    viewTvChoose = null;
    viewTvClose.setOnClickListener(null);
    viewTvClose = null;
    viewTvTake.setOnClickListener(null);
    viewTvTake = null;
  }
}
