/*
 * Lists a shop's goods with paging, sorting and price filtering. initView sets up the RecyclerView
 * and pull-to-refresh. Refresh and load-more both set curpage and call initProData, which posts
 * the shop id with the shared SORT, ORDER, PRICE_FROM and PRICE_TO strings. Each request carries a
 * sequence number, so replies overtaken by a newer request are dropped; page 1 replaces the list,
 * later pages append, and failed loads roll curpage back. The sort tab, sales tab and price popup
 * change those strings and reload from page 1 through getGoodsData, while tab icons and colours
 * follow whichever is active.
 */
package com.meldelix.seller.fragment.store;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.meldelix.seller.R;
import com.meldelix.seller.adapter.GoodsClassifyAdapter;
import com.meldelix.seller.base.BaseFragment;
import com.meldelix.seller.bean.GoodsClassifyBean;
import com.meldelix.seller.bean.PublicPopBean;
import com.meldelix.seller.utils.ParseJsonUtils;
import com.meldelix.seller.views.BackgroundDarkPopupWindow;
import com.meldelix.seller.views.PublicPop;
import com.meldelix.seller.views.StatueLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ShopAllGoodsFragment extends BaseFragment {
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.statueLayout)
    StatueLayout statueLayout;

    @BindView(R.id.iv_filter)
    ImageView ivFilter;

    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.tv_sell)
    TextView tvSell;
    @BindView(R.id.iv_sort)
    ImageView ivSort;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.iv_show)
    ImageView ivShow;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    private TextView tvFilterPop;
    private EditText lowPrice, highPrice;
    private TextView reset;
    private BackgroundDarkPopupWindow popupWindow;
    private List<GoodsClassifyBean.ItemsBean> mItemsList = new ArrayList<>();
    /**
     * 1 for a single-column list, 2 for a two-column grid; the layout manager and the adapter's
     * mode must change together with it.
     */
    private int mColumnCount = 1;
    private String shop_id;
    private GoodsClassifyAdapter mAdapter;
    private GoodsClassifyBean beanGoodsClassify;
    private int pagesize = 10;
    /**
     * Page sent in the next request; starts at 1, rises on load-more and drops back after a failed
     * page.
     */
    private int curpage = 1;
    /**
     * Incremented by each initProData call; callbacks compare the value they captured with it to
     * tell whether a newer request has started since.
     */
    private int requestSeq = 0;
    // 判断是否为筛选
    private boolean IS_SCREENING = false;

    /**
     * Titles and values are paired by index. A value has the form "field,direction" and onSelect
     * splits it into ORDER and SORT; the empty first value clears both.
     */
    private String[] sortTitle = new String[]{"综合排序", "人气排序", "价格从高到低", "价格从低到高"};
    private String[] sortContent = new String[]{"", "common_collect,DESC", "common_price,DESC", "common_price,ASC"};

    @Override
    public int getBaseLayoutId() {
        return R.layout.fragment_shop_all_goods;
    }

    @Override
    protected void initView() {
        shop_id = getActivity().getIntent().getStringExtra("shop_id");
        statueLayout.showLoading();
        mAdapter = new GoodsClassifyAdapter(getContext(), mItemsList, "store");
        rvGoods.setAdapter(mAdapter);
        // mColumnCount starts at 1, so the linear branch runs on first setup.
        if (2 == mColumnCount) {
            rvGoods.setLayoutManager(new GridLayoutManager(getContext(), mColumnCount));
            mAdapter.switchMode(true);
        } else {
            rvGoods.setLayoutManager(new LinearLayoutManager(getContext()));
            mAdapter.switchMode(false);
        }
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull always restarts at page 1; its reply clears the list and re-enables
                // load-more.
                curpage = 1;
                initProData();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Advanced before requesting; finishFailedLoad steps it back if this page fails.
                curpage = curpage + 1;
                initProData();
            }
        });
    }

    @Override
    protected void initProData() {
        // Captured per request so both callbacks know which page they belong to and whether they
        // are still the latest.
        final int page = curpage;
        final int seq = ++requestSeq;
        OkHttpUtils.post().url("https://www.shop.example/index.php?ctl=Shop&met=goodsList&typ=json")
                .addParams("id", shop_id)
                .addParams("sort", SORT)
                .addParams("order", ORDER)
                .addParams("price_from", PRICE_FROM)
                .addParams("price_to", PRICE_TO)
                .addParams("pagesize", String.valueOf(pagesize))
                .addParams("curpage", String.valueOf(curpage))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failure from an overtaken request must not show the error state over the newer
                // request's result.
                if (isStaleRequest(seq, page)) {
                    return;
                }
                statueLayout.showError();
                finishFailedLoad();
                dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                // A reply from an older request is ignored; e.g. a slow page-3 reply cannot append
                // after the user has re-sorted and reloaded page 1.
                if (isStaleRequest(seq, page)) {
                    return;
                }
                dismissLoadingDialog();
                boolean status = ParseJsonUtils.getInstance(response).parseStatus();
                if (status) {
                    statueLayout.hide();
                    beanGoodsClassify = JSON.parseObject(ParseJsonUtils.getInstance(response).parseData(), GoodsClassifyBean.class);
                    List<GoodsClassifyBean.ItemsBean> items = beanGoodsClassify.getItems();
                    // Page 1 drops the old items and turns load-more back on, since an earlier
                    // empty page may have turned it off.
                    if (curpage == 1) {
                        mItemsList.clear();
                        mAdapter.notifyDataSetChanged();
                        refreshLayout.finishRefresh();
                        refreshLayout.setEnableLoadmore(true);
                    } else {
                        refreshLayout.finishLoadmore();
                    }
                    // An empty first page with nothing listed shows the empty state. An empty
                    // later page marks the end: load-more is disabled, a toast is shown and the
                    // current items stay.
                    if (items == null || items.size() == 0) {
                        if (mItemsList.size() == 0 && curpage == 1) {
                            statueLayout.showEmpty("暂无数据");
                        } else {
                            refreshLayout.setEnableLoadmore(false);
                            showToast("没有更多数据了");
                        }
                    } else {
                        mItemsList.addAll(items);
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    statueLayout.showError();
                    finishFailedLoad();
                }

            }
        });
    }

    /**
     * Request parameters shared by initProData and the tab and popup handlers; empty strings are
     * sent while no sort or price bound is chosen.
     */
    private String SORT = "";
    private String ORDER = "";
    private String PRICE_FROM = "";
    private String PRICE_TO = "";

    /**
     * Returns true when seq is no longer the latest. A stale load-more still stops the load-more
     * spinner. For example, page 3 is sent as seq 5 and a re-sort then sends seq 6; the seq-5
     * reply lands here and stops the spinner without touching the list.
     */
    private boolean isStaleRequest(int seq, int page) {
        if (seq == requestSeq) {
            return false;
        }
        if (page > 1) {
            refreshLayout.finishLoadmore();
        }
        return true;
    }

    /**
     * Ends whichever indicator is running. After a load-more, it steps curpage back so the next
     * load-more asks for the same page; e.g. page 3 fails, curpage becomes 2, and the next pull
     * requests 3 again.
     */
    private void finishFailedLoad() {
        if (curpage == 1) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadmore();
            curpage = curpage - 1;
        }
    }

    /**
     * Shared reload for every sort or filter change: shows the loading dialog, which the callbacks
     * dismiss, and restarts from page 1.
     */
    private void getGoodsData() {
        showLoadingDialog();
        curpage = 1;
        initProData();
    }

    @OnClick({R.id.iv_show, R.id.ll_filter, R.id.ll_sort, R.id.tv_sell})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_show:
                // 改变显示模式（改变列数和适配器）
                if (1 == mColumnCount) {
                    // The icon, column count, adapter mode and layout manager are all switched
                    // together, so the items are redrawn in the new mode.
                    ivShow.setImageResource(R.mipmap.icon_grid);
                    mColumnCount = 2;
                    mAdapter.switchMode(true);
                    rvGoods.setLayoutManager(new GridLayoutManager(getActivity().getApplicationContext(), mColumnCount));
                } else {
                    ivShow.setImageResource(R.mipmap.icon_list);
                    mColumnCount = 1;
                    mAdapter.switchMode(false);
                    rvGoods.setLayoutManager(new LinearLayoutManager(getActivity().getApplicationContext()));
                }
                break;
            case R.id.ll_filter:
                // 筛选
                if (ORDER.equals("common_salenum")) {
                    tvSell.setTextColor(getResources().getColor(R.color.red_button));
                    ivSort.setImageResource(R.mipmap.gray_down);
                    tvSort.setTextColor(getResources().getColor(R.color.black_title));
                } else {
                    tvSell.setTextColor(getResources().getColor(R.color.black_title));
                    ivSort.setImageResource(R.mipmap.red_down);
                    tvSort.setTextColor(getResources().getColor(R.color.red_button));
                }
                ivFilter.setImageResource(R.mipmap.red_down);
                tvFilter.setTextColor(getResources().getColor(R.color.red_button));
                showFilterPopupWindow();
                break;
            case R.id.ll_sort:
                // 排序
                if (IS_SCREENING) {
                    ivFilter.setImageResource(R.mipmap.red_down);
                    tvFilter.setTextColor(getResources().getColor(R.color.red_button));
                } else {
                    ivFilter.setImageResource(R.mipmap.gray_down);
                    tvFilter.setTextColor(getResources().getColor(R.color.black_title));
                }
                ivSort.setImageResource(R.mipmap.red_down);
                tvSort.setTextColor(getResources().getColor(R.color.red_button));
                tvSell.setTextColor(getResources().getColor(R.color.black_title));
                showPopupWindow();
                break;
            case R.id.tv_sell:
                // 销量
                if (IS_SCREENING) {
                    ivFilter.setImageResource(R.mipmap.red_down);
                    tvFilter.setTextColor(getResources().getColor(R.color.red_button));
                } else {
                    ivFilter.setImageResource(R.mipmap.gray_down);
                    tvFilter.setTextColor(getResources().getColor(R.color.black_title));
                }
                ivSort.setImageResource(R.mipmap.gray_down);
                tvSort.setTextColor(getResources().getColor(R.color.black_title));
                tvSell.setTextColor(getResources().getColor(R.color.red_button));
                // Sales order sets ORDER and SORT directly without touching record, so the sort
                // popup still marks whichever entry was last picked there.
                SORT = "desc";
                ORDER = "common_salenum";
                getGoodsData();
                break;
        }
    }

    /**
     * Value of the last entry picked in the sort popup; when the list is built, the entry whose
     * value equals it gets true as its flag. Starting empty matches the first entry.
     */
    private String record = "";

    private void showPopupWindow() {
        final List<PublicPopBean> list = new ArrayList<>();
        for (int i = 0; i < sortTitle.length; i++) {
            PublicPopBean bean = new PublicPopBean(sortTitle[i], sortContent[i], record.equals(sortContent[i]));
            list.add(bean);
        }
        PublicPop publicPop = new PublicPop(getHoldingActivity(), list, llTop);
        publicPop.setOnSelectListener(new PublicPop.OnSelectListener() {
            @Override
            public void onSelect(int position) {
                // The chosen title replaces the sort tab's label; e.g. position 2 gives ORDER
                // "common_price" and SORT "DESC" before the reload.
                tvSort.setText(list.get(position).getTitle());
                record = list.get(position).getContent();
                if (position == 0) {
                    SORT = "";
                    ORDER = "";
                } else {
                    String[] sp = record.split(",");
                    ORDER = sp[0];
                    SORT = sp[1];
                }
                getGoodsData();
            }
        });
    }

    private void showFilterPopupWindow() {
        // The popup view is inflated anew each time it opens, and its fields are filled with the
        // bounds currently in force.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.popupwindow_store_filter, null);
        tvFilterPop = (TextView) contentView.findViewById(R.id.tv_select_goods_sure);
        lowPrice = (EditText) contentView.findViewById(R.id.et_goods_low_price);
        highPrice = (EditText) contentView.findViewById(R.id.et_goods_high_price);
        reset = (TextView) contentView.findViewById(R.id.tv_shop_reset);
        lowPrice.setText(PRICE_FROM);
        highPrice.setText(PRICE_TO);
        // Reset clears the bounds and both fields but sends no request; the list only reloads when
        // the confirm button is tapped.
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IS_SCREENING = false;
                lowPrice.setText("");
                highPrice.setText("");
                PRICE_FROM = "";
                PRICE_TO = "";
            }
        });
        tvFilterPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Bounds are kept as typed text and sent untrimmed. Filtering counts as active if
                // either field has non-blank text; e.g. low "10" and high "" sets IS_SCREENING to
                // true.
                PRICE_FROM = lowPrice.getText().toString();
                PRICE_TO = highPrice.getText().toString();
                if (PRICE_TO.trim().isEmpty() && PRICE_FROM.trim().isEmpty()) {
                    IS_SCREENING = false;
                } else {
                    IS_SCREENING = true;
                }
                popupWindow.dismiss();
                getGoodsData();
            }
        });
        popupWindow = new BackgroundDarkPopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, getActivity());
        //PopupWindow背景
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);

        // 背景变暗
        popupWindow.setDarkStyle(-1);
        popupWindow.setDarkColor(Color.parseColor("#a0000000"));
        popupWindow.resetDarkPosition();
        popupWindow.darkBelow(llTop);

        // The popup drops below the tab bar, shifted right by half of llTop's right edge; e.g. an
        // edge at 1080 px gives a 540 px offset.
        popupWindow.showAsDropDown(llTop, llTop.getRight() / 2, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            // 关闭时按筛选状态恢复筛选按钮样式
            @Override
            public void onDismiss() {
                // Closing after reset without confirming leaves IS_SCREENING false, so the filter
                // tab returns to grey even though the list still shows the earlier filter.
                if (!IS_SCREENING) {
                    ivFilter.setImageResource(R.mipmap.gray_down);
                    tvFilter.setTextColor(getResources().getColor(R.color.black_title));
                } else {
                    ivFilter.setImageResource(R.mipmap.red_down);
                    tvFilter.setTextColor(getResources().getColor(R.color.red_button));
                }
            }
        });
    }
}
