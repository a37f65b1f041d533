/*
 * Shows search words as rows from the shared item_search layout. The type chosen at construction
 * decides only the label's background.
 */
package com.meldelix.seller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meldelix.seller.R;

import java.util.List;

/**
 * The search screen's words: type 0 is a hot word in the horizontal list, type 1 a history row.
 */
public class SearchAdapter extends BaseAdapter {
    private Context context;
    private List<String> list;
    /**
     * Fixed for the adapter's life. A value of 0 gives every row the gray label background, and
     * any other value keeps the layout's own.
     */
    private int type;

    public SearchAdapter(Context context, List<String> list, int type) {
        this.context = context;
        this.list = list;
        this.type = type;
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search, parent, false);
            // The background is set only when a row is inflated. That is enough because the type
            // never changes, so recycled rows already carry it.
            if (type == 0) {
                convertView.findViewById(R.id.tv_name).setBackgroundResource(R.drawable.bg_gray_labels);
            }
        }
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(list.get(position));
        return convertView;
    }
}
