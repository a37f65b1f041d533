/*
 * Makes each subclass layout sit inside a status view, which in turn sits inside a
 * SmartRefreshLayout. initPro finds both views and inflates the subclass layout into the status
 * view. It also routes pull-to-refresh to refreshData and pull-up to loadMoreData. initProData
 * then either loads data or shows a no-network error whose retry calls initData. Subclasses end
 * each gesture with finishRefresh or finishLoadMore, and can turn the gestures off with
 * isOpenLoadMore or closeRefreshLayout.
 */
package com.meldelix.seller.base;

import android.view.LayoutInflater;
import android.view.View;

import com.meldelix.seller.R;
import com.meldelix.seller.utils.CommonTools;
import com.meldelix.seller.views.StatueLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * fragment基类，细化统一使用刷新视图的加载
 */

public abstract class BaseStatueFragment extends BaseFragment {
    StatueLayout statueLayout;
    SmartRefreshLayout refreshLayout;

    @Override
    public int getBaseLayoutId() {
        // The base layout must contain the statueLayout and refreshLayout ids that initPro looks
        // up.
        return R.layout.fragment_base_statue;
    }

    @Override
    protected void initPro(View mView) {
        statueLayout = (StatueLayout) mView.findViewById(R.id.statueLayout);
        refreshLayout = (SmartRefreshLayout) mView.findViewById(R.id.refreshLayout);
        LayoutInflater childInflater = LayoutInflater.from(getHoldingActivity());
        // The subclass layout is attached inside statueLayout, not directly inside the refresh
        // layout.
        childInflater.inflate(getLayoutId(), statueLayout, true);

        refreshLayout.setEnableLoadmoreWhenContentNotFull(true);//是否在列表不满一页时候开启上拉加载功能
        // Each listener forwards to the subclass. The refresh layout keeps its indicator running
        // until finishRefresh or finishLoadMore is called.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshData();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                loadMoreData();
            }
        });
    }

    @Override
    protected void initProData() {
        // A getNetwork result of -1 shows the no-network error. Its retry shows loading and calls
        // initData.
        if (CommonTools.getNetwork(getHoldingActivity()) != -1) {
            //有网络
            initData();
        } else {
            //网络不可用
            showError(R.mipmap.error_no_network, "网络请求失败");
        }
    }

    /**
     * Turns off both pull-up loading and pull-down refresh. Turning them back on needs
     * isOpenLoadMore or the layout returned by getRefreshLayout.
     */
    protected void closeRefreshLayout() {
        isOpenLoadMore(false);
        refreshLayout.setEnableRefresh(false);
    }

    protected void isOpenLoadMore(boolean flag) {
        refreshLayout.setEnableLoadmore(flag);
    }

    protected void finishRefresh() {
        refreshLayout.finishRefresh();
    }

    protected void finishLoadMore() {
        refreshLayout.finishLoadmore();
    }

    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    protected abstract void loadMoreData();

    protected abstract void refreshData();

    public abstract int getLayoutId();

    protected abstract void initData();

    private boolean isStatueLayoutEmpty() {
        // True when initPro found a status layout. Each status method checks this before acting.
        return statueLayout != null;
    }

    /**
     * 显示错误状态视图
     */
    public void showError() {
        if (isStatueLayoutEmpty()) {
            // The retry listener switches to the loading state and calls initData again, so
            // initData may run several times.
            statueLayout.showError(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoading();
                    initData();
                }
            });
        }
    }

    // 显示未连接网络
    public void showError(int icon, String hint) {
        if (isStatueLayoutEmpty()) {
            statueLayout.showError(icon, hint, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showLoading();
                    initData();
                }
            });
        }
    }

    /**
     * 显示加载状态
     */
    public void showLoading() {
        if (isStatueLayoutEmpty()) {
            statueLayout.showLoading();
        }
    }

    /**
     * 显示空数据状态
     */
    public void showEmpty() {
        if (isStatueLayoutEmpty()) {
            statueLayout.showEmpty();
        }
    }

    public void showEmpty(String hint) {
        if (isStatueLayoutEmpty()) {
            statueLayout.showEmpty(hint);
        }
    }

    public void showEmpty(int icon, String hint) {
        if (isStatueLayoutEmpty()) {
            statueLayout.showEmpty(icon, hint);
        }
    }

    /**
     * 隐藏状态视图
     */
    public void hideStatueView() {
        if (isStatueLayoutEmpty()) {
            statueLayout.hide();
        }

    }

    public void onBackPressed() {
        // Passes the back action on to the host activity's onBackPressed.
        getActivity().onBackPressed();
    }

}
