/*
 * Drives the order-evaluation form: one row per goods item, with a picture, name, text box, star
 * rating and photo strip. The text and score for each row live in two parallel string lists
 * indexed by row, which start at "" and "5" and are read back through the getters. Photo actions
 * are not handled here; the add area and per-image clear buttons report row and image positions to
 * an onImageClickListener. Each bind updates the holder's position first, so its TextWatcher and
 * the new rating listener write into the row now shown.
 */
package com.meldelix.seller.adapter.myorder;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.meldelix.seller.R;
import com.meldelix.seller.bean.EvaluateOrderBean;
import com.meldelix.seller.views.HorizontalListView;
import com.meldelix.seller.views.StarBar;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class EvaluateOrderAdapter extends BaseAdapter {

    private Context context;
    private List<EvaluateOrderBean.OrderGoodsBean> list = new ArrayList<>();
    /**
     * One trimmed text per goods row, at the same index as list. The TextWatcher fills it as the
     * user types.
     */
    private ArrayList<String> evaluateContentsList;
    /**
     * One score per goods row, stored as text such as "5" or "3.5" and parsed back to float when
     * the row binds.
     */
    private ArrayList<String> evaluateScoresList;
    private onImageClickListener onImageClickListener;

    public EvaluateOrderAdapter(Context context, List<EvaluateOrderBean.OrderGoodsBean> list) {
        this.context = context;
        this.list = list;
        evaluateContentsList = new ArrayList<>();
        evaluateScoresList = new ArrayList<>();
        // Slots are created only here, one per goods item. The goods list must keep the same size
        // afterwards for indexes to line up, and a null list leaves both lists empty.
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                evaluateContentsList.add(i, "");
                evaluateScoresList.add(i, "5");
            }
        }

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
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_evaluate_order, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The position must be set before setText below. setText fires the TextWatcher, which
        // writes into evaluateContentsList at this position, so it needs to hold the current row.
        holder.setPosition(i);
        holder.goodsName.setText(list.get(i).getGoods_name());
        Glide.with(context).load(list.get(i).getGoods_image()).into(holder.goodsPic);
        final List<LocalMedia> pics = list.get(i).getEvaluatePic();
        // With no photos, the strip is INVISIBLE, so it keeps its space, and the add area stays
        // visible.
        if (pics == null || pics.size() == 0) {
            holder.gv_evaluate_imgs.setVisibility(View.INVISIBLE);
            holder.ll_showImg.setVisibility(View.VISIBLE);
        } else {
            holder.gv_evaluate_imgs.setVisibility(View.VISIBLE);
            // Exactly 5 photos hides the add area; any other count keeps it.
            if (pics.size() == 5) {
                holder.ll_showImg.setVisibility(View.GONE);
            } else {
                holder.ll_showImg.setVisibility(View.VISIBLE);
            }
            EvaluateImgAdapter mEvaluateImgsAdapter = new EvaluateImgAdapter(context, list.get(i).getEvaluatePic());
            holder.gv_evaluate_imgs.setAdapter(mEvaluateImgsAdapter);

            // Turns the inner adapter's image index into a (row, image) pair. For example,
            // clearing the second photo of row 2 calls onImageClearClick(2, 1).
            mEvaluateImgsAdapter.setOnImageClearClickListener(new EvaluateImgAdapter.onImageClearClickListener() {
                @Override
                public void onImageClearClick(int position) {
                    onImageClickListener.onImageClearClick(i, position);
                }
            });
        }
        // Restores this row's saved text. The watcher then writes the same text back to the same
        // slot.
        holder.et_evaluate_goods_content.setText(evaluateContentsList.get(i));
        holder.starBar.setClickable(true);
        // A recycled row shows this goods item's stored score, not the last row's stars.
        holder.starBar.setStar(Float.parseFloat(evaluateScoresList.get(i)));
        holder.tv_has_evaluate.setVisibility(View.GONE);
        // Each bind replaces the listener, so ratings go to the row currently shown. For example,
        // 3.5 stars are stored as "3.5".
        holder.starBar.setOnRatingChangeListener(new StarBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                evaluateScoresList.set(i, String.valueOf(ratingCount));
            }
        });
        return view;
    }

    /**
     * Both getters return the live lists, not copies. Entries follow the goods order of the list
     * given to the constructor.
     */
    public List<String> getEvaluateContentsList() {
        return this.evaluateContentsList;
    }

    public List<String> getEvaluateScoresList() {
        return this.evaluateScoresList;
    }

    class ViewHolder implements View.OnClickListener {
        ImageView goodsPic;
        TextView goodsName;
        LinearLayout ll_pic;
        HorizontalListView gv_evaluate_imgs;
        EditText et_evaluate_goods_content;
        LinearLayout AL_evaluate_score;
        TextView tv_has_evaluate;
        StarBar starBar;
        LinearLayout ll_showImg;
        int position;

        private TextWatcher MyTextWatcher = new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Writes the trimmed field text into the slot of the row this holder shows now,
                // since position changes on each bind.
                evaluateContentsList.set(position, et_evaluate_goods_content.getText().toString().trim());
            }
        };

        public ViewHolder(View view) {
            starBar = (StarBar) view.findViewById(R.id.starBar);
            goodsPic = view.findViewById(R.id.iv_evaluate_goods_pic);
            goodsName = view.findViewById(R.id.tv_evaluate_order_goods_name);
            ll_showImg = view.findViewById(R.id.ll_showImg);
            gv_evaluate_imgs = view.findViewById(R.id.gv_evaluate_imgs);
            et_evaluate_goods_content = view.findViewById(R.id.et_evaluate_goods_content);
            AL_evaluate_score = view.findViewById(R.id.AL_evaluate_score);
            tv_has_evaluate = view.findViewById(R.id.tv_has_evaluate);
            ll_pic = view.findViewById(R.id.ll_pic);
            ll_showImg.setOnClickListener(this);
            et_evaluate_goods_content.addTextChangedListener(MyTextWatcher);
        }

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.ll_showImg:
                    // Reports the row index so the listener can start picking photos for that
                    // goods item.
                    onImageClickListener.onImageClick(position);
                    break;
            }
        }
    }

    public interface onImageClickListener {
        void onImageClick(int groupPosition);

        void onImageClearClick(int groupPosition, int position);
    }

    public void setOnImageClickListener(onImageClickListener onImageClickListener) {
        this.onImageClickListener = onImageClickListener;
    }
}
