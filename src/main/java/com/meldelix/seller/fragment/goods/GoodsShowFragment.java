/*
 * Shows a goods item's HTML description. initData takes the common id from the host activity's
 * details bean, posts it to the server, and on a success status loads common_body into the
 * WebView. A failed status shows the server's message as the empty state, and a network error
 * shows the error state.
 */
package com.meldelix.seller.fragment.goods;

import android.webkit.WebView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.meldelix.seller.R;
import com.meldelix.seller.activity.GoodsDetailActivity;
import com.meldelix.seller.base.BaseStatueFragment;
import com.meldelix.seller.bean.CommodityDetailsBean;
import com.meldelix.seller.bean.GoodsDetailWebBean;
import com.meldelix.seller.utils.ParseJsonUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * Tab "详情" of the goods detail: the goods' description page (common_body, HTML) in a WebView.
 */
public class GoodsShowFragment extends BaseStatueFragment {
    @BindView(R.id.goods_show_webview)
    WebView webShow;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_goods_show;
    }

    @Override
    protected void initView() {
        // The refresh and load-more handlers below are empty, so this view loads its content once
        // for each initData call.
        closeRefreshLayout();
    }

    @Override
    protected void initData() {
        // Requires the host to be a GoodsDetailActivity. If there are no details yet, the method
        // returns and no request is made.
        CommodityDetailsBean commodityDetails = ((GoodsDetailActivity) getActivity()).getBeanCommodityDetails();
        if (commodityDetails == null) {
            return;
        }
        OkHttpUtils.post().url("https://www.mall.example/index.php?ctl=Goods_Goods&met=getGoodsBody&typ=json")
                .addParams("common_id", commodityDetails.getData().getGoods_info().getCommon_id())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showError();
            }

            @Override
            public void onResponse(String response, int id) {
                if (ParseJsonUtils.getInstance(response).parseStatus()) {
                    GoodsDetailWebBean bean = JSON.parseObject(ParseJsonUtils.getInstance(response).parseData(), GoodsDetailWebBean.class);
                    // With a null base URL, relative links and images in the body are not resolved
                    // against any site.
                    webShow.loadDataWithBaseURL(null, bean.getCommon_body(), "text/html", "utf-8", null);
                } else {
                    showEmpty(ParseJsonUtils.getInstance(response).parseMsg());
                }
            }
        });
    }

    @Override
    protected void refreshData() {
    }

    @Override
    protected void loadMoreData() {
    }
}
