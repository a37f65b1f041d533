/*
 * Lays out every item of a ListAdapter side by side and scrolls the row by moving all left edges
 * back by mOffsetX. A data change or a new adapter sets mDataChanged, and the next onMeasure
 * rebuilds all children from the adapter. onLayout then clamps the offset and places the children
 * left to right. A GestureDetector fed from dispatchTouchEvent turns drags into offset changes,
 * each followed by a new layout pass, and matches a tap to the child under the finger.
 */
package com.meldelix.seller.views;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * 横向列表: all the adapter's views are laid out in one row, the row scrolls sideways when it is
 * wider than the view, and a tap on an item goes to the OnItemClickListener through
 * performItemClick.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    private ListAdapter mAdapter;
    /**
     * Starts as true, so the first measure pass builds the children.
     */
    private boolean mDataChanged = true;
    /** how far the row is scrolled to the left, in px */
    private int mOffsetX;
    private GestureDetector mGesture;

    /**
     * onChanged keeps the current scroll position; onInvalidated also sends the row back to its
     * start.
     */
    private final DataSetObserver mDataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            mDataChanged = true;
            requestLayout();
            invalidate();
        }

        @Override
        public void onInvalidated() {
            mOffsetX = 0;
            onChanged();
        }
    };

    public HorizontalListView(Context context) {
        super(context);
        init();
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        mGesture = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down makes the detector keep reporting the scroll or tap that
                // follows.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (getParent() != null) {
                    // Once a drag starts, parents such as a vertical scroll view stop taking the
                    // gesture away from this view.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // distanceX is positive when the finger moves left, which increases the offset and
                // shows items further right; onLayout clamps the value to the row's range.
                mOffsetX += (int) distanceX;
                requestLayout();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                Rect rect = new Rect();
                // Hit rects are in this view's coordinates, as the event's x and y are. The child
                // index equals the adapter position because fillChildren adds every item in order.
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    child.getHitRect(rect);
                    if (rect.contains((int) e.getX(), (int) e.getY())) {
                        performItemClick(child, i, mAdapter.getItemId(i));
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public ListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Unregistering from the old adapter keeps its later changes from triggering layouts here.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mDataObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mDataObserver);
        }
        mOffsetX = 0;
        mDataChanged = true;
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    private void fillChildren() {
        // The children are rebuilt from scratch each time, and getView always receives a null
        // convertView, so no item view is reused.
        removeAllViewsInLayout();
        if (mAdapter != null) {
            for (int i = 0; i < mAdapter.getCount(); i++) {
                View child = mAdapter.getView(i, null, this);
                LayoutParams params = child.getLayoutParams();
                if (params == null) {
                    params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                }
                // Passing true as preventRequestLayout avoids asking for another layout while this
                // one is already running inside onMeasure.
                addViewInLayout(child, -1, params, true);
            }
        }
        mDataChanged = false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mDataChanged) {
            fillChildren();
        }
        int padV = getPaddingTop() + getPaddingBottom();
        int padH = getPaddingLeft() + getPaddingRight();
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // Children get the parent's height minus padding, in the parent's own mode. Their widths
        // are measured UNSPECIFIED, so each item keeps its natural width.
        int childHeightBase = MeasureSpec.makeMeasureSpec(Math.max(0, heightSize - padV), heightMode);
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int totalWidth = 0;
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            child.measure(getChildMeasureSpec(unspecified, 0, lp.width),
                    getChildMeasureSpec(childHeightBase, 0, lp.height));
            totalWidth += child.getMeasuredWidth();
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }
        // The summed item width is used only when the width is UNSPECIFIED; otherwise the given
        // size is used, so an AT_MOST spec fills all the available width.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? totalWidth + padH : MeasureSpec.getSize(widthMeasureSpec);
        int height;
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            // Takes the tallest item plus padding, capped at the limit: items of 40 and 60 px with
            // 8 px of padding under a 100 px limit give 68.
            height = Math.min(maxHeight + padV, heightSize);
        } else {
            height = maxHeight + padV;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int totalWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            totalWidth += getChildAt(i).getMeasuredWidth();
        }
        // Example: items 300 px wide in total with 200 px visible allow an offset of 0 to 100. If
        // the row is narrower than the view, totalWidth - visible is negative and the max forces
        // the offset to 0.
        int visible = getWidth() - getPaddingLeft() - getPaddingRight();
        // The row cannot be scrolled past either end.
        mOffsetX = Math.max(0, Math.min(mOffsetX, totalWidth - visible));
        int left = getPaddingLeft() - mOffsetX;
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            // Every child is top-aligned at paddingTop and keeps its measured height.
            child.layout(left, top, left + w, top + child.getMeasuredHeight());
            left += w;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Children get the event first, so their own click handling still works. The detector then
        // sees every event as well, and the event counts as consumed if either one handled it.
        boolean handled = super.dispatchTouchEvent(ev);
        return mGesture.onTouchEvent(ev) || handled;
    }
}
