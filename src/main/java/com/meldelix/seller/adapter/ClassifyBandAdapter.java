/*
 * Fills a grid of brand cells, each with the brand name and a logo loaded through Glide. Cells are
 * recycled without a holder, so every bind looks up both views again and decides the image afresh.
 */
package com.meldelix.seller.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.meldelix.seller.R;
import com.meldelix.seller.bean.ClassifyDetailsBean;

import java.util.List;

/**
 * The brand grid of the category browser: logo and name of each brand.
 */
public class ClassifyBandAdapter extends BaseAdapter {
    private Context context;
    private List<ClassifyDetailsBean.ItemsBean> list;

    public ClassifyBandAdapter(Context context, List<ClassifyDetailsBean.ItemsBean> list) {
        this.context = context;
        this.list = list;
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
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_classify_cell, parent, false);
        }
        ClassifyDetailsBean.ItemsBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(bean.getBrand_name());
        ImageView pic = convertView.findViewById(R.id.iv_pic);
        // A null or empty logo address takes the else branch. Clearing the view first cancels any
        // Glide load still pending for the recycled cell, which could otherwise land after the
        // default icon is set and show another brand's logo.
        if (!TextUtils.isEmpty(bean.getBrand_pic())) {
            Glide.with(context).load(bean.getBrand_pic()).into(pic);
        } else {
            Glide.clear(pic);
            pic.setImageResource(R.mipmap.icon_default);
        }
        return convertView;
    }
}
