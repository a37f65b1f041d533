/*
 * Binds ReturnOrderDetailsActivity's view fields to views found under a root view and routes
 * clicks on three of those views to the activity's onViewClicked. The constructor looks up every
 * field by resource id, then gives tv_sure, tv_ok and tv_no a debouncing click listener and keeps
 * each of those views in a private field. unbind undoes this once: it clears the activity's
 * fields, removes the three listeners and drops the activity reference, so a second call fails.
 */
package com.meldelix.seller.activity.userorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.seller.R;
import com.meldelix.seller.views.MyListView;
import com.makeramen.roundedimageview.RoundedImageView;

public class ReturnOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled in; unbind sets this to null, which is how a repeated unbind
   * is detected.
   */
  private ReturnOrderDetailsActivity target;

  /**
   * The clicked views are held here and not read back from the activity, because tv_ok and tv_no
   * have no field on the activity and tv_sure's field is nulled before the listeners are removed.
   */
  private View tvSureView;

  private View tvOkView;

  private View tvNoView;

  /**
   * Form for an activity: the window's decor view is the search root, so the layout holding every
   * id below must already be set on the activity.
   */
  @UiThread
  public ReturnOrderDetailsActivity_ViewBinding(ReturnOrderDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing under source or its view is not of the given class;
   * the quoted text names the field in that error.
   */
  @UiThread
  public ReturnOrderDetailsActivity_ViewBinding(final ReturnOrderDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.ll3 = Utils.findRequiredViewAsType(source, R.id.ll3, "field 'll3'", LinearLayout.class);
    target.img11 = Utils.findRequiredViewAsType(source, R.id.img11, "field 'img11'", ImageView.class);
    target.text11 = Utils.findRequiredViewAsType(source, R.id.text11, "field 'text11'", TextView.class);
    target.img12 = Utils.findRequiredViewAsType(source, R.id.img12, "field 'img12'", ImageView.class);
    target.img13 = Utils.findRequiredViewAsType(source, R.id.img13, "field 'img13'", ImageView.class);
    target.text13 = Utils.findRequiredViewAsType(source, R.id.text13, "field 'text13'", TextView.class);
    target.img14 = Utils.findRequiredViewAsType(source, R.id.img14, "field 'img14'", ImageView.class);
    target.img15 = Utils.findRequiredViewAsType(source, R.id.img15, "field 'img15'", ImageView.class);
    target.text15 = Utils.findRequiredViewAsType(source, R.id.text15, "field 'text15'", TextView.class);
    target.img16 = Utils.findRequiredViewAsType(source, R.id.img16, "field 'img16'", ImageView.class);
    target.text17 = Utils.findRequiredViewAsType(source, R.id.text17, "field 'text17'", TextView.class);
    target.img17 = Utils.findRequiredViewAsType(source, R.id.img17, "field 'img17'", ImageView.class);
    target.ivUserLogo = Utils.findRequiredViewAsType(source, R.id.iv_user_logo, "field 'ivUserLogo'", RoundedImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.lvOrderDetail = Utils.findRequiredViewAsType(source, R.id.lv_order_detail, "field 'lvOrderDetail'", MyListView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_money_title = Utils.findRequiredViewAsType(source, R.id.tv_money_title, "field 'tv_money_title'", TextView.class);
    target.tv_fee = Utils.findRequiredViewAsType(source, R.id.tv_fee, "field 'tv_fee'", TextView.class);
    target.tv_fee_title = Utils.findRequiredViewAsType(source, R.id.tv_fee_title, "field 'tv_fee_title'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
    target.tv_reason_title = Utils.findRequiredViewAsType(source, R.id.tv_reason_title, "field 'tv_reason_title'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_number_title = Utils.findRequiredViewAsType(source, R.id.tv_number_title, "field 'tv_number_title'", TextView.class);
    target.rl_result = Utils.findRequiredViewAsType(source, R.id.rl_result, "field 'rl_result'", RelativeLayout.class);
    target.rl_other = Utils.findRequiredViewAsType(source, R.id.rl_other, "field 'rl_other'", RelativeLayout.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_other = Utils.findRequiredViewAsType(source, R.id.tv_other, "field 'tv_other'", TextView.class);
    target.ll_et = Utils.findRequiredViewAsType(source, R.id.ll_et, "field 'll_et'", LinearLayout.class);
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
    target.ll_ok = Utils.findRequiredViewAsType(source, R.id.ll_ok, "field 'll_ok'", LinearLayout.class);
    // tv_sure is both a field and a click source, so it is found once as a plain View, cast for
    // the field and reused for the listener; the description names both uses for the error
    // message.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'onViewClicked'");
    target.tv_sure = Utils.castView(view, R.id.tv_sure, "field 'tv_sure'", TextView.class);
    tvSureView = view;
    // The debouncing listener ignores a click that comes right after an earlier one, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_ok and tv_no only get a click handler; all three listeners call the same onViewClicked
    // with the clicked view, so that method can branch on its id.
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no, "method 'onViewClicked'");
    tvNoView = view;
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
    // Copied to a local before the field is cleared, so the activity's fields can still be reset
    // below.
    ReturnOrderDetailsActivity target = this.target;
    // A second unbind stops here instead of reaching the listener views, which are already null by
    // then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll3 = null;
    target.img11 = null;
    target.text11 = null;
    target.img12 = null;
    target.img13 = null;
    target.text13 = null;
    target.img14 = null;
    target.img15 = null;
    target.text15 = null;
    target.img16 = null;
    target.text17 = null;
    target.img17 = null;
    target.ivUserLogo = null;
    target.tvUserName = null;
    target.lvOrderDetail = null;
    target.tv_money = null;
    target.tv_money_title = null;
    target.tv_fee = null;
    target.tv_fee_title = null;
    target.tv_num = null;
    target.rl = null;
    target.tv_reason = null;
    target.tv_reason_title = null;
    target.tv_number = null;
    target.tv_number_title = null;
    target.rl_result = null;
    target.rl_other = null;
    target.tv_status = null;
    target.tv_other = null;
    target.ll_et = null;
    target.et = null;
    target.ll_ok = null;
    target.tv_sure = null;

    // Each anonymous listener captures the activity, so removing the listeners stops the views
    // from holding a reference back to it.
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
    tvNoView.setOnClickListener(null);
    tvNoView = null;
  }
}
