/*
 * Binds the required WebView of GoodsShowFragment and nulls it again when unbind is called.
 */
package com.meldelix.seller.fragment.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.seller.R;

public class GoodsShowFragment_ViewBinding implements Unbinder {
  private GoodsShowFragment target;

  @UiThread
  public GoodsShowFragment_ViewBinding(GoodsShowFragment target, View source) {
    this.target = target;

    target.webShow = Utils.findRequiredViewAsType(source, R.id.goods_show_webview, "field 'webShow'", WebView.class);
  }

  /**
   * Calling this a second time throws, because the target has already been set to null.
   */
  @Override
  @CallSuper
  public void unbind() {
    GoodsShowFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webShow = null;
  }
}
