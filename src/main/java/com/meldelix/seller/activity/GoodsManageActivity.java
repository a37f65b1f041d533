/*
 * Lists the seller's goods in two tabs (type "1" and type "0"), loading them ten rows per page
 * into mItemsList, which backs the list adapter, and lets the user select items to delete or move
 * to the other listing state. Pull-to-refresh resets curPage to 1 and load-more increments it.
 * getManageGoods replaces the list when curPage is 1, appends otherwise, and rolls curPage back
 * when a later page fails. Delete and up/down first copy the chosen items into selectPosition,
 * confirm through an InquiryDialog, post their common ids, and on success remove those same
 * objects from mItemsList. EventBus registration in initView is undone in onDestroy, and a type-4
 * RefreshEvent reloads page one.
 */
package com.meldelix.seller.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.meldelix.seller.R;
import com.meldelix.seller.adapter.GoodsManagerAdapter;
import com.meldelix.seller.base.BaseStatueActivity;
import com.meldelix.seller.bean.GoodsBean;
import com.meldelix.seller.event.RefreshEvent;
import com.meldelix.seller.utils.AccountUtils;
import com.meldelix.seller.utils.LogUtils;
import com.meldelix.seller.utils.ParseJsonUtils;
import com.meldelix.seller.views.InquiryDialog;
import com.meldelix.seller.views.StatueLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsManageActivity extends BaseStatueActivity {
    @BindView(R.id.tv_goods_seller)
    TextView tvGoodsSeller;
    @BindView(R.id.tv_goods_no)
    TextView tvGoodsNo;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.tv_updown)
    TextView tvUpdown;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.statueLayout)
    StatueLayout statueLayout;
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    private GoodsManagerAdapter goodsManagerAdapter;
    /**
     * Holds the last successfully parsed page response; the select callback writes its select-all
     * flag, so that callback reads whichever page arrived most recently.
     */
    private GoodsBean goodsBean;
    /**
     * One-based page index sent as "page"; the value 1 is what makes a response replace the list
     * instead of appending to it.
     */
    private int curPage = 1;
    /**
     * Current tab, "1" or "0"; it is sent as the "type" parameter and decides whether updownGoods
     * sends "down" or "up". It starts at "1" to match the first tab.
     */
    private String type = "1";
    /**
     * The same list instance is handed to the adapter, so it is only mutated in place, always
     * followed by notifyDataSetChanged, and never reassigned.
     */
    private List<GoodsBean.ItemsBean> mItemsList = new ArrayList<>();
    /**
     * Item objects captured when a delete or up/down is requested; a successful response removes
     * exactly these objects from mItemsList by equality.
     */
    private List<GoodsBean.ItemsBean> selectPosition = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_manage;
    }

    @Override
    protected StatueLayout setStatueLayout() {
        return statueLayout;
    }

    @Override
    protected void initView() {
        setTitle("商品管理");
        // Registered before any load so a RefreshEvent can reach this screen; the matching
        // unregister is in onDestroy.
        EventBus.getDefault().register(this);

        goodsManagerAdapter = new GoodsManagerAdapter(this, mItemsList);
        listView.setAdapter(goodsManagerAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Going back to page 1 makes the response clear the list and re-enable load-more.
                curPage = 1;
                getManageGoods(type);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is advanced before the request; both failure paths in getManageGoods
                // decrement it again so the next load-more retries the same page.
                curPage++;
                getManageGoods(type);
            }
        });

        goodsManagerAdapter.setOnItemClickListener(new GoodsManagerAdapter.OnItemChildClickListener() {
            @Override
            public void select() {
                // Select-all starts true and is cleared by the first unselected item of the
                // list the screen shows (every loaded page).
                goodsBean.setSelectAll(true);
                for (GoodsBean.ItemsBean listBean : mItemsList) {
                    if (!listBean.isSelect()) {
                        goodsBean.setSelectAll(false);
                        break;
                    }
                }
                // Keeps the header check box in step with per-item selection: for example,
                // unticking one of 12 loaded items leaves it unchecked.
                checkBox.setChecked(goodsBean.isSelectAll());
            }

            @Override
            public void edit(int childPosition) {
                Intent intent=new Intent(GoodsManageActivity.this,EditGoodsActivity.class);
                // The item itself travels as a Serializable extra, so the cast needs ItemsBean to
                // implement Serializable at runtime, otherwise it throws ClassCastException.
                intent.putExtra("goodsBean",(Serializable) mItemsList.get(childPosition));
                startActivity(intent);
            }

            @Override
            public void delete(int childPosition) {
                // A positive position puts deleteGoods in single-item mode, ignoring any other
                // selected items.
                deleteGoods(childPosition);
            }
        });
    }

    @Override
    protected void initData() {
        // Both callbacks of getManageGoods dismiss this dialog, whether the request succeeds or
        // fails.
        showLoadingDialog();
        getManageGoods(type);
    }

    @OnClick({R.id.tv_goods_seller, R.id.tv_goods_no, R.id.tv_updown,R.id.checkBox,R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_goods_seller:
                tvGoodsSeller.setTextColor(getResources().getColor(R.color.red));
                tvGoodsNo.setTextColor(getResources().getColor(R.color.black_content));
                // Switching tab resets paging and the select-all box before reloading; the old
                // items stay on screen until the page-1 response clears them.
                type = "1";
                curPage = 1;
                checkBox.setChecked(false);
                showLoadingDialog();
                getManageGoods(type);
                // Sets the label of the bulk action button to match the tab.
                tvUpdown.setText("下架");
                break;
            case R.id.tv_goods_no:
                tvGoodsSeller.setTextColor(getResources().getColor(R.color.black_content));
                tvGoodsNo.setTextColor(getResources().getColor(R.color.red));
                type = "0";
                curPage = 1;
                checkBox.setChecked(false);
                showLoadingDialog();
                getManageGoods(type);
                tvUpdown.setText("上架");
                break;
            case R.id.tv_updown:
                updownGoods(type);
                break;
            case R.id.checkBox:
                // By the time the click is delivered the CheckBox has already toggled, so its new
                // state is applied to every loaded item, not just the visible ones.
                for (GoodsBean.ItemsBean bean : mItemsList) {
                    bean.setSelect(checkBox.isChecked());
                }
                goodsManagerAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_delete:
                // -1 puts deleteGoods in batch mode over all selected items.
                deleteGoods(-1);
                break;
        }
    }

    /**
     * The parameter shadows the field, and every caller passes the field, so requests always
     * follow the current tab.
     */
    private void getManageGoods(String type) {
        // Posts the user id and key, the tab type, the page number and a fixed page size of 10.
        OkHttpUtils.post().url("https://www.seller-shop.example/?ctl=App_Seller_Goods&met=getGoodsList&typ=json")
                .addParams("u", AccountUtils.getUserId())
                .addParams("k", AccountUtils.getKey())
                .addParams("user_id", AccountUtils.getUserId())
                .addParams("type", type)
                .addParams("page", String.valueOf(curPage))
                .addParams("rows", "10")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.LogMy("e===", e.toString());
                        dismissLoadingDialog();
                        // A failed first page only ends the refresh animation; a failed later page
                        // also undoes the increment made by load-more.
                        if (curPage == 1) {
                            refreshLayout.finishRefresh();
                        } else {
                            curPage--;
                            refreshLayout.finishLoadmore();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.LogMy("商品===", response);
                        // Clears any empty or error view before the response is handled, so a
                        // later empty result can show it again.
                        hideStatueView();
                        dismissLoadingDialog();
                        if (ParseJsonUtils.getInstance(response).parseStatus()) {
                            goodsBean = JSON.parseObject(ParseJsonUtils.getInstance(response).parseData(), GoodsBean.class);
                            List<GoodsBean.ItemsBean> items = goodsBean.getItems();
                            // Page 1 clears the list and re-enables load-more, which an earlier
                            // end-of-data may have turned off.
                            if (curPage == 1) {
                                mItemsList.clear();
                                goodsManagerAdapter.notifyDataSetChanged();
                                refreshLayout.finishRefresh();
                                refreshLayout.setEnableLoadmore(true);
                            } else {
                                refreshLayout.finishLoadmore();
                            }
                            // An empty page means no goods at all when the list is still empty,
                            // and otherwise the end of the data. For example, with 25 goods, pages
                            // 1 to 3 return 10, 10 and 5 rows, page 4 returns none, and load-more
                            // is then disabled.
                            if (items == null || items.size() == 0) {
                                if (mItemsList.size() == 0) {
                                    showEmpty("暂无商品");
                                } else {
                                    refreshLayout.setEnableLoadmore(false);
                                    showToast("没有更多数据了");
                                }
                            } else {
                                mItemsList.addAll(items);
                                goodsManagerAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // Shows the server's message and applies the same page rollback as a
                            // network error.
                            showToast(ParseJsonUtils.getInstance(response).parseMsg());
                            if (curPage == 1) {
                                refreshLayout.finishRefresh();
                            } else {
                                curPage--;
                                refreshLayout.finishLoadmore();
                            }
                        }
                    }
                });
    }

    // point == -1 deletes every selected item, otherwise only the item at that position
    private void deleteGoods(int point) {
        // Drops items captured by any earlier request before collecting new ones.
        selectPosition.clear();
        Map<String, String> params = new HashMap<>();
        if (point == -1) {
            for (int j = 0; j < mItemsList.size(); j++) {
                if (mItemsList.get(j).isSelect()) {
                    // Keys use the list index, so they can be sparse: selecting the first and
                    // fourth items sends id[0] and id[3].
                    params.put("id[" + j + "]", mItemsList.get(j).getCommon_id());
                    selectPosition.add(mItemsList.get(j));
                }
            }
        } else {
            // In single-item mode the one id is always sent as id[0].
            params.put("id[0]", mItemsList.get(point).getCommon_id());
            selectPosition.add(mItemsList.get(point));
        }

        // The map can only be empty in batch mode when nothing is selected.
        if (params.size() == 0) {
            showToast("请选择需要操作的商品！");
        } else {
            InquiryDialog dialog = new InquiryDialog(this);
            dialog.setTitle("是否删除选中的商品？")
                    .setYesOnclickListener("删除", new InquiryDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            // The confirmation dialog closes before the request so the loading
                            // dialog takes its place.
                            dialog.dismiss();
                            showLoadingDialog();
                            OkHttpUtils.post().url("https://www.seller-shop.example/?ctl=App_Seller_Goods&met=deleteGoodsCommonRows&typ=json")
                                    .params(params)
                                    .addParams("k", AccountUtils.getKey())
                                    .addParams("u", AccountUtils.getUserId())
                                    .addParams("user_id", AccountUtils.getUserId())
                                    .build()
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onError(Call call, Exception e, int id) {
                                            dismissLoadingDialog();
                                            showToast("请求失败");
                                        }

                                        @Override
                                        public void onResponse(String response, int id) {
                                            LogUtils.LogMy("删除===", response);
                                            dismissLoadingDialog();
                                            if (ParseJsonUtils.getInstance(response).parseStatus()) {
                                                showToast("删除成功");
                                                // On success the captured objects are removed
                                                // locally instead of reloading, which keeps the
                                                // current paging. A failure leaves the list as it
                                                // was.
                                                for (int j = 0; j < selectPosition.size(); j++) {
                                                    mItemsList.remove(selectPosition.get(j));
                                                }
                                                goodsManagerAdapter.notifyDataSetChanged();
                                            } else {
                                                showToast("删除失败");
                                            }
                                        }
                                    });
                        }
                    })
                    .setNoOnclickListener("取消", new InquiryDialog.onNoOnclickListener() {
                        @Override
                        public void onNoClick() {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }

    private void updownGoods(final String type) {
        // Both stay empty when type is neither "0" nor "1"; the request would then send an empty
        // act.
        String act = "";
        String title = "";
        if ("0".equals(type)) {
            act = "up";
            title = "确定要上架选中的商品？";
        } else if ("1".equals(type)) {
            act = "down";
            title = "确定要下架选中的商品？";
        }
        selectPosition.clear();
        final Map<String, String> params = new HashMap<>();
        for (int j = 0; j < mItemsList.size(); j++) {
            if (mItemsList.get(j).isSelect()) {
                // Selected ids go out as chk[index], using list positions as in batch delete, for
                // example chk[2] and chk[5].
                params.put("chk[" + j + "]", mItemsList.get(j).getCommon_id());
                selectPosition.add(mItemsList.get(j));
            }
        }

        if (params.size() == 0) {
            showToast("请选择需要操作的商品！");
        } else {
            InquiryDialog dialog = new InquiryDialog(this);
            // The copy is needed because act is reassigned above and is not effectively final, so
            // the anonymous listener cannot capture it.
            final String finalAct = act;
            dialog.setTitle(title)
                    .setYesOnclickListener("确定", new InquiryDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            dialog.dismiss();
                            showLoadingDialog();
                            OkHttpUtils.post().url("https://www.seller-shop.example/?ctl=App_Seller_Goods&met=editGoodsCommon&typ=json")
                                    .params(params)
                                    .addParams("k", AccountUtils.getKey())
                                    .addParams("u", AccountUtils.getUserId())
                                    .addParams("user_id", AccountUtils.getUserId())
                                    .addParams("act", finalAct)
                                    .build()
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onError(Call call, Exception e, int id) {
                                            dismissLoadingDialog();
                                            showToast("请求失败");
                                        }

                                        @Override
                                        public void onResponse(String response, int id) {
                                            LogUtils.LogMy("上架===", response);
                                            dismissLoadingDialog();
                                            if (ParseJsonUtils.getInstance(response).parseStatus()) {
                                                // The success text follows the type captured when
                                                // updownGoods was called, matching the act that was
                                                // sent.
                                                if ("0".equals(type)) {
                                                    showToast("上架成功");
                                                } else if ("1".equals(type)) {
                                                    showToast("下架成功");
                                                }
                                                // Items that were moved to the other listing state
                                                // no longer belong to this tab, so they are dropped
                                                // from the shown list.
                                                for (int j = 0; j < selectPosition.size(); j++) {
                                                    mItemsList.remove(selectPosition.get(j));
                                                }
                                                goodsManagerAdapter.notifyDataSetChanged();
                                            } else {
                                                showToast(ParseJsonUtils.getInstance(response).parseMsg());
                                            }
                                        }
                                    });
                        }
                    })
                    .setNoOnclickListener("取消", new InquiryDialog.onNoOnclickListener() {
                        @Override
                        public void onNoClick() {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }

    }

    /**
     * Fetches one goods record by its common id with action "edit", parses the data as an
     * ItemsBean, and opens EditGoodsActivity with it. On a server failure it only shows the
     * message, and on a network error it only closes the loading dialog.
     */
    private void editGoods(String commonid) {
        LogUtils.LogMy("commonid===",commonid);
        showLoadingDialog();
        OkHttpUtils.post().url("https://www.seller-shop.example/?ctl=App_Seller_Goods&met=getGoodsCommonByCommonId&typ=json")
                .addParams("u", AccountUtils.getUserId())
                .addParams("k", AccountUtils.getKey())
                .addParams("user_id",AccountUtils.getUserId())
                .addParams("action", "edit")
                .addParams("goods_common_id", commonid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.LogMy("商品编辑===", response);
                        dismissLoadingDialog();
                        if (ParseJsonUtils.getInstance(response).parseStatus()) {
                            GoodsBean.ItemsBean goodsBean = JSON.parseObject(ParseJsonUtils.getInstance(response).parseData(), GoodsBean.ItemsBean.class);
                            Intent intent=new Intent(GoodsManageActivity.this,EditGoodsActivity.class);
                            intent.putExtra("goodsBean",goodsBean);
                            startActivity(intent);
                        } else {
                            showToast(ParseJsonUtils.getInstance(response).parseMsg());
                        }
                    }
                });
    }

    /**
     * MAIN delivery lets initData touch views and dialogs. Only events of type 4 trigger a reload
     * (GoodsImageActivity posts one after saving a published or edited item).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEvent event) {
        // Any other event type is ignored by this screen.
        if (event.getType() == 4) {
            curPage = 1;
            // Resetting to page 1 makes initData's reload replace the list for the current tab
            // instead of appending to it.
            initData();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops EventBus from delivering events to a destroyed activity and releases
        // its reference to this screen.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
