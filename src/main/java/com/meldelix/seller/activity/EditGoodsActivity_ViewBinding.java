/*
 * Binds the views of EditGoodsActivity's layout to its fields and sends clicks on five views to
 * its onViewClicked method, then undoes all of it in unbind. The two-argument constructor looks up
 * every id under source, and each lookup fails with an exception if the view is missing or has the
 * wrong type. The five click-target views are also kept in private fields here, so unbind can
 * remove their listeners later. unbind can run once per binding; a second call throws.
 */
package com.meldelix.seller.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.seller.R;

public class EditGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards, which is how a repeated unbind is detected.
   */
  private EditGoodsActivity target;

  /**
   * This and the four fields below keep each view that got a click listener. ll_goods_type,
   * ll_goods_area and tv_next have no field in the activity, so these are the only references to
   * them that unbind can use.
   */
  private View llGoodsSpecView;

  private View ivPicView;

  private View llGoodsTypeView;

  private View llGoodsAreaView;

  private View tvNextView;

  @UiThread
  public EditGoodsActivity_ViewBinding(EditGoodsActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditGoodsActivity_ViewBinding(final EditGoodsActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text is only the description shown in the exception when the id is absent or the
    // view is not the stated class.
    target.tvGoodsType = Utils.findRequiredViewAsType(source, R.id.tv_goods_type, "field 'tvGoodsType'", TextView.class);
    target.etGoodsName = Utils.findRequiredViewAsType(source, R.id.et_goods_name, "field 'etGoodsName'", EditText.class);
    target.etGoodsTitle = Utils.findRequiredViewAsType(source, R.id.et_goods_title, "field 'etGoodsTitle'", EditText.class);
    target.etGoodsPrice = Utils.findRequiredViewAsType(source, R.id.et_goods_price, "field 'etGoodsPrice'", EditText.class);
    target.etGoodsPrice2 = Utils.findRequiredViewAsType(source, R.id.et_goods_price2, "field 'etGoodsPrice2'", EditText.class);
    // ll_goods_spec is both a field and a click target. The view is also kept in llGoodsSpecView so
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.ll_goods_spec, "field 'llGoodsSpec' and method 'onViewClicked'");
    target.llGoodsSpec = Utils.castView(view, R.id.ll_goods_spec, "field 'llGoodsSpec'", LinearLayout.class);
    llGoodsSpecView = view;
    // ButterKnife's debouncing listener ignores a click that comes before the previous debounced
    // click's reset has run on the main thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five click targets share this one handler, so the activity has to tell them apart by
        // the id of p0.
        target.onViewClicked(p0);
      }
    });
    target.tvGoodsSpec = Utils.findRequiredViewAsType(source, R.id.tv_goods_spec, "field 'tvGoodsSpec'", TextView.class);
    target.etGoodsNum = Utils.findRequiredViewAsType(source, R.id.et_goods_num, "field 'etGoodsNum'", EditText.class);
    target.tvGoodsArea = Utils.findRequiredViewAsType(source, R.id.tv_goods_area, "field 'tvGoodsArea'", TextView.class);
    target.tvGoodsFreight = Utils.findRequiredViewAsType(source, R.id.tv_goods_freight, "field 'tvGoodsFreight'", TextView.class);
    target.etGoodsWeight = Utils.findRequiredViewAsType(source, R.id.et_goods_weight, "field 'etGoodsWeight'", EditText.class);
    target.rgRecommend = Utils.findRequiredViewAsType(source, R.id.rg_goods_recommend, "field 'rgRecommend'", RadioGroup.class);
    // Same pattern as ll_goods_spec: iv_pic is stored in the activity's field and also kept here
    // so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.iv_pic, "field 'ivPic' and method 'onViewClicked'");
    target.ivPic = Utils.castView(view, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    ivPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rgVirtual = Utils.findRequiredViewAsType(source, R.id.rg_goods_virtual, "field 'rgVirtual'", RadioGroup.class);
    target.ll_goods_virtual = Utils.findRequiredViewAsType(source, R.id.ll_goods_virtual, "field 'll_goods_virtual'", LinearLayout.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_goods_time, "field 'llTime'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_goods_time, "field 'tvTime'", TextView.class);
    target.rgReturn = Utils.findRequiredViewAsType(source, R.id.rg_goods_return, "field 'rgReturn'", RadioGroup.class);
    // From here on, views are bound only for clicks; nothing is assigned to the activity for them.
    view = Utils.findRequiredView(source, R.id.ll_goods_type, "method 'onViewClicked'");
    llGoodsTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goods_area, "method 'onViewClicked'");
    llGoodsAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    tvNextView = view;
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
    EditGoodsActivity target = this.target;
    // Clearing target before the work below means any later call takes this throw path.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields releases its references to the views once the binding is torn
    // down.
    target.tvGoodsType = null;
    target.etGoodsName = null;
    target.etGoodsTitle = null;
    target.etGoodsPrice = null;
    target.etGoodsPrice2 = null;
    target.llGoodsSpec = null;
    target.tvGoodsSpec = null;
    target.etGoodsNum = null;
    target.tvGoodsArea = null;
    target.tvGoodsFreight = null;
    target.etGoodsWeight = null;
    target.rgRecommend = null;
    target.ivPic = null;
    target.rgVirtual = null;
    target.ll_goods_virtual = null;
    target.llTime = null;
    target.tvTime = null;
    target.rgReturn = null;

    // Removing each listener drops the anonymous listeners, which capture target and would
    // otherwise keep the activity reachable from the views.
    llGoodsSpecView.setOnClickListener(null);
    llGoodsSpecView = null;
    ivPicView.setOnClickListener(null);
    ivPicView = null;
    llGoodsTypeView.setOnClickListener(null);
    llGoodsTypeView = null;
    llGoodsAreaView.setOnClickListener(null);
    llGoodsAreaView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
