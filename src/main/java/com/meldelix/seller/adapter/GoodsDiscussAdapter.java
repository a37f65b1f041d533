/*
 * Fills a list of goods reviews through BaseAdapter.getView, recycling rows with a DisHolder kept
 * in each row view's tag. The mode is fixed at construction. In all mode, each row is a group
 * whose first entry is the review and whose optional second entry is a follow-up review. Otherwise
 * each row is a single review whose content is clamped to three lines, with no follow-up block.
 * Review images are shown by giving each grid a new DiscussImageAdapter built from the review's
 * image list.
 */
package com.meldelix.seller.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.meldelix.seller.R;
import com.meldelix.seller.bean.GoodsDiscussBean;
import com.meldelix.seller.views.MyGridView;
import com.meldelix.seller.views.StarBar;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * 商品评价Adapter
 */
public class GoodsDiscussAdapter extends BaseAdapter {


    private Context context;
    /**
     * Grouped reviews for all mode. The three-argument constructor leaves this null, so every read
     * of it is guarded by isAll.
     */
    private  List<List<GoodsDiscussBean.ItemsBean>> list ;
    /**
     * Holds only the adapter set on the most recently bound row's main image grid; each grid keeps
     * its own adapter.
     */
    private DiscussImageAdapter adapterDiscussImage;
    /**
     * Defaults to true, so the two-argument constructor selects grouped mode.
     */
    boolean isAll=true;
    /**
     * Flat reviews, used only when isAll is false.
     */
    List<GoodsDiscussBean.ItemsBean> listNoAll;
    public GoodsDiscussAdapter(Context context, List<List<GoodsDiscussBean.ItemsBean>> list) {
        this.context = context;
        this.list = list;
    }
    /**
     * isAll must be false here; true would make getCount read the grouped list, which this
     * constructor never sets.
     */
    public GoodsDiscussAdapter(Context context, List<GoodsDiscussBean.ItemsBean> list,boolean isAll) {
        this.context = context;
        this.listNoAll = list;
        this.isAll=isAll;
    }
    @Override
    public int getCount() {
        return isAll?list.size():listNoAll.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns a whole group in all mode and a single review otherwise, so callers must cast
        // according to the mode.
        return isAll?list.get(position):listNoAll.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DisHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_discuss, parent, false);
            holder = new DisHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (DisHolder) convertView.getTag();
        }
        GoodsDiscussBean.ItemsBean bean;
        // Follow-up views are hidden whenever there is no follow-up, so a recycled row that showed
        // one does not keep it.
        if (!isAll){
              bean =listNoAll.get(position);
            holder.AL_dis_again.setVisibility(View.GONE);
            holder.gv_again_imgs.setVisibility(View.GONE);
        }else {
            // Each group must hold at least one review. The entry at index 1, if present, is the
            // follow-up, and any further entries are ignored.
            bean=list.get(position).get(0);
            if (list.get(position).size()>1){
                GoodsDiscussBean.ItemsBean beanAgain=list.get(position).get(1);
                holder.AL_dis_again.setVisibility(View.VISIBLE);
                //评论信息
                holder.tv_agian_create_time.setText(beanAgain.getCreate_time());
                if (beanAgain.getContent()==null||beanAgain.getContent().equals("")){
                    holder.tv_agian_content.setVisibility(View.GONE);
                }else {
                    holder.tv_agian_content.setText(beanAgain.getContent());
                    holder.tv_agian_content.setVisibility(View.VISIBLE);
                }
                if (beanAgain.getImage_row()!=null&&beanAgain.getImage_row().size()!=0){
                    holder.gv_again_imgs.setVisibility(View.VISIBLE);
                    // A new image adapter is built on every bind rather than reused.
                    holder.gv_again_imgs.setAdapter(new DiscussImageAdapter(context,beanAgain.getImage_row()));
                }else {
                    holder.gv_again_imgs.setVisibility(View.GONE);
                }
            }else {
                holder.AL_dis_again.setVisibility(View.GONE);
                holder.gv_again_imgs.setVisibility(View.GONE);
            }
        }
        // The avatar's plain tag holds the logo URL last requested. A missing or different tag
        // starts a Glide load and stores the new URL. A matching tag loads nothing and sets the
        // default head as the view's background.
        Object tag=holder.ivUserLogo.getTag();
        if (tag!=null&&tag.equals(bean.getUser_logo())){
            holder.ivUserLogo.setBackgroundResource(R.mipmap.defalut_head);
        }else {
            Glide.with(context).load(bean.getUser_logo()).into(holder.ivUserLogo);
            holder.ivUserLogo.setTag(bean.getUser_logo());
        }
        holder.tvUserName.setText(bean.getUser_name());
        holder.tv_creat_time.setText(bean.getCreate_time());
        // An empty score shows five stars, as the server counts it. Any other value must parse as
        // a float, e.g. "4.5".
        if (!"".equals(bean.getScores())){
            holder.SB_starBar.setStar(Float.parseFloat(bean.getScores()));
            // Clickable is turned off only on this path; the touch listener in DisHolder already
            // consumes every touch.
            holder.SB_starBar.setClickable(false);
        }else {
            holder.SB_starBar.setStar(5);
        }
        if (bean.getGoods_spec_str() == null||bean.getGoods_spec_str().equals("")){
            holder.tv_dis_user_spce.setVisibility(View.GONE);
        }else {
            holder.tv_dis_user_spce.setText(bean.getGoods_spec_str());
            holder.tv_dis_user_spce.setVisibility(View.VISIBLE);
        }
        if (bean.getContent() == null||bean.getContent().equals("")){
            holder.tvDisContent.setVisibility(View.GONE);
        }else {
            // Only flat mode sets the three-line limit with an ending ellipsis. Because the mode
            // is fixed per adapter, recycled rows stay consistent.
            if (!isAll){
                holder.tvDisContent.setMaxLines(3);
                holder.tvDisContent.setEllipsize(TextUtils.TruncateAt.END);
            }
            holder.tvDisContent.setText(bean.getContent());
            holder.tvDisContent.setVisibility(View.VISIBLE);
        }
        // Unlike the follow-up images, getImage_row is not null-checked here, so every review must
        // carry an image list, even an empty one.
        if (bean.getImage_row().size()!=0){
            holder.gv_imgs.setVisibility(View.VISIBLE);
            adapterDiscussImage=new DiscussImageAdapter(context,bean.getImage_row());
            holder.gv_imgs.setAdapter(adapterDiscussImage);
        }else {
            holder.gv_imgs.setVisibility(View.GONE);
        }

        return convertView;
    }

    private class DisHolder {
        //头像
        private RoundedImageView ivUserLogo;
        //用户姓名
        private TextView tvUserName;
        //评论时间
        private TextView tv_creat_time;
        //商品规格
        private TextView tv_dis_user_spce;
        //评论星级
        private StarBar SB_starBar;
        //评论内容
        private TextView tvDisContent;
        //追加评论时间
        private TextView tv_agian_create_time;
        //追加评论内容
        private TextView tv_agian_content;
        //评论图片
        private MyGridView gv_imgs;
        //追加评论图片
        private MyGridView gv_again_imgs;
        //追加评论
        private LinearLayout AL_dis_again;
        public DisHolder(View view) {
            ivUserLogo = (RoundedImageView) view.findViewById(R.id.iv_dis_user_logo);
            tvUserName = (TextView) view.findViewById(R.id.tv_dis_user_name);
            tv_creat_time=view.findViewById(R.id.tv_dis_creat_time);
            tv_dis_user_spce=view.findViewById(R.id.tv_dis_user_spce);
            SB_starBar=view.findViewById(R.id.SB_dis_starBar);
            tvDisContent=view.findViewById(R.id.tv_dis_user_content);
            tv_agian_create_time=view.findViewById(R.id.tv_dis_agian_create_time);
            tv_agian_content=view.findViewById(R.id.tv_dis_again_content);
            gv_imgs=view.findViewById(R.id.dis_image_grid);
            gv_again_imgs=view.findViewById(R.id.dis_again_image_grid);
            AL_dis_again=view.findViewById(R.id.AL_dis_again);
            // Returning true consumes every touch, so the star bar only displays the score and can
            // never change it.
            SB_starBar.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    return true;
                }
            });
        }
    }
}
