/*
 * Renders the goods of one shop inside the shopping cart, each with image, name, price, spec,
 * quantity and a selection checkbox, and reports every row action to a single
 * OnItemChildClickListener. Each bind stores the row position in the holder. The add, reduce,
 * delete, collect and quantity buttons are wired once in the holder constructor, so this stored
 * position is what lets them report the current row. Selection is kept on the bean itself, so it
 * survives view recycling and the caller can read it back. The global Constants.isEdit flag
 * chooses between a read-only quantity label and editable quantity controls.
 */
package com.meldelix.seller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.meldelix.seller.Constants;
import com.meldelix.seller.R;
import com.meldelix.seller.bean.ShoppingCartBean;
import com.meldelix.seller.utils.CommonTools;

import java.math.BigDecimal;
import java.util.List;

public class ShoppingCartAdapter extends BaseAdapter {
    private Context context;

    private List<ShoppingCartBean.CartListBean.GoodsBean> list;


    public ShoppingCartAdapter(Context context, List<ShoppingCartBean.CartListBean.GoodsBean> list) {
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
            view = LayoutInflater.from(context).inflate(R.layout.item_shopping_cart, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.setPosition(position);
        ShoppingCartBean.CartListBean.GoodsBean bean = list.get(position);
        // A null entry returns the row view without binding any of its fields.
        if (bean == null) {
            return view;
        }
        holder.tvName.setText(bean.getGoods_base().getGoods_name());
        // The price string is wrapped in a BigDecimal and passed through
        // CommonTools.keep2AfterPoint before the yuan sign is prepended.
        holder.tvPrice.setText("￥" + CommonTools.keep2AfterPoint(new BigDecimal(bean.getNow_price())));
        holder.tvSpec.setText(bean.getGoods_base().getSpec_str());
        holder.tvNumber.setText("x" + bean.getGoods_num());
        holder.tvChangeNumber.setText(bean.getGoods_num());
        holder.cb_select_goods.setChecked(bean.isSelect());
        // Glide loads the image into the holder's ImageView on each bind, so a recycled row gets
        // this item's picture.
        Glide.with(context).load(bean.getGoods_base().getGoods_image()).into(holder.ivImage);
        // This listener is replaced on every bind, because it captures this row's bean and holder.
        // A listener left over from an earlier bind would toggle the wrong item.
        holder.rel_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new state is the opposite of what the checkbox currently shows. It is stored
                // on the bean first and then mirrored to the checkbox, so a later rebind shows the
                // same value. select() then lets the parent recompute the shop-level select-all
                // flag.
                bean.setSelect(!holder.cb_select_goods.isChecked());
                holder.cb_select_goods.setChecked(bean.isSelect());
                onItemClickListener.select();
            }
        });
        // In edit mode the quantity controls replace the "x" count label and the llEdit block is
        // hidden. Outside edit mode only the controls and the label are swapped.
        if (Constants.isEdit) {
            holder.ll_change_number.setVisibility(View.VISIBLE);
            holder.tvNumber.setVisibility(View.GONE);
            holder.llEdit.setVisibility(View.GONE);
        } else {
            holder.ll_change_number.setVisibility(View.GONE);
            holder.tvNumber.setVisibility(View.VISIBLE);
        }
        return view;
    }

    /**
     * Also the click listener for the add, reduce, delete, collect and quantity views. It
     * dispatches on the clicked view's id.
     */
    class ViewHolder implements View.OnClickListener {
        /**
         * Set on every bind through setPosition and read only at click time.
         */
        private int position;
        private ImageView ivImage;
        private TextView tvName;
        private TextView tvPrice;
        private TextView tvSpec;
        private TextView tvNumber;
        private TextView tvCollect;
        private TextView tvChangeNumber;
        private CheckBox cb_select_goods;
        private LinearLayout ll_change_number, llEdit;
        private RelativeLayout rel_check;

        public ViewHolder(View itemView) {
            cb_select_goods = (CheckBox) itemView.findViewById(R.id.cb_select_goods);
            ivImage = (ImageView) itemView.findViewById(R.id.iv_image);
            ll_change_number = (LinearLayout) itemView.findViewById(R.id.ll_change_number);
            llEdit = (LinearLayout) itemView.findViewById(R.id.ll_edit);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            tvSpec = (TextView) itemView.findViewById(R.id.tv_spec);
            tvNumber = (TextView) itemView.findViewById(R.id.tv_number);
            tvChangeNumber = (TextView) itemView.findViewById(R.id.tv_change_number);
            tvCollect = (TextView) itemView.findViewById(R.id.tv_collect);
            rel_check = (RelativeLayout) itemView.findViewById(R.id.rel_check);
            itemView.findViewById(R.id.tv_add).setOnClickListener(this);
            itemView.findViewById(R.id.tv_reduce).setOnClickListener(this);
            itemView.findViewById(R.id.tv_delete).setOnClickListener(this);
            tvCollect.setOnClickListener(this);
            tvChangeNumber.setOnClickListener(this);
        }

        public void setPosition(int position) {
            this.position = position;
        }


        @Override
        public void onClick(View view) {
            // Quantity changes are sent as state codes: 1 for add, 2 for reduce, 3 for a tap on
            // the quantity field itself. The listener decides what each code means.
            switch (view.getId()) {
                case R.id.tv_add:
                    onItemClickListener.numberChange(position, 1);
                    break;
                case R.id.tv_reduce:
                    onItemClickListener.numberChange(position, 2);
                    break;
                case R.id.tv_delete:
                    onItemClickListener.delete(position);
                    break;
                case R.id.tv_collect:
                    onItemClickListener.collect(position);
                    break;
                case R.id.tv_change_number:
                    onItemClickListener.numberChange(position, 3);
                    break;
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 点击事件的公开方法
    ///////////////////////////////////////////////////////////////////////////

    public interface OnItemChildClickListener {
        void delete(int position);

        /**
         * state is 1 for add, 2 for reduce, or 3 for a tap on the quantity field, as sent by
         * ViewHolder.onClick.
         */
        void numberChange(int position, int state);

        void collect(int position);

        /**
         * Carries no position, so the receiver must re-read the selection flags from the beans.
         */
        void select();
    }


    /**
     * Every row handler calls this unconditionally, so it has to be set before any row is clicked.
     */
    private OnItemChildClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemChildClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
