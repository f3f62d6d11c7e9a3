package com.landavik.kankan.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Holds the pager and, as its last child, the channel menu over it. isClose() is true while the
 * menu is closed; open() opens the pager again, closing the menu; openMenu() shows the menu. While
 * touch is allowed, swiping the open menu up closes it.
 */
public class VeticalDrawerLayout extends FrameLayout {
    private final int mTouchSlop;
    private View mMenu;
    private boolean mClose = true;
    private boolean mCanTouch = true;
    private float mDownY;

    public VeticalDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mMenu = getChildAt(getChildCount() - 1);
        mMenu.setVisibility(GONE);
    }

    public void setCanTouch(boolean canTouch) {
        mCanTouch = canTouch;
    }

    public boolean isClose() {
        return mClose;
    }

    public void open() {
        mClose = true;
        mMenu.setTranslationY(0);
        mMenu.setVisibility(GONE);
    }

    public void openMenu() {
        mClose = false;
        mMenu.setTranslationY(0);
        mMenu.setVisibility(VISIBLE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!mCanTouch || mClose) return false;
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) mDownY = ev.getY();
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && mDownY - ev.getY() > mTouchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mCanTouch || mClose) return false;
        float dy = Math.min(0, ev.getY() - mDownY);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                mMenu.setTranslationY(dy);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (-dy > mMenu.getHeight() / 4f) open();
                else mMenu.setTranslationY(0);
                break;
            default:
                break;
        }
        return true;
    }
}
