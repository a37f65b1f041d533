/*
 * Butter Knife binding for `StoreIntroduceActivity`. The constructor finds each annotated view id
 * under a root view and assigns it, cast to its declared type, to the matching activity field. A
 * missing or mistyped view throws at bind time. `unbind` nulls those same fields and drops the
 * stored target, so the activity no longer holds its views.
 */
package com.meldelix.seller.activity.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.seller.R;
import com.meldelix.seller.views.StatueLayout;

public class StoreIntroduceActivity_ViewBinding implements Unbinder {
  private StoreIntroduceActivity target;

  @UiThread
  public StoreIntroduceActivity_ViewBinding(StoreIntroduceActivity target) {
    // With no root given, binding searches the whole window decor view, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreIntroduceActivity_ViewBinding(StoreIntroduceActivity target, View source) {
    this.target = target;

    // The description string is only used in the exception message when the id is absent or the
    // view has another class.
    target.shopLogo = Utils.findRequiredViewAsType(source, R.id.iv_shop_introduce_logo, "field 'shopLogo'", ImageView.class);
    target.shopType = Utils.findRequiredViewAsType(source, R.id.tv_shop_type, "field 'shopType'", TextView.class);
    target.shopTypeBottom = Utils.findRequiredViewAsType(source, R.id.iv_shop_introduce_type, "field 'shopTypeBottom'", TextView.class);
    target.shopCollectNum = Utils.findRequiredViewAsType(source, R.id.iv_shop_introduce_collect_num, "field 'shopCollectNum'", TextView.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.iv_shop_introduce_name, "field 'shopName'", TextView.class);
    target.shopAddress = Utils.findRequiredViewAsType(source, R.id.iv_shop_introduce_address, "field 'shopAddress'", TextView.class);
    target.shopTime = Utils.findRequiredViewAsType(source, R.id.iv_shop_introduce_time, "field 'shopTime'", TextView.class);
    target.shopPhone = Utils.findRequiredViewAsType(source, R.id.iv_shop_introduce_phone_num, "field 'shopPhone'", TextView.class);
    target.shopWorksTime = Utils.findRequiredViewAsType(source, R.id.iv_shop_introduce_works_time, "field 'shopWorksTime'", TextView.class);
    target.iv_shop_qq = Utils.findRequiredViewAsType(source, R.id.iv_shop_qq, "field 'iv_shop_qq'", TextView.class);
    target.statueLayout = Utils.findRequiredViewAsType(source, R.id.statueLayout, "field 'statueLayout'", StatueLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreIntroduceActivity target = this.target;
    // A second call finds `target` already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that any later `unbind` trips the guard above.
    this.target = null;

    target.shopLogo = null;
    target.shopType = null;
    target.shopTypeBottom = null;
    target.shopCollectNum = null;
    target.shopName = null;
    target.shopAddress = null;
    target.shopTime = null;
    target.shopPhone = null;
    target.shopWorksTime = null;
    target.iv_shop_qq = null;
    target.statueLayout = null;
  }
}
