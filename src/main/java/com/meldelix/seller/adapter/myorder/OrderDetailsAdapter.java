/*
 * Binds an order's goods list into reusable list rows that show image, name, price, quantity and
 * spec text, plus per-item refund and return controls. The constructor takes the goods list out of
 * the order bean, and getView reads both the item and order-level fields to decide what shows.
 * Which label and status text appear depends on the order's virtual flag, the order status, the
 * item's refund and return status codes, and the order's benefit name. Each row's ViewHolder also
 * acts as its click listener, so the return button can warn about one payment method that must be
 * handled offline.
 */
package com.meldelix.seller.adapter.myorder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.meldelix.seller.R;
import com.meldelix.seller.bean.order.GoodsListBean;
import com.meldelix.seller.bean.order.OrderDetailBean;
import com.meldelix.seller.views.InquiryDialog;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * The order bean stays referenced after construction, because getView reads its virtual flag,
 * status, refund count, benefit name and payment name for every row.
 */
public class OrderDetailsAdapter extends BaseAdapter {
    private Context context;
    private OrderDetailBean data;
    private List<GoodsListBean> list;

    public OrderDetailsAdapter(Context context, OrderDetailBean data) {
        this.context = context;
        this.data = data;
        // The list is read once here, so getCount and getItem use this reference and do not
        // re-read the bean's goods list.
        this.list = data.getGoods_list();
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row brings its holder back through the view tag, so only new rows pay for
        // inflation and the findViewById lookups.
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order_goods, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The position is refreshed on every bind because one holder serves different positions as
        // rows scroll.
        holder.setPosition(position);
        final GoodsListBean bean = list.get(position);
        if (bean != null) {
            holder.goodsName.setText(bean.getGoods_name());
            holder.goodsPrice.setText("￥" + bean.getGoods_price());
            holder.goodsNum.setText("x" + bean.getOrder_goods_num());


            List<String> spce = bean.getOrder_spec_info();
            // The spec entries are joined with a trailing space after each one, so ["Red", "XL"]
            // becomes "Red XL ".
            if (spce!= null
                    && spce.size()>0){
                String str = "";
                for(String string:spce){
                    str = str +string +" ";

                }
                holder.tv_order_spce.setText(str);
            }else {
                // The text is cleared explicitly so a recycled row does not keep the previous
                // item's spec.
                holder.tv_order_spce.setText("");
            }
            Glide.with(context).load(bean.getGoods_image()).into(holder.goodsPic);
            // All three return widgets are hidden first, because a recycled row may still show the
            // last item's button or status, and the branches below only turn widgets on.
            holder.ll_return_goods.setVisibility(View.GONE);
            holder.return_goods.setVisibility(View.GONE);
            holder.return_status.setVisibility(View.GONE);
            // A null value for this field skips every refund and return control, as does the value
            // "1".
            if (bean.getPintuan_temp_order() != null
                    && !bean.getPintuan_temp_order().equals("1")){
                // The price string is parsed as a double, so a zero-price item gets no controls,
                // and a non-numeric price throws NumberFormatException.
                if (Double.valueOf(bean.getGoods_price()) > 0){
                    if (data
                            .getOrder_is_virtual()
                            .equals("1")
                            && (data
                            .getOrder_status()
                            .equals("4") || data
                            .getOrder_status()
                            .equals("6"))) {
                        holder.ll_return_goods.setVisibility(View.VISIBLE);
                        // When neither a refund nor a return is in progress, the refund button
                        // appears unless the order status is "6", in which case the row shows only
                        // the empty container.
                        if ("0".equals(bean.getGoods_refund_status())
                                && "0".equals(bean.getGoods_return_status())) {
                            if(!data.getOrder_status().equals("6")){
                                holder.return_goods.setVisibility(View.VISIBLE);
                                holder.return_goods.setText("退款");
                            }
                        } else {
                            holder.return_status.setVisibility(View.VISIBLE);
                            // The "" + prefix turns a null refund text into "null", so it never
                            // equals "无退货" and the refund text is used. The return text is shown
                            // only when the refund text is literally "无退货".
                            holder.return_status
                                    .setText(("" + bean.getGoods_refund_status_con()).equals("无退货") ? bean.getGoods_return_status_con() : bean.getGoods_refund_status_con());
                        }
                    } else if (!data.getOrder_is_virtual()
                            .equals("1")
                            && (data.getOrder_status()
                            .equals("2") || data.getOrder_status()
                            .equals("6"))) {
                        holder.ll_return_goods.setVisibility(View.VISIBLE);
                        // Appending "" turns a null code into "null", which matches none of the
                        // "0" or "3" checks below, so null codes fall through to the final else.
                        String returnStatus = bean.getGoods_return_status() + "";
                        String refundStatus = bean.getGoods_refund_status() + "";

                        if ("3".equals(returnStatus) && "0".equals(refundStatus) && "6".equals(data.getOrder_status())) {
                            holder.return_goods.setVisibility(View.VISIBLE);
                            holder.return_goods.setText("退货");
                        } else if ("0".equals(returnStatus) && "0".equals(refundStatus)) {
                            holder.return_goods
                                    .setVisibility(View.VISIBLE);
                            // With nothing in progress, status "2" labels the button "退款" and
                            // status "6" labels it "退货".
                            holder.return_goods.setText(data.getOrder_status().equals(
                                    "2") ? "退款" : "退货");

                        } else if (!"0".equals(returnStatus)
                                && "0".equals(refundStatus)) {

                            holder.return_status.setVisibility(View.VISIBLE);
                            holder.return_status.setText(bean.getGoods_return_status_con());
                            if ("3".equals(returnStatus)) {
                                holder.return_goods
                                        .setVisibility(View.VISIBLE);
                                holder.return_goods
                                        .setText("退款");
                            }
                            // This check runs after the "3" check above, so for a status "6" order
                            // it replaces a "退款" label with "退货". With 3 items and 1 refunded, 1 <
                            // 3 gives the "退货" button.
                            if ("6".equals(data.getOrder_status()) && data.getOrder_refund_nums() < list.size()) {
                                holder.return_goods.setVisibility(View.VISIBLE);
                                holder.return_goods.setText("退货");
                            }

                        } else if ("0".equals(returnStatus)
                                && !"0".equals(refundStatus)) {
                            holder.return_status.setVisibility(View.VISIBLE);
                            holder.return_status
                                    .setText(bean.getGoods_refund_status_con());
                            // When a refund is in progress, only refund code "3" offers the "退货"
                            // button, and every other refund code keeps the button hidden.
                            if ("3".equals(refundStatus)) {
                                holder.return_goods
                                        .setVisibility(View.VISIBLE);
                                holder.return_goods.setText("退货");
                            } else {
                                holder.return_goods.setVisibility(View.GONE);
                            }
                        } else {
                            // Both codes are non-"0" here, or at least one was null. The refund
                            // text is shown unless it equals "无退货", in which case the return text
                            // is shown.
                            holder.return_status.setVisibility(View.VISIBLE);
                            holder.return_status
                                    .setText(bean.getGoods_refund_status_con()
                                            .equals("无退货") ? bean
                                            .getGoods_return_status_con() : bean
                                            .getGoods_refund_status_con());
                        }
                    }
                }
            }
            // Bargain orders hide the return button
            if ("砍价活动".equals(data.getOrder_shop_benefit())) {
                // This check runs after all the branches above, so it hides a button that any of
                // them turned on.
                holder.return_goods.setVisibility(View.GONE);
            }

        }
        return convertView;
    }

    /**
     * Caches the row's child views and listens for clicks on both the return button and the
     * order-detail container.
     */
    class ViewHolder implements View.OnClickListener {
        int position;
        RoundedImageView goodsPic;
        TextView goodsName;
        TextView goodsPrice;
        TextView goodsNum;
        TextView return_goods;
        TextView return_status;
        private TextView tv_order_spce;
        private LinearLayout ll_return_goods;

        LinearLayout orderDetail;

        public ViewHolder(View view) {
            goodsPic = view.findViewById(R.id.iv_real_all_order_list_goods_pic);
            goodsName = view.findViewById(R.id.iv_real_all_order_list_goods_name);
            goodsPrice = view.findViewById(R.id.iv_real_all_order_list_goods_price);
            goodsNum = view.findViewById(R.id.iv_real_all_order_list_goods_num);
            return_goods = view.findViewById(R.id.tv_real_all_order_list_return_goods);
            return_status = view.findViewById(R.id.tv_real_all_order_list_return_status);
            ll_return_goods = (LinearLayout) view.findViewById(R.id.ll_return_goods);

            orderDetail = view.findViewById(R.id.ll_order_detail);
            tv_order_spce = view.findViewById(R.id.tv_order_spce);

            return_goods.setOnClickListener(this);
            orderDetail.setOnClickListener(this);

        }

        public void setPosition(int position) {
            this.position = position;
        }

        /**
         * A click on the order-detail container reaches the default branch and does nothing. A
         * click on the return button acts only for the payment method checked below.
         */
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_real_all_order_list_return_goods:

                    // A payment name ending in "白条支付" opens a dialog telling the user to contact
                    // the seller offline for the refund or return. Other payment names get no
                    // action here.
                    if (data.getPayment_name().endsWith("白条支付")) {
                        final InquiryDialog builder1 = new InquiryDialog(context);
                        // The dialog is held in a final local so the anonymous yes-listener can
                        // dismiss it. Its only button closes it.
                        builder1.setTitle("白条支付的订单需要联系商家线下进行退款/退货操作").setYesOnclickListener("确定", new InquiryDialog.onYesOnclickListener() {
                            @Override
                            public void onYesClick() {
                                builder1.dismiss();
                            }
                        }).show();
                    }


                    break;
                default:
                    break;
            }
        }
    }
}
