/*
 * Lists business categories as rows of a name and a check box that mirrors each bean's choose
 * flag. The row layout is inflated from the parent's context, so no Context is passed in, and
 * reused rows are rebound on every call without a holder.
 */
package com.meldelix.seller.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.meldelix.seller.R;
import com.meldelix.seller.bean.CategoryBean;

import java.util.List;

/**
 * 经营类目列表：名称 + 是否选中
 */
public class CategoryListAdapter extends BaseAdapter {
    private List<CategoryBean> list;

    public CategoryListAdapter(List<CategoryBean> list) {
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
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_list, parent, false);
        }
        // This adapter only writes the check box from the bean and never reads it back. The chosen
        // state therefore stays with the bean list and must be changed there, followed by
        // notifyDataSetChanged.
        CategoryBean bean = list.get(position);
        ((TextView) convertView.findViewById(R.id.tv_category_name)).setText(bean.getCat_name_str());
        ((CheckBox) convertView.findViewById(R.id.cb_category)).setChecked(bean.isChoose());
        return convertView;
    }
}
