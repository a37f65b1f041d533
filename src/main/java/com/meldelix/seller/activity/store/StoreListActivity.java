/*
 * Lists shops with keyword search, four tabs and paging. `initView` reads the search keywords from
 * the Intent, sets up the adapter and the refresh and load-more listeners, and registers with
 * EventBus. `initData` posts the current url with page, keywords, `or`, `plat` and coordinates,
 * then either replaces the list (page 1) or appends to it, showing the empty or error state as
 * needed. Tab clicks and search reset `page` to 1 and adjust `url`, `or` and `plat` before
 * reloading; the nearby tab first fills the coordinates. The adapter's collect callback posts a
 * favourite request and increments that row's count locally.
 */
package com.meldelix.seller.activity.store;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.meldelix.seller.R;
import com.meldelix.seller.adapter.store.StoreListAdapter;
import com.meldelix.seller.base.BaseStatueActivity;
import com.meldelix.seller.bean.store.StoreListBean;
import com.meldelix.seller.event.RefreshEvent;
import com.meldelix.seller.utils.AccountUtils;
import com.meldelix.seller.utils.LogUtils;
import com.meldelix.seller.utils.ParseJsonUtils;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoreListActivity extends BaseStatueActivity {
    @BindView(R.id.edit_query)
    EditText editQuery;
    @BindView(R.id.tv_default)
    TextView tvDefault;
    @BindView(R.id.tv_collection)
    TextView tvCollection;
    @BindView(R.id.tv_platform)
    TextView tvPlatform;
    @BindView(R.id.tv_nearby)
    TextView tvNearby;
    @BindView(R.id.goods_listView)
    ListView listView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.statueLayout)
    StatueLayout statueLayout;
    /**
     * Shared with the adapter, which is notified after every change, so rows are edited in place
     * here rather than handed over anew.
     */
    private List<StoreListBean.ShopBean> list = new ArrayList<>();
    private StoreListAdapter mAdapter;
    /**
     * `or` and `plat` are set only by the tabs ("collect" and "1"). `latitude` and `longitude` are
     * written only by `initLocation` and are never reset, so later requests keep sending the last
     * coordinates found.
     */
    private String or = "", plat = "", latitude = "", longitude = "";
    private String keyWords;
    /**
     * 1-based page index. Each request asks for 10 rows, and `firstRow` stays "0".
     */
    private int page = 1;
    /**
     * Endpoint for the current tab. Only the nearby tab switches it to the near method; the other
     * tabs set it back.
     */
    private String url;


    @Override
    public int getLayoutId() {
        return R.layout.activity_store_list;
    }

    @Override
    protected com.meldelix.seller.views.StatueLayout setStatueLayout() {
        return statueLayout;
    }

    @Override
    protected void initView() {
        hideTitle();
        showLoading();
        EventBus.getDefault().register(this);
        keyWords = getIntent().getStringExtra("search_value");
        // A missing extra gives null, which is replaced by "" so the edit box and the keywords
        // parameter always get a string.
        if (keyWords == null) {
            keyWords = "";
        }
        editQuery.setText(keyWords);
        url = "https://www.shop-app.example/index.php?ctl=Shop_Index&met=index&typ=json";
        mAdapter = new StoreListAdapter(getApplicationContext(), list);
        listView.setAdapter(mAdapter);
        mAdapter.setCollectShop(new StoreListAdapter.CollectShop() {
            @Override
            public void collect(int position) {
                collectShop(position);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Restarting at page 1 makes the response handler clear the old rows before adding
                // the new ones.
                page = 1;
                initData();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                page = page + 1;
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        // Every load goes through this one request. `page` alone decides whether the response
        // replaces or extends the list.
        OkHttpUtils.post().url(url).addParams("k", AccountUtils.getKey())
                .addParams("u", AccountUtils.getUserId())
                .addParams("ua", "wap").addParams("sub_site_id", "0")
                .addParams("rows", "10").addParams("page", page + "").addParams("firstRow", "0")
                .addParams("or", or).addParams("keywords", keyWords).addParams("district", "")
                .addParams("plat", plat).addParams("coordinate[lat]", latitude)
                .addParams("coordinate[lng]", longitude).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showError();
                dismissLoadingDialog();
                // Both indicators are finished because either a refresh or a load-more may have
                // started this request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.i("店铺==" + response);
                dismissLoadingDialog();
                hideStatueView();
                if (ParseJsonUtils.getInstance(response).parseStatus()) {
                    StoreListBean shopClassifyBean = JSON.parseObject(ParseJsonUtils.getInstance(response)
                            .parseData(), StoreListBean.class);
                    List<StoreListBean.ShopBean> data = shopClassifyBean.getItems();
                    // Page 1 clears the old rows and re-enables load-more, which a previous end of
                    // list may have switched off. For example, if page 3 came back empty and
                    // disabled load-more, a pull-to-refresh turns it back on.
                    if (page == 1) {
                        list.clear();
                        mAdapter.notifyDataSetChanged();
                        refreshLayout.finishRefresh();
                        refreshLayout.setEnableLoadmore(true);
                    } else {
                        refreshLayout.finishLoadmore();
                    }
                    // On page 1 the list was just cleared, so an empty result shows the empty
                    // state. On a later page it marks the end: load-more is disabled and a toast
                    // is shown.
                    if (data == null || data.size() == 0) {
                        if (list.size() == 0 && page == 1) {
                            showEmpty();
                        } else {
                            refreshLayout.setEnableLoadmore(false);
                            showToast("没有更多数据了");
                        }
                    } else {
                        list.addAll(data);
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    showError();
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadmore();
                }
            }
        });
    }


    /**
     * Search keeps the current `url` and tab highlight but resets `or` and `plat`, so searching
     * from the collection or platform tab drops that filter.
     */
    @OnClick({R.id.btn_back, R.id.tv_search, R.id.tv_default, R.id.tv_collection, R.id.tv_platform, R.id.tv_nearby})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_search:
                keyWords = editQuery.getText().toString();
                page = 1;
                or = "";
                plat = "";
                showLoadingDialog();
                initData();
                break;
            case R.id.tv_default:
                // Each tab first resets all four tab colours, then highlights itself, so exactly
                // one tab is coloured.
                clear();
                tvDefault.setTextColor(getResources().getColor(R.color.red_button));
                url = "https://www.shop-app.example/index.php?ctl=Shop_Index&met=index&typ=json";
                page = 1;
                or = "";
                plat = "";
                showLoadingDialog();
                initData();
                break;
            case R.id.tv_collection:
                clear();
                tvCollection.setTextColor(getResources().getColor(R.color.red_button));
                url = "https://www.shop-app.example/index.php?ctl=Shop_Index&met=index&typ=json";
                page = 1;
                or = "collect";
                plat = "";
                showLoadingDialog();
                initData();
                break;
            case R.id.tv_platform:
                clear();
                tvPlatform.setTextColor(getResources().getColor(R.color.red_button));
                url = "https://www.shop-app.example/index.php?ctl=Shop_Index&met=index&typ=json";
                page = 1;
                or = "";
                plat = "1";
                showLoadingDialog();
                initData();
                break;
            case R.id.tv_nearby:
                clear();
                tvNearby.setTextColor(getResources().getColor(R.color.red_button));
                // Nearby uses the near method. Its request is sent from `initLocation` after the
                // coordinates are looked up, not directly from here.
                url = "https://www.shop-app.example/index.php?ctl=Shop_Index&met=near&typ=json";
                page = 1;
                or = "";
                plat = "";
                showLoadingDialog();
                initLocation();
                break;
            default:
                break;
        }
    }

    private void clear() {
        tvDefault.setTextColor(getResources().getColor(R.color.black_title));
        tvCollection.setTextColor(getResources().getColor(R.color.black_title));
        tvPlatform.setTextColor(getResources().getColor(R.color.black_title));
        tvNearby.setTextColor(getResources().getColor(R.color.black_title));
    }

    /**
     * 收藏店铺
     */
    private void collectShop(int position) {
        // When `checkLogin` returns true the login screen is opened and no request is sent. The
        // collect request is only made in the other case.
        if (AccountUtils.checkLogin()) {
            AccountUtils.login(this);
        } else {
            showLoadingDialog();
            OkHttpUtils.post().url("https://www.shop-app.example/index.php?ctl=Shop&met=addCollectShop&typ=json")
                    .addParams("k", AccountUtils.getKey())
                    .addParams("u", AccountUtils.getUserId())
                    .addParams("shop_id", list.get(position).getShop_id())
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    dismissLoadingDialog();
                    showToast("收藏失败");
                }

                @Override
                public void onResponse(String response, int id) {
                    dismissLoadingDialog();
                    if (ParseJsonUtils.getInstance(response).parseStatus()) {
                        // On success the count is incremented in memory instead of reloading the
                        // list, so "5" becomes "6". `Integer.valueOf` requires the stored count to
                        // be an integer string.
                        list.get(position).setShop_collect(String.valueOf(Integer.valueOf(list.get(position)
                                .getShop_collect()) + 1));
                        // The row is also marked with is_collect "1" before the adapter is told to
                        // redraw.
                        list.get(position).setIs_collect("1");
                        mAdapter.notifyDataSetChanged();
                        showToast("收藏成功");
                    } else {
                        showToast("收藏失败");
                    }
                }
            });
        }
    }


    private void initLocation() {
        // The platform's last known position (any enabled provider); without one the coordinates
        // stay "" and the server says it cannot locate.
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // Without location permission, `getLastKnownLocation` throws `SecurityException`. It is
        // caught, the coordinates keep their previous values, and the list is still requested.
        try {
            // Enabled providers are tried in the order returned, and the first one with a cached
            // fix supplies both coordinates.
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null) {
                    latitude = String.valueOf(location.getLatitude());
                    longitude = String.valueOf(location.getLongitude());
                    break;
                }
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        // Runs whether or not a location was found.
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {
        // Only event type 7 reloads from page 1; other types are ignored by this screen.
        if (event.getType() == 7) {
            showLoadingDialog();
            page = 1;
            initData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the registration made in `initView`, so events no longer reach a destroyed screen.
        EventBus.getDefault().unregister(this);
    }
}
