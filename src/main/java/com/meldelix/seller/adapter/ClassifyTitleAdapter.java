/*
 * Builds a two-level category list in which each outer row shows a category title above a
 * MyGridView of its child categories. getView gives each row's grid a fresh anonymous adapter over
 * that row's child list. It also gives the grid a fresh item-click listener that pairs the outer
 * position with the tapped child's position and passes both to the optional OnChildClickListener.
 * The listener field is read at tap time, so setting it after the rows are shown still takes
 * effect.
 */
package com.meldelix.seller.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.meldelix.seller.R;
import com.meldelix.seller.bean.ClassifyDetailsBean;
import com.meldelix.seller.views.MyGridView;

import java.util.List;

/**
 * The category browser's sub-categories: one title row per category with a grid of its children. A
 * tap on a child reports the row and the child's position.
 */
public class ClassifyTitleAdapter extends BaseAdapter {
    private Context context;
    private List<ClassifyDetailsBean.ItemsBean> list;
    private OnChildClickListener onChildClickListener;

    public ClassifyTitleAdapter(Context context, List<ClassifyDetailsBean.ItemsBean> list) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_classify_title, parent, false);
        }
        // The child list is captured by the inner adapter and the click handler. It must not be
        // null, because the inner getCount calls size on it.
        final List<ClassifyDetailsBean.ItemsBean> child = list.get(position).getChild();
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(list.get(position).getCat_name());
        MyGridView grid = convertView.findViewById(R.id.gv_child);
        // A new inner adapter is created on every bind, so a recycled row's grid switches to the
        // new category's children instead of keeping the previous ones.
        grid.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return child.size();
            }

            @Override
            public Object getItem(int i) {
                return child.get(i);
            }

            @Override
            public long getItemId(int i) {
                return i;
            }

            @Override
            public View getView(int i, View view, ViewGroup viewGroup) {
                if (view == null) {
                    view = LayoutInflater.from(context).inflate(R.layout.item_classify_cell, viewGroup, false);
                }
                ((TextView) view.findViewById(R.id.tv_name)).setText(child.get(i).getCat_name());
                ImageView pic = view.findViewById(R.id.iv_pic);
                // Same image rule as the brand grid. A null or empty picture clears any Glide load
                // pending on the recycled cell before the default icon is set.
                if (!TextUtils.isEmpty(child.get(i).getCat_pic())) {
                    Glide.with(context).load(child.get(i).getCat_pic()).into(pic);
                } else {
                    Glide.clear(pic);
                    pic.setImageResource(R.mipmap.icon_default);
                }
                return view;
            }
        });
        // position is the outer row, captured as final at bind time, and childPosition comes from
        // the grid. For example, tapping the third child of row 1 reports (1, 2).
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int childPosition, long id) {
                if (onChildClickListener != null) {
                    onChildClickListener.onClick(position, childPosition);
                }
            }
        });
        return convertView;
    }

    public void setOnChildClickListener(OnChildClickListener onChildClickListener) {
        this.onChildClickListener = onChildClickListener;
    }

    public interface OnChildClickListener {
        void onClick(int position, int childPosition);
    }
}
