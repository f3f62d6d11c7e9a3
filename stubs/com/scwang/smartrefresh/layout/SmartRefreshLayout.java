// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout): pulling the
// content down past a threshold refreshes, reaching the end of a scrolling child loads more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final int headerHeight;
    private int pull;
    private boolean refreshing, loading;
    private RecyclerView hooked;
    private OnRefreshLoadMoreListener listener;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        headerHeight = (int) (60 * getResources().getDisplayMetrics().density);
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
    }

    public void autoRefresh() {
        post(new Runnable() {
            @Override
            public void run() {
                if (!refreshing) startRefresh();
            }
        });
    }

    public void finishRefresh() {
        refreshing = false;
        pull = 0;
        offset(0, true);
    }

    public void finishLoadMore() {
        loading = false;
    }

    /**
     * Moves only the first child; unlike the library, no header or footer is drawn, so the gap
     * stays empty.
     */
    private void offset(int y, boolean animate) {
        View content = getChildAt(0);
        if (content == null) return;
        content.animate().cancel();
        if (animate) content.animate().translationY(y).setDuration(200).start();
        else content.setTranslationY(y);
    }

    private void startRefresh() {
        refreshing = true;
        offset(headerHeight, true);
        if (listener != null) listener.onRefresh(this);
    }

    private void loadMore() {
        if (!loading && !refreshing && listener != null) {
            loading = true;
            listener.onLoadMore(this);
        }
    }

    /**
     * Load-more at the end works only for a RecyclerView target here, while the library also
     * handles other scrolling views.
     */
    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        if (target instanceof RecyclerView && target != hooked) {
            hooked = (RecyclerView) target;
            hooked.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView rv, int dx, int dy) {
                    if (dy > 0 && !rv.canScrollVertically(1)) loadMore();
                }
            });
        }
        return (axes & SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        if (pull > 0 && dy > 0 && !refreshing) {
            int used = Math.min(dy, pull);
            pull -= used;
            consumed[1] = used;
            offset(pull / 2, false);
        }
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        if (dyUnconsumed < 0 && !refreshing) {
            pull -= dyUnconsumed;
            offset(pull / 2, false);
        } else if (dyUnconsumed > 0) {
            loadMore();
        }
    }

    @Override
    public void onStopNestedScroll(View child) {
        super.onStopNestedScroll(child);
        if (pull > 0 && !refreshing) {
            boolean release = pull / 2 >= headerHeight;
            pull = 0;
            if (release) startRefresh();
            else offset(0, true);
        }
    }
}
