/*
 * Shows a paged list of goods fetched by form POST, scoped by a keyword, brand id or category id
 * from the launching intent and narrowed by optional sort and filter choices. initView reads the
 * intent extras and wires the adapter and pull-to-refresh. Sort and filter taps write shared
 * fields (act, actOrder, storeType, goodsType, price range, IS_SELECTION) and then call getData,
 * which resets to page 1 and calls initData. initData builds the request from those fields, and
 * addData parses the reply into mItemsList. curPage is set before each request and read again in
 * the callbacks to choose between replacing and appending, and to undo a failed page step.
 */
package com.meldelix.seller.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.meldelix.seller.R;
import com.meldelix.seller.adapter.GoodsClassifyAdapter;
import com.meldelix.seller.base.BaseStatueActivity;
import com.meldelix.seller.bean.GoodsClassifyBean;
import com.meldelix.seller.bean.PublicPopBean;
import com.meldelix.seller.utils.LogUtils;
import com.meldelix.seller.utils.ParseJsonUtils;
import com.meldelix.seller.views.BackgroundDarkPopupWindow;
import com.meldelix.seller.views.PublicPop;
import com.meldelix.seller.views.StatueLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 商品筛选
 */

public class GoodsClassifyActivity extends BaseStatueActivity {

    @BindView(R.id.btn_back)
    ImageView btn_back;
    @BindView(R.id.edit_query)
    TextView editQuery;
    @BindView(R.id.rl_search)
    LinearLayout rlSearch;
    @BindView(R.id.iv_switch)
    ImageView ivSwitch;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.iv_sort)
    ImageView ivSort;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.ll_sort)
    LinearLayout llSort;
    @BindView(R.id.tv_sales_volume)
    TextView tvSalesVolume;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_price)
    ImageView ivPrice;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;
    @BindView(R.id.tv_selection)
    TextView tvSelection;
    @BindView(R.id.iv_selection)
    ImageView ivSelection;
    @BindView(R.id.ll_selection)
    LinearLayout llSelection;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.lv_goods_classify)
    RecyclerView lvGoodsClassify;
    @BindView(R.id.statueLayout)
    StatueLayout statueLayout;
    /**
     * Handed to the adapter at construction; addData clears or extends this same list and then
     * notifies the adapter, so it must not be replaced with a new list.
     */
    private List<GoodsClassifyBean.ItemsBean> mItemsList = new ArrayList<>();
    private GoodsClassifyAdapter goodsClassifyAdapter;
    /**
     * 1 means a single-column list and 2 means a two-column grid; iv_switch toggles between the
     * two.
     */
    private int mColumnCount = 1;
    private GoodsClassifyBean beanGoodsClassify;
    private String catId;
    private String brandId;
    /**
     * Read from the "state" extra with default 0. When no keyword is given, 0 sends brand_id and
     * any other value sends cat_id.
     */
    private int state;
    /**
     * Parallel to sortContent: index i pairs a title with its request value. A value with a comma,
     * such as "evaluate,DESC", is split into act and actOrder.
     */
    private String[] sortTitle = {"综合", "新品优先", "评论数从高到低"};
    private String[] sortContent = {"", "DESC", "evaluate,DESC"};
    /**
     * Content of the last chosen sort option, used to mark that option as selected when the sort
     * popup is rebuilt.
     */
    private String record = "";
    /**
     * act	不传默认按关键字或者分类搜索  传sale按销量  传price按价格
     * actorder	传DESC降序  传ASC升序
     */
    private String act = "";
    private String actOrder = "";
    private String price_from = "";
    private String price_to = "";
    private int pageSize = 10;
    private int curPage = 1;
    /**
     * Direction for the next price tap: true sends ASC and then flips, so taps alternate ASC,
     * DESC, ASC.
     */
    private boolean priceAct = true;
    /**
     * "0" means no goods-type filter, "1" sends the discount flag and "2" sends the virtual flags.
     * storeType uses "0" for none, "1" for own shop and "2" for other shops.
     */
    private String goodsType = "0";
    private String storeType = "0";

    private BackgroundDarkPopupWindow popupWindow;
    private RadioGroup radioStoresType;
    private RadioGroup radioGoodsType;
    private RadioButton radioRuzhu;
    private RadioButton radioZiying;
    private RadioButton radioVirtual;
    private RadioButton radioReal;
    private TextView tvSure;
    private TextView tvReset;
    private EditText editLowPrice;
    private EditText editHighPrice;
    private String searchValue;
    /**
     * Gates every filter parameter in initData. Opening the filter popup sets it, reset clears it,
     * and confirm sets it again before fetching.
     */
    private boolean IS_SELECTION;//true 有筛选

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_classify;
    }

    @Override
    protected StatueLayout setStatueLayout() {
        return statueLayout;
    }

    @Override
    protected void initView() {
        hideTitle();
        showLoading();
        IS_SELECTION = false;
        // All four extras may be absent. catId, brandId and searchValue then stay null, which
        // getData checks before requesting.
        state = getIntent().getIntExtra("state", 0);
        catId = getIntent().getStringExtra("cat_id");
        brandId = getIntent().getStringExtra("brand_id");
        searchValue = getIntent().getStringExtra("search_value");

        // Shows the incoming keyword in the search bar; without one the view keeps its layout
        // text.
        if (searchValue != null) {
            editQuery.setText(searchValue);
        }
        goodsClassifyAdapter = new GoodsClassifyAdapter(this, mItemsList);
        lvGoodsClassify.setAdapter(goodsClassifyAdapter);
        // mColumnCount starts at 1, so the first layout is always the linear list; the grid branch
        // only matters if the initial value changes.
        if (2 == mColumnCount) {
            lvGoodsClassify.setLayoutManager(new GridLayoutManager(getApplicationContext(), mColumnCount));
            goodsClassifyAdapter.switchMode(true);
        } else {
            lvGoodsClassify.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            goodsClassifyAdapter.switchMode(false);
        }

        // Pull-down reloads from page 1, and addData then clears the list before adding the new
        // items.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                curPage = 1;
                initData();
            }
        });
        // Advances the page before the request. If the request fails, onError steps curPage back
        // so the next load-more retries the same page.
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                curPage += 1;
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        PostFormBuilder post = OkHttpUtils
                .post();
        post.url("https://www.mall.example/index.php?ctl=Goods_Goods&met=goodslist&typ=json");
        // A keyword takes precedence: when one is present, brand and category ids are not sent
        // even if they were supplied.
        if (searchValue != null) {
            post.addParams("keywords", searchValue);
            post.addParams("keyword", searchValue);
        } else if (catId != null || brandId != null) {
            if (state == 0) {//品牌id
                post.addParams("brand_id", brandId);
            } else {//分类id
                post.addParams("cat_id", catId);
            }

        }
        // Filter parameters are sent only while IS_SELECTION is true. Reset clears it and confirm
        // sets it again.
        if (IS_SELECTION) {
            if ("1".equals(storeType)) {//自营 其他店铺	own_shop不传默认查所有 传1只查自营  other_shop不传默认查所有  传1查其他店铺
                post.addParams("op3", "ziying").addParams("own_shop", "1");
            }
            if ("2".equals(storeType)) {
                post.addParams("op3", "ruzhu").addParams("other_shop", "1");
            }
            if ("1".equals(goodsType)) {//普通类型 限时折扣	actgoods(限时折扣类型)不传都查 传1单独查   virtual(实物虚拟) 不传查所有 传0实物，1虚拟
                post.addParams("op2", "active").addParams("actgoods", "1");
            }
            if ("2".equals(goodsType)) {
                post.addParams("virtual", "1").addParams("isvirtual", "1");
            }
            // The price range is sent only when both bounds are non-empty; a single filled box is
            // ignored.
            if (!"".equals(price_from) && !"".equals(price_to)) {
                post.addParams("price_from", price_from).addParams("price_to", price_to);
            }
        }

        // Sort and paging parameters are always sent. act and actOrder are empty strings for the
        // default ordering; for example, page 3 with size 10 sends curpage=3 and pagesize=10.
        post.addParams("act", act)
                .addParams("actorder", actOrder)
                .addParams("pagesize", String.valueOf(pageSize))
                .addParams("curpage", String.valueOf(curPage))
                .addParams("firstRow", "0")
                .addParams("sub_site_id", "0")
                .addParams("ua", "wap")
                .build().
                execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissLoadingDialog();
                // curPage 1 means a first load or refresh, so only the refresh indicator needs to
                // stop. Any higher page was a load-more whose increment is undone here.
                if (curPage == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    curPage -= 1;
                    refreshLayout.finishLoadmore();
                }
                showError();
                // The list is hidden on any failure. addData shows it again only when a later
                // response brings items.
                lvGoodsClassify.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.LogMy("筛选", response.toString());
                dismissLoadingDialog();
                addData(response);
            }
        });
    }

    /**
     * Entry point for every sort or filter change. It restarts paging at 1 so addData replaces the
     * list rather than appending to it.
     */
    private void getData() {
        showLoadingDialog();
        curPage = 1;
        // Sends no request when there is no keyword, brand or category to scope the search.
        if (catId != null || searchValue != null || brandId != null) {
            initData();
        }

    }

    /**
     * Turns a raw response into list rows. A failed status shows the error view and leaves the
     * current list untouched.
     */
    private void addData(String s) {
        if (ParseJsonUtils.getInstance(s).parseStatus()) {
            hideStatueView();
            beanGoodsClassify = JSON.parseObject(ParseJsonUtils.getInstance(s).parseData(),
                    GoodsClassifyBean.class);
            List<GoodsClassifyBean.ItemsBean> items = beanGoodsClassify.getItems();
            // Page 1 replaces the content and re-enables load-more, which a previous "no more
            // data" result may have switched off.
            if (curPage == 1) {
                mItemsList.clear();
                refreshLayout.finishRefresh();
                refreshLayout.setEnableLoadmore(true);
            } else {
                refreshLayout.finishLoadmore();
            }

            // An empty or missing items array has two meanings. On a fresh list it shows the empty
            // state; after earlier pages it means the end was reached.
            if (items != null && items.size() != 0) {
                lvGoodsClassify.setVisibility(View.VISIBLE);
                mItemsList.addAll(items);
                goodsClassifyAdapter.notifyDataSetChanged();
            } else {
                if (mItemsList.size() == 0) {
                    showEmpty("暂无数据");
                } else {
                    // Disabling load-more stops further page requests until the next page-1 load
                    // turns it back on.
                    refreshLayout.setEnableLoadmore(false);
                    showToast("没有更多数据了");
                }

            }
        } else {
            showError();
        }
    }

    @OnClick({R.id.btn_back, R.id.ll_sort, R.id.tv_sales_volume, R.id.ll_price, R.id.ll_selection, R.id
            .iv_switch, R.id.rl_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.iv_switch:
                // Switching also changes the adapter mode so rows inflate in the matching style
                // before the new layout manager lays them out.
                if (1 == mColumnCount) {
                    ivSwitch.setImageResource(R.mipmap.icon_grid);
                    mColumnCount = 2;
                    goodsClassifyAdapter.switchMode(true);
                    lvGoodsClassify.setLayoutManager(new GridLayoutManager(getApplicationContext(),
                            mColumnCount));
                } else {
                    ivSwitch.setImageResource(R.mipmap.icon_list);
                    mColumnCount = 1;

                    goodsClassifyAdapter.switchMode(false);
                    lvGoodsClassify.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                }
                break;
            case R.id.ll_price:
                clear();
                tvPrice.setTextColor(getResources().getColor(R.color.red_button));
                act = "price";
                // Example: the first tap sends act=price with actorder=ASC, the second tap sends
                // DESC, and so on.
                if (priceAct) {
                    ivPrice.setImageResource(R.mipmap.icon_gray_down);
                    actOrder = "ASC";
                } else {
                    actOrder = "DESC";
                    ivPrice.setImageResource(R.mipmap.icon_gray_up);
                }

                priceAct = !priceAct;
                getData();
                break;
            case R.id.ll_selection:
                // Setting the flag when the popup opens keeps the header highlighted while the
                // user edits. The dismiss listener later restores the colour from the flag's final
                // value.
                IS_SELECTION = true;
                tvSelection.setTextColor(getResources().getColor(R.color.red_button));
                ivSelection.setImageResource(R.mipmap.icon_selection_red);
                showSelectionPop();
                break;
            case R.id.ll_sort:
                // clear() resets the sort, sales and price headers to grey, so only the tapped
                // header is highlighted afterwards.
                clear();
                tvSort.setTextColor(getResources().getColor(R.color.red_button));
                ivSort.setImageResource(R.mipmap.red_down);
                showPopupWindow();
                break;
            case R.id.tv_sales_volume:
                clear();
                tvSalesVolume.setTextColor(getResources().getColor(R.color.red_button));
                // Sales sorting is always descending; unlike price, it has no toggle.
                act = "sale";
                actOrder = "DESC";
                getData();
                break;
            case R.id.rl_search:
                Intent intent = new Intent(GoodsClassifyActivity.this, SearchActivity.class);
                startActivity(intent);
                // The search screen is opened in place of this one, so going back from it does not
                // return to these results.
                finish();
                break;
        }
    }

    /**
     * Resets the sort, sales and price header visuals only. act and actOrder are left as they are;
     * the filter header keeps its red state while IS_SELECTION is true.
     */
    private void clear() {
        ivSort.setImageResource(R.mipmap.gray_down);
        tvSort.setTextColor(getResources().getColor(R.color.black_title));
        tvSalesVolume.setTextColor(getResources().getColor(R.color.black_title));
        tvPrice.setTextColor(getResources().getColor(R.color.black_title));
        ivPrice.setImageResource(R.mipmap.icon_gray_arrow);
        // The filter header reflects IS_SELECTION rather than being reset, because filters stay
        // applied across sort changes.
        if (IS_SELECTION) {
            tvSelection.setTextColor(getResources().getColor(R.color.red_button));
            ivSelection.setImageResource(R.mipmap.icon_selection_red);
        } else {
            tvSelection.setTextColor(getResources().getColor(R.color.black_title));
            ivSelection.setImageResource(R.mipmap.icon_selection);
        }
    }

    /*竖向筛选*/
    private void showSelectionPop() {
        // The popup and its child views are created once and reused. Everything after this block
        // runs on every opening.
        if (popupWindow == null) {
            View contentView = LayoutInflater.from(this).inflate(R.layout.popupwindow_goods_sort, null);
            WindowManager wm = this.getWindowManager();
            int width = wm.getDefaultDisplay().getWidth();
            // Two thirds of the screen wide and full height. For example, a 1080-pixel display
            // gives a popup 720 pixels wide.
            popupWindow = new BackgroundDarkPopupWindow(contentView, width * 2 / 3, ViewGroup.LayoutParams.MATCH_PARENT, this);
            popupWindow.setFocusable(true);
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setAnimationStyle(R.style.DialogRightAnim);
            popupWindow.setDarkStyle(-1);
            popupWindow.setDarkColor(Color.parseColor("#a0000000"));

            radioStoresType = contentView.findViewById(R.id.radio_store_type);
            radioZiying = contentView.findViewById(R.id.radio_ziying);
            radioRuzhu = contentView.findViewById(R.id.radio_ruzhu);
            radioGoodsType = contentView.findViewById(R.id.radio_goods_type);
            radioReal = contentView.findViewById(R.id.radio_real);
            radioVirtual = contentView.findViewById(R.id.radio_virtual);
            editLowPrice = contentView.findViewById(R.id.edit_low_price);
            editHighPrice = contentView.findViewById(R.id.edit_high_price);
            tvSure = contentView.findViewById(R.id.tv_sure);
            tvReset = contentView.findViewById(R.id.tv_reset);

        }
        popupWindow.resetDarkPosition();
        // Anchored below the divider view and shifted right by two thirds of that view's right
        // edge.
        popupWindow.showAsDropDown(view, (view.getRight() / 3) * 2, 0);
        // Refills the boxes from the last confirmed range, so unconfirmed edits from a previous
        // opening are discarded.
        editLowPrice.setText(price_from);
        editHighPrice.setText(price_to);
        // The listeners are reattached on each opening, replacing the previous ones. Each choice
        // writes the code that initData reads and swaps the highlight between the two buttons.
        radioStoresType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {

                    case R.id.radio_ruzhu:
                        storeType = "2";
                        radioZiying.setBackgroundResource(R.drawable.bg_gray_labels);
                        radioZiying.setTextColor(getResources().getColor(R.color.black_title));
                        radioRuzhu.setBackgroundResource(R.drawable.bg_red_hollow_8_radius);
                        radioRuzhu.setTextColor(getResources().getColor(R.color.red_button));
                        break;
                    case R.id.radio_ziying:
                        storeType = "1";
                        radioZiying.setBackgroundResource(R.drawable.bg_red_hollow_8_radius);
                        radioZiying.setTextColor(getResources().getColor(R.color.red_button));
                        radioRuzhu.setBackgroundResource(R.drawable.bg_gray_labels);
                        radioRuzhu.setTextColor(getResources().getColor(R.color.black_title));

                        break;

                    default:
                        break;
                }
            }
        });
        radioGoodsType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {

                    case R.id.radio_real:
                        goodsType = "1";
                        radioReal.setBackgroundResource(R.drawable.bg_red_hollow_8_radius);
                        radioReal.setTextColor(getResources().getColor(R.color.red_button));
                        radioVirtual.setBackgroundResource(R.drawable.bg_gray_labels);
                        radioVirtual.setTextColor(getResources().getColor(R.color.black_title));
                        break;
                    case R.id.radio_virtual:
                        goodsType = "2";
                        radioReal.setBackgroundResource(R.drawable.bg_gray_labels);
                        radioReal.setTextColor(getResources().getColor(R.color.black_title));
                        radioVirtual.setBackgroundResource(R.drawable.bg_red_hollow_8_radius);
                        radioVirtual.setTextColor(getResources().getColor(R.color.red_button));
                        break;

                    default:
                        break;
                }
            }
        });
        // Reset clears every filter choice and the flag, but it does not fetch and does not close
        // the popup. The results change only when confirm is pressed.
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//重置
                radioGoodsType.clearCheck();
                radioStoresType.clearCheck();
                storeType = "0";
                goodsType = "0";
                radioZiying.setBackgroundResource(R.drawable.bg_gray_labels);
                radioZiying.setTextColor(getResources().getColor(R.color.black_title));
                radioRuzhu.setBackgroundResource(R.drawable.bg_gray_labels);
                radioRuzhu.setTextColor(getResources().getColor(R.color.black_title));
                radioReal.setBackgroundResource(R.drawable.bg_gray_labels);
                radioReal.setTextColor(getResources().getColor(R.color.black_title));
                radioVirtual.setBackgroundResource(R.drawable.bg_gray_labels);
                radioVirtual.setTextColor(getResources().getColor(R.color.black_title));
                editLowPrice.setText("");
                editHighPrice.setText("");
                price_from = "";
                price_to = "";
                // With the flag false, initData omits the store, goods-type and price parameters
                // even if their fields were left set.
                IS_SELECTION = false;
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//确定
                // Clears the visible rows immediately; getData then refetches page 1 under the new
                // filters.
                lvGoodsClassify.removeAllViewsInLayout();
                popupWindow.dismiss();
                // The range is taken as typed text; initData applies it only when both strings are
                // non-empty.
                price_from = editLowPrice.getText().toString();
                price_to = editHighPrice.getText().toString();
                IS_SELECTION = true;
                getData();
            }
        });
        // Runs for every way the popup closes, including confirm and touches outside it, so the
        // filter header always ends up matching IS_SELECTION.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {// 添加pop窗口关闭事件

            @Override
            public void onDismiss() {
                if (IS_SELECTION) {
                    tvSelection.setTextColor(getResources().getColor(R.color.red_button));
                    ivSelection.setImageResource(R.mipmap.icon_selection_red);
                } else {
                    tvSelection.setTextColor(getResources().getColor(R.color.black_title));
                    ivSelection.setImageResource(R.mipmap.icon_selection);
                }

            }
        });
    }

    /*横向排序*/
    private void showPopupWindow() {
        // The option list is rebuilt on each opening so that the option whose content equals
        // record shows as selected.
        List<PublicPopBean> list = new ArrayList<>();
        for (int i = 0; i < sortTitle.length; i++) {
            PublicPopBean bean = new PublicPopBean(sortTitle[i], sortContent[i], record.equals(sortContent[i]));
            list.add(bean);
        }
        // A new popup is created on each sort tap; this code does not keep a reference to earlier
        // ones.
        PublicPop publicPop = new PublicPop(GoodsClassifyActivity.this, list, llTop);
        publicPop.setOnSelectListener(new PublicPop.OnSelectListener() {
            @Override
            public void onSelect(int position) {
                tvSort.setText(list.get(position).getTitle());
                record = list.get(position).getContent();
                // Positions 0 and 1 both send empty act and actorder. Only position 2 carries a
                // combined value to split.
                if (position == 0 || position == 1) {
                    act = "";
                    actOrder = "";
                } else {
                    // Example: "evaluate,DESC" splits into act="evaluate" and actOrder="DESC". A
                    // value without a comma would have no index 1 and would throw here.
                    String[] sp = record.split(",");
                    act = sp[0];
                    actOrder = sp[1];
                }
                getData();
            }
        });
    }


}
