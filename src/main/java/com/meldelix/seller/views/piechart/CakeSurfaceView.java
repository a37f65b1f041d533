/*
 * Draws the largest square that fits inside the padding, centred, and fills its circle either with
 * one gray disc or with wedges whose angles are each value's share of the total. Negative values
 * count as zero, both in the total and in their own wedge.
 */
package com.meldelix.seller.views.piechart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 饼图: a circle in the middle of the view, cut into slices in proportion to the values, each in
 * its own colour. With no data, or when every value is 0, the circle is plain gray.
 */
public class CakeSurfaceView extends View {
    private final List<CakeValue> values = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public CakeSurfaceView(Context context) {
        super(context);
    }

    public CakeSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CakeSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Copies the entries into the view's own list, so later changes to the caller's list need
     * another setData call to show; null clears the chart.
     */
    public void setData(List<CakeValue> list) {
        values.clear();
        if (list != null) {
            values.addAll(list);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(w, h);
        // A view with no room inside its padding draws nothing.
        if (size <= 0) return;
        float left = getPaddingLeft() + (w - size) / 2f;
        float top = getPaddingTop() + (h - size) / 2f;
        oval.set(left, top, left + size, top + size);
        double total = 0;
        for (CakeValue value : values) {
            total += Math.max(0, value.getItemValue());
        }
        if (total <= 0) {
            paint.setColor(Color.LTGRAY);
            canvas.drawOval(oval, paint);
            return;
        }
        // Wedges start at 12 o'clock and run clockwise: values 1 and 3 give sweeps of 90 and 270
        // degrees.
        float start = -90;
        for (CakeValue value : values) {
            float sweep = (float) (Math.max(0, value.getItemValue()) / total * 360);
            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, which
            // aborts the draw.
            paint.setColor(Color.parseColor(value.getColors()));
            canvas.drawArc(oval, start, sweep, true, paint);
            start += sweep;
        }
    }
}
