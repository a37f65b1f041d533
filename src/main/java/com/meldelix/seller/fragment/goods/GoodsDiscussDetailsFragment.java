/*
 * Shows one filtered list of a product's reviews, loaded page by page from a remote endpoint, with
 * the refresh and load-more hooks of the base fragment. initView sets up the adapter over a list
 * this class owns and reads the goods id from the host activity's intent. initData posts a request
 * for the current page. refreshData resets the page to 1 and loadMoreData advances it before
 * calling initData again. A response for page 1 replaces the list contents, a later page appends
 * to them, and an empty page either ends load-more or shows the empty state.
 */
package com.meldelix.seller.fragment.goods;

import android.annotation.SuppressLint;
import android.widget.ListView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.meldelix.seller.R;
import com.meldelix.seller.adapter.GoodsDiscussAdapter;
import com.meldelix.seller.base.BaseStatueFragment;
import com.meldelix.seller.bean.GoodsDiscussBean;
import com.meldelix.seller.utils.ParseJsonUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Suppresses the lint warning about the constructor that takes an argument.
 */
@SuppressLint("ValidFragment")
public class GoodsDiscussDetailsFragment extends BaseStatueFragment {
    @BindView(R.id.listView)
    ListView listView;
    /**
     * Page to request, counting from 1; it is sent as curpage.
     */
    private int page = 1;
    /**
     * Number of items per page, sent under the request parameter named "page".
     */
    private int rows = 10;
    /**
     * Each element is itself a list of review items, as returned by getItems. The adapter holds
     * this same list, so clearing or appending to it and then calling notifyDataSetChanged updates
     * the display.
     */
    private List<List<GoodsDiscussBean.ItemsBean>> goodsDiscussBeanList = new ArrayList<>();
    private GoodsDiscussAdapter adapterGoodsDetailDiscuss;
    private GoodsDiscussBean bean;
    private String goodsId;
    /**
     * Review filter sent as the "type" parameter; GoodsDiscussFragment passes "all" or "1" to "4".
     */
    protected String type;

    public GoodsDiscussDetailsFragment() {
    }

    public GoodsDiscussDetailsFragment(String type) {  //创建构造器的时候，就把值传到了Fragment中
        this.type = type;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_listview;
    }

    @Override
    protected void initView() {
        // The loading state is shown before the first request and replaced by content, the empty
        // view, or the error view when the response arrives.
        showLoading();
        adapterGoodsDetailDiscuss = new GoodsDiscussAdapter(getActivity(), goodsDiscussBeanList);
        listView.setAdapter(adapterGoodsDetailDiscuss);
        // initData sends goodsId, so it has to be read from the intent before the first request.
        goodsId = getActivity().getIntent().getStringExtra("goods_id");
    }

    @Override
    protected void initData() {
        OkHttpUtils.post()
                .url("https://www.shop.example/index.php?ctl=Goods_Goods&met=getGoodsEvaluationList&typ=json")
                .addParams("goods_id", goodsId)
                .addParams("type", type)
                .addParams("curpage", page + "")
                .addParams("page", rows + "")
                .addParams("sou", "wap")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showError();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // A response whose status check fails is shown as an error, and the
                        // current list is left untouched.
                        if (ParseJsonUtils.getInstance(response).parseStatus()) {
                            bean = JSON.parseObject(ParseJsonUtils.getInstance(response).parseData(), GoodsDiscussBean.class);
                            List<List<GoodsDiscussBean.ItemsBean>> item = bean.getItems();
                            // A first-page response clears the earlier results, ends the refresh
                            // animation, and turns load-more back on in case an earlier empty page
                            // turned it off.
                            if (page == 1) {
                                goodsDiscussBeanList.clear();
                                finishRefresh();
                                isOpenLoadMore(true);
                            } else {
                                finishLoadMore();
                            }
                            // For example, page 3 returning no items while 20 are shown gives the
                            // "no more data" toast and turns load-more off; page 1 returning no
                            // items leaves the cleared list empty, so the empty state is shown.
                            if (item.size() != 0) {
                                hideStatueView();
                                goodsDiscussBeanList.addAll(item);
                                adapterGoodsDetailDiscuss.notifyDataSetChanged();
                            } else {
                                if (goodsDiscussBeanList.size() != 0) {
                                    showToast("没有更多数据了");
                                    isOpenLoadMore(false);
                                } else {
                                    showEmpty("暂无数据");
                                }
                            }
                        } else {
                            showError();
                        }
                    }
                });
    }

    @Override
    protected void refreshData() {
        // The page is set before initData reads it, so a refresh always asks for the first page.
        page = 1;
        initData();
    }

    @Override
    protected void loadMoreData() {
        // The counter is advanced before the request, so initData asks for the next page and
        // onResponse treats the result as an append.
        page++;
        initData();
    }
}
