/*
 * Connects StoreStatusActivity's fields and click handler to the views in its layout. The
 * constructor looks up each id under a root view, casts it to the field's type and stores it on
 * the target. It also attaches a debounced click listener on right_img that forwards to
 * onViewClicked. unbind reverses this, clearing the fields and the listener; it may run only once.
 */
package com.meldelix.seller.activity.businessin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.seller.R;

public class StoreStatusActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then doubles as the guard against a second unbind.
   */
  private StoreStatusActivity target;

  /**
   * Kept so unbind can detach the listener it installed.
   */
  private View rightImgView;

  @UiThread
  public StoreStatusActivity_ViewBinding(StoreStatusActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreStatusActivity_ViewBinding(final StoreStatusActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // string names the field in that error message.
    target.img11 = Utils.findRequiredViewAsType(source, R.id.img11, "field 'img11'", ImageView.class);
    target.text11 = Utils.findRequiredViewAsType(source, R.id.text11, "field 'text11'", TextView.class);
    target.img12 = Utils.findRequiredViewAsType(source, R.id.img12, "field 'img12'", ImageView.class);
    target.img13 = Utils.findRequiredViewAsType(source, R.id.img13, "field 'img13'", ImageView.class);
    target.text13 = Utils.findRequiredViewAsType(source, R.id.text13, "field 'text13'", TextView.class);
    target.img14 = Utils.findRequiredViewAsType(source, R.id.img14, "field 'img14'", ImageView.class);
    target.img15 = Utils.findRequiredViewAsType(source, R.id.img15, "field 'img15'", ImageView.class);
    target.text15 = Utils.findRequiredViewAsType(source, R.id.text15, "field 'text15'", TextView.class);
    target.img_next = Utils.findRequiredViewAsType(source, R.id.img_next, "field 'img_next'", ImageView.class);
    target.img21 = Utils.findRequiredViewAsType(source, R.id.img21, "field 'img21'", ImageView.class);
    target.text21 = Utils.findRequiredViewAsType(source, R.id.text21, "field 'text21'", TextView.class);
    target.img22 = Utils.findRequiredViewAsType(source, R.id.img22, "field 'img22'", ImageView.class);
    target.img23 = Utils.findRequiredViewAsType(source, R.id.img23, "field 'img23'", ImageView.class);
    target.text23 = Utils.findRequiredViewAsType(source, R.id.text23, "field 'text23'", TextView.class);
    target.img24 = Utils.findRequiredViewAsType(source, R.id.img24, "field 'img24'", ImageView.class);
    target.img25 = Utils.findRequiredViewAsType(source, R.id.img25, "field 'img25'", ImageView.class);
    target.text25 = Utils.findRequiredViewAsType(source, R.id.text25, "field 'text25'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_img, "method 'onViewClicked'");
    rightImgView = view;
    // The debouncing listener suppresses rapid repeat taps before forwarding to onViewClicked, so
    // HelpActivity is not started several times from one burst of taps.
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
    StoreStatusActivity target = this.target;
    // A second call to unbind throws here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any code in the activity that reads these fields gets null.
    target.img11 = null;
    target.text11 = null;
    target.img12 = null;
    target.img13 = null;
    target.text13 = null;
    target.img14 = null;
    target.img15 = null;
    target.text15 = null;
    target.img_next = null;
    target.img21 = null;
    target.text21 = null;
    target.img22 = null;
    target.img23 = null;
    target.text23 = null;
    target.img24 = null;
    target.img25 = null;
    target.text25 = null;

    // Removing the listener drops the view's reference to the anonymous listener, which holds the
    // activity.
    rightImgView.setOnClickListener(null);
    rightImgView = null;
  }
}
