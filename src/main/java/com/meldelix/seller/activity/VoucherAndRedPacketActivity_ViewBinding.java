/*
 * Binds four views of VoucherAndRedPacketActivity and routes clicks on rel_select_no to its
 * no-argument onViewClicked. unbind clears those fields and the listener, and it may run only
 * once.
 */
package com.meldelix.seller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.seller.R;
import com.meldelix.seller.views.StatueLayout;

public class VoucherAndRedPacketActivity_ViewBinding implements Unbinder {
  private VoucherAndRedPacketActivity target;

  /**
   * Kept only so that unbind can remove the click listener.
   */
  private View relSelectNoView;

  @UiThread
  public VoucherAndRedPacketActivity_ViewBinding(VoucherAndRedPacketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VoucherAndRedPacketActivity_ViewBinding(VoucherAndRedPacketActivity target,
      View source) {
    this.target = target;

    target.tvSelectNo = Utils.findRequiredViewAsType(source, R.id.tv_select_no, "field 'tvSelectNo'", TextView.class);
    target.ivSelectNo = Utils.findRequiredViewAsType(source, R.id.iv_select_no, "field 'ivSelectNo'", ImageView.class);
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", ListView.class);
    target.statueLayout = Utils.findRequiredViewAsType(source, R.id.statueLayout, "field 'statueLayout'", StatueLayout.class);
    // rel_select_no has no field, so it is found as a plain View and used only for the click.
    View view = Utils.findRequiredView(source, R.id.rel_select_no, "method 'onViewClicked'");
    relSelectNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VoucherAndRedPacketActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectNo = null;
    target.ivSelectNo = null;
    target.lvList = null;
    target.statueLayout = null;

    relSelectNoView.setOnClickListener(null);
    relSelectNoView = null;
  }
}
