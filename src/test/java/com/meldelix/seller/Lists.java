package com.meldelix.seller;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

/** What a finger does on the app's lists: tap a row, tap a control in a shown row, pull up for more. */
final class Lists {
    private Lists() {
    }

    static void clickItem(Phone phone, ListView lv, int position) {
        lv.performItemClick(lv.getAdapter().getView(position, null, lv), position, position);
        phone.settle();
    }

    /** The shown view of a row, scrolled into view first. */
    static View row(Phone phone, ListView lv, int position) {
        lv.setSelection(position);
        phone.settle();
        return lv.getChildAt(position - lv.getFirstVisiblePosition());
    }

    /** A control (by id name) of a row, scrolled into view first. */
    static View rowView(Phone phone, ListView lv, int position, String id) {
        return row(phone, lv, position).findViewById(lv.getResources().getIdentifier(id, "id", lv.getContext().getPackageName()));
    }

    /** Scrolls the list to its end, then drags the refresh layout up as a finger loads the next page. */
    static void pullUp(Phone phone, View refreshLayout, ListView lv) {
        lv.setSelection(lv.getCount() - 1);
        phone.settle();
        drag(phone, refreshLayout, true);
    }

    /** A finger dragging up (from low on the view) or down (from high on it). */
    static void drag(Phone phone, View view, boolean up) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() * (up ? 0.8f : 0.2f);
        float step = up ? -30 : 30;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + i * step, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + 10 * step, 0));
        phone.settle();
    }
}
