/*
 * Measures itself to five fixed-size stars with gaps of a quarter star. It draws each star in
 * gray, then in amber clipped to that star's filled fraction of starMark, and, while clickable,
 * turns the touch position into a whole rating. Touches go through setStar, which clamps and
 * redraws, before the listener is told, so the listener sees the clamped value.
 */
package com.meldelix.seller.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * 评分星星: five stars, filled up to the rating (fractions fill part of a star); all five until a
 * rating is set, the score the evaluation form submits untouched. When the bar is clickable,
 * touching the n-th star sets the rating to n and tells the OnRatingChangeListener.
 */
public class StarBar extends View {
    private static final int STAR_COUNT = 5;
    private float starMark = STAR_COUNT;
    private final int starSize;
    private final int starDistance;
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    private OnRatingChangeListener onRatingChangeListener;

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        starSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());
        // At density 1 this gives 18 px stars with a 4 px gap, because the integer division drops
        // the half pixel.
        starDistance = starSize / 4;
        fillPaint.setColor(Color.parseColor("#FFB300"));
        emptyPaint.setColor(Color.parseColor("#DDDDDD"));
    }

    public void setStar(float mark) {
        // The mark is clamped to 0..5: setStar(7) stores 5 and setStar(-1) stores 0, while
        // fractions are kept.
        starMark = Math.max(0, Math.min(STAR_COUNT, mark));
        invalidate();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 1 with no padding, the size is 5 * 18 + 4 * 4 = 106 px wide and 18 px high;
        // resolveSize then honours an EXACTLY spec or a smaller AT_MOST spec.
        int width = getPaddingLeft() + getPaddingRight() + STAR_COUNT * starSize + (STAR_COUNT - 1) * starDistance;
        int height = getPaddingTop() + getPaddingBottom() + starSize;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (starSize + starDistance);
            float top = getPaddingTop();
            buildStar(left, top);
            canvas.drawPath(starPath, emptyPaint);
            // Each star gets its own fill fraction: with starMark 3.5, stars 0 to 2 get 1, star 3
            // gets 0.5 and star 4 gets 0.
            float fill = Math.max(0, Math.min(1, starMark - i));
            if (fill > 0) {
                canvas.save();
                canvas.clipRect(left, top, left + starSize * fill, top + starSize);
                canvas.drawPath(starPath, fillPaint);
                canvas.restore();
            }
        }
    }

    /**
     * Traces ten points into the shared starPath, starting at the top (-90 degrees) and spaced 36
     * degrees apart, alternating between the outer radius and an inner radius of 0.4 of it.
     */
    private void buildStar(float left, float top) {
        float r = starSize / 2f;
        float cx = left + r;
        float cy = top + r;
        float inner = r * 0.4f;
        starPath.reset();
        for (int k = 0; k < 10; k++) {
            double angle = Math.toRadians(-90 + k * 36);
            float radius = k % 2 == 0 ? r : inner;
            float x = cx + (float) (radius * Math.cos(angle));
            float y = cy + (float) (radius * Math.sin(angle));
            if (k == 0) starPath.moveTo(x, y);
            else starPath.lineTo(x, y);
        }
        starPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isClickable()) {
            return super.onTouchEvent(event);
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float x = event.getX() - getPaddingLeft();
            // Each star owns its width plus the gap after it. At density 1, a touch at x = 50
            // gives 50 / 22 = 2, so the mark is 3.
            int mark = (int) (x / (starSize + starDistance)) + 1;
            // Touches left of the first star or past the last are clamped to 1 and 5, so a touch
            // can never set 0.
            mark = Math.max(1, Math.min(STAR_COUNT, mark));
            if (mark != starMark) {
                setStar(mark);
                if (onRatingChangeListener != null) {
                    onRatingChangeListener.onRatingChange(starMark);
                }
            }
        }
        // Returning true for every action while clickable keeps the down-move-up stream coming to
        // this view.
        return true;
    }

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }
}
