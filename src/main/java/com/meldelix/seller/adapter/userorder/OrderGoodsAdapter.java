/*
 * Binds the goods of one order to list rows: picture, name, price, quantity, spec text and a
 * return or refund status line. Two flags fixed at construction choose the variant. isGroup shows
 * the order amount as the price with the goods price struck through beside it. isVirtual changes
 * which order status codes reveal the return area and how its text is picked. getView hides the
 * return views first, then reveals only what the item's status fields call for.
 */
package com.meldelix.seller.adapter.userorder;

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
import com.meldelix.seller.bean.order.GoodsListBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class OrderGoodsAdapter extends BaseAdapter {

    private Context context;
    /**
     * The empty list is only a placeholder; the constructor replaces it with the caller's list,
     * kept by reference.
     */
    private List<GoodsListBean> listBeen = new ArrayList<>();
    private boolean isGroup;
    private boolean isVirtual;

    public OrderGoodsAdapter(Context context, List<GoodsListBean> listBeen, boolean isGroup, boolean isVirtual) {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {

            convertView = LayoutInflater.from(context).inflate(R.layout.item_order_goods, parent, false);
            holder = new ViewHolder(convertView, position);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The URL last requested for this ImageView is stored under R.id.image_key. When a reused
        // row already holds the same URL, Glide is not asked again, and the default icon is set
        // only if the drawable is empty. Any other value, including null on a fresh row, starts a
        // new load and records the URL.
        Object image = holder.goodsPic.getTag(R.id.image_key);
        if (image != null && image.equals(listBeen.get(position).getGoods_image())) {
            if (holder.goodsPic.getDrawable() == null) {
                holder.goodsPic.setImageResource(R.mipmap.icon_default);
            }
        } else {
            Glide.with(context).load(listBeen.get(position).getGoods_image()).into(holder.goodsPic);
            holder.goodsPic.setTag(R.id.image_key, listBeen.get(position).getGoods_image());
        }

        holder.goodsName.setText(listBeen.get(position).getGoods_name());

        if (isGroup) {
            holder.goodsPrice.setText("￥" + listBeen.get(position).getOrder_goods_amount());

            holder.tvOldPrice.setVisibility(View.VISIBLE);
            holder.tvOldPrice.setText("￥" + listBeen.get(position).getGoods_price());
            // ORs the strike-through bit into the paint's current flags, so any other flags are
            // kept.
            holder.tvOldPrice.getPaint().setFlags(holder.tvOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            // INVISIBLE rather than GONE keeps the old price's space in the row layout.
            holder.tvOldPrice.setVisibility(View.INVISIBLE);
            holder.goodsPrice.setText("￥" + listBeen.get(position).getGoods_price());
        }

        holder.goodsNum.setText("x" + listBeen.get(position).getOrder_goods_num());

        List<String> spce = listBeen.get(position).getOrder_spec_info();

        if (spce != null && spce.size() > 0) {
            // Puts a space after each spec entry, so entries a and b give "a b " with a trailing
            // space.
            String str = "";
            for (int i = 0; i < spce.size(); i++) {
                str = str + spce.get(i) + " ";
            }
            holder.tv_order_spce.setVisibility(View.VISIBLE);
            holder.tv_order_spce.setText(str);
        } else {
            holder.tv_order_spce.setVisibility(View.GONE);
        }

        // All return views are hidden at the start of every bind, so a recycled row never keeps an
        // earlier item's visibility. The branches below only turn views on.
        holder.ll_return_goods.setVisibility(View.GONE);
        holder.return_goods.setVisibility(View.GONE);//申请退款禁用
        holder.return_status.setVisibility(View.GONE);//申请退款状态

        if (isVirtual) {

            // The order status is compared on the returned value, so it must be non-null here.
            if (listBeen.get(position).getOrder_goods_status().equals("4") || listBeen.get(position).getOrder_goods_status().equals("6")) {
                holder.ll_return_goods.setVisibility(View.VISIBLE);
                // When both codes are "0", the status line stays hidden; any other pair shows it.
                if ("0".equals(listBeen.get(position).getGoods_refund_status()) && "0".equals(listBeen.get(position).getGoods_return_status())) {

                } else {
                    holder.return_status.setVisibility(View.VISIBLE);
                    // Appending "" turns a null refund text into "null", so equals cannot throw.
                    // If the refund text is exactly 无退货, the return text is shown instead.
                    String s = listBeen.get(position).getGoods_refund_status_con() + "";

                    holder.return_status.setText(s.equals("无退货") ? listBeen.get(position).getGoods_return_status_con() : listBeen.get(position).getGoods_refund_status_con());
                }
            }


        } else {
            // Non-virtual orders reveal the return area for status codes "2" and "6" rather than
            // "4" and "6".
            if (listBeen.get(position).getOrder_goods_status().equals("2") ||
                    listBeen.get(position).getOrder_goods_status().equals("6")) {
                holder.ll_return_goods.setVisibility(View.VISIBLE);
                String goods_return_status = listBeen.get(position).getGoods_return_status();
                String goods_refund_status = listBeen.get(position).getGoods_refund_status();

                // Nothing is shown when both codes are "0", or when the return code is "3", the
                // refund code "0" and the status "6". If only one code is non-zero, its own text
                // is shown. For example, return "1" with refund "0" shows the return status text.
                // If both are non-zero, the same fallback as the virtual case applies.
                if (("3".equals(goods_return_status) && "0".equals(goods_refund_status) && "6".equals(listBeen.get(position).getOrder_goods_status()))
                        || ("0".equals(goods_return_status) && "0".equals(goods_refund_status))) {
                } else if (!"0".equals(goods_return_status) && "0".equals(goods_refund_status)) {
                    holder.return_status.setVisibility(View.VISIBLE);
                    holder.return_status.setText(listBeen.get(position).getGoods_return_status_con());//退货状态
                } else if ("0".equals(goods_return_status) && !"0".equals(goods_refund_status)) {
                    holder.return_status.setVisibility(View.VISIBLE);
                    holder.return_status.setText(listBeen.get(position).getGoods_refund_status_con());//退款状态
                } else {

                    holder.return_status.setVisibility(View.VISIBLE);
                    String s = listBeen.get(position).getGoods_refund_status_con() + "";

                    holder.return_status.setText(s.equals("无退货") ? listBeen.get(position).getGoods_return_status_con() : listBeen.get(position).getGoods_refund_status_con());
                }
            }
        }


        return convertView;
    }

    class ViewHolder {
        TextView goodsName, goodsPrice, goodsNum, return_goods, return_status;
        TextView tv_order_spce, tvOldPrice;
        RoundedImageView goodsPic;
        LinearLayout ll_return_goods;
        /**
         * Set only when the holder is created; getView binds by its own position argument, not
         * this field.
         */
        int position;

        public ViewHolder(View convertView, int position) {
            this.position = position;
            goodsPic = (RoundedImageView) convertView.findViewById(R.id.iv_real_all_order_list_goods_pic);
            goodsName = (TextView) convertView.findViewById(R.id.iv_real_all_order_list_goods_name);
            goodsPrice = (TextView) convertView.findViewById(R.id.iv_real_all_order_list_goods_price);
            goodsNum = (TextView) convertView.findViewById(R.id.iv_real_all_order_list_goods_num);
            return_status = (TextView) convertView.findViewById(R.id.tv_real_all_order_list_return_status);
            ll_return_goods = (LinearLayout) convertView.findViewById(R.id.ll_return_goods);
            return_goods = (TextView) convertView.findViewById(R.id.tv_real_all_order_list_return_goods);
            tv_order_spce = (TextView) convertView.findViewById(R.id.tv_order_spce);
            tvOldPrice = (TextView) convertView.findViewById(R.id.tv_old_goods_price);
        }
    }

}
