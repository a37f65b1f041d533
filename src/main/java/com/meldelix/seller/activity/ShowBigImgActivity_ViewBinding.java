/*
 * Binds the image viewer to its activity. Two line views, video and banner labels, the rl_video
 * and rl_banner layouts, a top bar and a ViewPager are found in a view tree and stored on the
 * activity. rl_video, rl_banner and tv_close route clicks to the activity's single onViewClicked,
 * which distinguishes them by id. unbind nulls the eight fields, then removes the three listeners,
 * and throws if run a second time.
 */
package com.meldelix.seller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.seller.R;

public class ShowBigImgActivity_ViewBinding implements Unbinder {
  private ShowBigImgActivity target;

  private View viewRlBanner;

  private View viewTvClose;

  private View viewRlVideo;

  @UiThread
  public ShowBigImgActivity_ViewBinding(ShowBigImgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowBigImgActivity_ViewBinding(final ShowBigImgActivity target, View source) {
    this.target = target;

    View view;
    // lineBanner and lineVideo are checked only as plain View, so any view type in the layout is
    // accepted for these ids.
    target.lineBanner = Utils.findRequiredViewAsType(source, R.id.line_banner, "field 'lineBanner'", View.class);
    target.lineVideo = Utils.findRequiredViewAsType(source, R.id.line_video, "field 'lineVideo'", View.class);
    target.tvVideo = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tvVideo'", TextView.class);
    // One lookup feeds both the rlVideo field and the listener; castView throws
    // IllegalStateException if the view is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_video, "field 'rlVideo' and method 'onViewClicked'");
    target.rlVideo = Utils.castView(view, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
    viewRlVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBanner = Utils.findRequiredViewAsType(source, R.id.tv_banner, "field 'tvBanner'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_banner, "field 'rlBanner' and method 'onViewClicked'");
    target.rlBanner = Utils.castView(view, R.id.rl_banner, "field 'rlBanner'", RelativeLayout.class);
    viewRlBanner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    // tv_close has no activity field; its listener, debounced like the others so quick repeat taps
    // are dropped, is its only binding.
    view = Utils.findRequiredView(source, R.id.tv_close, "method 'onViewClicked'");
    viewTvClose = view;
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
    ShowBigImgActivity target = this.target;
    // A null target means unbind already ran, so this stops a second call before it dereferences
    // the already-cleared listener fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lineBanner = null;
    target.lineVideo = null;
    target.tvVideo = null;
    target.rlVideo = null;
    target.tvBanner = null;
    target.rlBanner = null;
    target.llTop = null;
    target.viewPager = null;

    viewRlBanner.setOnClickListener(null);
    viewRlBanner = null;
    viewTvClose.setOnClickListener(null);
    viewTvClose = null;
    viewRlVideo.setOnClickListener(null);
    viewRlVideo = null;
  }
}
