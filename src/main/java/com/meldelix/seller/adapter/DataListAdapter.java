package com.meldelix.seller.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meldelix.seller.R;

import java.util.List;

/**
 * One text row per string of the caller's list (kept by reference, so notifyDataSetChanged shows
 * the caller's changes).
 */
public class DataListAdapter extends BaseAdapter {
    private List<String> list;

    public DataListAdapter(List<String> list) {
        this.list = list;
    }

    /**
     * type 1: the list sits inside a form to show what was chosen; rows look the same.
     */
    public DataListAdapter(List<String> list, int type) {
        this(list);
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
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_data_list, parent, false);
        }
        ((TextView) convertView).setText(list.get(position));
        return convertView;
    }
}
