/*
 * Binds PayMethodActivity's amount text to a field and three payment option rows to one handler.
 * The constructor attaches a separate listener to each row, and unbind() removes all three.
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

/**
 * Connects PayMethodActivity's views and clicks to its fields and handlers; unbind() undoes this.
 */
public class PayMethodActivity_ViewBinding implements Unbinder {
  private PayMethodActivity target;

  /**
   * The three row views have no activity fields and are held here only so unbind() can detach
   * them.
   */
  private View rlAccountView;

  private View rlWechatView;

  private View rlAliView;

  @UiThread
  public PayMethodActivity_ViewBinding(PayMethodActivity target) {
    // Looks up views under the decor view, so the layout must be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayMethodActivity_ViewBinding(final PayMethodActivity target, View source) {
    this.target = target;

    View view;
    // tvMoney is the only field, and any view at this id that is not a TextView throws.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // Each row gets its own listener, but all of them call onViewClicked with the tapped view. The
    // handler must use that view to tell the rl_account, rl_wechat and rl_ali rows apart.
    view = Utils.findRequiredView(source, R.id.rl_account, "method 'onViewClicked'");
    rlAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wechat, "method 'onViewClicked'");
    rlWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_ali, "method 'onViewClicked'");
    rlAliView = view;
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
    PayMethodActivity target = this.target;
    // A second call fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;

    // Detaching the listeners releases the activity reference they captured.
    rlAccountView.setOnClickListener(null);
    rlAccountView = null;
    rlWechatView.setOnClickListener(null);
    rlWechatView = null;
    rlAliView.setOnClickListener(null);
    rlAliView = null;
  }
}
