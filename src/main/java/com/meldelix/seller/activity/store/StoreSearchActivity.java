/*
 * Searches the goods of one shop and shows them page by page in a RecyclerView that can switch
 * between a one-column list and a two-column grid. The search text, sort order, order direction,
 * price bounds and page number live in fields that initData sends as POST parameters. Searching,
 * the sales tab, a choice in the sort popup and confirming the price filter each go through
 * getShopAllGoodsData, which resets to page 1. Pull-to-refresh also restarts at page 1, while
 * load-more asks for the next page. The response callback replaces the list on page 1 and appends
 * to it on later pages.
 */
package com.meldelix.seller.activity.store;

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
import com.meldelix.seller.base.BaseStatueActivity;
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

public class StoreSearchActivity extends BaseStatueActivity {


    @BindView(R.id.statueLayout)
    StatueLayout statueLayout;
    @BindView(R.id.edit_query)
    EditText editQuery;
    @BindView(R.id.iv_show)
    ImageView ivShow;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    /**
     * Holds the last parsed response; only its item list is read.
     */
    private GoodsClassifyBean beanGoodsClassify;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * The adapter is built with this list, and the code changes the list and then calls
     * notifyDataSetChanged to redraw.
     */
    private List<GoodsClassifyBean.ItemsBean> mItemsList = new ArrayList<>();
    /**
     * 1 means a linear list and 2 means a grid; initView and the iv_show toggle both switch on
     * this value.
     */
    private int mColumnCount = 1;
    private GoodsClassifyAdapter mAdapter;
    private String shopId;
    private String editGoods;
    private int pageSize = 10;
    /**
     * Page numbers start at 1. Load-more raises this value, and a failed later page lowers it
     * again.
     */
    private int curPage = 1;
    @BindView(R.id.tv_sale)
    TextView tvSale;
    @BindView(R.id.iv_sort)
    ImageView ivSort;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.iv_filter)
    ImageView ivFilter;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    private TextView tvFilterPop;
    /**
     * Empty SORT and ORDER are sent as they are for the default order; the sales tab and the sort
     * popup always set the two together.
     */
    private String SORT = ""; // desc asc
    private String ORDER = ""; // common_collect  common_price common_salenum
    private String PRICE_FROM = "";
    private String PRICE_TO = "";
    private String[] sortTitle = {"综合排序", "评价排序", "价格从高到低", "价格从低到高"};
    /**
     * Each entry is an "order,direction" pair matching sortTitle by index; showPopupWindow splits
     * it on the comma, and the empty first entry means the default order.
     */
    private String[] sortContent = {"", "common_collect,DESC", "common_price,DESC", "common_price,ASC"};
    /**
     * Content of the last chosen sort entry, used to mark it in the popup; the starting "" matches
     * the first entry.
     */
    private String record = "";
    private BackgroundDarkPopupWindow popupWindow;
    private EditText lowPrice;
    private EditText highPrice;
    private TextView reset;
    /**
     * True when the last confirmed price filter had a non-blank bound; it decides whether the
     * filter tab stays highlighted.
     */
    private boolean IS_SCREENING = false;


    @Override
    public int getLayoutId() {
        return R.layout.activity_store_search;
    }

    @Override
    protected StatueLayout setStatueLayout() {
        return statueLayout;
    }

    @Override
    protected void initView() {
        hideTitle();

        shopId = getIntent().getStringExtra("shop_id");
        editGoods = getIntent().getStringExtra("keywords");
        // A missing keyword becomes "" because the value is shown in the edit box and sent as the
        // search parameter.
        if (editGoods == null) {
            editGoods = "";
        }
        editQuery.setText(editGoods);
        showLoading();

        mAdapter = new GoodsClassifyAdapter(this, mItemsList);
        rvGoods.setAdapter(mAdapter);
        // Picks the layout manager and adapter mode from mColumnCount; with the starting value 1
        // the linear branch runs.
        if (2 == mColumnCount) {
            rvGoods.setLayoutManager(new GridLayoutManager(getApplicationContext(), mColumnCount));
            mAdapter.switchMode(true);
        } else {
            rvGoods.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            mAdapter.switchMode(false);
        }

        //刷新和加载
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Back to page 1 so the response clears the list before refilling it.
                curPage = 1;
                initData();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // If this page fails, onError lowers curPage again, so the next load-more asks for
                // the same page: 3 fails, drops back to 2, and the retry asks for 3.
                curPage = curPage + 1;
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        // Every request carries the current search, sort and price fields, so any change to them
        // must be followed by a reload.
        OkHttpUtils
                .post()
                .url("https://shop.example/index.php?ctl=Shop&met=goodsList&typ=json")
                .addParams("id", shopId)
                .addParams("search", editGoods)
                .addParams("sort", SORT)
                .addParams("order", ORDER)
                .addParams("price_from", PRICE_FROM)
                .addParams("price_to", PRICE_TO)
                .addParams("pagesize", String.valueOf(pageSize))
                .addParams("curpage", String.valueOf(curPage))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed first page shows the error view; a failed later page keeps the
                        // loaded items and only undoes the page step.
                        if (curPage == 1) {
                            refreshLayout.finishRefresh();
                            statueLayout.showError();
                        } else {
                            curPage = curPage - 1;
                            refreshLayout.finishLoadmore();
                        }
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissLoadingDialog();
                        if (ParseJsonUtils.getInstance(response).parseStatus()) {
                            statueLayout.hide();
                            beanGoodsClassify = JSON.parseObject(ParseJsonUtils.getInstance(response).parseData(), GoodsClassifyBean.class);
                            List<GoodsClassifyBean.ItemsBean> items = beanGoodsClassify.getItems();
                            // Page 1 clears the old items and turns load-more back on, since the
                            // end of an earlier listing may have turned it off.
                            if (curPage == 1) {
                                mItemsList.clear();
                                mAdapter.notifyDataSetChanged();
                                refreshLayout.finishRefresh();
                                refreshLayout.setEnableLoadmore(true);
                            } else {
                                refreshLayout.finishLoadmore();
                            }
                            // An empty page on an empty first load shows the empty view; otherwise
                            // it marks the end. With 25 items and a page size of 10, pages 1 to 3
                            // add 10, 10 and 5, and page 4 returns none, which turns load-more
                            // off.
                            if (items != null && items.size() != 0) {
                                mItemsList.addAll(items);
                                mAdapter.notifyDataSetChanged();
                            } else {
                                if (mItemsList.size() == 0 && curPage == 1) {
                                    statueLayout.showEmpty("暂无数据");
                                } else {
                                    refreshLayout.setEnableLoadmore(false);
                                    showToast("没有更多数据了");
                                }
                            }
                        } else {
                            // A failure status finishes both refresh and load-more, because either
                            // one may have started this request.
                            statueLayout.showError();
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadmore();
                        }
                    }
                });
    }

    @OnClick({R.id.btn_back, R.id.iv_show, R.id.ll_filter, R.id.ll_sort, R.id.tv_sale, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.iv_show:
                // Swaps the toggle icon, column count, adapter mode and layout manager together so
                // the view matches mColumnCount.
                if (1 == mColumnCount) {
                    ivShow.setImageResource(R.mipmap.icon_grid);
                    mColumnCount = 2;
                    mAdapter.switchMode(true);
                    rvGoods.setLayoutManager(new GridLayoutManager(getApplicationContext(), mColumnCount));
                } else {
                    ivShow.setImageResource(R.mipmap.icon_list);
                    mColumnCount = 1;
                    mAdapter.switchMode(false);
                    rvGoods.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                }
                break;
            case R.id.ll_filter:
                // While the filter popup is open, the sales tab stays red only if sales order is
                // active; otherwise the sort tab is red. The filter tab turns red here, and
                // onDismiss sets its colour again.
                if (ORDER.equals("common_salenum")) {
                    tvSale.setTextColor(getResources().getColor(R.color.red_button));
                    ivSort.setImageResource(R.mipmap.gray_down);
                    tvSort.setTextColor(getResources().getColor(R.color.black_title));
                } else {
                    tvSale.setTextColor(getResources().getColor(R.color.black_title));
                    ivSort.setImageResource(R.mipmap.red_down);
                    tvSort.setTextColor(getResources().getColor(R.color.red_button));
                }
                ivFilter.setImageResource(R.mipmap.red_down);
                tvFilter.setTextColor(getResources().getColor(R.color.red_button));
                showFilterPopupWindow();
                break;
            case R.id.ll_sort:
                // The filter tab keeps its highlight when a price filter is active; the sort tab
                // becomes the only red order tab.
                if (IS_SCREENING) {
                    ivFilter.setImageResource(R.mipmap.red_down);
                    tvFilter.setTextColor(getResources().getColor(R.color.red_button));
                } else {
                    ivFilter.setImageResource(R.mipmap.gray_down);
                    tvFilter.setTextColor(getResources().getColor(R.color.black_title));
                }
                ivSort.setImageResource(R.mipmap.red_down);
                tvSort.setTextColor(getResources().getColor(R.color.red_button));
                tvSale.setTextColor(getResources().getColor(R.color.black_title));
                showPopupWindow();
                break;
            case R.id.tv_sale:
                if (IS_SCREENING) {
                    ivFilter.setImageResource(R.mipmap.red_down);
                    tvFilter.setTextColor(getResources().getColor(R.color.red_button));
                } else {
                    ivFilter.setImageResource(R.mipmap.gray_down);
                    tvFilter.setTextColor(getResources().getColor(R.color.black_title));
                }
                ivSort.setImageResource(R.mipmap.gray_down);
                tvSort.setTextColor(getResources().getColor(R.color.black_title));
                tvSale.setTextColor(getResources().getColor(R.color.red_button));
                // Sales order is always descending. Changing it reloads from page 1 and keeps the
                // search text and price filter.
                SORT = "desc";
                ORDER = "common_salenum";
                getShopAllGoodsData();
                break;
            case R.id.tv_search:
                // Takes the current text of the box and keeps the sort and price settings for the
                // new search.
                editGoods = editQuery.getText().toString();
                getShopAllGoodsData();
                break;
            default:
                break;
        }
    }

    /**
     * 获取店铺产品数据
     */
    private void getShopAllGoodsData() {
        // Both request callbacks dismiss this dialog.
        showLoadingDialog();
        curPage = 1;
        initData();
    }

    /**
     * 排序的PopupWindow
     */
    private void showPopupWindow() {
        final List<PublicPopBean> list = new ArrayList<>();
        // Marks an entry as selected when its content equals record.
        for (int i = 0; i < sortTitle.length; i++) {
            PublicPopBean bean = new PublicPopBean(sortTitle[i], sortContent[i], record.equals(sortContent[i]));
            list.add(bean);
        }

        PublicPop publicPop = new PublicPop(this, list, llTop);
        publicPop.setOnSelectListener(new PublicPop.OnSelectListener() {
            @Override
            public void onSelect(int position) {
                tvSort.setText(list.get(position).getTitle());
                record = list.get(position).getContent();
                // The first entry clears both fields; the others split, so "common_price,DESC"
                // gives ORDER "common_price" and SORT "DESC".
                if (position == 0) {
                    SORT = "";
                    ORDER = "";
                } else {
                    String[] sp = record.split(",");
                    ORDER = sp[0];
                    SORT = sp[1];
                }
                getShopAllGoodsData();
            }
        });
    }

    private void showFilterPopupWindow() {
        // The popup view is inflated again on each opening, and the fields that point into it are
        // set again too.
        View contentView = LayoutInflater.from(this).inflate(R.layout.popupwindow_store_filter, null);
        tvFilterPop = contentView.findViewById(R.id.tv_select_goods_sure);
        reset = contentView.findViewById(R.id.tv_shop_reset);
        lowPrice = contentView.findViewById(R.id.et_goods_low_price);
        highPrice = contentView.findViewById(R.id.et_goods_high_price);
        // Fills in the bounds that are now applied, so the popup shows the active filter.
        lowPrice.setText(PRICE_FROM);
        highPrice.setText(PRICE_TO);
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset clears the bounds and the flag but sends no request; the cleared values go
                // out with the next load.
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
                // The raw text is stored as it is, while the check for an active filter ignores
                // surrounding whitespace.
                PRICE_FROM = lowPrice.getText().toString();
                PRICE_TO = highPrice.getText().toString();
                if (PRICE_TO.trim().isEmpty() && PRICE_FROM.trim().isEmpty()) {
                    IS_SCREENING = false;
                } else {
                    IS_SCREENING = true;
                }
                // Dismissing first lets onDismiss set the filter tab colour from the new
                // IS_SCREENING before the reload starts.
                popupWindow.dismiss();
                getShopAllGoodsData();
            }
        });
        popupWindow = new BackgroundDarkPopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, this);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setAnimationStyle(android.R.style.Animation_Dialog);
        // Darkens the area below llTop while the popup is open.
        popupWindow.setDarkStyle(-1);
        popupWindow.setDarkColor(Color.parseColor("#a0000000"));
        popupWindow.resetDarkPosition();
        popupWindow.darkBelow(llTop);
        // Drops the popup under llTop, shifted right by half of llTop's right edge.
        popupWindow.showAsDropDown(llTop, llTop.getRight() / 2, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the red set when the popup opened, unless a price filter is active.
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
