/*
 * Displays a list of shops, each row with logo, name, goods count, an address line, a collect
 * button and a grid of recommended goods fed by a nested StoreGoodsAdapter. Tapping the shop area
 * opens StoreDetailsActivity with the shop's shop_id. Tapping collect either shows a toast when
 * the shop is already collected or hands the row position to the CollectShop callback, leaving the
 * collect action to whoever set it. Both listeners are replaced on every bind, so they capture the
 * shop and position currently shown.
 */
package com.meldelix.seller.adapter.store;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.meldelix.seller.R;
import com.meldelix.seller.activity.store.StoreDetailsActivity;
import com.meldelix.seller.bean.store.StoreListBean;
import com.meldelix.seller.utils.ToastUtils;

import java.util.List;

public class StoreListAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<StoreListBean.ShopBean> list;
    /**
     * Must be set through setCollectShop before the collect button of an uncollected shop is
     * tapped, since the click calls it directly.
     */
    private CollectShop collectShop;

    public StoreListAdapter(Context context, List<StoreListBean.ShopBean> list) {
        this.context = context;
        this.list = list;
        // The inflater is created once here and reused for every new row.
        inflater = LayoutInflater.from(context);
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_store_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Final so the click listeners created below capture the shop bound to this row.
        final StoreListBean.ShopBean shopBean = list.get(position);
        //商店名称
        holder.tv_shop_name.setText(shopBean.getShop_name());
        //商店logo
        if (shopBean.getWap_shop_logo() != null && shopBean.getWap_shop_logo().startsWith("http")) {
            Glide.with(context).load(shopBean.getWap_shop_logo()).into(holder.iv_shop_logo);
        } else {
            // Glide.clear cancels any request still pending for this recycled view, so an earlier
            // shop's logo cannot arrive later and replace the placeholder set next.
            Glide.clear(holder.iv_shop_logo);
            holder.iv_shop_logo.setImageResource(R.mipmap.icon_store);
        }
        //店铺中宝贝总数
        holder.tv_goods_num.setText("共" + shopBean.getGoods_num() + "件宝贝");
        //店铺地址
        if (shopBean.getDistance() != null && shopBean.getEntity_xxaddr() != null) {
            //附近的店铺
            holder.tv_shop_address_title.setText(shopBean.getDistance() + "米");
            // A row counts as nearby only when both distance and entity address are present; the
            // distance is shown in metres, so 350 reads 350米.
            holder.tv_shop_address.setText(shopBean.getEntity_xxaddr());
        } else {
            //联想大家都买
            String shop_company_address = "暂无";
            // The literal string "null" is treated like a missing value, so both fall back to 暂无.
            if (shopBean.getShop_company_address() != null && !shopBean.getShop_company_address().equals("null")) {
                shop_company_address = shopBean.getShop_company_address();
            }
            holder.tv_shop_address_title.setText("所在地：");
            holder.tv_shop_address.setText(shop_company_address);
        }

        // Only "1" counts as collected; null or any other value gets the uncollected text, grey
        // border and plain star.
        if (shopBean.getIs_collect() != null && shopBean.getIs_collect().equals("1")) {
            holder.tv_collection_shop.setText("已收藏");
            holder.ll_collect.setBackgroundResource(R.drawable.bg_red_hollow_45_radius);
            holder.tv_collection_shop.setTextColor(context.getResources().getColor(R.color.red_button));
            holder.iv_collect_star.setImageResource(R.mipmap.icon_collect_star_red);
        } else {
            holder.tv_collection_shop.setText("收藏店铺");
            holder.ll_collect.setBackgroundResource(R.drawable.bg_gray_hollow_45_radius);
            holder.tv_collection_shop.setTextColor(context.getResources().getColor(R.color.black_title));
            holder.iv_collect_star.setImageResource(R.mipmap.icon_collect_star);
        }

        //店铺中宝贝列表
        if (list.get(position).getGoods_recommended() != null && list.get(position).getGoods_recommended().getItems() != null) {
            // The grid adapter is replaced when recommended items exist and cleared otherwise.
            List<StoreListBean.ShopBean.GoodsRecommendedBean.ItemsBean> beanList = list.get(position).getGoods_recommended().getItems();
            StoreGoodsAdapter shopGoodsAdapter = new StoreGoodsAdapter(context, beanList);
            holder.grid_view.setAdapter(shopGoodsAdapter);
        } else {
            holder.grid_view.setAdapter(null);
        }

        //点击店铺跳转到店铺详情
        holder.rl_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The shop id is passed under the shop_id key, which the details screen has to
                // read back.
                Intent intent = new Intent(context, StoreDetailsActivity.class);
                intent.putExtra("shop_id", shopBean.getShop_id());
                // FLAG_ACTIVITY_NEW_TASK lets startActivity run from a context that is not an
                // Activity; FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS keeps the new task out of the
                // recent-apps list.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                context.startActivity(intent);
            }
        });

        //点击收藏店铺按钮
        holder.ll_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // is_collect is read from the bean when the click happens, not when the row was
                // bound, so a change made to the bean is seen even before the row is redrawn.
                if (shopBean.getIs_collect() != null && shopBean.getIs_collect().equals("1")) {
                    //弹出已经收藏过提示
                    ToastUtils.showShort(context, "您已收藏过该店铺！");
                } else {
                    // Passes the adapter position captured at bind time, which the callback can
                    // use to look up the shop in this adapter's list.
                    collectShop.collect(position);
                }
            }
        });

        return convertView;
    }

    /**
     * Replaces any earlier callback; rows bound before and after the call all use the current one,
     * because the listener reads the field on each click.
     */
    public void setCollectShop(CollectShop collectShop) {
        this.collectShop = collectShop;
    }

    /**
     * Implemented by the list's owner to collect the shop at the given adapter position.
     */
    public interface CollectShop {
        void collect(int position);
    }

    /**
     * Caches one row's views so getView can refill them without repeated lookups when a row is
     * recycled.
     */
    class ViewHolder {
        ImageView iv_shop_logo;
        TextView tv_shop_name; //商店名称
        TextView tv_goods_num; //商店中宝贝总数
        TextView tv_shop_address; //商店地址
        TextView tv_collection_shop;
        GridView grid_view;  //商店中宝贝列表
        TextView tv_shop_address_title;
        LinearLayout ll_collect;
        RelativeLayout rl_shop;
        ImageView iv_collect_star;

        public ViewHolder(View convertView) {
            rl_shop = (RelativeLayout) convertView.findViewById(R.id.rl_shop);
            iv_shop_logo = (ImageView) convertView.findViewById(R.id.iv_shop_logo);
            tv_shop_name = (TextView) convertView.findViewById(R.id.tv_shop_name);
            tv_goods_num = (TextView) convertView.findViewById(R.id.tv_goods_num);
            tv_shop_address = (TextView) convertView.findViewById(R.id.tv_shop_address);
            tv_collection_shop = (TextView) convertView.findViewById(R.id.tv_collection_shop);
            grid_view = (GridView) convertView.findViewById(R.id.grid_view);
            tv_shop_address_title = (TextView) convertView.findViewById(R.id.tv_shop_address_title);
            ll_collect = (LinearLayout) convertView.findViewById(R.id.ll_collect);
            iv_collect_star = (ImageView) convertView.findViewById(R.id.iv_collect_star);
        }
    }
}
