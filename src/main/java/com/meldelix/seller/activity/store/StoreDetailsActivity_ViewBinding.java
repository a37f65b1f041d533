/*
 * Binds sixteen view fields of StoreDetailsActivity and sends clicks on six views to its single
 * onViewClicked handler, which must branch on the clicked view's id. tv_collect, tv_collect_number
 * and tv_shop_contact are both stored in a field and clickable, so each is looked up once and then
 * cast. btn_back, tv_search and tv_shop_introduce are only clickable and are held solely by this
 * binder. The constructor does all lookups up front, and unbind() reverses them, after which the
 * binder cannot be used again.
 */
package com.meldelix.seller.activity.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.seller.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class StoreDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); its null value is what marks the binding as
   * cleared.
   */
  private StoreDetailsActivity target;

  /**
   * Click-only views are kept here, not on the activity, so unbind() can remove their listeners.
   */
  private View viewBtnBack;

  private View viewTvCollect;

  private View viewTvCollectNumber;

  private View viewTvSearch;

  private View viewTvShopIntroduce;

  private View viewTvShopContact;

  @UiThread
  public StoreDetailsActivity_ViewBinding(StoreDetailsActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreDetailsActivity_ViewBinding(final StoreDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.ivShopBg = Utils.findRequiredViewAsType(source, R.id.iv_shop_bg, "field 'ivShopBg'", ImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.ivShop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'ivShop'", RoundedImageView.class);
    // One lookup serves both the field and the listener; castView then checks that the found view
    // is a TextView and throws, naming the field, if it is not.
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onViewClicked'");
    target.tvCollect = Utils.castView(view, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    viewTvCollect = view;
    // Each listener captures the constructor's target parameter rather than the field, which is
    // why unbind() must detach the listener: clearing the field alone would leave clicks still
    // reaching the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editQuery = Utils.findRequiredViewAsType(source, R.id.edit_query, "field 'editQuery'", EditText.class);
    target.tvFirst = Utils.findRequiredViewAsType(source, R.id.tv_first, "field 'tvFirst'", TextView.class);
    // Typed as plain View, so any view type with this id is accepted.
    target.lineFirst = Utils.findRequiredViewAsType(source, R.id.line_first, "field 'lineFirst'", View.class);
    view = Utils.findRequiredView(source, R.id.tv_collect_number, "field 'tvCollectNumber' and method 'onViewClicked'");
    target.tvCollectNumber = Utils.castView(view, R.id.tv_collect_number, "field 'tvCollectNumber'", TextView.class);
    viewTvCollectNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.lineAll = Utils.findRequiredViewAsType(source, R.id.line_all, "field 'lineAll'", View.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    target.lineNew = Utils.findRequiredViewAsType(source, R.id.line_new, "field 'lineNew'", View.class);
    target.tvNew = Utils.findRequiredViewAsType(source, R.id.tv_new, "field 'tvNew'", TextView.class);
    target.lineAction = Utils.findRequiredViewAsType(source, R.id.line_action, "field 'lineAction'", View.class);
    target.tvAction = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tvAction'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shop_contact, "field 'tvShopContact' and method 'onViewClicked'");
    target.tvShopContact = Utils.castView(view, R.id.tv_shop_contact, "field 'tvShopContact'", TextView.class);
    viewTvShopContact = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    viewBtnBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onViewClicked'");
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_introduce, "method 'onViewClicked'");
    viewTvShopIntroduce = view;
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
    // The local copy lets the field be nulled before the activity's fields are, so a second
    // unbind() throws instead of repeating the work.
    StoreDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivShopBg = null;
    target.tvShopName = null;
    target.ivShop = null;
    target.tvCollect = null;
    target.editQuery = null;
    target.tvFirst = null;
    target.lineFirst = null;
    target.tvCollectNumber = null;
    target.mViewPager = null;
    target.lineAll = null;
    target.tvAll = null;
    target.lineNew = null;
    target.tvNew = null;
    target.lineAction = null;
    target.tvAction = null;
    target.tvShopContact = null;

    // Detaching listeners removes the views' references to the activity through their listeners,
    // so a view that outlives the activity no longer keeps it reachable or calls onViewClicked.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewTvCollect.setOnClickListener(null);
    viewTvCollect = null;
    viewTvCollectNumber.setOnClickListener(null);
    viewTvCollectNumber = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewTvShopIntroduce.setOnClickListener(null);
    viewTvShopIntroduce = null;
    viewTvShopContact.setOnClickListener(null);
    viewTvShopContact = null;
  }
}
