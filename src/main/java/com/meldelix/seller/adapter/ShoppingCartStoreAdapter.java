/*
 * Renders the shopping cart grouped by shop. Each row shows the shop's name, a shop-wide checkbox,
 * a voucher entry, an optional promotion line, and a nested MyListView of that shop's goods driven
 * by its own ShoppingCartAdapter. Child callbacks are translated into group and child positions
 * and forwarded to one OnItemClickListener, which has to be set before rows are clicked. Selection
 * flows both ways through the beans. Ticking the shop marks every goods bean and redraws the
 * nested list, while ticking one goods item recomputes the shop's select-all flag and updates the
 * shop checkbox.
 */
package com.meldelix.seller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldelix.seller.R;
import com.meldelix.seller.bean.ShoppingCartBean;
import com.meldelix.seller.views.MyListView;

import java.util.List;

public class ShoppingCartStoreAdapter extends BaseAdapter {
    private Context context;

    private List<ShoppingCartBean.CartListBean> list;


    public ShoppingCartStoreAdapter(Context context, List<ShoppingCartBean.CartListBean> list) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_shopping_cart_store, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.setPosition(position);
        ShoppingCartBean.CartListBean bean = list.get(position);
        holder.tv_shop_name.setText(bean.getShop_name());
        holder.cb_shop.setChecked(bean.isSelectAll());
        // The voucher link appears only when the shop has at least one voucher. Otherwise the
        // arrow image takes its place, and each branch sets both views so recycled rows are reset.
        if (list.get(position).getVoucher_base() != null && list.get(position).getVoucher_base().size() > 0) {
            holder.right_image.setVisibility(View.GONE);
            holder.tv_go_voucher.setVisibility(View.VISIBLE);
        } else {
            holder.right_image.setVisibility(View.VISIBLE);
            holder.tv_go_voucher.setVisibility(View.GONE);
        }

        // The promotion block is shown only when the info and its discount are both non-null.
        // Inside it, the gift line is shown only for a non-empty goods name.
        if (bean.getMansong_info() != null && bean.getMansong_info().getRule_discount() != null) {
            holder.llManSong.setVisibility(View.VISIBLE);
            holder.tvMsMoney.setText("￥" + bean.getMansong_info().getRule_discount());
            if (bean.getMansong_info().getGoods_name() != null && !bean.getMansong_info().getGoods_name().equals("")) {
                holder.tvMsGoods.setVisibility(View.VISIBLE);
                holder.tvMsGoods.setText("赠品：" + bean.getMansong_info().getGoods_name());
            } else {
                holder.tvMsGoods.setVisibility(View.GONE);
            }
        } else {
            holder.llManSong.setVisibility(View.GONE);
        }
        // A fresh child adapter is built on every bind. This makes the nested list always show
        // this shop's goods, even in a recycled row, and lets its callbacks capture this row's
        // position and bean.
        ShoppingCartAdapter adapter = new ShoppingCartAdapter(context, bean.getGoods());
        holder.lv_goods.setAdapter(adapter);
        adapter.setOnItemClickListener(new ShoppingCartAdapter.OnItemChildClickListener() {
            @Override
            public void delete(int childPosition) {
                // Child events carry only the child index; the captured group position is added
                // before forwarding.
                onItemClickListener.delete(position, childPosition);
            }

            @Override
            public void numberChange(int childPosition, int state) {
                onItemClickListener.numberChange(position, childPosition, state);
            }

            @Override
            public void collect(int childPosition) {
                onItemClickListener.collect(position, childPosition);
            }

            @Override
            public void select() {
                // Recomputes the flag from scratch. It starts true and drops to false at the first
                // unselected goods item. For example, three goods with one unticked gives false,
                // and an empty goods list stays true.
                bean.setSelectAll(true);
                for (ShoppingCartBean.CartListBean.GoodsBean goodsBean :
                        bean.getGoods()) {
                    if (!goodsBean.isSelect()) {
                        bean.setSelectAll(false);
                        break;
                    }
                }
                holder.cb_shop.setChecked(bean.isSelectAll());
                onItemClickListener.select();
            }
        });
        holder.rel_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles against the shop checkbox's displayed state, then pushes the new value
                // down to every goods bean in this shop.
                bean.setSelectAll(!holder.cb_shop.isChecked());
                holder.cb_shop.setChecked(bean.isSelectAll());
                for (ShoppingCartBean.CartListBean.GoodsBean listBean : bean.getGoods()) {
                    listBean.setSelect(bean.isSelectAll());
                }
                // The goods beans changed without the child adapter knowing, so this refresh is
                // what redraws their checkboxes.
                adapter.notifyDataSetChanged();
                onItemClickListener.select();
            }
        });
        holder.lv_goods.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int childPosition, long id) {
                onItemClickListener.goodsClick(view, position, childPosition);
            }
        });
        holder.lv_goods.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View itemView, int childPosition, long id) {
                onItemClickListener.longGoodsClick(itemView);
                return true;
            }
        });
        return view;
    }

    class ViewHolder {
        /**
         * Read by the listeners registered in the constructor at click time. setPosition keeps it
         * current across recycling.
         */
        int position;
        ImageView right_image;
        private RelativeLayout rel_shop, rel_check;
        private CheckBox cb_shop;
        private TextView tv_shop_name, tv_go_voucher, tvMsMoney, tvMsGoods;
        private MyListView lv_goods;
        private LinearLayout llManSong;

        public ViewHolder(View itemView) {
            right_image = (ImageView) itemView.findViewById(R.id.right_image);
            rel_shop = (RelativeLayout) itemView.findViewById(R.id.rel_shop);
            rel_check = (RelativeLayout) itemView.findViewById(R.id.rel_check);
            cb_shop = (CheckBox) itemView.findViewById(R.id.cb_shop);
            tv_shop_name = (TextView) itemView.findViewById(R.id.tv_shop_name);
            llManSong = (LinearLayout) itemView.findViewById(R.id.ll_manSong);
            tvMsMoney = (TextView) itemView.findViewById(R.id.tv_ms_money);
            tvMsGoods = (TextView) itemView.findViewById(R.id.tv_ms_goods);
            lv_goods = (MyListView) itemView.findViewById(R.id.lv_goods);
            tv_go_voucher = (TextView) itemView.findViewById(R.id.tv_go_voucher);
            // Tapping the shop header and tapping the promotion block both report storeClick with
            // the row's position.
            rel_shop.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.storeClick(position);
                }
            });
            llManSong.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.storeClick(position);
                }
            });
            tv_go_voucher.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onItemClickListener.getVoucher(position);
                }
            });
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 点击事件的公开方法
    ///////////////////////////////////////////////////////////////////////////

    public interface OnItemClickListener {
        void getVoucher(int position);

        void storeClick(int position);

        /**
         * groupPosition is the shop row and childPosition is the goods row within it; state is
         * passed through unchanged from the child adapter (1, 2 or 3).
         */
        void numberChange(int groupPosition, int childPosition, int state);

        void collect(int groupPosition, int childPosition);

        void delete(int groupPosition, int childPosition);

        /**
         * Fired after any selection change, whether made at shop level or at goods level.
         */
        void select();

        void goodsClick(View view, int groupPosition, int childPosition);

        void longGoodsClick(View view);
    }


    /**
     * Called by every forwarded event without a null check.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
