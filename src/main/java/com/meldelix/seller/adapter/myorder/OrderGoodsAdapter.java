/*
 * Fills list rows with a set of order goods, using one virtual flag and one group flag that are
 * fixed for the adapter's life. Group rows show the order amount with the struck-through list
 * price beside it, while other rows show only the goods price. Unlike the order-details rows, the
 * refund and return status here comes from each item's own status code. The return button is never
 * made visible, and no click listeners are attached, so rows are for display only.
 */
package com.meldelix.seller.adapter.myorder;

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
    private List<GoodsListBean> listBeen = new ArrayList<>();
    private boolean isVirtual;
    private boolean isGroup;

    public OrderGoodsAdapter(Context context, List<GoodsListBean> listBeen, boolean isGroup, boolean isVirtual) {
        this.context = context;
        // The caller's list replaces the default empty ArrayList, so a null argument would make
        // getCount throw.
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
        ViewHolder holder = null;
        // A new holder is built only when a row is inflated. A recycled row reuses its tagged
        // holder along with the position that holder was created with.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order_goods, parent, false);
            holder = new ViewHolder(convertView, position);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Glide.with(context).load(listBeen.get(position).getGoods_image()).into(holder.goodsPic);
        holder.goodsName.setText(listBeen.get(position).getGoods_name());
        if (isGroup) {
            // In a group, the main price is the item's order amount and the old-price view shows
            // the goods price.
            holder.goodsPrice.setText("￥" + listBeen.get(position).getOrder_goods_amount());
            holder.tvOldPrice.setVisibility(View.VISIBLE);
            holder.tvOldPrice.setText("￥" + listBeen.get(position).getGoods_price());
            // Strike-through is added to the paint's existing flags. The flag stays on the
            // recycled view, which non-group rows hide.
            holder.tvOldPrice.getPaint().setFlags(holder.tvOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            // INVISIBLE rather than GONE keeps the old-price space in the layout, so non-group
            // rows line up with group rows.
            holder.tvOldPrice.setVisibility(View.INVISIBLE);
            holder.goodsPrice.setText("￥" + listBeen.get(position).getGoods_price());
        }
        holder.goodsNum.setText("x" + listBeen.get(position).getOrder_goods_num());

        List<String> spce = listBeen.get(position).getOrder_spec_info();
        // Spec entries are joined with a trailing space after each, and the spec view is hidden
        // entirely when there are no entries.
        if (spce != null
                && spce.size() > 0) {
            String str = "";
            for (String string : spce) {
                str = str + string + " ";

            }
            holder.tv_order_spce.setVisibility(View.VISIBLE);
            holder.tv_order_spce.setText(str);
        } else {
            holder.tv_order_spce.setVisibility(View.GONE);
        }

        // These widgets are reset before the status branches, since a recycled row may still show
        // the previous item's state.
        holder.ll_return_goods.setVisibility(View.GONE);
        holder.return_goods.setVisibility(View.GONE);
        holder.return_status.setVisibility(View.GONE);
        // The branch uses the item's order_goods_status, not an order-wide status: virtual items
        // with code "4" or "6" show only the status text and no button.
        if (isVirtual
                && (listBeen.get(position).getOrder_goods_status().equals("4") || listBeen.get(position).getOrder_goods_status().equals("6"))) {
            holder.ll_return_goods.setVisibility(View.VISIBLE);

            if (("0".equals(listBeen.get(position).getGoods_refund_status())) && "0".equals(listBeen.get(position).getGoods_return_status())) {
                // no refund or return in progress: nothing to show
            } else {
                holder.return_status.setVisibility(View.VISIBLE);
                // The "" + prefix turns a null refund text into "null", which falls to the refund
                // text. The return text is shown only when the refund text is exactly "无退货".
                holder.return_status
                        .setText(("" + listBeen.get(position).getGoods_refund_status_con()).equals("无退货") ? listBeen.get(position).getGoods_return_status_con() : listBeen.get(position).getGoods_refund_status_con());
            }
        } else if (!isVirtual && (listBeen.get(position).getOrder_goods_status().equals("2") || listBeen.get(position).getOrder_goods_status().equals("6"))) {
            holder.ll_return_goods.setVisibility(View.VISIBLE);
            // Null codes become the string "null", match no "0" or "3" test, and end in the final
            // else branch.
            String returnStatus = listBeen.get(position).getGoods_return_status() + "";
            String refundStatus = listBeen.get(position).getGoods_refund_status() + "";

            // For return code "3", no refund and item status "6", the container is shown with no
            // text or button.
            if ("3".equals(returnStatus) && "0".equals(refundStatus) && "6".equals(listBeen.get(position).getOrder_goods_status())) {
                // no status shown
            } else if ("0".equals(returnStatus) && "0".equals(refundStatus)) {
                // no refund or return in progress: nothing to show
            } else if (!"0".equals(returnStatus) && "0".equals(refundStatus)) {
                holder.return_status.setVisibility(View.VISIBLE);
                holder.return_status
                        .setText(listBeen.get(position).getGoods_return_status_con());
            } else if ("0".equals(returnStatus) && !"0".equals(refundStatus)) {
                holder.return_status.setVisibility(View.VISIBLE);
                holder.return_status
                        .setText(listBeen.get(position).getGoods_refund_status_con());
            } else {
                // Both codes are non-"0" here. The text follows the same rule as the virtual
                // branch and shows the return text only when the refund text is "无退货".
                holder.return_status.setVisibility(View.VISIBLE);
                holder.return_status
                        .setText(("" + listBeen.get(position).getGoods_refund_status_con()).equals("无退货") ? listBeen.get(position).getGoods_return_status_con() : listBeen.get(position).getGoods_refund_status_con());
            }
        }

        return convertView;
    }

    /**
     * Holds the row's child views so getView can skip repeated lookups. Its position is set once,
     * when the holder is built.
     */
    class ViewHolder {
        int position;
        RoundedImageView goodsPic;
        TextView goodsName;
        TextView goodsPrice;
        TextView goodsNum;
        TextView return_goods;
        TextView return_status;
        private TextView tv_order_spce;
        LinearLayout ll_return_goods;
        TextView tvOldPrice;

        public ViewHolder(View view, int position) {
            this.position = position;
            goodsPic = view.findViewById(R.id.iv_real_all_order_list_goods_pic);
            goodsName = view.findViewById(R.id.iv_real_all_order_list_goods_name);
            goodsPrice = view.findViewById(R.id.iv_real_all_order_list_goods_price);
            goodsNum = view.findViewById(R.id.iv_real_all_order_list_goods_num);
            return_status = view.findViewById(R.id.tv_real_all_order_list_return_status);
            ll_return_goods = (LinearLayout) view.findViewById(R.id.ll_return_goods);
            return_goods = view.findViewById(R.id.tv_real_all_order_list_return_goods);

            tv_order_spce = view.findViewById(R.id.tv_order_spce);
            tvOldPrice = view.findViewById(R.id.tv_old_goods_price);
        }
    }
}
