package com.landavik.kankan.ui.view.loading;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.Arrays;

/**
 * Shows either its own children (the content) or one of the loading, empty and failed states.
 */
public class SimpleMultiStateView extends FrameLayout {
    private static final int LOADING = 0, EMPTY = 1, FAIL = 2;
    private static final String[] STATE_TEXTS = {null, "暂无数据", "加载失败"};
    private final View[] mStateViews = new View[3];

    public SimpleMultiStateView(Context context) {
        this(context, null);
    }

    public SimpleMultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showContent() {
        show(-1);
    }

    public void showLoadingView() {
        show(LOADING);
    }

    public void showEmptyView() {
        show(EMPTY);
    }

    public void showErrorView() {
        show(FAIL);
    }

    private void show(int state) {
        if (state >= 0 && mStateViews[state] == null) {
            View view;
            if (state == LOADING) {
                view = new ProgressBar(getContext());
            } else {
                TextView textView = new TextView(getContext());
                textView.setText(STATE_TEXTS[state]);
                view = textView;
            }
            addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            mStateViews[state] = view;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setVisibility(Arrays.asList(mStateViews).indexOf(child) == state ? VISIBLE : GONE);
        }
    }
}
