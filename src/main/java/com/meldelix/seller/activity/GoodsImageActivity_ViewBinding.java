/*
 * Binds GoodsImageActivity's five image slots to the fields ivPic1 through ivPic5 and makes them,
 * together with a next view, clickable through one shared onViewClicked(View) handler. The next
 * view has no activity field and is reachable only through viewTvNext. unbind, allowed once,
 * clears the five fields and then removes all six listeners.
 */
package com.meldelix.seller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.seller.R;

public class GoodsImageActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private GoodsImageActivity target;

  private View viewIvPic1;

  private View viewIvPic2;

  private View viewIvPic3;

  private View viewIvPic4;

  private View viewIvPic5;

  private View viewTvNext;

  @UiThread
  public GoodsImageActivity_ViewBinding(GoodsImageActivity target) {
    // Roots the lookups at the window's decor view, which holds the content only after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsImageActivity_ViewBinding(final GoodsImageActivity target, View source) {
    this.target = target;

    View view;
    // Each picture slot follows the same pattern: one lookup, a type check against ImageView, a
    // saved reference for unbind, and a debouncing listener.
    view = Utils.findRequiredView(source, R.id.iv_pic1, "field 'ivPic1' and method 'onViewClicked'");
    target.ivPic1 = Utils.castView(view, R.id.iv_pic1, "field 'ivPic1'", ImageView.class);
    viewIvPic1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so the activity can tell which of the six views fired.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic2, "field 'ivPic2' and method 'onViewClicked'");
    target.ivPic2 = Utils.castView(view, R.id.iv_pic2, "field 'ivPic2'", ImageView.class);
    viewIvPic2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic3, "field 'ivPic3' and method 'onViewClicked'");
    target.ivPic3 = Utils.castView(view, R.id.iv_pic3, "field 'ivPic3'", ImageView.class);
    viewIvPic3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic4, "field 'ivPic4' and method 'onViewClicked'");
    target.ivPic4 = Utils.castView(view, R.id.iv_pic4, "field 'ivPic4'", ImageView.class);
    viewIvPic4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pic5, "field 'ivPic5' and method 'onViewClicked'");
    target.ivPic5 = Utils.castView(view, R.id.iv_pic5, "field 'ivPic5'", ImageView.class);
    viewIvPic5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The next view gets only a listener; the description mentions the method alone because no
    // field is bound.
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    viewTvNext = view;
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
    GoodsImageActivity target = this.target;
    // Fails fast on a second unbind instead of dereferencing the null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic1 = null;
    target.ivPic2 = null;
    target.ivPic3 = null;
    target.ivPic4 = null;
    target.ivPic5 = null;

    // Every listener captured the activity; removing them stops the views from keeping it alive
    // after this call.
    viewIvPic1.setOnClickListener(null);
    viewIvPic1 = null;
    viewIvPic2.setOnClickListener(null);
    viewIvPic2 = null;
    viewIvPic3.setOnClickListener(null);
    viewIvPic3 = null;
    viewIvPic4.setOnClickListener(null);
    viewIvPic4 = null;
    viewIvPic5.setOnClickListener(null);
    viewIvPic5 = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
  }
}
