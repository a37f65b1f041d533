/*
 * Binds a list of classified goods items to a RecyclerView in one of two layouts: a grid layout
 * when stagger mode is on, and a list layout otherwise. getItemViewType reports 1 or 2 from
 * mIsStagger, and onCreateViewHolder inflates the matching layout and holder. onBindViewHolder
 * then casts the holder by the same flag, so binding relies on every holder having been created
 * under the flag's current value. Each holder records its bound position so that the click
 * listener it attached at creation can open GoodsDetailActivity with that item's goods id, read
 * from the adapter's shared list and context.
 */
package com.meldelix.seller.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.meldelix.seller.R;
import com.meldelix.seller.activity.GoodsDetailActivity;
import com.meldelix.seller.bean.GoodsClassifyBean;

import java.util.List;

public class GoodsClassifyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The backing items, stored as passed in. getItemCount and every bind read this list directly,
     * so it must not be null.
     */
    private List<GoodsClassifyBean.ItemsBean> list;
    private Context context;
    /**
     * Chooses the grid layout (true) or the list layout (false). getItemViewType and
     * onBindViewHolder both read it, and they must agree for the casts in onBindViewHolder to
     * hold.
     */
    private boolean mIsStagger;
    /**
     * A marker that hides the evaluate count when it equals "store". It defaults to empty, so the
     * two-argument constructor keeps the count shown. It must not be null, because equals is
     * called on it.
     */
    private String store = "";

    @Override
    public int getItemViewType(int position) {
        // Type 1 is the grid layout and type 2 is the list layout. Every position gets the same
        // type, so the whole list switches together.
        return mIsStagger ? 1 : 2;
    }

    /**
     * Only sets the flag; nothing is redrawn until the caller notifies the adapter. A holder
     * created under the old flag would fail the cast in onBindViewHolder if it were rebound after
     * the change.
     */
    public void switchMode(boolean isStagger) {
        mIsStagger = isStagger;
    }

    public GoodsClassifyAdapter(Context context, List<GoodsClassifyBean.ItemsBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Passing "store" as store hides the evaluate count in both layouts.
     */
    public GoodsClassifyAdapter(Context context, List<GoodsClassifyBean.ItemsBean> list, String store) {
        this.context = context;
        this.list = list;
        this.store = store;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Any type other than 1 falls through to the list layout.
        if (viewType == 1) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_classify_gridview, parent, false);
            holder = new StaggerViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_classify, parent, false);
            holder = new ViewHolder(v);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast follows the flag rather than holder's actual class, so the holder type must
        // match the current mode.
        if (mIsStagger) {
            StaggerViewHolder mHolder = (StaggerViewHolder) holder;
            // The position is recorded so the click listener, built once in the holder
            // constructor, reads the item at the row's latest bound position.
            mHolder.setPosition(position);
            mHolder.goodsName.setText(list.get(position).getCommon_name());
            // The price is shown as String.valueOf of the raw value with no currency sign, unlike
            // the plus price below.
            mHolder.goodsPrice.setText(String.valueOf(list.get(position).getCommon_price()));
            mHolder.goodsXiaoLiang.setText("销量 " + list.get(position).getCommon_salenum());
            // The plus-price row appears only when plus_status is exactly 1. Any other value hides
            // it, which also clears a recycled row that showed one.
            if (list.get(position).getPlus_status() == 1) {
                mHolder.llPlus.setVisibility(View.VISIBLE);
                mHolder.tvPlusPrice.setText("￥" + list.get(position).getPlus_price() + "");
            } else {
                mHolder.llPlus.setVisibility(View.GONE);
            }
            // store never changes after construction, so for a given adapter either every row
            // hides the count or none does. The text is still set below either way.
            if (store.equals("store")) {
                mHolder.goodsEvaluate.setVisibility(View.GONE);
            }
            mHolder.goodsEvaluate.setText("评论 " + list.get(position).getCommon_evaluate());
            // The imageloader_uri tag holds the URL last loaded into this view, and a load starts
            // only when the tag is null or differs. Example: a view tagged with URL A that is
            // rebound to URL A loads nothing; a view tagged B that is bound to A loads A and
            // retags itself A.
            Object former = mHolder.goodsImg.getTag(R.id.imageloader_uri);
            if (former == null || (former != null && !former.equals(list.get(position).getCommon_image()))) {
                if (!TextUtils.isEmpty(list.get(position).getCommon_image())) {
                    Glide.with(context).load(list.get(position).getCommon_image()).into(mHolder.goodsImg);
                    mHolder.goodsImg.setTag(R.id.imageloader_uri, list.get(position).getCommon_image());
                } else {
                    // into() replaces any earlier request on this view, so a previous URL cannot
                    // land after the default icon is set. Clearing the tag makes the next
                    // non-empty URL always load.
                    Glide.with(context).load((String) null).into(mHolder.goodsImg);
                    mHolder.goodsImg.setTag(R.id.imageloader_uri, null);
                    mHolder.goodsImg.setImageResource(R.mipmap.icon_default);
                }
            }
            // The badge is shown first and hidden only when none of the three flags is set; any
            // value other than "0", including null, counts as set. Example: jia="1", tuan="0",
            // xian="0" gives the add-price icon; jia="1", tuan="1" gives the activity icon;
            // jia="0", tuan="0", xian="1" gives the discount icon; all "0" hides the badge.
            mHolder.ivActivity.setVisibility(View.VISIBLE);
            if (!"0".equals(list.get(position).getCommon_is_jia())){
                if ("0".equals(list.get(position).getCommon_is_tuan()) && "0".equals(list.get(position).getCommon_is_xian())){
                    mHolder.ivActivity.setImageResource(R.mipmap.icon_add_price);
                }else {
                    mHolder.ivActivity.setImageResource(R.mipmap.icon_activity_goods);
                }

            }else {
                // With jia unset, tuan is checked before xian, so an item with both set shows the
                // group-buy icon.
                if (!"0".equals(list.get(position).getCommon_is_tuan())){
                    mHolder.ivActivity.setImageResource(R.mipmap.icon_group_buy);

                }else if (!"0".equals(list.get(position).getCommon_is_xian())){
                    mHolder.ivActivity.setImageResource(R.mipmap.icon_discount);
                }else {
                    mHolder.ivActivity.setVisibility(View.GONE);
                }
            }
        } else {
            // The list layout follows the grid branch, except that badge visibility is set inside
            // each branch instead of once up front.
            ViewHolder mHolder = (ViewHolder) holder;
            mHolder.setPosition(position);
            mHolder.goodsName.setText(list.get(position).getCommon_name());
            mHolder.goodsPrice.setText(String.valueOf(list.get(position).getCommon_price()));
            mHolder.goodsXiaoLiang.setText("销量 " + list.get(position).getCommon_salenum());
            if (list.get(position).getPlus_status() == 1) {
                mHolder.llPlus.setVisibility(View.VISIBLE);
                mHolder.tvPlusPrice.setText("￥" + list.get(position).getPlus_price() + "");
            } else {
                mHolder.llPlus.setVisibility(View.GONE);
            }
            if (store.equals("store")) {
                mHolder.goodsEvaluate.setVisibility(View.GONE);
            }
            mHolder.goodsEvaluate.setText("评论 " + list.get(position).getCommon_evaluate());
            Object former = mHolder.goodsImg.getTag(R.id.imageloader_uri);
            if (former == null || (former != null && !former.equals(list.get(position).getCommon_image()))) {
                if (!TextUtils.isEmpty(list.get(position).getCommon_image())) {
                    Glide.with(context).load(list.get(position).getCommon_image()).into(mHolder.goodsImg);
                    mHolder.goodsImg.setTag(R.id.imageloader_uri, list.get(position).getCommon_image());
                } else {
                    Glide.with(context).load((String) null).into(mHolder.goodsImg);
                    mHolder.goodsImg.setTag(R.id.imageloader_uri, null);
                    mHolder.goodsImg.setImageResource(R.mipmap.icon_default);
                }
            }
            if (!"0".equals(list.get(position).getCommon_is_jia())){
                mHolder.ivActivity.setVisibility(View.VISIBLE);
                if ("0".equals(list.get(position).getCommon_is_tuan()) && "0".equals(list.get(position).getCommon_is_xian())){
                    mHolder.ivActivity.setImageResource(R.mipmap.icon_add_price);
                }else {
                    mHolder.ivActivity.setImageResource(R.mipmap.icon_activity_goods);
                }

            }else {
                if (!"0".equals(list.get(position).getCommon_is_tuan())){
                    mHolder.ivActivity.setVisibility(View.VISIBLE);
                    mHolder.ivActivity.setImageResource(R.mipmap.icon_group_buy);

                }else if (!"0".equals(list.get(position).getCommon_is_xian())){
                    mHolder.ivActivity.setVisibility(View.VISIBLE);
                    mHolder.ivActivity.setImageResource(R.mipmap.icon_discount);
                }else {
                    mHolder.ivActivity.setVisibility(View.GONE);
                }
            }

        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holder for the list layout. As an inner class it reads the adapter's list and context when
     * clicked, and it depends on setPosition being called on every bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llPlus;
        TextView tvPlusPrice;
        ImageView goodsImg,ivActivity;
        TextView goodsName;
        TextView goodsPrice;
        TextView goodsXiaoLiang;
        TextView goodsEvaluate;
        RelativeLayout goodsClassify;
        int position;

        public ViewHolder(View view) {
            super(view);
            llPlus = view.findViewById(R.id.ll_plus_price);
            tvPlusPrice = view.findViewById(R.id.tv_plus_price);
            goodsImg = (ImageView) view.findViewById(R.id.iv_classify_goods_pic);
            ivActivity = (ImageView) view.findViewById(R.id.iv_activity);
            goodsName = (TextView) view.findViewById(R.id.tv_classify_goods_name);
            goodsPrice = (TextView) view.findViewById(R.id.tv_classify_goods_price);
            goodsXiaoLiang = (TextView) view.findViewById(R.id.tv_classify_goods_xiao_liang);
            goodsEvaluate = (TextView) view.findViewById(R.id.tv_classify_goods_evaluate);
            goodsClassify = (RelativeLayout) view.findViewById(R.id.ll_goods_classify);
            goodsClassify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The goods id comes from the item at the stored position, which must still be
                    // a valid index into list when the click arrives.
                    Intent intent = new Intent(context, GoodsDetailActivity.class);
                    intent.putExtra("goods_id", String.valueOf(list.get(position).getGoods_id()));
                    context.startActivity(intent);
                }
            });
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }

    /**
     * Holder for the grid layout. It has the same views as ViewHolder, but its click reads the
     * goods id from the first entry of the item's good list.
     */
    public class StaggerViewHolder extends RecyclerView.ViewHolder {
        LinearLayout llPlus;
        TextView tvPlusPrice;
        ImageView goodsImg,ivActivity;
        TextView goodsName;
        TextView goodsPrice;
        TextView goodsXiaoLiang;
        TextView goodsEvaluate;
        RelativeLayout goodsClassify;
        int position;

        public StaggerViewHolder(View view) {
            super(view);
            llPlus = view.findViewById(R.id.ll_plus_price);
            tvPlusPrice = view.findViewById(R.id.tv_plus_price);
            goodsImg = (ImageView) view.findViewById(R.id.iv_classify_goods_pic);
            ivActivity = (ImageView) view.findViewById(R.id.iv_activity);
            goodsName = (TextView) view.findViewById(R.id.tv_classify_goods_name);
            goodsPrice = (TextView) view.findViewById(R.id.tv_classify_goods_price);
            goodsXiaoLiang = (TextView) view.findViewById(R.id.tv_classify_goods_xiao_liang);
            goodsEvaluate = (TextView) view.findViewById(R.id.tv_classify_goods_evaluate);
            goodsClassify = (RelativeLayout) view.findViewById(R.id.ll_goods_classify);
            goodsClassify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, GoodsDetailActivity.class);
                    // The clicked item's getGood() list must hold at least one entry; if it is
                    // empty, get(0) throws when the row is clicked.
                    intent.putExtra("goods_id", String.valueOf(list.get(position).getGood().get(0).getGoods_id()));

                    context.startActivity(intent);
                }
            });
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }
}
