/*
 * Binds the goods lines of one order: picture, name, price, quantity, chosen specs, and a refund
 * or return status label. The two flags fixed at construction pick the pricing and the status
 * rules. Group orders show the paid amount with the list price struck through. Virtual and
 * physical orders each open the refund area only for certain order statuses, then choose which
 * status text to show from the refund and return codes.
 */
package com.meldelix.seller.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.meldelix.seller.R;
import com.meldelix.seller.bean.SendGoodsBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class GoodsAdapter extends BaseAdapter {

    private Context context;
    private List<SendGoodsBean.GoodsListBean> listBeen = new ArrayList<>();
    private boolean isGroup;//true团购
    private boolean isVirtual;//true虚拟

    public GoodsAdapter(Context context, List<SendGoodsBean.GoodsListBean> listBeen, boolean isGroup, boolean isVirtual) {
        this.context = context;
        this.listBeen = listBeen;
        this.isGroup = isGroup;
        this.isVirtual = isVirtual;
    }

    @Override
    public int getCount() {
        return listBeen.size();
    }

    @Override
    public Object getItem(int position) {
        return listBeen.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order_goods, parent, false);
            holder = new ViewHolder(convertView, position);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The tag holds the URL last loaded into this image view, so a rebind with the same URL
        // skips a new Glide load and only puts in the default icon if nothing is drawn yet.
        Object objTag = holder.goodsPic.getTag(R.id.image_key);
        if (objTag != null && objTag.equals(listBeen.get(position).getGoods_image())) {
            if (holder.goodsPic.getDrawable() == null) {
                holder.goodsPic.setImageResource(R.mipmap.icon_default);
            }
        } else {
            Glide.with(context).load(listBeen.get(position).getGoods_image()).into(holder.goodsPic);
            holder.goodsPic.setTag(R.id.image_key, listBeen.get(position).getGoods_image());
        }
        holder.goodsName.setText(listBeen.get(position).getGoods_name());
        // For group orders the shown price is the order amount and the goods price becomes the
        // struck-through old price; otherwise the old-price view is hidden but keeps its space.
        if (isGroup) {//团购
            holder.goodsPrice.setText("￥" + listBeen.get(position).getOrder_goods_amount());
            holder.tvOldPrice.setVisibility(View.VISIBLE);
            holder.tvOldPrice.setText("￥" + listBeen.get(position).getGoods_price());
            holder.tvOldPrice.getPaint().setFlags(holder.tvOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            holder.tvOldPrice.setVisibility(View.INVISIBLE);
            holder.goodsPrice.setText("￥" + listBeen.get(position).getGoods_price());
        }
        holder.goodsNum.setText("x" + String.valueOf(listBeen.get(position).getOrder_goods_num()));

        //购买的商品规格说明
        List<String> spce = listBeen.get(position).getOrder_spec_info();
        // Joins the spec strings with a trailing space each, so ["Red", "XL"] becomes "Red XL "; a
        // null or empty list hides the view.
        if (spce != null && spce.size() > 0) {
            String content = "";
            for (String s : spce) {
                content += (s + " ");
            }
            holder.tv_order_spce.setVisibility(View.VISIBLE);
            holder.tv_order_spce.setText(content);
        } else {
            holder.tv_order_spce.setVisibility(View.GONE);
        }

        /**************************************************************************
         *
         * 退款退货逻辑
         *
         **************************************************************************/

        holder.ll_return_goods.setVisibility(View.GONE);
        holder.return_goods.setVisibility(View.GONE);
        holder.return_status.setVisibility(View.GONE);
        // The order status getter is called with equals on the value itself, so a null order
        // status throws NullPointerException here.
        if (isVirtual && (listBeen.get(position).getOrder_goods_status().equals("4") || listBeen.get(position).getOrder_goods_status().equals("6"))) { //虚拟订单 已完成 、申请已退款
            holder.ll_return_goods.setVisibility(View.VISIBLE);
            if (("0".equals(listBeen.get(position).getGoods_refund_status()) && "0".equals(listBeen.get(position).getGoods_return_status()))) {
            } else {
                holder.return_status.setVisibility(View.VISIBLE);
                // Prefixing "" lets a null refund text be compared without an exception; the
                // refund text wins unless it reads "无退货", in which case the return text is shown.
                holder.return_status.setText(!("" + listBeen.get(position).getGoods_refund_status_con()).equals("无退货") ? listBeen.get(position).getGoods_refund_status_con() : listBeen.get(position).getGoods_return_status_con());
            }
        } else if (!isVirtual && (listBeen.get(position).getOrder_goods_status().equals("2") || listBeen.get(position).getOrder_goods_status().equals("6"))) {//实物已发货、申请已退款
            holder.ll_return_goods.setVisibility(View.VISIBLE);
            String returnStatus = listBeen.get(position).getGoods_return_status();
            String refundStatus = listBeen.get(position).getGoods_refund_status();
            // Branch order matters: return "3", refund "0" with order status "6" shows nothing,
            // while the same codes at status "2" fall through to the return-only branch and show
            // the return text.
            if (("3".equals(returnStatus) && "0".equals(refundStatus) && "6".equals(listBeen.get(position).getOrder_goods_status()))) {//正在退货中

            } else if ("0".equals(returnStatus) && "0".equals(refundStatus)) {//没有申请退款退货
                //退款退活或者退款都没有的情况下，只显示‘咨询’按钮，下面的红色🔺标注不显示

            } else if (!"0".equals(returnStatus) && "0".equals(refundStatus)) {//申请退货
                holder.return_status.setVisibility(View.VISIBLE);
                holder.return_status.setText(listBeen.get(position).getGoods_return_status_con());
            } else if ("0".equals(returnStatus) && !"0".equals(refundStatus)) {//申请退款
                holder.return_status.setVisibility(View.VISIBLE);
                holder.return_status.setText(listBeen.get(position).getGoods_refund_status_con());
            } else {//申请退款退活
                holder.return_status.setVisibility(View.VISIBLE);
                holder.return_status.setText(!("" + listBeen.get(position).getGoods_refund_status_con()).equals("无退货") ? listBeen.get(position).getGoods_refund_status_con() : listBeen.get(position).getGoods_return_status_con());
            }
        }

        return convertView;

    }

    class ViewHolder {
        int position;
        RoundedImageView goodsPic;
        TextView goodsName;
        TextView goodsPrice;
        TextView goodsNum;
        TextView return_status;
        LinearLayout ll_return_goods;
        TextView return_goods;
        TextView tv_order_spce;
        TextView tvOldPrice;

        public ViewHolder(View view, int position) {
            this.position = position;
            goodsPic = (RoundedImageView) view.findViewById(R.id.iv_real_all_order_list_goods_pic);
            goodsName = (TextView) view.findViewById(R.id.iv_real_all_order_list_goods_name);
            goodsPrice = (TextView) view.findViewById(R.id.iv_real_all_order_list_goods_price);
            goodsNum = (TextView) view.findViewById(R.id.iv_real_all_order_list_goods_num);
            return_status = (TextView) view.findViewById(R.id.tv_real_all_order_list_return_status);
            ll_return_goods = (LinearLayout) view.findViewById(R.id.ll_return_goods);
            return_goods = (TextView) view.findViewById(R.id.tv_real_all_order_list_return_goods);
            tv_order_spce = (TextView) view.findViewById(R.id.tv_order_spce);//购买商品的规格说明
            tvOldPrice = (TextView) view.findViewById(R.id.tv_old_goods_price);
        }
    }
}
