/*
 * Binds seller-side order rows to a list view, drawing each row either as an after-sale return
 * (when return_state is non-empty) or as an ordinary order keyed by order_status. The row's single
 * action button is turned into the action that matches that state. getView fills a recycled
 * ViewHolder, stores the row index in it, and attaches a new OrderGoodsAdapter for the row's
 * goods; the holder's click handlers later read that stored index to find the bean. Navigation
 * actions start detail, logistics, price-change or shipping screens, while cancel and delete first
 * ask through an InquiryDialog and then post to the server under the shared loading dialog. A
 * successful cancel posts RefreshEvent(5) on EventBus, and a successful delete removes the bean
 * from the list and redraws.
 */
package com.meldelix.seller.adapter.userorder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.meldelix.seller.R;
import com.meldelix.seller.activity.userorder.ChangeOrderPriceActivity;
import com.meldelix.seller.activity.userorder.LogisticInfoActivity;
import com.meldelix.seller.activity.userorder.OrderDetailsActivity;
import com.meldelix.seller.activity.userorder.ReturnOrderDetailsActivity;
import com.meldelix.seller.activity.userorder.SendGoodsActivity;
import com.meldelix.seller.bean.order.OrderDetailBean;
import com.meldelix.seller.event.RefreshEvent;
import com.meldelix.seller.utils.AccountUtils;
import com.meldelix.seller.utils.LogUtils;
import com.meldelix.seller.utils.ParseJsonUtils;
import com.meldelix.seller.utils.StringUtils;
import com.meldelix.seller.utils.ToastUtils;
import com.meldelix.seller.views.InquiryDialog;
import com.meldelix.seller.views.MyListView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.io.Serializable;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class OrderList2Adapter extends BaseAdapter {

    private Context                   context;
    /**
     * Backing data whose reference is kept from the caller, not copied; a successful delete
     * removes entries from it, so the caller's list changes too.
     */
    private List<OrderDetailBean>     list;
    /**
     * Holder of the row most recently bound; getView reassigns it on every call, so outside that
     * call it names no particular row.
     */
    ViewHolder                        holder;
    /**
     * Group-buy flag set while binding an ordinary order and passed to the child goods adapter at
     * the end of getView.
     */
    private boolean        isGroup;
    /**
     * When true, tapping a goods item opens no detail screen; only the three-argument constructor
     * sets it.
     */
    private boolean                   isPS  = false;
    /**
     * Set to 4 while binding a return row and cleared for an order row.
     */
    private String               type = "";
    /**
     * Sent as the kind parameter of the cancel request; no code in this class assigns it, so it
     * goes out empty.
     */
    private String                    kind   = "";
    /**
     * One loading dialog reused by the cancel and delete requests, shown before each post and
     * dismissed in both callbacks.
     */
    private ZLoadingDialog            loadingDialog;

    public OrderList2Adapter(Context context, List<OrderDetailBean> list) {
        super();
        this.context = context;
        this.list = list;

        // Red double-circle spinner that a tap outside cannot close, so the user stays on it until
        // the request's callback dismisses it.
        loadingDialog = new ZLoadingDialog(context);
        loadingDialog.setLoadingBuilder(Z_TYPE.DOUBLE_CIRCLE)
                .setCanceledOnTouchOutside(false)
                .setLoadingColor(Color.RED)
                .setHintText("loading...")
                .setHintTextSize(16)
                .setHintTextColor(Color.GRAY);
    }

    /**
     * Same dialog setup as the two-argument constructor, but also records isPS, which turns off
     * navigation from goods item taps.
     */
    public OrderList2Adapter(Context context, List<OrderDetailBean> list, boolean isPS) {
        this.context = context;
        this.list = list;
        this.isPS = isPS;

        loadingDialog = new ZLoadingDialog(context);
        loadingDialog.setLoadingBuilder(Z_TYPE.DOUBLE_CIRCLE)
                .setCanceledOnTouchOutside(false)
                .setLoadingColor(Color.RED)
                .setHintText("loading...")
                .setHintTextSize(16)
                .setHintTextColor(Color.GRAY);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so rows have no stable ids and a delete shifts the id of
        // every later row.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new view is inflated only when there is none to recycle; the holder rides on the
        // view's tag so later binds reuse its looked-up children.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order_list2, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Stored first so the holder's click listeners, which read this field, act on the row now
        // shown rather than the one this view held before it was recycled.
        holder.setPosition(position);
        // Restores the layout's original button background; statuses 2 and 3 replace it with a red
        // outline or white, and without this reset a recycled view would keep that look.
        holder.orderDelete.setBackgroundDrawable(holder.orderDeleteBg);
        if (list != null) {
            // The avatar URL last loaded into this ImageView is kept as a tag. When it equals the
            // current URL the Glide load is skipped and only an empty image gets the default head;
            // otherwise Glide loads the new URL and the tag is updated.
            Object imageObj = holder.iv.getTag(R.id.image_key);
            if (imageObj != null && imageObj.equals(list.get(position).getUser_logo())) {
                if (holder.iv.getDrawable() == null) {
                    holder.iv.setImageResource(R.mipmap.defalut_head);
                }
            } else {
                Glide.with(context).load(list.get(position).getUser_logo()).into(holder.iv);
                holder.iv.setTag(R.id.image_key, list.get(position).getUser_logo());
            }

            // 售后列表
            if (!StringUtils.isEmpty(list.get(position).getReturn_state())) {
                holder.tv_cancel_order.setVisibility(View.GONE);    // 隐藏取消订单
                holder.orderDelete.setVisibility(View.VISIBLE);

                type = "4"; // 退款退货列表的类型

                holder.tvShopName.setText(list.get(position).getBuyer_user_account());
                holder.orderState.setText(list.get(position).getReturn_state_text());  // return_state_text: 退货状态
                // With return_cash 20.00 the price line reads 退款金额: ￥20.00.
                holder.tvGoodsPrice.setText("退款金额: ￥" + list.get(position).getReturn_cash());
                // Virtual orders and return_type 1 show no quantity; other returns show the
                // returned count, so 3 gives 退货数量: 3件，.
                if(!StringUtils.isEmpty(list.get(position).getOrder_is_virtual()) && "1".equals(list.get(position).getOrder_is_virtual())){
                    holder.ivShopGoodsNum.setText("");
                }else if("1".equals(list.get(position).getReturn_type())){
                    holder.ivShopGoodsNum.setText("");
                }else{
                    holder.ivShopGoodsNum.setText("退货数量: " + list.get(position).getReturn_goods_return() + "件，");
                }
                // The fee line is blanked so a fee from a recycled order row does not linger on a
                // return row.
                holder.ivShopGoodsFee.setText("");

                // Integer.parseInt needs return_state to be a decimal string. States 1 and 2 show
                // the button as 审核 or 已收到货, which the click handler turns into opening the return
                // details; 3 also rewrites the state text; 4 and 5 hide the bottom bar.
                switch (Integer.parseInt(list.get(position).getReturn_state())) {   // return_state: 退货状态
                    case 1: // 待审核
                        holder.llBottom.setVisibility(View.VISIBLE);
                        holder.orderDelete.setText("审核");
                        break;
                    case 2: // 待收货
                        holder.llBottom.setVisibility(View.VISIBLE);
                        holder.orderDelete.setText("已收到货");
                        break;
                    case 3: // 审核不通过
                        holder.llBottom.setVisibility(View.GONE);
                        holder.orderState.setText("卖家审核未通过");
                        break;
                    case 4:
                    case 5:
                        holder.llBottom.setVisibility(View.GONE);
                        break;
                }
            } else {    // 订单列表
                type = "";
                // Ordinary orders show the buyer's name where return rows show the buyer's
                // account.
                holder.tvShopName.setText(list.get(position).getBuyer_user_name());  // 买家用户昵称
                holder.tvGoodsPrice.setText("实付款: ￥" + list.get(position).getOrder_payment_amount());
                // With order_nums 2 and shipping fee 5 the row reads 共2件商品, followed by (含运费￥5).
                holder.ivShopGoodsNum.setText("共" + list.get(position).getOrder_nums() + "件商品,");
                holder.ivShopGoodsFee.setText("(含运费￥" + list.get(position).getOrder_shipping_fee() + ")");
                // A non-empty pintuan_type marks a group-buy order. Type 0 uses pintuan_person_num
                // and any other type uses 1, so person_num 3 with state text 待发货 gives 3人团 待发货.
                if (list.get(position).getPintuan_type() != null && !list.get(position).getPintuan_type().equals("")) {
                    holder.orderState.setText(((list.get(position).getPintuan_type().equals("0")) ?
                            list.get(position).getPintuan_person_num() : "1") + "人团 " + list.get(position).getOrder_state_con());
                    isGroup = true;

                } else {
                    holder.orderState.setText(list.get(position).getOrder_state_con());
                    isGroup = false;
                }

                // Reset before the switch so a recycled row starts from a known state that each
                // case then adjusts; cancel stays hidden except for status 1.
                holder.llBottom.setVisibility(View.VISIBLE);
                holder.tv_cancel_order.setVisibility(View.GONE);
                holder.orderDelete.setVisibility(View.VISIBLE); // 显示 修改金额 / 设置发货 / 查看物流，删除在 status: 6 / 7 才会用到

                // Integer.parseInt needs order_status to be a decimal string; statuses not listed
                // keep the defaults just set.
                switch (Integer.parseInt(list.get(position).getOrder_status())) {
                    case 1: // 待付款
                        holder.llBottom.setVisibility(View.VISIBLE);
                        holder.tv_cancel_order.setVisibility(View.VISIBLE);// 可取消
                        // A virtual order awaiting payment offers only cancel, with no price
                        // change button.
                        if(!StringUtils.isEmpty(list.get(position).getOrder_is_virtual()) && "1".equals(list.get(position).getOrder_is_virtual())){
                            holder.orderDelete.setVisibility(View.GONE);
                        }else{
                            holder.orderDelete.setVisibility(View.VISIBLE);
                            holder.orderDelete.setText("修改金额");
                        }
                        break;
                    case 2: // 已付款
                        holder.llBottom.setVisibility(View.VISIBLE);
                        // is_return arrives as an Object: Boolean false means the order can be
                        // shipped and shows 设置发货 with a red outline, Boolean true hides the
                        // button, and a non-Boolean value is shown as plain text on a white
                        // background.
                        if (list.get(position).getIs_return() instanceof Boolean) { // 可发货
                            if (!(Boolean) list.get(position).getIs_return()) {
                                holder.orderDelete.setText("设置发货");
                                holder.orderDelete.setBackgroundResource(R.drawable.bg_red_hollow_45_radius);
                            } else {
                                holder.orderDelete.setVisibility(View.GONE);
                            }
                        }else {
                            holder.orderDelete.setText(list.get(position).getIs_return().toString());
                            holder.orderDelete.setBackgroundResource(R.color.white);
                        }
                        break;
                    case 3:
                        holder.llBottom.setVisibility(View.VISIBLE);
                        // Same as status 2, except that only a String value is shown as text.
                        if (list.get(position).getIs_return() instanceof Boolean) { // 可发货
                            if (!(Boolean) list.get(position).getIs_return()) {
                                holder.orderDelete.setText("设置发货");
                                holder.orderDelete.setBackgroundResource(R.drawable.bg_red_hollow_45_radius);
                            } else {
                                holder.orderDelete.setVisibility(View.GONE);
                            }
                        } else if (list.get(position).getIs_return() instanceof String) {
                            holder.orderDelete.setText(list.get(position).getIs_return().toString());
                            holder.orderDelete.setBackgroundResource(R.color.white);
                        }
                        break;
                    case 4:
                        holder.llBottom.setVisibility(View.VISIBLE);
                        // Non-virtual orders get 查看物流, which the click handler maps to the
                        // logistics screen; virtual orders hide the button.
                        if(!StringUtils.isEmpty(list.get(position).getOrder_is_virtual()) && "1".equals(list.get(position).getOrder_is_virtual())){
                            holder.orderDelete.setVisibility(View.GONE);
                        }else{
                            holder.orderDelete.setVisibility(View.VISIBLE);
                            holder.orderDelete.setText("查看物流");
                        }
                        break;
                    case 6: // 已取消
                    case 7: // 已关闭
                        holder.llBottom.setVisibility(View.VISIBLE);
                        holder.orderDelete.setText("删除订单");
                        break;
                    // Status 11 hides the whole bottom bar, and the click handler has no branch
                    // for it either.
                    case 11:
                        holder.llBottom.setVisibility(View.GONE);
                        break;
                }
            }
        }

        // A new goods adapter on every bind, given the row's goods, the current isGroup value and
        // whether order_is_virtual is exactly 1.
        OrderGoodsAdapter childAdapter = new OrderGoodsAdapter(context, list.get(position).getGoods_list(), isGroup, "1".equals(list.get(position).getOrder_is_virtual()));
        holder.listViewInScrollView.setAdapter(childAdapter);
        return convertView;
    }

    /**
     * Caches one row's views and serves as the listener for both buttons and the goods list,
     * reading the bean through its position field, which getView updates on every bind.
     */
    class ViewHolder implements View.OnClickListener {
        LinearLayout llBottom;
        LinearLayout  llGoods;
        ImageView     iv;
        TextView      tvShopName;
        TextView      tvGoodsPrice;
        TextView ivShopGoodsNum;
        TextView      ivShopGoodsFee;
        TextView      orderState;
        MyListView    listViewInScrollView;
        TextView      tv_cancel_order, orderDelete;
        Drawable      orderDeleteBg;
        int           position;

        public ViewHolder(View convertView) {
            llBottom = (LinearLayout) convertView.findViewById(R.id.ll_bottom);

            llGoods = (LinearLayout) convertView.findViewById(R.id.ll_goods);
            iv = (ImageView) convertView.findViewById(R.id.iv_head);
            tvShopName = (TextView) convertView.findViewById(R.id.tv_shop_name);
            tvGoodsPrice = (TextView) convertView.findViewById(R.id.iv_goods_price_wait_paymenyt);
            ivShopGoodsNum = (TextView) convertView.findViewById(R.id.iv_goods_num_wait_paymenyt);
            ivShopGoodsFee = (TextView) convertView.findViewById(R.id.iv_goods_price_fee);
            listViewInScrollView = (MyListView) convertView.findViewById(R.id.lv_order_goods_list);
            orderState = (TextView) convertView.findViewById(R.id.tv_order_state);
            tv_cancel_order = (TextView) convertView.findViewById(R.id.tv_cancel_order);
            orderDelete = (TextView) convertView.findViewById(R.id.tv_my_order_delete);
            // The layout's own button background is saved once here so getView can put it back on
            // each bind.
            orderDeleteBg = orderDelete.getBackground();

            tv_cancel_order.setOnClickListener(this);
            orderDelete.setOnClickListener(this);

            // 订单商品ListView点击事件
            listViewInScrollView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                    // position here is the holder's field, not the goods index i, so tapping any
                    // goods item opens the parent order. Return rows open return details with both
                    // ids; other rows open order details with the id as a string. Both pass the
                    // bean cast to Serializable and add FLAG_ACTIVITY_NEW_TASK, which lets
                    // startActivity work even when context is not an Activity.
                    LogUtils.LogMy("order_id===" + list.get(position).getOrder_id());
                    if (!isPS) {
                        if (!StringUtils.isEmpty(list.get(position).getReturn_state())) {// 退货退款列表
                            Intent ii = new Intent(context, ReturnOrderDetailsActivity.class);
                            ii.putExtra("order_id", list.get(position).getOrder_id());
                            ii.putExtra("return_id", list.get(position).getOrder_return_id());
                            ii.putExtra("beanOrderDetail", (Serializable) list.get(position));
                            ii.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(ii);
                        } else {// 普通订单列表
                            Intent intent = new Intent(context, OrderDetailsActivity.class);
                            intent.putExtra("order_id", String.valueOf(list.get(position).getOrder_id()));
                            intent.putExtra("beanOrderDetail", (Serializable) list.get(position));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        }
                    }
                }
            });
        }

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Both buttons share this listener, so the clicked view's id picks the action.
            switch (v.getId()) {
                case R.id.tv_cancel_order: { // 取消订单
                    // Asks first; only Yes sends the request. The confirm dialog closes as soon as
                    // the call is queued, not when the reply arrives, and the loading dialog
                    // covers the wait.
                    final InquiryDialog builder = new InquiryDialog(context);
                    builder.setTitle("是否取消订单?")
                            .setYesOnclickListener("确认", new InquiryDialog.onYesOnclickListener() {
                                @Override
                                public void onYesClick() {
                                    // The type parameter is 4 for a return row and empty
                                    // otherwise, the same rule getView uses when setting its type
                                    // field.
                                    loadingDialog.show();
                                    // 取消订单
                                    OkHttpUtils.post()
                                            .url("https://www.seller-app.example/?ctl=App_Seller_Trade_Order&met=orderCancel&typ=json")
                                            .addParams("order_id", list.get(position).getOrder_id())
                                            .addParams("k", AccountUtils.getKey())
                                            .addParams("u", AccountUtils.getUserId())
                                            .addParams("user_id", AccountUtils.getUserId())
                                            .addParams("kind", kind)
                                            .addParams("type", StringUtils.isEmpty(list.get(position).getReturn_state()) ? "" : "4")
                                            .build()
                                            .execute(new StringCallback() {

                                                @Override
                                                public void onError(Call call, Exception e, int id) {
                                                    loadingDialog.dismiss();
                                                    ToastUtils.showShort(context, "失败");
                                                }

                                                @Override
                                                public void onResponse(String response, int id) {
                                                    loadingDialog.dismiss();
                                                    // On success the list is left as is here;
                                                    // RefreshEvent(5) is posted so a subscriber can
                                                    // reload the orders.
                                                    if (ParseJsonUtils.getInstance(response).parseStatus()) {
                                                        EventBus.getDefault().post(new RefreshEvent(5));
                                                        ToastUtils.showShort(context, "订单取消成功");
                                                    } else {
                                                        ToastUtils.showShort(context, "订单取消失败");
                                                    }
                                                }
                                            });
                                    builder.dismiss();
                                }
                            }).setNoOnclickListener("取消", new InquiryDialog.onNoOnclickListener() {
                        @Override
                        public void onNoClick() {
                            builder.dismiss();
                        }
                    }).show();

                    break;
                }
                // One button serves every action, chosen by state. Return states 1 and 2 open
                // return details and stop there (a return row also carries its order's status);
                // each order status below matches at most one branch.
                case R.id.tv_my_order_delete:   // 审核/设置发货/查看物流/修改金额/删除订单
                    if (!StringUtils.isEmpty(list.get(position).getReturn_state()) &&
                            (Integer.parseInt(list.get(position).getReturn_state()) == 1 || Integer.parseInt(list.get(position).getReturn_state()) == 2)) {
                        // Same extras as the goods item tap on a return row, so both routes open
                        // the same screen.
                        Intent ii = new Intent(context, ReturnOrderDetailsActivity.class);
                        ii.putExtra("order_id", list.get(position).getOrder_id());
                        ii.putExtra("return_id", list.get(position).getOrder_return_id());
                        ii.putExtra("beanOrderDetail", (Serializable) list.get(position));
                        ii.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(ii);
                        break;
                    }

                    // The logistics screen gets the shipping code, express id and express name,
                    // all read from the bean.
                    if (!StringUtils.isEmpty(list.get(position).getOrder_status()) && Integer.parseInt(list.get(position).getOrder_status()) == 4) {//查看物流
                        Intent intent = new Intent(context, LogisticInfoActivity.class);
                        intent.putExtra("order_id", list.get(position).getOrder_id());
                        intent.putExtra("shipping_code", list.get(position).getOrder_shipping_code());
                        intent.putExtra("express_id", list.get(position).getOrder_shipping_express_id());
                        intent.putExtra("express_name", list.get(position).getExpress_name());
                        context.startActivity(intent);
                    }
                    // The price change screen gets the shipping fee and the goods list, the list
                    // cast to Serializable.
                    if (!StringUtils.isEmpty(list.get(position).getOrder_status()) && Integer.parseInt(list.get(position).getOrder_status()) == 1) {//修改订单金额
                        Intent intent = new Intent(context, ChangeOrderPriceActivity.class);
                        intent.putExtra("order_id", list.get(position).getOrder_id());
                        intent.putExtra("shipping", list.get(position).getOrder_shipping_fee());
                        intent.putExtra("goods_list", (Serializable) list.get(position).getGoods_list());
                        context.startActivity(intent);
                    }
                    // Shipping opens only when is_return is Boolean false, the same test that
                    // labels the button 设置发货 in getView; with other values the tap does nothing.
                    if (!StringUtils.isEmpty(list.get(position).getOrder_status()) && (Integer.parseInt(list.get(position).getOrder_status()) == 2 || Integer.parseInt(list.get(position).getOrder_status()) == 3)) {
                        if (list.get(position).getIs_return() instanceof Boolean && !(Boolean) list.get(position).getIs_return()) {
                            Intent intent = new Intent(context, SendGoodsActivity.class);
                            intent.putExtra("id", list.get(position).getOrder_id());
                            context.startActivity(intent);
                        }
                    }
                    // Statuses 6 and 7 show 删除订单, and deleting asks for confirmation before
                    // posting the hideOrder call with op del.
                    if (!StringUtils.isEmpty(list.get(position).getOrder_status()) && (Integer.parseInt(list.get(position).getOrder_status()) == 6 || Integer.parseInt(list.get(position).getOrder_status()) == 7)) {//删除已取消或者已关闭的订单
                        final InquiryDialog builder = new InquiryDialog(context);
                        builder.setTitle("是否删除订单?")
                                .setYesOnclickListener("确认", new InquiryDialog.onYesOnclickListener() {
                                    @Override
                                    public void onYesClick() {
                                        loadingDialog.show();
                                        // The bean is captured now because position belongs to the
                                        // holder and may point to another row by the time the
                                        // reply arrives; removing by object then takes out the
                                        // entry that was actually deleted.
                                        final OrderDetailBean deleted = list.get(position);
                                        // deleteOrder
                                        OkHttpUtils.post()
                                                .url("https://www.seller-app.example/?ctl=App_Seller_Trade_Order&met=hideOrder&typ=json")
                                                .addParams("order_id", list.get(position).getOrder_id())
                                                .addParams("k", AccountUtils.getKey())
                                                .addParams("u", AccountUtils.getUserId())
                                                .addParams("user_id", AccountUtils.getUserId())
                                                .addParams("kind", "")
                                                .addParams("type", "")
                                                .addParams("op", "del")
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
                                                        if (ParseJsonUtils.getInstance(response).parseStatus()) {
                                                            // Unlike cancel, the entry is removed from the
                                                            // shared list directly and the view redrawn, with no
                                                            // event posted.
                                                            list.remove(deleted);
                                                            notifyDataSetChanged();
                                                            ToastUtils.showShort(context, "订单删除成功");
                                                        } else {
                                                            ToastUtils.showShort(context, "订单删除失败");
                                                        }
                                                    }
                                                });
                                        builder.dismiss();
                                    }
                                }).setNoOnclickListener("取消", new InquiryDialog.onNoOnclickListener() {
                            @Override
                            public void onNoClick() {
                                builder.dismiss();
                            }
                        }).show();
                    }
                    break;
            }
        }
    }
}
