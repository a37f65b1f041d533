/*
 * Binds the five review-filter labels and the ViewPager of GoodsDiscussFragment. Each label is
 * both a field and a click target. It is looked up once, cast to TextView, remembered in a binding
 * field, and given a debouncing listener that calls onViewClicked(View). The pager is a field
 * only. unbind() clears all six fields, then removes the five listeners.
 */
package com.meldelix.seller.fragment.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.seller.R;

public class GoodsDiscussFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(), so a repeated unbind() sees null and throws.
   */
  private GoodsDiscussFragment target;

  /**
   * Separate copies of the label views, needed because unbind() nulls target.tvDisAll and the
   * other label fields before it detaches the listeners.
   */
  private View viewTvDisAll;

  private View viewTvDisGood;

  private View viewTvDisMiddle;

  private View viewTvDisBad;

  private View viewTvDisImage;

  @UiThread
  public GoodsDiscussFragment_ViewBinding(final GoodsDiscussFragment target, View source) {
    this.target = target;

    View view;
    // The same pattern repeats for the good, middle, bad and image labels below; all five call the
    // one handler with the tapped view.
    view = Utils.findRequiredView(source, R.id.tv_dis_all, "field 'tvDisAll' and method 'onViewClicked'");
    target.tvDisAll = Utils.castView(view, R.id.tv_dis_all, "field 'tvDisAll'", TextView.class);
    viewTvDisAll = view;
    // DebouncingOnClickListener ignores a click that comes before its re-enable message has run,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dis_good, "field 'tvDisGood' and method 'onViewClicked'");
    target.tvDisGood = Utils.castView(view, R.id.tv_dis_good, "field 'tvDisGood'", TextView.class);
    viewTvDisGood = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dis_middle, "field 'tvDisMiddle' and method 'onViewClicked'");
    target.tvDisMiddle = Utils.castView(view, R.id.tv_dis_middle, "field 'tvDisMiddle'", TextView.class);
    viewTvDisMiddle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dis_bad, "field 'tvDisBad' and method 'onViewClicked'");
    target.tvDisBad = Utils.castView(view, R.id.tv_dis_bad, "field 'tvDisBad'", TextView.class);
    viewTvDisBad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dis_image, "field 'tvDisImage' and method 'onViewClicked'");
    target.tvDisImage = Utils.castView(view, R.id.tv_dis_image, "field 'tvDisImage'", TextView.class);
    viewTvDisImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Looked up last, after all listeners are set. If the pager id is missing, the constructor
    // throws with the labels already wired to the fragment.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDiscussFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDisAll = null;
    target.tvDisGood = null;
    target.tvDisMiddle = null;
    target.tvDisBad = null;
    target.tvDisImage = null;
    target.mViewPager = null;

    // The listeners are removed last. Each one captured target, so dropping them keeps the views
    // from holding the fragment after unbind().
    viewTvDisAll.setOnClickListener(null);
    viewTvDisAll = null;
    viewTvDisGood.setOnClickListener(null);
    viewTvDisGood = null;
    viewTvDisMiddle.setOnClickListener(null);
    viewTvDisMiddle = null;
    viewTvDisBad.setOnClickListener(null);
    viewTvDisBad = null;
    viewTvDisImage.setOnClickListener(null);
    viewTvDisImage = null;
  }
}
