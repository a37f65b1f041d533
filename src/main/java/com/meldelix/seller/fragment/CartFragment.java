/*
 * Shows the user's cart, grouped by store, and keeps the checkout bar in step with what is
 * selected. getData resets the bar and edit mode, then getCartInfo fills the shared list that the
 * adapter renders. The toolbar handler and the adapter callbacks rebuild totalPrice and
 * selectNumber by scanning every selected goods item. Quantity changes go through numberChange,
 * which loads count and its limits. addOrReduce or the quantity dialog checks them before
 * editGoodsNumber posts the new number. Delete and checkout first gather selected cart ids into
 * comma-joined fields, which later network callbacks read back.
 */
package com.meldelix.seller.fragment;

import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.meldelix.seller.Constants;
import com.meldelix.seller.R;
import com.meldelix.seller.activity.MainActivity;
import com.meldelix.seller.activity.RealOrderSureActivity;
import com.meldelix.seller.adapter.ShoppingCartStoreAdapter;
import com.meldelix.seller.base.BaseFragment;
import com.meldelix.seller.bean.GoodsBaseBean;
import com.meldelix.seller.bean.OrderSureVoucherBean;
import com.meldelix.seller.bean.ShoppingCartBean;
import com.meldelix.seller.bean.VoucherBean;
import com.meldelix.seller.dialog.GoodsDiscountDialog;
import com.meldelix.seller.event.RefreshEvent;
import com.meldelix.seller.utils.AccountUtils;
import com.meldelix.seller.utils.CommonTools;
import com.meldelix.seller.utils.LogUtils;
import com.meldelix.seller.utils.ParseJsonUtils;
import com.meldelix.seller.views.InitView;
import com.meldelix.seller.views.InquiryDialog;
import com.meldelix.seller.views.MyListView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 购物车
 */
public class CartFragment extends BaseFragment {

    @BindView(R.id.listView)
    MyListView listView;
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    @BindView(R.id.rl_delete)
    RelativeLayout rlDelete;
    /**
     * Stores in display order, each holding its goods. Every total, id string and select-all check
     * in this class scans this list, and getCartInfo clears and refills it on each successful
     * load.
     */
    private List<ShoppingCartBean.CartListBean> list = new ArrayList<>();
    private ShoppingCartStoreAdapter mAdapter;
    /**
     * Sum of price times quantity over selected goods, rebuilt from zero by each full scan. It is
     * held as a double and passed through BigDecimal and keep2AfterPoint for the money label.
     */
    private double totalPrice = 0.00;
    /**
     * Total quantity of selected goods, not a count of rows: two selected rows with goods_num 2
     * and 3 give 5. It is compared with shoppingCartBean.getNumber() to decide the select-all box.
     */
    private int selectNumber = 0;
    /**
     * Edit panel of the row last long-pressed, or null. At most one panel shows at a time, because
     * longGoodsClick hides the previous one before showing the next.
     */
    private LinearLayout ll_edit;
    /**
     * Comma-joined cart ids for the pending delete or checkout. It is set just before the request
     * and read again inside its callbacks and the confirm listener.
     */
    private String cartIds = "";
    /**
     * Quantities matching cartIds position for position; only toPay builds it.
     */
    private String num = "";
    /**
     * Working quantity for the row being changed. numberChange loads it from goods_num,
     * addOrReduce and the quantity dialog move it, and editGoodsNumber sends it.
     */
    private int count;
    /**
     * Zero means no upper cap; numberChange sets it again for each row before any step.
     */
    private int maxNumber = 0;//上限
    /**
     * Zero means no lower bound beyond the floor of 1 that addOrReduce and changeNumber enforce.
     */
    private int minNumber = 0;//下限
    /**
     * Last parsed cart response. select() compares against its number field, and editGoodsNumber
     * keeps that field current after quantity edits.
     */
    private ShoppingCartBean shoppingCartBean;

    /**
     * One handler for the bound toolbar views; each branch reads or rewrites list and the shared
     * totals.
     */
    @OnClick({R.id.back, R.id.checkBox, R.id.tv_pay, R.id.tv_edit, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                getHoldingActivity().finish();
                break;
            case R.id.checkBox:
                // Select-all copies the box state onto every store and goods item and recomputes
                // the totals in the same pass, so unchecking leaves totalPrice 0 and selectNumber
                // 0.
                totalPrice = 0.00;
                selectNumber = 0;
                for (ShoppingCartBean.CartListBean shopBean : list) {
                    shopBean.setSelectAll(checkBox.isChecked());//商品全选
                    for (ShoppingCartBean.CartListBean.GoodsBean goodsBean : shopBean.getGoods()) {
                        goodsBean.setSelect(checkBox.isChecked());//商品全选
                        if (goodsBean.isSelect()) {
                            // Price and quantity arrive as strings; Double.valueOf and
                            // Integer.valueOf throw NumberFormatException if they do not parse.
                            // Example: now_price "12.50" with goods_num "2" adds 25.0 to
                            // totalPrice and 2 to selectNumber.
                            totalPrice += Double.valueOf(goodsBean.getNow_price()) * Double.valueOf(goodsBean.getGoods_num());
                            selectNumber += Integer.valueOf(goodsBean.getGoods_num());
                        }
                    }
                }
                // Refresh so every row's checkbox shows the flags just set.
                mAdapter.notifyDataSetChanged();
                tvMoney.setText(CommonTools.keep2AfterPoint(new BigDecimal(totalPrice)));
                // The count is appended only when it is non-zero; otherwise 去结算 stands alone.
                tvPay.setText(selectNumber == 0 ? "去结算" : "去结算(" + selectNumber + ")");
                break;
            case R.id.tv_pay:
                toPay();
                break;
            case R.id.tv_edit:
                // Switching mode does not touch selection, so the labels only redisplay the
                // current totals.
                tvMoney.setText(CommonTools.keep2AfterPoint(new BigDecimal(totalPrice)));
                tvPay.setText(selectNumber == 0 ? "去结算" : "去结算(" + selectNumber + ")");
                // Pay-bar visibility marks the mode: visible means normal mode, so this branch
                // enters edit mode and swaps the pay bar for the delete bar.
                if (llPay.getVisibility() == View.VISIBLE) {//不是编辑模式
                    tvEdit.setText("完成");
                    llPay.setVisibility(View.GONE);
                    rlDelete.setVisibility(View.VISIBLE);
                    // Constants.isEdit is a static flag kept outside this class. The adapter is
                    // refreshed right after it changes, and getData and onDestroy set it back to
                    // false.
                    Constants.isEdit = true;
                    mAdapter.notifyDataSetChanged();
                    // Long-press is turned off while in edit mode and back on when leaving it.
                    listView.setLongClickable(false);
                } else {
                    tvEdit.setText("编辑");
                    llPay.setVisibility(View.VISIBLE);
                    rlDelete.setVisibility(View.GONE);
                    Constants.isEdit = false;
                    mAdapter.notifyDataSetChanged();
                    listView.setLongClickable(true);
                }
                break;
            case R.id.tv_delete:
                // Gathers ids of every selected goods item across all stores, e.g. cart ids 11 and
                // 12 give "11,12". An empty result means nothing is selected, so no dialog or
                // request follows.
                cartIds = "";
                for (ShoppingCartBean.CartListBean shopBean : list) {
                    for (ShoppingCartBean.CartListBean.GoodsBean goodsBean : shopBean.getGoods()) {
                        if (goodsBean.isSelect()) {
                            if (cartIds.equals("")) {
                                cartIds = goodsBean.getCart_id();
                            } else {
                                cartIds = cartIds + "," + goodsBean.getCart_id();
                            }
                        }
                    }
                }
                if (cartIds.equals("")) {
                    showToast("您还没选择商品噢");
                } else {
                    // null because no long-press panel needs hiding after the confirm.
                    deleteGoods(null);
                }
                break;
        }
    }

    @Override
    public int getBaseLayoutId() {
        return R.layout.fragment_cart;
    }

    @Override
    protected void initView() {
        // The back arrow is hidden when the host is MainActivity and shown in any other host.
        if (getActivity() instanceof MainActivity) back.setVisibility(View.GONE);
        // The adapter is built on list and the row callbacks are attached once, here.
        mAdapter = new ShoppingCartStoreAdapter(getContext(), list);
        listView.setAdapter(mAdapter);
        onItemClickListener();
    }

    /**
     * Registers the adapter callbacks. goodsClick, storeClick and getVoucher first close an open
     * long-press panel so it does not stay visible over other actions.
     */
    private void onItemClickListener() {
        mAdapter.setOnItemClickListener(new ShoppingCartStoreAdapter.OnItemClickListener() {
            @Override
            public void longGoodsClick(View v) {//长按
                // Hide the previous row's panel before opening this one, then keep the new panel
                // so later taps, collect and delete can reach it.
                if (ll_edit != null) {
                    ll_edit.setVisibility(View.GONE);
                }
                ll_edit = (LinearLayout) v.findViewById(R.id.ll_edit);
                if (ll_edit.getVisibility() != View.VISIBLE) {
                    ll_edit.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void goodsClick(View v, int groupPosition, int childPosition) {
                // Any goods tap closes the open panel. The reference is dropped only when the tap
                // was on a different row, so the same row keeps it.
                if (ll_edit != null && ll_edit.getVisibility() == View.VISIBLE) {
                    ll_edit.setVisibility(View.GONE);
                    if (ll_edit != v.findViewById(R.id.ll_edit)) {
                        ll_edit = null;
                    }
                }
            }

            @Override
            public void storeClick(int groupPosition) {
                // A store-header tap closes the panel and forgets it.
                if (ll_edit != null && ll_edit.getVisibility() == View.VISIBLE) {
                    ll_edit.setVisibility(View.GONE);
                    ll_edit = null;
                }
            }

            @Override
            public void getVoucher(int groupPosition) {//领取店铺代金券
                if (ll_edit != null && ll_edit.getVisibility() == View.VISIBLE) {
                    ll_edit.setVisibility(View.GONE);
                    ll_edit = null;
                }
                // Fetches the store's vouchers by shop_id. A non-empty item list opens the bottom
                // voucher dialog; an empty or missing one shows a toast instead.
                showLoadingDialog();
                OkHttpUtils.post()
                        .url("http://seller.cartshop.example/index.php?ctl=Shop&met=getShopVoucher&typ=json")
                        .addParams("shop_id", list.get(groupPosition).getShop_id())
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                dismissLoadingDialog();
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                LogUtils.i("店铺代金券==" + response);
                                dismissLoadingDialog();
                                // parseStatus gates the whole branch; fastjson then parses the
                                // data part into VoucherBean.
                                if (ParseJsonUtils.getInstance(response).parseStatus()) {
                                    VoucherBean bean = JSON.parseObject(ParseJsonUtils.getInstance(response).parseData(), VoucherBean.class);
                                    List<OrderSureVoucherBean> items = bean.getItems();
                                    if (items != null && items.size() > 0) {
                                        GoodsDiscountDialog bottomDialog = new GoodsDiscountDialog(getHoldingActivity(), bean.getItems());
                                        InitView.initBottomDialog(bottomDialog);
                                        bottomDialog.show();
                                    } else {
                                        showToast("暂无店铺代金券");
                                    }
                                } else {
                                    showToast("哎呀，出错了");
                                }
                            }
                        });
            }

            @Override
            public void select() {//选择
                // Called after the adapter changes a selection. Totals are rebuilt by a full scan
                // rather than adjusted by the changed row, so they cannot drift.
                totalPrice = 0.00;
                selectNumber = 0;
                for (ShoppingCartBean.CartListBean shopBean : list) {
                    for (ShoppingCartBean.CartListBean.GoodsBean goodsBean : shopBean.getGoods()) {
                        if (goodsBean.isSelect()) {
                            totalPrice += Double.valueOf(goodsBean.getNow_price()) * Double.valueOf(goodsBean.getGoods_num());
                            selectNumber += Integer.valueOf(goodsBean.getGoods_num());
                        }
                    }
                }
                // Select-all is ticked only when the selected quantity is non-zero and equals the
                // cart's total quantity. Example: number 5 with rows of 2 and 3 both selected
                // ticks it; an empty cart never does.
                if (selectNumber != 0 && selectNumber == shoppingCartBean.getNumber()) {//判断是否全部选中
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }
                tvPay.setText(selectNumber == 0 ? "去结算" : "去结算(" + selectNumber + ")");
                tvMoney.setText(CommonTools.keep2AfterPoint(new BigDecimal(totalPrice)));
            }

            @Override
            public void numberChange(int groupPosition, int childPosition, int type) {
                // Loads the row's current quantity into count. The limits derived next are what
                // addOrReduce and the quantity dialog check.
                GoodsBaseBean bean = list.get(groupPosition).getGoods().get(childPosition).getGoods_base();
                count = Integer.valueOf(list.get(groupPosition).getGoods().get(childPosition).getGoods_num());
                // maxNumber takes upper_limit whenever one is set; a non-"0" buy_limit at or below
                // the count takes over when upper_limit does not already cap the count. With
                // upper_limit 5, a count of 4 lets "+" go through to 5, and a count of 5 blocks it.
                maxNumber = bean.getUpper_limit() != null ? Integer.valueOf(bean.getUpper_limit()) : 0;
                // A missing lower_limit means no lower bound.
                minNumber = bean.getLower_limit() != null ? Integer.valueOf(bean.getLower_limit()) : 0;
                if ((maxNumber == 0 || maxNumber > count) && list.get(groupPosition).getGoods().get(childPosition).getBuy_limit() != null && !list.get(groupPosition).getGoods().get(childPosition).getBuy_limit().equals("0")) {
                    if (Integer.valueOf(list.get(groupPosition).getGoods().get(childPosition).getBuy_limit()) <= count) {
                        maxNumber = Integer.valueOf(list.get(groupPosition).getGoods().get(childPosition).getBuy_limit());
                    }
                }
                // Values above 2 open the quantity dialog. Type 1 steps up and any other value
                // steps down, and the result is sent only if addOrReduce allows the step.
                if (type > 2) {
                    changeNumber(groupPosition, childPosition);
                } else {
                    if (addOrReduce(type)) {
                        editGoodsNumber(groupPosition, childPosition);
                    }
                }
            }

            @Override
            public void collect(int groupPosition, int childPosition) {//收藏
                // Adds the goods to favourites with the account key and user id. Success, or a
                // failure whose data contains 已收藏, hides the long-press panel.
                showLoadingDialog();
                OkHttpUtils.post()
                        .url("https://seller.cartshop.example/index.php?ctl=Goods_Goods&met=collectGoods&typ=json")
                        .addParams("goods_id", list.get(groupPosition).getGoods().get(childPosition).getGoods_id())
                        .addParams("k", AccountUtils.getKey())
                        .addParams("u", AccountUtils.getUserId())
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                dismissLoadingDialog();
                                showToast("添加收藏失败");
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                LogUtils.i("收藏==" + response);
                                dismissLoadingDialog();
                                if (ParseJsonUtils.getInstance(response).parseStatus()) {
                                    showToast("收藏成功");
                                    ll_edit.setVisibility(View.GONE);
                                } else {
                                    // An item that is already a favourite closes the panel like a
                                    // success, but gets its own toast.
                                    if (ParseJsonUtils.getInstance(response).parseData().contains("已收藏")) {
                                        ll_edit.setVisibility(View.GONE);
                                        showToast("您已收藏过该商品！");
                                    } else {
                                        showToast("添加收藏失败");
                                    }
                                }
                            }
                        });
            }

            @Override
            public void delete(int groupPosition, int childPosition) {
                // Single-row delete from the long-press panel: cartIds holds only this row's id,
                // and the panel is passed so confirming hides it.
                cartIds = list.get(groupPosition).getGoods().get(childPosition).getCart_id();
                deleteGoods(ll_edit);
            }
        });
    }

    @Override
    public void initProData() {
        // The first load goes through getData, the same public method that resets the screen
        // before fetching.
        getData();
    }

    public void getData() {
        // Totals, edit mode and the bottom bar are reset before any request, so each load starts
        // in normal mode with nothing counted.
        totalPrice = 0.00;
        selectNumber = 0;
        Constants.isEdit = false;
        tvEdit.setText("编辑");
        llPay.setVisibility(View.VISIBLE);
        rlDelete.setVisibility(View.GONE);
        listView.setLongClickable(true);
        tvMoney.setText(CommonTools.keep2AfterPoint(new BigDecimal(totalPrice)));
        tvPay.setText(selectNumber == 0 ? "去结算" : "去结算(" + selectNumber + ")");
        // The loading dialog opened here is closed on every branch below: directly when offline or
        // signed out, otherwise by getCartInfo.
        showLoadingDialog();
        // Only a MainActivity host has its cart badge cleared; other hosts only change the labels.
        if (getContext() instanceof MainActivity) {
            // getNetwork returning -1 counts as offline: no request is sent and the edit button is
            // hidden.
            if (CommonTools.getNetwork(getHoldingActivity()) == -1) {
                dismissLoadingDialog();
                ((MainActivity) getActivity()).setCartNumber(false, "0");
                tvEdit.setVisibility(View.GONE);
            } else {
                // An empty account key counts as signed out: the empty view shows and no request
                // is sent.
                if ("".equals(AccountUtils.getKey())) {
                    dismissLoadingDialog();
                    tvEmpty.setVisibility(View.VISIBLE);
                    ((MainActivity) getActivity()).setCartNumber(false, "0");
                    tvEdit.setVisibility(View.GONE);
                } else {
                    getCartInfo();
                }
            }
        } else {
            if (CommonTools.getNetwork(getHoldingActivity()) == -1) {
                dismissLoadingDialog();
                tvEdit.setVisibility(View.GONE);
            } else {
                if ("".equals(AccountUtils.getKey())) {
                    dismissLoadingDialog();
                    tvEmpty.setVisibility(View.VISIBLE);
                    tvEdit.setVisibility(View.GONE);
                } else {
                    getCartInfo();
                }
            }
        }
    }

    //去结算
    private void toPay() {
        // One scan builds two parallel comma lists in the same order: goods 11 with quantity 2 and
        // goods 12 with quantity 1 give "11,12" and "2,1".
        cartIds = "";
        num = "";
        for (ShoppingCartBean.CartListBean shopBean : list) {
            for (ShoppingCartBean.CartListBean.GoodsBean goodsBean : shopBean.getGoods()) {
                if (goodsBean.isSelect()) {
                    if (cartIds.equals("") && num.equals("")) {
                        cartIds = goodsBean.getCart_id();
                        num = goodsBean.getGoods_num();
                    } else {
                        cartIds = cartIds + "," + goodsBean.getCart_id();
                        num = num + "," + goodsBean.getGoods_num();
                    }
                }
            }
        }
        // Both strings are filled together, so both empty means nothing is selected.
        if (cartIds.equals("") && num.equals("")) {
            showToast("您还没选择商品噢");
        } else {
            showLoadingDialog();
            // The server must accept the selection before the order screen opens; otherwise its
            // message is shown as a toast.
            OkHttpUtils.post()
                    .url("https://www.cartshop.example/index.php?ctl=App_Goods_Cart&met=newConfirm&typ=json")
                    .addParams("k", AccountUtils.getKey())
                    .addParams("u", AccountUtils.getUserId())
                    .addParams("product_id", cartIds)
                    .addParams("nums", num)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            dismissLoadingDialog();
                            showToast("系统异常，稍后重试");
                        }

                        @Override
                        public void onResponse(String response, int id) {
                            LogUtils.LogMy("校验===", response);
                            dismissLoadingDialog();
                            if (ParseJsonUtils.getInstance(response).parseStatus()) {
                                Intent intent = new Intent(getActivity(), RealOrderSureActivity.class);
                                // Only the cart ids go on to the order screen, read from the field
                                // when the response arrives.
                                intent.putExtra("cart_id", cartIds);
                                startActivity(intent);
                            } else {
                                showToast(ParseJsonUtils.getInstance(response).parseMsg());
                            }
                        }
                    });
        }
    }

    /**
     * 获取购物车商品数量
     */
    private void getCartNum() {
        OkHttpUtils.post()
                .url("https://www.cartshop.example/index.php?ctl=App_Goods_Cart&met=getCartGoodsNum&typ=json")
                .addParams("k", AccountUtils.getKey())
                .addParams("u", AccountUtils.getUserId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                        ((MainActivity) getActivity()).setCartNumber(false, "0");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            JSONObject object = new JSONObject(response);
                            JSONObject object2 = object.getJSONObject("data");
                            int cartNum = object2.getInt("cart_count");
                            if (cartNum == 0) {
                                ((MainActivity) getActivity()).setCartNumber(false, "0");
                                tvEdit.setVisibility(View.GONE);
                                if (checkBox.isChecked()) checkBox.setChecked(false);
                                if (tvEdit.getText().toString().equals("完成")) {
                                    tvEdit.setText("编辑");
                                    llPay.setVisibility(View.VISIBLE);
                                    rlDelete.setVisibility(View.GONE);
                                }
                                dismissLoadingDialog();
                            } else {
                                ((MainActivity) getActivity()).setCartNumber(true, String.valueOf(cartNum));
                                getCartInfo();
                                tvEdit.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            dismissLoadingDialog();
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 获取购物车信息
     */
    public void getCartInfo() {
        // Loads the full cart. The caller is expected to have opened the loading dialog, which
        // this method closes on error or one second after any response.
        OkHttpUtils.post()
                .url("https://www.cartshop.example/index.php?ctl=App_Goods_Cart&met=getCart&typ=json")
                .addParams("k", AccountUtils.getKey())
                .addParams("u", AccountUtils.getUserId())
                .addParams("user_id", AccountUtils.getUserId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network failure the screen falls back to the empty view with
                        // editing hidden.
                        tvEdit.setVisibility(View.GONE);
                        dismissLoadingDialog();
                        tvEmpty.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("购物车==" + response);
                        if (ParseJsonUtils.getInstance(response).parseStatus()) {
                            // count decides between a filled and an empty cart, while number, the
                            // total quantity, feeds the MainActivity badge and the select-all
                            // check.
                            shoppingCartBean = JSON.parseObject(ParseJsonUtils.getInstance(response).parseData(), ShoppingCartBean.class);
                            if (shoppingCartBean.getCount() > 0) {
                                // The list is cleared and refilled and select-all is unticked;
                                // totals are not recomputed here and stay as the caller left them.
                                list.clear();
                                list.addAll(shoppingCartBean.getCart_list());
                                mAdapter.notifyDataSetChanged();
                                if (checkBox.isChecked()) checkBox.setChecked(false);
                                tvEdit.setVisibility(View.VISIBLE);
                                tvEmpty.setVisibility(View.GONE);
                                if (getActivity() instanceof MainActivity) ((MainActivity) getActivity()).setCartNumber(true, String.valueOf(shoppingCartBean.getNumber()));
                            } else {
                                if (getActivity() instanceof MainActivity) ((MainActivity) getActivity()).setCartNumber(false, "0");
                                list.clear();
                                mAdapter.notifyDataSetChanged();
                                tvEmpty.setVisibility(View.VISIBLE);
                                tvEdit.setVisibility(View.GONE);
                                if (checkBox.isChecked()) checkBox.setChecked(false);
                                // An empty cart also leaves edit mode, which is detected by the
                                // edit button reading 完成.
                                if (tvEdit.getText().toString().equals("完成")) {
                                    tvEdit.setText("编辑");
                                    llPay.setVisibility(View.VISIBLE);
                                    rlDelete.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            // A failed status hides editing but leaves the list and the empty view
                            // as they were.
                            tvEdit.setVisibility(View.GONE);
                        }
                        // The loading dialog closes one second after every response, whatever its
                        // status.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dismissLoadingDialog();
                            }
                        }, 1000);
                    }
                });
    }

    //删除商品

    /**
     * @param llEdit 长按商品时的删除，点删除按钮时llEdit为null
     */
    private void deleteGoods(LinearLayout llEdit) {
        // Asks for confirmation first. The request is sent only from the yes button and reads
        // cartIds at that moment, so callers set cartIds before calling, as the delete bar and the
        // row delete both do.
        InquiryDialog dialog = new InquiryDialog(getActivity());
        dialog.setTitle("是否删除此商品？")
                .setYesOnclickListener("删除", new InquiryDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        // Hide the long-press panel when the delete came from it.
                        if (llEdit != null) {
                            llEdit.setVisibility(View.GONE);
                        }
                        dialog.dismiss();
                        showLoadingDialog();
                        OkHttpUtils.post()
                                .url("https://www.cartshop.example/index.php?ctl=App_Goods_Cart&met=delCartByCid&typ=json")
                                .addParams("k", AccountUtils.getKey())
                                .addParams("u", AccountUtils.getUserId())
                                .addParams("id", cartIds)
                                .build()
                                .execute(new StringCallback() {
                                    @Override
                                    public void onError(Call call, Exception e, int id) {
                                        dismissLoadingDialog();
                                        showToast("删除失败");
                                    }

                                    @Override
                                    public void onResponse(String response, int id) {
                                        // On success the totals and cartIds are reset, a
                                        // RefreshEvent(1) is posted and the cart reloads, which
                                        // closes the loading dialog.
                                        if (ParseJsonUtils.getInstance(response).parseStatus()) {
                                            showToast("删除成功");
                                            cartIds = "";
                                            totalPrice = 0.00;
                                            selectNumber = 0;
                                            EventBus.getDefault().post(new RefreshEvent(1));
                                            getData();
                                        } else {
                                            // On failure only the loading dialog closes; the list
                                            // and selection stay unchanged.
                                            dismissLoadingDialog();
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

    /**
     * 修改商品数量
     */
    private void editGoodsNumber(int groupPosition, int childPosition) {
        // Sends count as the new quantity for the row's cart id; the row's goods_num changes only
        // after the server accepts it.
        showLoadingDialog();
        OkHttpUtils.post()
                .url("https://www.cartshop.example/index.php?ctl=App_Goods_Cart&met=editCartNum&typ=json")
                .addParams("k", AccountUtils.getKey())
                .addParams("u", AccountUtils.getUserId())
                .addParams("cart_id", list.get(groupPosition).getGoods().get(childPosition).getCart_id())
                .addParams("num", String.valueOf(count))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingDialog();
                        showToast("修改商品数量失败");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        dismissLoadingDialog();
                        if (ParseJsonUtils.getInstance(response).parseStatus()) {
                            // count is written back only on success. On failure goods_num keeps
                            // its old value, and the next numberChange reloads count from it.
                            list.get(groupPosition).getGoods().get(childPosition).setGoods_num(String.valueOf(count));
                            mAdapter.notifyDataSetChanged();
                            totalPrice = 0.00;
                            selectNumber = 0;
                            // number sums the quantities of all goods, selected or not. It is
                            // stored on shoppingCartBean so select() still knows when everything
                            // is selected. Example: rows of 2 and 3, with the 3 raised to 4, give
                            // 6.
                            int number = 0;
                            for (ShoppingCartBean.CartListBean shopBean : list) {
                                for (ShoppingCartBean.CartListBean.GoodsBean goodsBean : shopBean.getGoods()) {
                                    if (goodsBean.isSelect()) {
                                        totalPrice += Double.valueOf(goodsBean.getNow_price()) * Double.valueOf(goodsBean.getGoods_num());
                                        selectNumber += Integer.valueOf(goodsBean.getGoods_num());
                                    }
                                    number += Integer.valueOf(goodsBean.getGoods_num());
                                }
                            }
                            tvPay.setText(selectNumber == 0 ? "去结算" : "去结算(" + selectNumber + ")");
                            tvMoney.setText(CommonTools.keep2AfterPoint(new BigDecimal(totalPrice)));
                            shoppingCartBean.setNumber(number);
                            if (getActivity() instanceof MainActivity) ((MainActivity) getActivity()).setCartNumber(true, String.valueOf(number));
                        } else {
                            // Only the exact message 库存不足 is echoed; any other failure gets the
                            // generic toast.
                            if (ParseJsonUtils.getInstance(response).parseMsg().equals("库存不足")) {
                                showToast("库存不足");
                            } else {
                                showToast("修改商品数量失败");
                            }
                        }

                    }
                });
    }

    /**
     * Moves count one step and returns true, or shows why it cannot and returns false with count
     * unchanged. Type 1 adds and any other type subtracts.
     */
    private boolean addOrReduce(int type) {
        if (type == 1) {
            // A cap of 0 means unlimited; otherwise adding stops when count already equals
            // maxNumber.
            if (maxNumber != 0 && maxNumber == count) {
                showToast("此商品最多可购买" + String.valueOf(maxNumber) + "件");
                return false;
            } else {
                count += 1;
            }
        } else {
            // Subtracting stops at a set minNumber and whenever count is 1. With minNumber 3 and
            // count 3, or minNumber 0 and count 1, false is returned.
            if (minNumber != 0 && minNumber == count) {
                showToast("此商品最少需买" + String.valueOf(minNumber) + "件");
                return false;
            } else {
                if (count == 1) {
                    showToast("不能再少了!");
                    return false;
                } else {
                    count -= 1;
                }
            }
        }
        return true;
    }

    /**
     * 修改数量
     */
    private void changeNumber(int groupPosition, int childPosition) {
        // Builds the quantity dialog, whose field starts at count. Its minus and plus buttons step
        // count through addOrReduce, so the same limits apply, and the field echoes the new value.
        View editView = LayoutInflater.from(getContext()).inflate(R.layout.view_number_edit, null);
        EditText etNumber = (EditText) editView.findViewById(R.id.et_number);
        etNumber.setText(String.valueOf(count));
        editView.findViewById(R.id.tv_reduce).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addOrReduce(2)) {
                    etNumber.setText(String.valueOf(count));
                }
            }
        });

        editView.findViewById(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addOrReduce(1)) {
                    etNumber.setText(String.valueOf(count));
                }
            }
        });

        // The yes button checks the typed value and keeps the dialog open on any rejection,
        // rewriting the field with the nearest allowed value.
        final InquiryDialog builder = new InquiryDialog(getActivity());
        builder.setTitle("修改购买数量")
                .setCustomView(editView)
                .setYesDrawable(R.drawable.selector_dialog_inquiry_right_red)
                .setYesOnclickListener("确定", new InquiryDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        try {
                            // Checks run in this order and the first hit wins: empty, below 1,
                            // above maxNumber, above buy_limit, below minNumber. Example:
                            // maxNumber 5 and input 8 show the cap toast and reset the field to 5.
                            if (etNumber.getText().toString() == null || "".equals(etNumber.getText().toString().trim())) {
                                showToast("请输入商品数量");
                            } else {
                                if (Integer.valueOf(etNumber.getText().toString().trim()) < 1) {
                                    showToast("商品数量不可为0");
                                    etNumber.setText("1");
                                } else if (maxNumber != 0 && maxNumber < Integer.valueOf(etNumber.getText().toString().trim())) {
                                    showToast("此商品最多可购买" + String.valueOf(maxNumber) + "件");
                                    etNumber.setText(String.valueOf(maxNumber));
                                } else if (list.get(groupPosition).getGoods().get(childPosition).getBuy_limit() != null && !list.get(groupPosition).getGoods().get(childPosition).getBuy_limit().equals("0")
                                        && Integer.valueOf(list.get(groupPosition).getGoods().get(childPosition).getBuy_limit()) < Integer.valueOf(etNumber.getText().toString().trim())) {
                                    showToast("此商品最多可购买" + list.get(groupPosition).getGoods().get(childPosition).getBuy_limit() + "件");
                                    etNumber.setText(list.get(groupPosition).getGoods().get(childPosition).getBuy_limit());
                                } else if (minNumber != 0 && minNumber > Integer.valueOf(etNumber.getText().toString().trim())) {
                                    showToast("此商品最少需买" + String.valueOf(minNumber) + "件");
                                    etNumber.setText(String.valueOf(minNumber));
                                } else {
                                    // Only a value that passes every check becomes count; it is
                                    // sent and the dialog closes.
                                    count = Integer.valueOf(etNumber.getText().toString().trim());
                                    editGoodsNumber(groupPosition, childPosition);
                                    builder.dismiss();
                                }
                            }
                        } catch (Exception e) {
                            // Non-numeric input makes Integer.valueOf throw, so the field is reset
                            // to count and the dialog stays open.
                            showToast("出错了，请重试！");
                            etNumber.setText(String.valueOf(count));
                        }
                    }
                })
                .setNoOnclickListener("取消", new InquiryDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                        // Cancel sends nothing. count may already have been stepped by the
                        // buttons, but numberChange reloads it from goods_num next time.
                        builder.dismiss();
                    }
                })
                .show();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared static edit flag so it does not stay true after this fragment is gone.
        Constants.isEdit = false;
    }
}
