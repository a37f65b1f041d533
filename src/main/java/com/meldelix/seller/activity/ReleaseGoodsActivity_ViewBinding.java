/*
 * Connects ReleaseGoodsActivity's fields to views in its layout through ButterKnife. The
 * constructor looks up each required view by id, casts it and stores it on the activity. For six
 * views it also attaches a debouncing click listener that forwards to the activity's
 * onViewClicked. Those six views are kept in this object's own fields so that unbind can detach
 * them. unbind clears the activity's fields and the listeners, and a second call throws.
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

public class ReleaseGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled first in unbind; a null value means the bindings are already
   * cleared.
   */
  private ReleaseGoodsActivity target;

  private View ivPicView;

  private View llGoodsTypeView;

  private View llGoodsTimeView;

  private View llGoodsAreaView;

  private View llGoodsSpecView;

  private View tvNextView;

  /**
   * Uses the window's decor view as the search root, so lookups cover the whole activity content.
   */
  @UiThread
  public ReleaseGoodsActivity_ViewBinding(ReleaseGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReleaseGoodsActivity_ViewBinding(ReleaseGoodsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.tvGoodsType = Utils.findRequiredViewAsType(source, R.id.tv_goods_type, "field 'tvGoodsType'", TextView.class);
    target.etGoodsName = Utils.findRequiredViewAsType(source, R.id.et_goods_name, "field 'etGoodsName'", EditText.class);
    target.etGoodsTitle = Utils.findRequiredViewAsType(source, R.id.et_goods_title, "field 'etGoodsTitle'", EditText.class);
    target.etGoodsPrice = Utils.findRequiredViewAsType(source, R.id.et_goods_price, "field 'etGoodsPrice'", EditText.class);
    target.etGoodsPrice2 = Utils.findRequiredViewAsType(source, R.id.et_goods_price2, "field 'etGoodsPrice2'", EditText.class);
    target.tvGoodsSpec = Utils.findRequiredViewAsType(source, R.id.tv_goods_spec, "field 'tvGoodsSpec'", TextView.class);
    target.etGoodsNum = Utils.findRequiredViewAsType(source, R.id.et_goods_num, "field 'etGoodsNum'", EditText.class);
    target.tvGoodsArea = Utils.findRequiredViewAsType(source, R.id.tv_goods_area, "field 'tvGoodsArea'", TextView.class);
    target.tvGoodsFreight = Utils.findRequiredViewAsType(source, R.id.tv_goods_freight, "field 'tvGoodsFreight'", TextView.class);
    target.etGoodsWeight = Utils.findRequiredViewAsType(source, R.id.et_goods_weight, "field 'etGoodsWeight'", EditText.class);
    target.rgRecommend = Utils.findRequiredViewAsType(source, R.id.rg_goods_recommend, "field 'rgRecommend'", RadioGroup.class);
    // ivPic needs both a field and a click handler, so the view is fetched once, cast for the
    // field and kept in ivPicView for unbind.
    View view = Utils.findRequiredView(source, R.id.iv_pic, "field 'ivPic' and method 'onViewClicked'");
    target.ivPic = Utils.castView(view, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    ivPicView = view;
    // The debouncing listener ignores further clicks until the first one has been handled, then
    // passes the clicked view to onViewClicked so the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rgVirtual = Utils.findRequiredViewAsType(source, R.id.rg_goods_virtual, "field 'rgVirtual'", RadioGroup.class);
    target.ll_goods_virtual = Utils.findRequiredViewAsType(source, R.id.ll_goods_virtual, "field 'll_goods_virtual'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_goods_time, "field 'llTime' and method 'onViewClicked'");
    target.llTime = Utils.castView(view, R.id.ll_goods_time, "field 'llTime'", LinearLayout.class);
    llGoodsTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_goods_time, "field 'tvTime'", TextView.class);
    target.rgReturn = Utils.findRequiredViewAsType(source, R.id.rg_goods_return, "field 'rgReturn'", RadioGroup.class);
    // ll_goods_type has no field on the activity; it is looked up only to attach the listener.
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
    view = Utils.findRequiredView(source, R.id.ll_goods_spec, "method 'onViewClicked'");
    llGoodsSpecView = view;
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

  /**
   * Clears the target reference first, so a repeated call fails at once, then nulls every activity
   * field and finally detaches each listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    ReleaseGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoodsType = null;
    target.etGoodsName = null;
    target.etGoodsTitle = null;
    target.etGoodsPrice = null;
    target.etGoodsPrice2 = null;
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

    // Listeners are removed before the references are dropped, so these views no longer call back
    // into the activity.
    ivPicView.setOnClickListener(null);
    ivPicView = null;
    llGoodsTimeView.setOnClickListener(null);
    llGoodsTimeView = null;
    llGoodsTypeView.setOnClickListener(null);
    llGoodsTypeView = null;
    llGoodsAreaView.setOnClickListener(null);
    llGoodsAreaView = null;
    llGoodsSpecView.setOnClickListener(null);
    llGoodsSpecView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
