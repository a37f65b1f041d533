/*
 * Fills thirteen view fields of CheckIDCardActivity from its layout and attaches a debounced click
 * listener to eight views, each passing the clicked view to the same onViewClicked(View). Seven
 * click sources (tv_start_date, tv_end_date, tv_sub, iv_zheng, iv_fan, iv_zheng_add, iv_fan_add)
 * are also stored in fields, so the activity must branch on view id. The binding is built once on
 * the UI thread. unbind() reverses both kinds of binding and throws on a second call.
 */
package com.meldelix.seller.activity.businessin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.seller.R;

/**
 * Connects the layout views and clicks to the activity fields. unbind() undoes this.
 */
public class CheckIDCardActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound. unbind() uses its null state to reject repeat calls.
     */
    private CheckIDCardActivity target;

    /**
     * One field per click-bound view, kept so that unbind() can remove each listener and then drop
     * the reference.
     */
    private View rightImgView;
    private View tvStartDateView;
    private View tvEndDateView;
    private View tvSubView;
    private View ivZhengView;
    private View ivFanView;
    private View ivZhengAddView;
    private View ivFanAddView;

    @UiThread
    public CheckIDCardActivity_ViewBinding(CheckIDCardActivity target) {
        // The decor view is the lookup root, so the activity's content view must be set before
        // this constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CheckIDCardActivity_ViewBinding(final CheckIDCardActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException with its description if the id is missing or
        // the view has another type. A layout that lacks any of these ids therefore fails while
        // the activity is being bound, not later.
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
        target.tv_sub = Utils.findRequiredViewAsType(source, R.id.tv_sub, "field 'tv_sub'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        // The layout id user_name differs from the field name. Error messages report the field
        // name etName from the description string.
        target.etName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'etName'", EditText.class);
        target.etIDNum = Utils.findRequiredViewAsType(source, R.id.et_idnum, "field 'etIDNum'", EditText.class);
        target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
        target.tvEndDate = Utils.findRequiredViewAsType(source, R.id.tv_end_date, "field 'tvEndDate'", TextView.class);
        // The spinner is stored only as a field; no listener is attached to it here.
        target.spinner = Utils.findRequiredViewAsType(source, R.id.spinner, "field 'spinner'", Spinner.class);
        target.ivZheng = Utils.findRequiredViewAsType(source, R.id.iv_zheng, "field 'ivZheng'", ImageView.class);
        target.ivFan = Utils.findRequiredViewAsType(source, R.id.iv_fan, "field 'ivFan'", ImageView.class);
        target.ivZhengAdd = Utils.findRequiredViewAsType(source, R.id.iv_zheng_add, "field 'ivZhengAdd'", ImageView.class);
        target.ivFanAdd = Utils.findRequiredViewAsType(source, R.id.iv_fan_add, "field 'ivFanAdd'", ImageView.class);
        // right_img has no field in the activity; it is bound purely as a click source.
        view = Utils.findRequiredView(source, R.id.right_img, "method 'onViewClicked'");
        rightImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_start_date was already fetched above as a field. This second lookup returns the same
        // view and adds the click listener to it.
        view = Utils.findRequiredView(source, R.id.tv_start_date, "method 'onViewClicked'");
        tvStartDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end_date, "method 'onViewClicked'");
        tvEndDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_sub is likewise both the tv_sub field and a click source, so updates to its text and
        // taps on it involve one view.
        view = Utils.findRequiredView(source, R.id.tv_sub, "method 'onViewClicked'");
        tvSubView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The four image views share one handler with the date and submit views. All eight
        // listeners call the same method, so only the view id separates their actions.
        view = Utils.findRequiredView(source, R.id.iv_zheng, "method 'onViewClicked'");
        ivZhengView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_fan, "method 'onViewClicked'");
        ivFanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_zheng_add, "method 'onViewClicked'");
        ivZhengAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_fan_add, "method 'onViewClicked'");
        ivFanAddView = view;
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
        CheckIDCardActivity target = this.target;
        // target is cleared right after this check, so a second unbind() always throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_status = null;
        target.tv_sub = null;
        target.tvName = null;
        target.tvPhone = null;
        target.etName = null;
        target.etIDNum = null;
        target.tvStartDate = null;
        target.tvEndDate = null;
        target.spinner = null;
        target.ivZheng = null;
        target.ivFan = null;
        target.ivZhengAdd = null;
        target.ivFanAdd = null;

        // Listener removal order does not matter because each view is independent. Removing them
        // stops the views from holding the anonymous listeners that capture target.
        rightImgView.setOnClickListener(null);
        rightImgView = null;
        tvStartDateView.setOnClickListener(null);
        tvStartDateView = null;
        tvEndDateView.setOnClickListener(null);
        tvEndDateView = null;
        tvSubView.setOnClickListener(null);
        tvSubView = null;
        ivZhengView.setOnClickListener(null);
        ivZhengView = null;
        ivFanView.setOnClickListener(null);
        ivFanView = null;
        ivZhengAddView.setOnClickListener(null);
        ivZhengAddView = null;
        ivFanAddView.setOnClickListener(null);
        ivFanAddView = null;
    }
}
