/*
 * Binds sixteen views of StoreCompany2Activity's layout to its fields and attaches debounced click
 * listeners to thirteen views. All listeners forward the tapped view to one onViewClicked(View).
 * Every click source except right_img and tv_next is also a field, so the activity must decide the
 * action by view id. The constructor does all lookups up front on the UI thread and fails with
 * IllegalStateException on a missing or mistyped view. unbind() clears fields and listeners once
 * and throws if called again.
 */
package com.meldelix.seller.activity.businessin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.seller.R;

/**
 * Connects the layout views and clicks to the activity fields. unbind() undoes this.
 */
public class StoreCompany2Activity_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind().
     */
    private StoreCompany2Activity target;

    /**
     * The thirteen click-source views, kept only for unbind(). Their declaration order differs
     * from the field order, which is harmless because each one is cleared independently.
     */
    private View ivAddView;
    private View ivView;
    private View iv2View;
    private View iv3View;
    private View tvEndDateView;
    private View tvNextView;
    private View rightImgView;
    private View tvCompanyAddressView;
    private View tvStartDateView;
    private View ivAdd2View;
    private View ivAdd3View;
    private View tvYesView;
    private View tvNoView;

    @UiThread
    public StoreCompany2Activity_ViewBinding(StoreCompany2Activity target) {
        // Searches under the window's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StoreCompany2Activity_ViewBinding(final StoreCompany2Activity target, View source) {
        this.target = target;

        View view;
        // The constructor writes straight into target. If a lookup partway through throws, the
        // fields assigned before it stay set on the activity.
        target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        // The et_company_num fields must be EditText; the type check throws if any of these ids
        // maps to another widget.
        target.et_company_num = Utils.findRequiredViewAsType(source, R.id.et_company_num, "field 'et_company_num'", EditText.class);
        target.tv_company_address = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'tv_company_address'", TextView.class);
        target.tv_start_date = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tv_start_date'", TextView.class);
        target.tv_end_date = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tv_end_date'", TextView.class);
        target.ivAdd2 = Utils.findRequiredViewAsType(source, R.id.iv_add2, "field 'ivAdd2'", ImageView.class);
        target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv2, "field 'iv2'", ImageView.class);
        target.et_company_num2 = Utils.findRequiredViewAsType(source, R.id.et_company_num2, "field 'et_company_num2'", EditText.class);
        target.ivAdd3 = Utils.findRequiredViewAsType(source, R.id.iv_add3, "field 'ivAdd3'", ImageView.class);
        target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv3, "field 'iv3'", ImageView.class);
        target.et_company_num3 = Utils.findRequiredViewAsType(source, R.id.et_company_num3, "field 'et_company_num3'", EditText.class);
        target.et_company_num4 = Utils.findRequiredViewAsType(source, R.id.et_company_num4, "field 'et_company_num4'", EditText.class);
        // tv_yes and tv_no are stored as fields and are also bound for clicks below, so the
        // activity can update them and react to taps on them.
        target.tv_yes = Utils.findRequiredViewAsType(source, R.id.tv_yes, "field 'tv_yes'", TextView.class);
        target.tv_no = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tv_no'", TextView.class);
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        // Listeners are attached in a different order than the fields. Clicks can only arrive
        // after the constructor returns, so this order has no effect.
        view = Utils.findRequiredView(source, R.id.iv_add, "method 'onViewClicked'");
        ivAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv, "method 'onViewClicked'");
        ivView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv2, "method 'onViewClicked'");
        iv2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv3, "method 'onViewClicked'");
        iv3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_end_date is bound before tv_start_date. Both lookups return the views already held in
        // the tv_end_date and tv_start_date fields.
        view = Utils.findRequiredView(source, R.id.tv_end_date, "method 'onViewClicked'");
        tvEndDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_next has no field in the activity; it is only a click source.
        view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
        tvNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // right_img is, with tv_next, one of only two click sources without a matching field.
        view = Utils.findRequiredView(source, R.id.right_img, "method 'onViewClicked'");
        rightImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Tapping the address text reaches the same handler as the image and date views; only the
        // view id tells them apart.
        view = Utils.findRequiredView(source, R.id.tv_company_address, "method 'onViewClicked'");
        tvCompanyAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_start_date, "method 'onViewClicked'");
        tvStartDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add2, "method 'onViewClicked'");
        ivAdd2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_add3, "method 'onViewClicked'");
        ivAdd3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_yes and tv_no each get their own listener, but both call the same method, so the
        // activity must compare ids to tell the two choices apart.
        view = Utils.findRequiredView(source, R.id.tv_yes, "method 'onViewClicked'");
        tvYesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_no, "method 'onViewClicked'");
        tvNoView = view;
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
        StoreCompany2Activity target = this.target;
        // The first unbind() nulls target, so any later call throws here before touching fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAdd = null;
        target.iv = null;
        target.et_company_num = null;
        target.tv_company_address = null;
        target.tv_start_date = null;
        target.tv_end_date = null;
        target.ivAdd2 = null;
        target.iv2 = null;
        target.et_company_num2 = null;
        target.ivAdd3 = null;
        target.iv3 = null;
        target.et_company_num3 = null;
        target.et_company_num4 = null;
        target.tv_yes = null;
        target.tv_no = null;
        target.ll = null;

        // Each listener is removed before its reference is dropped. Skipping this would leave the
        // anonymous listeners, and through them target, attached to the views.
        ivAddView.setOnClickListener(null);
        ivAddView = null;
        ivView.setOnClickListener(null);
        ivView = null;
        iv2View.setOnClickListener(null);
        iv2View = null;
        iv3View.setOnClickListener(null);
        iv3View = null;
        tvEndDateView.setOnClickListener(null);
        tvEndDateView = null;
        tvNextView.setOnClickListener(null);
        tvNextView = null;
        rightImgView.setOnClickListener(null);
        rightImgView = null;
        tvCompanyAddressView.setOnClickListener(null);
        tvCompanyAddressView = null;
        tvStartDateView.setOnClickListener(null);
        tvStartDateView = null;
        ivAdd2View.setOnClickListener(null);
        ivAdd2View = null;
        ivAdd3View.setOnClickListener(null);
        ivAdd3View = null;
        tvYesView.setOnClickListener(null);
        tvYesView = null;
        tvNoView.setOnClickListener(null);
        tvNoView = null;
    }
}
