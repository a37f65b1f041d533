/*
 * Binds the views of VirtualOrderSureActivity to its fields and wires two click listeners, then
 * undoes all of it in unbind. The constructor looks up each required view by id and casts it, and
 * it keeps the two clickable views so their listeners can be removed later. Both clicks go to
 * target.onViewClicked with the clicked view, so the activity tells the clear icon and the commit
 * button apart by that view. unbind may run only once after construction, because a second call
 * throws.
 */
package com.meldelix.seller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.seller.R;
import com.meldelix.seller.views.StatueLayout;

public class VirtualOrderSureActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so a null value also marks the bindings as
   * already cleared.
   */
  private VirtualOrderSureActivity target;

  /**
   * The raw clickable views are kept only so that unbind can detach their listeners.
   */
  private View ivClearView;
  private View commitView;

  @UiThread
  public VirtualOrderSureActivity_ViewBinding(VirtualOrderSureActivity target) {
    // The activity constructor searches from the window's decor view, so every id in the
    // activity's content hierarchy can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VirtualOrderSureActivity_ViewBinding(VirtualOrderSureActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another type, and the
    // quoted text names the field in that error.
    target.tvOrderFapiao = Utils.findRequiredViewAsType(source, R.id.tv_order_fapiao, "field 'tvOrderFapiao'", TextView.class);
    target.et_virtual_phone = Utils.findRequiredViewAsType(source, R.id.et_virtual_phone, "field 'et_virtual_phone'", EditText.class);
    target.iv_virtual_goods_image = Utils.findRequiredViewAsType(source, R.id.iv_virtual_order_sure_goods_image, "field 'iv_virtual_goods_image'", ImageView.class);
    target.tv_virtual_goods_name = Utils.findRequiredViewAsType(source, R.id.tv_virtual_order_sure_goods_name, "field 'tv_virtual_goods_name'", TextView.class);
    target.tv_order_sure_spec_name = Utils.findRequiredViewAsType(source, R.id.tv_order_sure_spec_name, "field 'tv_order_sure_spec_name'", TextView.class);
    target.tv_virtual_goods_price = Utils.findRequiredViewAsType(source, R.id.tv_virtual_order_sure_goods_price, "field 'tv_virtual_goods_price'", TextView.class);
    target.tv_virtual_goods_num = Utils.findRequiredViewAsType(source, R.id.tv_virtual_order_sure_goods_num, "field 'tv_virtual_goods_num'", TextView.class);
    target.et_virtual_user_msg = Utils.findRequiredViewAsType(source, R.id.et_virtual_user_msg, "field 'et_virtual_user_msg'", EditText.class);
    // iv_clear is both a field and a click target, so it is found once as a plain View, cast for
    // the field, and the uncast view is kept for the listener.
    View view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    ivClearView = view;
    // DebouncingOnClickListener drops clicks that arrive before a previous click has been let
    // through, which guards against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_virtual_real_money = Utils.findRequiredViewAsType(source, R.id.tv_virtual_order_real_money, "field 'tv_virtual_real_money'", TextView.class);
    target.tv_virtual_old_money = Utils.findRequiredViewAsType(source, R.id.tv_virtual_order_old_money, "field 'tv_virtual_old_money'", TextView.class);
    target.tv_text = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tv_text'", TextView.class);
    target.tv_virtual_order_money = Utils.findRequiredViewAsType(source, R.id.tv_virtual_order_money, "field 'tv_virtual_order_money'", TextView.class);
    target.statueLayout = Utils.findRequiredViewAsType(source, R.id.statueLayout, "field 'statueLayout'", StatueLayout.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    // The commit button has no field, so the description names only the method and the view is
    // stored just for unbind.
    view = Utils.findRequiredView(source, R.id.tv_virtual_order_commit, "method 'onViewClicked'");
    commitView = view;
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
    VirtualOrderSureActivity target = this.target;
    // Reading and then nulling target makes a repeated unbind fail fast instead of nulling fields
    // on the activity twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderFapiao = null;
    target.et_virtual_phone = null;
    target.iv_virtual_goods_image = null;
    target.tv_virtual_goods_name = null;
    target.tv_order_sure_spec_name = null;
    target.tv_virtual_goods_price = null;
    target.tv_virtual_goods_num = null;
    target.et_virtual_user_msg = null;
    target.ivClear = null;
    target.tv_virtual_real_money = null;
    target.tv_virtual_old_money = null;
    target.tv_text = null;
    target.tv_virtual_order_money = null;
    target.statueLayout = null;
    target.tvShopName = null;

    // Removing the listeners stops the views from holding anonymous listeners that reference the
    // activity.
    ivClearView.setOnClickListener(null);
    ivClearView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
