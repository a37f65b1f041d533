/*
 * Connects a CustomerServiceActivity to the views in its layout. The constructor looks up six
 * required views by id and stores them in the activity's fields, then attaches click listeners to
 * the send and send-goods views that forward to the activity's onViewClicked. Those two
 * listener-only views are kept in private fields so unbind can detach them later. unbind must
 * follow the constructor and may run only once; it clears the activity's view fields and the
 * listeners together.
 */
package com.meldelix.seller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.seller.R;

public class CustomerServiceActivity_ViewBinding implements Unbinder {
  private CustomerServiceActivity target;

  private View viewTvSend;

  private View viewTvSendGoods;

  @UiThread
  public CustomerServiceActivity_ViewBinding(CustomerServiceActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerServiceActivity_ViewBinding(final CustomerServiceActivity target, View source) {
    this.target = target;

    View view;
    target.llGoods = Utils.findRequiredViewAsType(source, R.id.ll_goods, "field 'llGoods'", LinearLayout.class);
    target.ivGoodsImage = Utils.findRequiredViewAsType(source, R.id.iv_goods_image, "field 'ivGoodsImage'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.msg_recycler_view = Utils.findRequiredViewAsType(source, R.id.msg_recycler_view, "field 'msg_recycler_view'", RecyclerView.class);
    target.input_text = Utils.findRequiredViewAsType(source, R.id.input_text, "field 'input_text'", EditText.class);
    // Both send views call the same onViewClicked(View), so the activity has to tell them apart by
    // the clicked view it receives.
    view = Utils.findRequiredView(source, R.id.tv_send, "method 'onViewClicked'");
    viewTvSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_goods, "method 'onViewClicked'");
    viewTvSendGoods = view;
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
    CustomerServiceActivity target = this.target;
    // A second call throws here because the first call sets target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llGoods = null;
    target.ivGoodsImage = null;
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
    target.msg_recycler_view = null;
    target.input_text = null;

    viewTvSend.setOnClickListener(null);
    viewTvSend = null;
    viewTvSendGoods.setOnClickListener(null);
    viewTvSendGoods = null;
  }
}
