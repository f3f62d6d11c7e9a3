/*
 * Each show sets the text, makes the view visible, and schedules mHide to make it gone again.
 */
package com.landavik.kankan.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Tells, for two seconds, how many items a silent refresh brought.
 */
public class NewsRefreshBanner extends TextView {
    private final Runnable mHide = new Runnable() {
        @Override
        public void run() {
            setVisibility(GONE);
        }
    };

    public NewsRefreshBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void show(int count) {
        setText("为您推荐了" + count + "条新内容");
        setVisibility(VISIBLE);
        // Dropping the pending hide restarts the timer: shows at 0 ms and 1500 ms hide the banner
        // at 3500 ms, not at 2000 ms.
        removeCallbacks(mHide);
        postDelayed(mHide, 2000);
    }
}
