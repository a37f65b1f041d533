/*
 * Hosts three VirtualListFragment pages in a ViewPager, one per status filter, each with a
 * clickable tab and an underline. initView registers for EventBus, wires the tabs to page indices
 * and builds the pages once. onRefreshEvent then reloads the matching pages. onDestroyView
 * unregisters, so the next initView can register again without being rejected as a duplicate
 * subscriber.
 */
package com.meldelix.seller.fragment.order;

import android.annotation.SuppressLint;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.meldelix.seller.R;
import com.meldelix.seller.base.BaseFragment;
import com.meldelix.seller.base.FragmentAdapter;
import com.meldelix.seller.event.RefreshEvent;
import com.meldelix.seller.views.listener.TabOnClickListener;
import com.meldelix.seller.views.listener.TabOnPageChangeListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 虚拟订单
 */
@SuppressLint("ValidFragment")
public class VirtualFragment extends BaseFragment {

    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.line_all)
    View lineAll;
    @BindView(R.id.rl_all)
    RelativeLayout rlAll;
    @BindView(R.id.tv_wait_payment)
    TextView tvWaitPayment;
    @BindView(R.id.line_wait_payment)
    View lineWaitPayment;
    @BindView(R.id.rl_wait_payment)
    RelativeLayout rlWaitPayment;
    @BindView(R.id.tv_wait_use)
    TextView tvWaitUse;
    @BindView(R.id.line_wait_use)
    View lineWaitUse;
    @BindView(R.id.rl_wait_use)
    RelativeLayout rlWaitUse;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;

    private FragmentAdapter mAdapter;
    /**
     * Kept across view recreation. Its order (all, wait_pay, wait_confirm_goods) must stay in step
     * with tab indices 0 to 2 and with the casts in onRefreshEvent.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Index of the page shown first, set through the constructor and applied at the end of
     * initView.
     */
    private int position = 0;

    public VirtualFragment() {
    }

    public VirtualFragment(int position) {
        this.position = position;
    }


    @Override
    public int getBaseLayoutId() {
        return R.layout.fragment_virtual;
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);

        // Both lists follow page order, so the page-change listener can highlight tab i and its
        // line when page i is shown.
        List<TextView> tabList = Arrays.asList(tvAll, tvWaitPayment, tvWaitUse);
        List<View> lineList = Arrays.asList(lineAll, lineWaitPayment, lineWaitUse);

        rlAll.setOnClickListener(new TabOnClickListener(0, mViewPager));
        rlWaitPayment.setOnClickListener(new TabOnClickListener(1, mViewPager));
        rlWaitUse.setOnClickListener(new TabOnClickListener(2, mViewPager));

        // When the view is rebuilt, the existing page fragments are reused instead of being
        // appended a second time.
        if (fragments.isEmpty()) {
            fragments.add(new VirtualListFragment(""));
            fragments.add(new VirtualListFragment("wait_pay"));
            fragments.add(new VirtualListFragment("wait_confirm_goods"));
        }

        mAdapter = new FragmentAdapter(getChildFragmentManager(), fragments);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setOnPageChangeListener(new TabOnPageChangeListener(getContext(), tabList, lineList));
        mViewPager.setCurrentItem(position);
    }

    @Override
    protected void initProData() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {
        // Only type 4 events concern this screen. The all-orders page is always reloaded, plus the
        // page whose status matches the event.
        if (event.getType() == 4) {
            // A null status becomes empty because switching on a null String throws
            // NullPointerException. An empty or unknown status reloads only page 0.
            String orderStatue = event.getOrderStatue() == null ? "" : event.getOrderStatue();
            ((VirtualListFragment) fragments.get(0)).refreshEvent();
            switch (orderStatue) {
                case "wait_pay":
                    ((VirtualListFragment) fragments.get(1)).refreshEvent();
                    break;
                case "wait_confirm_goods":
                    ((VirtualListFragment) fragments.get(2)).refreshEvent();
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
