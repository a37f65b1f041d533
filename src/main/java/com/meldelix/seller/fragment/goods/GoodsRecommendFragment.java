/*
 * Shows recommended goods in a grid using the product details that the host GoodsDetailActivity
 * already holds, so no request is made. The refresh layout is closed, and the refresh and
 * load-more hooks do nothing.
 */
package com.meldelix.seller.fragment.goods;

import butterknife.BindView;

import com.meldelix.seller.R;
import com.meldelix.seller.activity.GoodsDetailActivity;
import com.meldelix.seller.adapter.GoodsRecommendAdapter;
import com.meldelix.seller.base.BaseStatueFragment;
import com.meldelix.seller.bean.CommodityDetailsBean;
import com.meldelix.seller.views.MyGridView;

import java.util.List;

public class GoodsRecommendFragment extends BaseStatueFragment {
    @BindView(R.id.goods_like_grid)
    MyGridView mGoodsGrid;
    private GoodsRecommendAdapter adapterGoodsLikeGrid;
    private CommodityDetailsBean commodityDetails;
    List<CommodityDetailsBean.DataBean.GoodsCommendListBean> goods_commend_list;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods_recommend;
    }

    @Override
    protected void initView() {
        // Pull-to-refresh is turned off because this list is not reloaded here.
        closeRefreshLayout();
    }

    @Override
    protected void initData() {
        // The cast needs the host activity to be a GoodsDetailActivity; any other host throws
        // ClassCastException.
        GoodsDetailActivity activity = (GoodsDetailActivity) getActivity();
        commodityDetails = activity.getBeanCommodityDetails();
        // If the activity has no details yet, or they have no recommend list, the grid gets no
        // adapter and stays empty; nothing here tries again.
        if (commodityDetails != null) {
            goods_commend_list = commodityDetails.getData().getGoods_commend_list();
            if (goods_commend_list != null) {
                adapterGoodsLikeGrid = new GoodsRecommendAdapter(getActivity(), goods_commend_list);
                mGoodsGrid.setAdapter(adapterGoodsLikeGrid);
            }

        }

    }

    /**
     * Both hooks are empty because the data comes from the activity rather than from paged
     * requests.
     */
    @Override
    protected void refreshData() {

    }

    @Override
    protected void loadMoreData() {

    }

}
