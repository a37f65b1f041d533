/*
 * Lists regions for an address picker with one name per row. The row whose bean is marked selected
 * is coloured red, and the rest use the title black.
 */
package com.meldelix.seller.adapter.address;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meldelix.seller.R;
import com.meldelix.seller.bean.address.AddressBean;

import java.util.List;

/**
 * 功能:地区选择 (one row per region name; the row picked before is shown in red)
 */
public class AddressSelectAdapter extends BaseAdapter {

    private List<AddressBean.ItemsBean> list;

    public AddressSelectAdapter(List<AddressBean.ItemsBean> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as no rows, so the adapter can be attached before the regions are
        // loaded. The list view asks getItem and getView only for positions below this count.
        return list == null ? 0 : list.size();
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
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address_select, parent, false);
        }
        TextView tvName = (TextView) convertView.findViewById(R.id.tv_district_name);
        AddressBean.ItemsBean bean = list.get(position);
        tvName.setText(bean.getDistrict_name());
        // The colour is set on every bind because a recycled row would otherwise keep the previous
        // row's colour.
        tvName.setTextColor(parent.getResources().getColor(bean.isSelect() ? R.color.red : R.color.black_title));
        return convertView;
    }
}
