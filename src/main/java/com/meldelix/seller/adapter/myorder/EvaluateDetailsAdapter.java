/*
 * Binds one review row per group of evaluation entries, in a plain ListView-style adapter. Entry 0
 * of a group fills the main review (goods, price, time, text, star score, photos), and an optional
 * entry 1 fills the follow-up block. Photos are handed to EvaluateImgAdapter in its URL-list mode,
 * so they are display-only. Each row uses a MyHolder kept in the view's tag, so recycled rows skip
 * repeated findViewById lookups.
 */
package com.meldelix.seller.adapter.myorder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.meldelix.seller.R;
import com.meldelix.seller.bean.EvaluateBean;
import com.meldelix.seller.views.StarBar;

import java.util.List;

public class EvaluateDetailsAdapter extends BaseAdapter {

    private Context context;
    /**
     * Each inner list is one goods item's reviews. Index 0 is the original review and index 1, if
     * present, is the follow-up; any further entries are ignored.
     */
    private List<List<EvaluateBean.DataBean>> data;

    public EvaluateDetailsAdapter(Context context, List<List<EvaluateBean.DataBean>> orderList) {
        this.context = context;
        this.data = orderList;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int i) {
        return data.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        MyHolder mHolder;
        // A null view means the row is new and must be inflated. Otherwise the holder stored in
        // its tag is reused.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_evaluate_details, viewGroup, false);
            mHolder = new MyHolder(view);
            view.setTag(mHolder);
        } else {
            mHolder = (MyHolder) view.getTag();
        }
        // The stored position is not read anywhere in this adapter.
        mHolder.setPosition(i);
        List<EvaluateBean.DataBean> evaluateList = data.get(i);
        // Each group must hold at least one entry. An empty inner list makes get(0) throw.
        EvaluateBean.DataBean evaluate = evaluateList.get(0);
        mHolder.tv_goods_name.setText(evaluate.getGoods_name());
        // Prefixes the price string with a yuan sign as is, so "12.50" shows as "￥12.50".
        mHolder.tv_goods_price.setText("￥" + evaluate.getGoods_price());
        mHolder.tv_goods_time.setText(evaluate.getCreate_time());
        mHolder.tv_evaluate_content.setText(evaluate.getContent());
        mHolder.tv_good_spec.setText(evaluate.getOrder_spec_info());
        mHolder.tv_good_number.setText("x" + evaluate.getOrder_goods_num());

        Glide.with(context).load(evaluate.getGoods_image()).into(mHolder.iv_goods_pic);
        // The score arrives as text and is parsed to a float. For example, "4.5" becomes 4.5f; a
        // non-numeric or null value throws here.
        mHolder.starBar.setStar(Float.parseFloat(evaluate.getScores()));
        // The stars only display the stored score here and must not react to taps.
        mHolder.starBar.setClickable(false);
        // The photo area is shown only when the image list is non-null and non-empty. The GONE
        // branch keeps a recycled row from showing the previous row's photos.
        if (evaluate.getImage_row() != null && evaluate.getImage_row().size() > 0) {
            mHolder.AL_evaluate_pic.setVisibility(View.VISIBLE);
            // Passing true selects EvaluateImgAdapter's string-list mode, where taps open the
            // large-image viewer rather than the picker.
            mHolder.gv_imgs.setAdapter(new EvaluateImgAdapter(context, evaluate.getImage_row(), true));
        } else {
            mHolder.AL_evaluate_pic.setVisibility(View.GONE);
        }

        if (evaluateList.size() > 1) {//追加评论
            EvaluateBean.DataBean evaluateAgain = evaluateList.get(1);
            mHolder.ll_again.setVisibility(View.VISIBLE);
            mHolder.tv_goods_time_again.setText(evaluateAgain.getCreate_time());
            mHolder.tv_evaluate_content_again.setText(evaluateAgain.getContent());
            // Same visibility rule as the first review's photos, applied to the follow-up's
            // images.
            if (evaluateAgain.getImage_row() != null && evaluateAgain.getImage_row().size() > 0) {
                mHolder.AL_evaluate_pic_again.setVisibility(View.VISIBLE);
                mHolder.gv_imgs_again.setAdapter(new EvaluateImgAdapter(context, evaluateAgain.getImage_row(), true));
            } else {
                mHolder.AL_evaluate_pic_again.setVisibility(View.GONE);
            }
        } else {
            // Hiding the follow-up block is needed on every bind, because a recycled row may still
            // show another item's follow-up.
            mHolder.ll_again.setVisibility(View.GONE);
        }
        return view;
    }


    private class MyHolder {
        TextView tv_goods_name, tv_goods_price, tv_goods_time, tv_goods_time_again, tv_good_number, tv_good_spec, tv_evaluate_content, tv_evaluate_content_again;
        GridView gv_imgs, gv_imgs_again;
        ImageView iv_goods_pic;
        LinearLayout AL_evaluate_pic, AL_evaluate_pic_again, AL_evaluate_score, ll_again;
        StarBar starBar;
        int position;

        public MyHolder(View view) {
            tv_goods_name = view.findViewById(R.id.tv_evaluate_order_goods_name);
            tv_goods_price = view.findViewById(R.id.tv_evaluate_order_goods_price);
            tv_goods_time = view.findViewById(R.id.tv_evaluate_order_goods_time);
            tv_goods_time_again = view.findViewById(R.id.tv_evaluate_order_goods_time_again);
            tv_good_number = view.findViewById(R.id.tv_good_number);
            tv_good_spec = view.findViewById(R.id.tv_good_spec);
            tv_evaluate_content = view.findViewById(R.id.tv_first_evaluate_content);
            tv_evaluate_content_again = view.findViewById(R.id.tv_first_evaluate_content_again);
            starBar = (StarBar) view.findViewById(R.id.starBar);
            gv_imgs = (GridView) view.findViewById(R.id.gv_first_evaluate_imgs);
            gv_imgs_again = (GridView) view.findViewById(R.id.gv_first_evaluate_imgs_again);
            iv_goods_pic = view.findViewById(R.id.iv_evaluate_goods_pic);
            AL_evaluate_pic = view.findViewById(R.id.AL_evaluate_pic);
            AL_evaluate_pic_again = view.findViewById(R.id.AL_evaluate_pic_again);
            AL_evaluate_score = view.findViewById(R.id.AL_evaluate_score);
            ll_again = view.findViewById(R.id.ll_again);
        }

        public void setPosition(int position) {
            this.position = position;
        }

    }
}
