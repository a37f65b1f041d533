/*
 * Wires the home screen's views into HomeFragment. Eight view fields are looked up from the source
 * view, and nine clickable views all forward to the single onViewClicked(View) handler. tvGo is
 * both a field and a click target, so it is looked up once and then cast. Each listener is a
 * DebouncingOnClickListener, so a tap that arrives before the previous click's re-enable step has
 * run is ignored. unbind() may run at most once: it nulls the fragment's fields and then detaches
 * every listener the constructor set.
 */
package com.meldelix.seller.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.seller.R;
import com.meldelix.seller.views.MyScrollView;

import com.makeramen.roundedimageview.RoundedImageView;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(). unbind() reads it into a local and then nulls it,
     * so any later call throws.
     */
    private HomeFragment target;

    /**
     * References to the clickable views, held here rather than on the fragment so unbind() can
     * still remove the listeners after it has nulled the fragment fields; tvGo appears both here
     * and as target.tvGo.
     */
    private View tvGoView;
    private View imgMessageView;
    private View llStoreView;
    private View llOrderView;
    private View llMarketView;
    private View llGoodsView;
    private View llDataView;
    private View llReleaseView;
    private View llMoneyView;

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", RoundedImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.ivNoopen = Utils.findRequiredViewAsType(source, R.id.iv_no_open, "field 'ivNoopen'", ImageView.class);
        // One findRequiredView call serves both the field and the listener. castView then checks
        // the type and throws, naming tvGo, if the layout uses a different widget.
        view = Utils.findRequiredView(source, R.id.tv_go, "field 'tvGo' and method 'onViewClicked'");
        target.tvGo = Utils.castView(view, R.id.tv_go, "field 'tvGo'", TextView.class);
        tvGoView = view;
        // The anonymous listener captures target (hence final), so the clicked view keeps the
        // fragment reachable until unbind() sets the listener to null.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llName = Utils.findRequiredViewAsType(source, R.id.ll_name, "field 'llName'", RelativeLayout.class);
        target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", RelativeLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", MyScrollView.class);
        // This id and the six after it get click handling only, with no fragment field. All of
        // them share onViewClicked, which receives the clicked View as its only way to know which
        // one was tapped.
        view = Utils.findRequiredView(source, R.id.img_message, "method 'onViewClicked'");
        imgMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_store, "method 'onViewClicked'");
        llStoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_order, "method 'onViewClicked'");
        llOrderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_market, "method 'onViewClicked'");
        llMarketView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_goods, "method 'onViewClicked'");
        llGoodsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_data, "method 'onViewClicked'");
        llDataView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_release, "method 'onViewClicked'");
        llReleaseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_money, "method 'onViewClicked'");
        llMoneyView = view;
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
        HomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are cleared before listeners are detached. Because the view references live in
        // this binding, the order does not matter; what matters is that everything set in the
        // constructor is undone here.
        target.iv = null;
        target.tvName = null;
        target.tvStatus = null;
        target.ivNoopen = null;
        target.tvGo = null;
        target.llName = null;
        target.ll_title = null;
        target.scrollView = null;

        // Each setOnClickListener(null) drops a listener that holds target, and the nulling after
        // it releases this binding's own reference to the view.
        tvGoView.setOnClickListener(null);
        tvGoView = null;
        imgMessageView.setOnClickListener(null);
        imgMessageView = null;
        llStoreView.setOnClickListener(null);
        llStoreView = null;
        llOrderView.setOnClickListener(null);
        llOrderView = null;
        llMarketView.setOnClickListener(null);
        llMarketView = null;
        llGoodsView.setOnClickListener(null);
        llGoodsView = null;
        llDataView.setOnClickListener(null);
        llDataView = null;
        llReleaseView.setOnClickListener(null);
        llReleaseView = null;
        llMoneyView.setOnClickListener(null);
        llMoneyView = null;
    }
}
