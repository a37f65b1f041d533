/*
 * Binds CartFragment's list, checkbox, pay, money, edit, empty, back, pay bar and delete bar views
 * to its fields, and routes five clicks to its one onViewClicked. Only a two-argument constructor
 * exists, so the caller must pass the fragment's inflated root, which has to contain every id used
 * here. unbind nulls the nine fields, then detaches the five listeners kept in this class, and
 * throws on a second call.
 */
package com.meldelix.seller.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.meldelix.seller.R;
import com.meldelix.seller.views.MyListView;

/**
 * Connects CartFragment's views and clicks to its fields and handlers; unbind() undoes this.
 */
public class CartFragment_ViewBinding implements Unbinder {
  private CartFragment target;

  private View checkBoxView;

  private View tvPayView;

  private View tvEditView;

  private View backView;

  private View tvDeleteView;

  @UiThread
  public CartFragment_ViewBinding(final CartFragment target, View source) {
    this.target = target;

    View view;
    // castView throws IllegalStateException if the view under this id is not a MyListView.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", MyListView.class);
    view = Utils.findRequiredView(source, R.id.checkBox, "field 'checkBox' and method 'onViewClicked'");
    target.checkBox = Utils.castView(view, R.id.checkBox, "field 'checkBox'", CheckBox.class);
    checkBoxView = view;
    // On a CheckBox, Android toggles the checked state before calling the click listener, so
    // onViewClicked reads the new state.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvMoney and tvEmpty are display-only fields; nothing in this class listens to them.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPay = Utils.findRequiredViewAsType(source, R.id.ll_pay, "field 'llPay'", LinearLayout.class);
    target.rlDelete = Utils.findRequiredViewAsType(source, R.id.rl_delete, "field 'rlDelete'", RelativeLayout.class);
    // tv_delete is wired for clicks but not stored in the fragment, so the handler knows it only
    // as the clicked view.
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
    tvDeleteView = view;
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
    CartFragment target = this.target;
    // Each binding can be unbound once; a fragment whose view is inflated again needs a new
    // binding for the new root.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.checkBox = null;
    target.tvPay = null;
    target.tvMoney = null;
    target.tvEdit = null;
    target.tvEmpty = null;
    target.back = null;
    target.llPay = null;
    target.rlDelete = null;

    // Removing the listeners releases the captured target, so old views no longer hold the
    // fragment.
    checkBoxView.setOnClickListener(null);
    checkBoxView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    backView.setOnClickListener(null);
    backView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
