// Stand-in for LabelsView 1.x (not the real library): text labels laid out in wrapping rows, one selectable at a time.
package com.donkingliang.labels;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class LabelsView extends ViewGroup implements View.OnClickListener {

    public interface OnLabelClickListener {
        void onLabelClick(View label, String labelText, int position);
    }

    public interface OnLabelSelectChangeListener {
        void onLabelSelectChange(View label, String labelText, boolean isSelect, int position);
    }

    private static final int SELECTED = Color.parseColor("#E53935");
    private static final int NORMAL = Color.parseColor("#999999");

    private final float density;
    private OnLabelClickListener clickListener;
    private OnLabelSelectChangeListener selectChangeListener;

    public LabelsView(Context context) {
        this(context, null);
    }

    /**
     * This stub passes attrs on to ViewGroup but reads none of them, so labels always get the
     * fixed padding, 14sp text and colours set in setLabels and paint. The library instead takes
     * label text colour, size, background and padding from XML attributes.
     */
    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
    }

    public void setLabels(List<String> labels) {
        removeAllViews();
        if (labels == null) {
            return;
        }
        for (int i = 0; i < labels.size(); i++) {
            TextView label = new TextView(getContext());
            int h = (int) (12 * density), v = (int) (5 * density);
            label.setPadding(h, v, h, v);
            label.setTextSize(14);
            label.setText(labels.get(i));
            label.setTag(i);
            label.setOnClickListener(this);
            paint(label);
            addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    /** Selects the label at the first given position and unselects the others. */
    public void setSelects(int... positions) {
        // Only the first position is used, so a call with several positions selects one label,
        // while the library can select every given position when it is set to multiple selection.
        int selected = positions != null && positions.length > 0 ? positions[0] : -1;
        for (int i = 0; i < getChildCount(); i++) {
            select((TextView) getChildAt(i), i == selected);
        }
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        clickListener = listener;
    }

    public void setOnLabelSelectChangeListener(OnLabelSelectChangeListener listener) {
        selectChangeListener = listener;
    }

    @Override
    public void onClick(View v) {
        TextView label = (TextView) v;
        int position = (Integer) label.getTag();
        if (label.isSelected()) {
            select(label, false);
        } else {
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) != label) {
                    select((TextView) getChildAt(i), false);
                }
            }
            select(label, true);
        }
        if (clickListener != null) {
            clickListener.onLabelClick(label, label.getText().toString(), position);
        }
    }

    private void select(TextView label, boolean isSelect) {
        if (label.isSelected() == isSelect) {
            return;
        }
        label.setSelected(isSelect);
        paint(label);
        if (selectChangeListener != null) {
            selectChangeListener.onLabelSelectChange(label, label.getText().toString(), isSelect, (Integer) label.getTag());
        }
    }

    private void paint(TextView label) {
        int color = label.isSelected() ? SELECTED : NORMAL;
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(4 * density);
        bg.setStroke((int) Math.max(1, density), color);
        bg.setColor(label.isSelected() ? Color.parseColor("#FDECEA") : Color.WHITE);
        label.setBackground(bg);
        label.setTextColor(label.isSelected() ? SELECTED : Color.parseColor("#333333"));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec);
        int inner = maxWidth - getPaddingLeft() - getPaddingRight();
        int gap = (int) (8 * density);
        int x = 0, rowHeight = 0, height = 0, width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int cw = child.getMeasuredWidth(), ch = child.getMeasuredHeight();
            if (x > 0 && x + cw > inner) {
                height += rowHeight + gap;
                x = 0;
                rowHeight = 0;
            }
            x += cw + gap;
            width = Math.max(width, x - gap);
            rowHeight = Math.max(rowHeight, ch);
        }
        height += rowHeight + getPaddingTop() + getPaddingBottom();
        width += getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int inner = r - l - getPaddingRight();
        int gap = (int) (8 * density);
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int cw = child.getMeasuredWidth(), ch = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + cw > inner) {
                x = getPaddingLeft();
                y += rowHeight + gap;
                rowHeight = 0;
            }
            child.layout(x, y, x + cw, y + ch);
            x += cw + gap;
            rowHeight = Math.max(rowHeight, ch);
        }
    }
}
