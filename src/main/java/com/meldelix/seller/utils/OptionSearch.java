package com.meldelix.seller.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * 输入延时处理: optionSearch may be called on every keystroke; the listener gets only the last
 * keyword, DELAY ms after the typing stopped, on the given looper.
 */
public class OptionSearch {
    public static final long DELAY = 300;
    private final Handler handler;
    private IFinishListener listener;

    public OptionSearch(Looper looper) {
        handler = new Handler(looper);
    }

    public void optionSearch(final String keyword) {
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.getKeyword(keyword);
                }
            }
        }, DELAY);
    }

    public void setListener(IFinishListener listener) {
        this.listener = listener;
    }

    public interface IFinishListener {
        void getKeyword(String keyword);
    }
}
