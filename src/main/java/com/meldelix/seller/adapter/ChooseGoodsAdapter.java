/*
 * Lists a product's specification groups, each as a title above a row of selectable labels whose
 * current choice comes from the bean. Label taps are passed to one listener along with the group's
 * index, which each holder keeps up to date on every bind.
 */
package com.meldelix.seller.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meldelix.seller.R;
import com.meldelix.seller.bean.GoodsSpecBean;
import com.donkingliang.labels.LabelsView;

import java.util.List;

public class ChooseGoodsAdapter extends BaseAdapter {
    private Context context;
    /**
     * Each entry gives one row: its title, its label texts and the label positions to show as
     * selected.
     */
    List<GoodsSpecBean> goodSpecBeanList;
    private ChooseSpecListener chooseSpecListener;

    public ChooseGoodsAdapter(Context context, List<GoodsSpecBean> goodSpecBeanList) {
        this.context = context;
        this.goodSpecBeanList = goodSpecBeanList;
    }

    @Override
    public int getCount() {
        return goodSpecBeanList.size();
    }

    @Override
    public Object getItem(int i) {
        return goodSpecBeanList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        MyHolder mHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_choose_goods, viewGroup, false);
            mHolder = new MyHolder(convertView);
            convertView.setTag(mHolder);
        } else {
            mHolder = (MyHolder) convertView.getTag();
        }
        // Updates the row index the holder's label callback reports, so a recycled view reports
        // the group it now shows rather than the one it was made for.
        mHolder.setPosition(i);
        mHolder.tv_spec.setText(goodSpecBeanList.get(i).getTitle());
        mHolder.spec_labels.setLabels(goodSpecBeanList.get(i).getLabel());
        // Selection is applied again on every bind because a recycled LabelsView would otherwise
        // keep the previous group's choice.
        mHolder.spec_labels.setSelects(goodSpecBeanList.get(i).getSelect_position());
        return convertView;
    }


    /**
     * Receives the group row index, whether the label became selected or deselected, and the
     * label's index within that group.
     */
    public interface ChooseSpecListener {
        void chooseSpec(int i, boolean b, int j);
    }

    public ChooseSpecListener getChooseSpecListener() {
        return chooseSpecListener;
    }

    public void setChooseSpecListener(ChooseSpecListener chooseSpecListener) {
        this.chooseSpecListener = chooseSpecListener;
    }

    private class MyHolder {
        private int position;
        TextView tv_spec;
        LabelsView spec_labels;

        public MyHolder(View view) {
            tv_spec = view.findViewById(R.id.tv_spec);
            spec_labels = view.findViewById(R.id.spec_labels);
            spec_labels.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
                @Override
                public void onLabelSelectChange(View label, String labelText, boolean isSelect, int positionLabel) {
                    // The listener is used without a null check, so setChooseSpecListener must be
                    // called before the user can tap a label.
                    chooseSpecListener.chooseSpec(position, isSelect, positionLabel);
                }
            });
        }

        public void setPosition(int position) {
            this.position = position;
        }
    }
}
