/*
 * Binds a buyer's orders into list rows, each showing the shop, amount, item count, freight and a
 * state label, with a nested goods list and a bottom action bar picked by the numeric order
 * status. getView fills a ViewHolder that is kept in the view's tag, reused on recycling and told
 * its current position. The holder is the click listener for every action view, so each click
 * reads the order at that position from the shared list. Cancel, confirm-receipt and delete ask
 * first through an InquiryDialog, then post the order id with the account key and user id. The
 * shared loading dialog stays up until the reply, and on success the order is changed or removed
 * and notifyDataSetChanged redraws the list.
 */
package com.meldelix.seller.adapter.myorder;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldelix.seller.R;
import com.meldelix.seller.activity.EvaluateDetailsActivity;
import com.meldelix.seller.activity.GoEvaluateActivity;
import com.meldelix.seller.activity.userorder.LogisticInfoActivity;
import com.meldelix.seller.activity.PayMethodActivity;
import com.meldelix.seller.activity.store.StoreDetailsActivity;
import com.meldelix.seller.bean.order.GoodsListBean;
import com.meldelix.seller.bean.order.OrderDetailBean;
import com.meldelix.seller.utils.AccountUtils;
import com.meldelix.seller.utils.ParseJsonUtils;
import com.meldelix.seller.utils.ToastUtils;
import com.meldelix.seller.views.InquiryDialog;
import com.meldelix.seller.views.MyListView;
import com.meldelix.seller.views.sweetdialog.SweetAlertDialog;
import com.meldelix.seller.wxapi.WXPayEntryActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class OrderListAdapter extends BaseAdapter {

    private Context context;

    /**
     * Shared with the holders' click handlers and the network callbacks, which remove or edit
     * entries in place; this is the caller's list reference, not a copy.
     */
    private List<OrderDetailBean> list;
    /**
     * Written by each getView call from the current order's group-buy type and read later in that
     * same call when the row's goods adapter is built, so it carries meaning only between those
     * two steps.
     */
    private boolean isGroup;
    /**
     * Holder of the row bound most recently; click handling goes through each holder's own fields
     * and position, not through this field.
     */
    ViewHolder holder;
    /**
     * One loading dialog for all rows: shown when a confirmed request is sent and dismissed in
     * both the error and response callbacks.
     */
    private SweetAlertDialog loadingDialog;
    private boolean isPS = false;//是否是配送
    /**
     * Compared with "wait_pay" and "wait_confirm_goods" after a successful request. It stays ""
     * when the isPS constructor is used, so on that list cancelled or received orders are
     * relabelled rather than removed.
     */
    private String statue = "";//订单列表的状态类型

    /**
     * Used for status-filtered lists; isPS keeps its default false here, so the delivery-specific
     * label and evaluate target are off.
     */
    public OrderListAdapter(Context context, List<OrderDetailBean> list, String statue) {
        this.context = context;
        this.list = list;
        this.statue = statue;
        loadingDialog = new SweetAlertDialog(context);
    }

    //配送时显示的布局不一样，需要加ISPS
    public OrderListAdapter(Context context, List<OrderDetailBean> list, boolean isPS) {
        this.context = context;
        this.list = list;
        this.isPS = isPS;
        loadingDialog = new SweetAlertDialog(context);
    }

    @Override
    public int getCount() {
        // Assumes a non-null list, since the constructors store it without a check.
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Positions double as ids, so an order's id shifts when an earlier order is removed.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A row is inflated only when no recycled view is passed in; the holder stored in the tag
        // lets later binds skip the findViewById lookups.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_order_list, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Must run on every bind because a recycled holder's onClick uses list.get(position);
        // without it, clicks would act on the order the view showed before.
        holder.setPosition(i);

        if (list != null) {
            holder.tvShopName.setText(list.get(i).getShop_name());
            holder.tvGoodsPrice.setText("￥" + list.get(i).getOrder_payment_amount());
            holder.ivShopGoodsNum.setText("共" + list.get(i).getOrder_nums() + "件商品,");
            holder.ivShopGoodsFee.setText("(含运费￥" + list.get(i).getOrder_shipping_fee() + ")");
            // A non-empty pintuan_type marks a group-buy order. Type "0" shows the group size from
            // pintuan_person_num and any other type shows 1, e.g. type "0" with 3 people gives
            // "3人团 " followed by the state text.
            if (list.get(i).getPintuan_type() != null && !list.get(i).getPintuan_type().equals("")) {
                holder.orderState.setText((list.get(i).getPintuan_type().equals("0") ? list.get(i).getPintuan_person_num() : "1")
                        + "人团 " + list.get(i).getOrder_state_con());
                isGroup = true;
            } else {
                holder.orderState.setText(list.get(i).getOrder_state_con());
                isGroup = false;
            }
        }

        //任一商品的评价次数大于1时，把订单的评价状态设为2
        for (GoodsListBean goodsListBean : list.get(i).getGoods_list()) {
            // getGoods_list must not be null, and every evaluation_count must be numeric or
            // Integer.valueOf throws. A count of 2 or more on any goods changes the bean itself to
            // status "2", so the evaluate button later opens the details screen; a count of
            // exactly 1 changes nothing.
            if (Integer.valueOf(goodsListBean.getEvaluation_count()) > 1) {
                list.get(i).setOrder_buyer_evaluation_status("2");
                break;
            }
        }

        // All three action bars are hidden first so a recycled row never keeps the bar of its
        // previous order; the switch then turns on at most one of them.
        holder.relWaitPayBottom.setVisibility(View.GONE);
        holder.relWaitGetBottom.setVisibility(View.GONE);
        holder.relWaitCommentBottom.setVisibility(View.GONE);
        // order_status must be a numeric string or parseInt throws. Statuses 2, 3 and 11 hide the
        // whole bottom area, and values with no case leave layoutBottom as the view already had
        // it.
        switch (Integer.parseInt(list.get(i).getOrder_status())) {
            case 1:
                holder.layoutBottom.setVisibility(View.VISIBLE);
                holder.relWaitPayBottom.setVisibility(View.VISIBLE);
                break;
            case 2:
                holder.layoutBottom.setVisibility(View.GONE);
                break;
            case 3:
                holder.layoutBottom.setVisibility(View.GONE);
                break;
            case 4:
                // Status 4 shows the receipt bar only when order_is_virtual is "0"; any other
                // value, such as "1", hides the bottom area.
                if (!list.get(i).getOrder_is_virtual().equals("0")) {
                    holder.layoutBottom.setVisibility(View.GONE);
                    holder.relWaitGetBottom.setVisibility(View.GONE);
                } else {
                    holder.layoutBottom.setVisibility(View.VISIBLE);
                    holder.relWaitGetBottom.setVisibility(View.VISIBLE);
                }
                break;
            case 6:
                // On the delivery list an unevaluated finished order gets the evaluate-pending
                // label, overwriting the state text or group-buy label set above.
                if (isPS && Integer.parseInt(list.get(i).getOrder_buyer_evaluation_status()) == 0) {
                    holder.orderState.setText("待评价");
                }
                holder.layoutBottom.setVisibility(View.VISIBLE);
                holder.relWaitCommentBottom.setVisibility(View.VISIBLE);
                // Status 7 hides this button, so a recycled row that showed a status 7 order must
                // make it visible again here.
                if (holder.evaluateGoods.getVisibility() == View.GONE) {
                    holder.evaluateGoods.setVisibility(View.VISIBLE);
                }
                //采购商评价的状态
                if (Integer.parseInt(list.get(i).getOrder_buyer_evaluation_status()) == 0) {
                    // Status 0 gets the filled red button; any other value, including the "2"
                    // forced above, gets the hollow gray one.
                    holder.evaluateGoods.setBackgroundResource(R.drawable.bg_red_solid_45_radius);
                    holder.evaluateGoods.setTextColor(context.getResources().getColor(R.color.white));
                    holder.evaluateGoods.setText("立即评价");
                } else {
                    holder.evaluateGoods.setText("查看评价");
                    holder.evaluateGoods.setTextColor(context.getResources().getColor(R.color.black_title));
                    holder.evaluateGoods.setBackgroundResource(R.drawable.bg_gray_hollow_45_radius);
                }
                break;
            case 7:
                // Status 7, which a successful cancel also assigns locally, keeps the comment bar
                // visible but hides its evaluate button.
                holder.layoutBottom.setVisibility(View.VISIBLE);
                holder.relWaitCommentBottom.setVisibility(View.VISIBLE);
                holder.evaluateGoods.setVisibility(View.GONE);
                break;
            case 11:
                holder.layoutBottom.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        //设置子订单
        OrderGoodsAdapter adapter = new OrderGoodsAdapter(context, list.get(i).getGoods_list(), isGroup, list.get(i).getOrder_is_virtual().equals("1"));
        // A fresh goods adapter is built on each bind from this order's goods, the isGroup value
        // just computed and whether order_is_virtual is "1".
        holder.listViewInScrollView.setAdapter(adapter);
        return view;
    }

    /**
     * Caches a row's views and is the click listener for its seven clickable views; as an inner
     * class it reads the adapter's list, context, loadingDialog, statue and isPS directly.
     */
    class ViewHolder implements View.OnClickListener {
        MyListView listViewInScrollView;
        TextView tvShopName;
        private TextView orderState;
        TextView ivShopGoodsNum, ivShopGoodsFee;
        TextView tvGoodsPrice;
        TextView goPayment;
        TextView cancelOrderForm;
        TextView lookLogistics;
        TextView sureReceiveGoods;
        TextView orderDelete;
        TextView evaluateGoods;
        RelativeLayout relWaitPayBottom;
        RelativeLayout relWaitGetBottom;
        LinearLayout relWaitCommentBottom;
        LinearLayout layoutBottom;
        LinearLayout ll_shop;
        /**
         * Index into list of the order this row currently shows, refreshed by setPosition on each
         * bind.
         */
        int position;

        /**
         * Looks each view up once and registers this holder on every action view, so a single
         * onClick dispatches on the view id.
         */
        public ViewHolder(final View view) {
            tvShopName = (TextView) view.findViewById(R.id.tv_shop_name);
            tvGoodsPrice = (TextView) view.findViewById(R.id.iv_goods_price_wait_paymenyt);
            ivShopGoodsNum = (TextView) view.findViewById(R.id.iv_goods_num_wait_paymenyt);
            ivShopGoodsFee = (TextView) view.findViewById(R.id.iv_goods_price_fee);
            listViewInScrollView = (MyListView) view.findViewById(R.id.lv_my_order_goods_list);
            orderState = (TextView) view.findViewById(R.id.tv_my_order_state);
            goPayment = (TextView) view.findViewById(R.id.tv_my_order_go_payment);
            cancelOrderForm = (TextView) view.findViewById(R.id.tv_cancel_order_form);
            lookLogistics = (TextView) view.findViewById(R.id.tv_my_order_look_logistics);
            sureReceiveGoods = (TextView) view.findViewById(R.id.tv_my_order_sure_receive_goods);
            orderDelete = (TextView) view.findViewById(R.id.tv_my_order_delete);
            evaluateGoods = (TextView) view.findViewById(R.id.tv_my_order_evaluate);
            relWaitPayBottom = (RelativeLayout) view.findViewById(R.id.rel_wait_pay_bottom);
            relWaitGetBottom = (RelativeLayout) view.findViewById(R.id.rel_wait_get_bottom);
            relWaitCommentBottom = (LinearLayout) view.findViewById(R.id.rel_wait_comment_bottom);
            layoutBottom = (LinearLayout) view.findViewById(R.id.bottom);
            ll_shop = (LinearLayout) view.findViewById(R.id.ll_shop);

            goPayment.setOnClickListener(this);
            cancelOrderForm.setOnClickListener(this);
            lookLogistics.setOnClickListener(this);
            sureReceiveGoods.setOnClickListener(this);
            orderDelete.setOnClickListener(this);
            evaluateGoods.setOnClickListener(this);
            ll_shop.setOnClickListener(this);

            listViewInScrollView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                }
            });
        }

        public void setPosition(int i) {
            position = i;
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.ll_shop:
                    // Opens the store screen for the shop that owns this order.
                    Intent intent = new Intent(context, StoreDetailsActivity.class);
                    intent.putExtra("shop_id",list.get(position).getShop_id());
                    context.startActivity(intent);
                    break;
                case R.id.tv_my_order_go_payment:
                    // These static fields on WXPayEntryActivity are set before the pay screen
                    // starts: IS_ORDER_TO_JUMP to true, and GOODS_TYPE to 2 for a virtual order
                    // ("1") or 1 otherwise.
                    WXPayEntryActivity.IS_ORDER_TO_JUMP = true;
                    WXPayEntryActivity.GOODS_TYPE = list.get(position).getOrder_is_virtual().equals("1")?2:1;
                    Intent intentPayment = new Intent(context, PayMethodActivity.class);
                    // order_cost is the displayed text, so it keeps the "￥" prefix, e.g. an amount
                    // of 12.50 is passed as "￥12.50". The order is identified by its payment
                    // number, not its order id.
                    intentPayment.putExtra("order_cost", tvGoodsPrice.getText().toString());
                    intentPayment.putExtra("u_order_id", list.get(position).getPayment_number());
                    context.startActivity(intentPayment);
                    break;
                case R.id.tv_cancel_order_form:
                    final InquiryDialog inquiryDialog = new InquiryDialog(context);
                    // Nothing is sent until the user confirms. The question dialog is dismissed as
                    // soon as the request is queued, without waiting for the reply.
                    inquiryDialog.setTitle("是否取消订单?").setYesOnclickListener("确认", new InquiryDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            loadingDialog.show();
                            final OrderDetailBean cancelOrder = list.get(position);
                            OkHttpUtils.post()
                                    .url("https://www.shop.example/index.php?ctl=Buyer_Order&met=orderCancel&typ=json")
                                    .addParams("k", AccountUtils.getKey())
                                    .addParams("u", AccountUtils.getUserId())
                                    .addParams("order_id",list.get(position).getOrder_id())
                                    .build()
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onError(Call call, Exception e, int id) {
                                            loadingDialog.dismiss();
                                            ToastUtils.showShort(context, "取消订单失败");
                                        }

                                        @Override
                                        public void onResponse(String response, int id) {
                                            loadingDialog.dismiss();
                                            // Success is whatever parseStatus reports for the
                                            // reply. A false status and a network error both only
                                            // show the failure toast and leave the list unchanged.
                                            boolean status = ParseJsonUtils.getInstance(response).parseStatus();
                                            if (status) {
                                                // On the "wait_pay" list a cancelled order no longer
                                                // belongs there, so it is removed. Elsewhere it is
                                                // relabelled and given status "7". The order is
                                                // taken when the request is sent.
                                                if (statue.equals("wait_pay")) {
                                                    list.remove(cancelOrder);
                                                }else {
                                                    cancelOrder.setOrder_state_con("已取消");
                                                    cancelOrder.setOrder_status("7");
                                                }
                                                // Redraws every row, so a removed order disappears
                                                // and a relabelled one is rebound under status 7,
                                                // which hides its evaluate button.
                                                notifyDataSetChanged();
                                                ToastUtils.showShort(context, "取消订单成功");
                                            } else {
                                                ToastUtils.showShort(context, "取消订单失败");
                                            }
                                        }
                                    });
                            inquiryDialog.dismiss();
                        }
                    }).setNoOnclickListener("取消", new InquiryDialog.onNoOnclickListener() {
                        @Override
                        public void onNoClick() {
                            inquiryDialog.dismiss();
                        }
                    }).show();

                    break;
                case R.id.tv_my_order_look_logistics:
                    // Hands the logistics screen the order id with its express id, shipping code
                    // and express name.
                    Intent intentLogistics = new Intent(context, LogisticInfoActivity.class);
                    intentLogistics.putExtra("order_id",list.get(position).getOrder_id());
                    intentLogistics.putExtra("express_id",list.get(position).getOrder_shipping_express_id());
                    intentLogistics.putExtra("shipping_code",list.get(position).getOrder_shipping_code());
                    intentLogistics.putExtra("express_name",list.get(position).getExpress_name());
                    context.startActivity(intentLogistics);
                    break;
                case R.id.tv_my_order_sure_receive_goods: //确定收货
                    final InquiryDialog receiveDialog = new InquiryDialog(context);
                    receiveDialog.setTitle("是否确认收货?").setYesOnclickListener("确认", new InquiryDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            loadingDialog.show();
                            // Kept as a reference so the reply updates or removes this exact
                            // order, even if the holder was rebound to another position while the
                            // request was pending.
                            final OrderDetailBean receiveOrder = list.get(position);
                            OkHttpUtils.post()
                                    .url("https://www.shop.example/index.php?ctl=Buyer_Order&met=confirmOrder&typ=json")
                                    .addParams("k", AccountUtils.getKey())
                                    .addParams("u", AccountUtils.getUserId())
                                    .addParams("order_id", list.get(position).getOrder_id())
                                    .build()
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onError(Call call, Exception e, int id) {
                                            loadingDialog.dismiss();
                                            ToastUtils.showShort(context, "确认收货失败");
                                        }

                                        @Override
                                        public void onResponse(String response, int id) {
                                            loadingDialog.dismiss();
                                            boolean status = ParseJsonUtils.getInstance(response).parseStatus();
                                            if (status) {
                                                // On the wait-for-receipt list the order is dropped.
                                                // Elsewhere it becomes status "6", so after the
                                                // redraw its row shows the comment bar with the
                                                // evaluate button.
                                                if (statue.equals("wait_confirm_goods")) {
                                                    list.remove(receiveOrder);
                                                }else {
                                                    receiveOrder.setOrder_state_con("已完成");
                                                    receiveOrder.setOrder_status("6");
                                                }
                                                notifyDataSetChanged();
                                                ToastUtils.showShort(context, "确认收货成功");
                                            } else {
                                                ToastUtils.showShort(context, "确认收货失败");
                                            }
                                        }
                                    });
                            receiveDialog.dismiss();
                        }
                    }).setNoOnclickListener("取消", new InquiryDialog.onNoOnclickListener() {
                        @Override
                        public void onNoClick() {
                            receiveDialog.dismiss();
                        }
                    }).show();

                    break;
                case R.id.tv_my_order_delete:
                    final InquiryDialog deleteDialog = new InquiryDialog(context);
                    deleteDialog.setTitle("是否删除订单?").setYesOnclickListener("确认", new InquiryDialog.onYesOnclickListener() {
                        @Override
                        public void onYesClick() {
                            loadingDialog.show();
                            // Unlike cancel and receipt, a successful delete removes the order
                            // from every kind of list; the request also sends user=buyer.
                            final OrderDetailBean deleteOrder = list.get(position);
                            OkHttpUtils.post()
                                    .url("https://www.shop.example/index.php?ctl=Buyer_Order&met=hideOrder&typ=json")
                                    .addParams("order_id", list.get(position).getOrder_id())
                                    .addParams("k", AccountUtils.getKey())
                                    .addParams("u", AccountUtils.getUserId())
                                    .addParams("user","buyer")
                                    .build()
                                    .execute(new StringCallback() {
                                        @Override
                                        public void onError(Call call, Exception e, int id) {
                                            loadingDialog.dismiss();
                                            ToastUtils.showShort(context, "订单删除失败");
                                        }

                                        @Override
                                        public void onResponse(String response, int id) {
                                            loadingDialog.dismiss();
                                            boolean status = ParseJsonUtils.getInstance(response).parseStatus();
                                            if (status) {
                                                list.remove(deleteOrder);
                                                notifyDataSetChanged();
                                                ToastUtils.showShort(context, "订单删除成功");
                                            } else {
                                                ToastUtils.showShort(context, "订单删除失败");
                                            }
                                        }
                                    });
                            deleteDialog.dismiss();
                        }
                    }).setNoOnclickListener("取消", new InquiryDialog.onNoOnclickListener() {
                        @Override
                        public void onNoClick() {
                            deleteDialog.dismiss();
                        }
                    }).show();

                    break;
                case R.id.tv_my_order_evaluate:
                    //采购商评价的状态是0代表未评价
                    if (Integer.parseInt(list.get(position).getOrder_buyer_evaluation_status()) == 0) {
                        Intent intentEvaluate = new Intent(context, GoEvaluateActivity.class);
                        intentEvaluate.putExtra("order_id", list.get(position).getOrder_id());
                        // from is "ps" on the delivery list, otherwise "virtual" when
                        // order_is_virtual is "1" and "real" for any other value.
                        intentEvaluate.putExtra("from",isPS?"ps":list.get(position).getOrder_is_virtual().equals("1")?"virtual":"real");
                        context.startActivity(intentEvaluate);
                    } else {
                        //如果已经评价，就跳转到评价详情
                        Intent intentEvaluate = new Intent(context, EvaluateDetailsActivity.class);
                        intentEvaluate.putExtra("order_id",list.get(position).getOrder_id());
                        context.startActivity(intentEvaluate);
                    }
                    break;
            }
        }
    }

}
