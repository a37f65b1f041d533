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
 * Pie chart: each CakeValue is a slice whose angle is its share of the total, in its own colour.
 * With nothing to share (all values 0) a grey ring is drawn.
 */
public class CakeSurfaceView extends View {
    private List<CakeValue> values = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public CakeSurfaceView(Context context) {
        super(context);
    }

    public CakeSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(List<CakeValue> values) {
        this.values = values == null ? new ArrayList<CakeValue>() : values;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) {
            return;
        }
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        oval.set(left, top, left + size, top + size);
        double total = 0;
        for (CakeValue v : values) {
            total += v.getItemValue() == null ? 0 : v.getItemValue();
        }
        paint.setStyle(Paint.Style.FILL);
        if (total <= 0) {
            paint.setColor(Color.LTGRAY);
            canvas.drawArc(oval, 0, 360, true, paint);
            return;
        }
        float start = -90;
        for (CakeValue v : values) {
            float sweep = (float) (360 * (v.getItemValue() == null ? 0 : v.getItemValue()) / total);
            paint.setColor(Color.parseColor(v.getColors()));
            canvas.drawArc(oval, start, sweep, true, paint);
            start += sweep;
        }
    }

}
