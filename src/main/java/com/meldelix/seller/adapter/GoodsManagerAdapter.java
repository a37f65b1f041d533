/*
 * Shows the seller's goods as a selectable list through BaseAdapter.getView, with per-row delete,
 * edit and select actions passed to an OnItemChildClickListener that the caller sets. Selection is
 * stored on each GoodsBean.ItemsBean, so every bind restores the checkbox from its bean and the
 * state survives row recycling. The listener must be set before any row is clicked, because the
 * click handlers call it without a null check.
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
import com.meldelix.seller.R;
import com.meldelix.seller.bean.GoodsBean;

import java.util.List;

/**
 * 商品列表adapter
 */
public class GoodsManagerAdapter extends BaseAdapter {

    private List<GoodsBean.ItemsBean> list;
    private Context context;

    public GoodsManagerAdapter(Context context,List<GoodsBean.ItemsBean> list) {
        this.list = list;
        this.context=context;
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
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_goods_manage, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The position is stored for the delete and edit clicks, whose listener the ViewHolder
        // constructor attaches only once.
        holder.setPosition(position);
        final GoodsBean.ItemsBean bean=list.get(position);
        // A null entry skips all binding, so the row's views keep whatever they showed before.
        if (bean!=null){
            // Distributor flag "0" hides the status label and any other value shows it. The flag
            // must be non-null, because equals is called on it.
            if (bean.getCommon_distributor_flag().equals("0")){
                holder.tvStatus.setVisibility(View.GONE);
            }else {
                holder.tvStatus.setVisibility(View.VISIBLE);
            }
            holder.tvName.setText(bean.getCommon_name());
            holder.tvPrice.setText("￥"+bean.getCommon_price());
            holder.tvNumber.setText("库存："+bean.getCommon_stock());
            holder.cb_select_goods.setChecked(bean.isSelect());
            // The image_key tag holds the URL last loaded into this view. On a match, nothing
            // reloads, and the default icon is set only if the view has no drawable. Otherwise
            // Glide loads the URL and the tag is updated.
            Object imageTagUrl = holder.ivImage.getTag(R.id.image_key);
            if (imageTagUrl != null && imageTagUrl.equals(bean.getCommon_image())) {
                if (holder.ivImage.getDrawable() == null) {
                    holder.ivImage.setImageResource(R.mipmap.icon_default);
                }
            } else {
                Glide.with(context).load(bean.getCommon_image()).into(holder.ivImage);
                holder.ivImage.setTag(R.id.image_key, bean.getCommon_image());
            }
            final ViewHolder finalHolder = holder;
            // A new listener is set on every bind so that it captures this row's bean. The final
            // copy of holder is what the anonymous class can reference.
            holder.rel_check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The new state is the inverse of the checkbox's shown state. It is written to
                    // the bean and mirrored back to the checkbox, so the two stay equal, and then
                    // select() is called with no arguments.
                    bean.setSelect(!finalHolder.cb_select_goods.isChecked());
                    finalHolder.cb_select_goods.setChecked(bean.isSelect());
                    onItemClickListener.select();
                }
            });

        }

        return convertView;
    }
    /**
     * Handles the delete and edit clicks itself, dispatching by view id and passing the position
     * from the row's last bind.
     */
    class ViewHolder implements View.OnClickListener {
        private ImageView ivImage;
        private TextView tvStatus;
        private TextView tvName;
        private TextView tvPrice;
        private TextView tvNumber;
        private LinearLayout llDelete;
        private LinearLayout llEdit;
        private int position;
        private RelativeLayout rel_check;
        private CheckBox cb_select_goods;
        public ViewHolder(View convertView) {
            cb_select_goods= (CheckBox) convertView.findViewById(R.id.cb_select_goods);
            ivImage = (ImageView) convertView.findViewById(R.id.iv_image);
            llEdit = (LinearLayout) convertView.findViewById(R.id.ll_edit);
            llDelete = (LinearLayout) convertView.findViewById(R.id.ll_delete);
            tvStatus = (TextView) convertView.findViewById(R.id.tv_status);
            tvName=(TextView)convertView.findViewById(R.id.tv_name);
            tvPrice=(TextView)convertView.findViewById(R.id.tv_price);
            tvNumber=(TextView)convertView.findViewById(R.id.tv_number);
            rel_check=convertView.findViewById(R.id.rel_check);
            llDelete.setOnClickListener(this);
            llEdit.setOnClickListener(this);
        }

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ll_delete:
                    onItemClickListener.delete(position);
                    break;
                case R.id.ll_edit:
                    onItemClickListener.edit(position);
                    break;
                default:
                    break;
            }
        }
    }
    /**
     * edit and delete receive the row's position in the list. select carries no position, so
     * callers read the selection from the beans.
     */
    public interface OnItemChildClickListener {
        void edit(int position);

        void delete(int position);
        void select();
    }

    private OnItemChildClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemChildClickListener clickListener) {
        this.onItemClickListener = clickListener;
    }
}
