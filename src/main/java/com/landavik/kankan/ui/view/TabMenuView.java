/*
 * Owns a NewAdapter and acts as its OnChannelListener, recording in mChanged whether any move
 * happened since the menu was last opened. refreshList loads the columns and opens the menu. The
 * close button or a tap on a selected column calls finish, which leaves edit mode, calls open on
 * the drawer and reports all columns with the flag. setVeticalDrawerLayout must be called before
 * either path, since both use the drawer without a check.
 */
package com.landavik.kankan.ui.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.landavik.kankan.R;
import com.landavik.kankan.net.bean.news.HomeTabBean;
import com.landavik.kankan.ui.adapter.NewAdapter;
import com.landavik.kankan.ui.adapter.OnChannelListener;

import java.util.List;

/**
 * The channel menu shown in a VeticalDrawerLayout. Tapping a selected column or closing the menu
 * hands back all columns in their new order and whether anything was moved.
 */
public class TabMenuView extends LinearLayout implements OnChannelListener {
    private final NewAdapter mAdapter = new NewAdapter(this);
    private VeticalDrawerLayout mDrawerLayout;
    private OnTabMenuViewChangeListener mListener;
    private boolean mChanged;

    public interface OnTabMenuViewChangeListener {
        void onClickMyChannel(HomeTabBean tabBean, List<HomeTabBean> allTabBean, boolean isUpdate);

        void onClickClose(List<HomeTabBean> allTabBean, boolean isUpdate);
    }

    public TabMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Clickable, so taps on empty menu space are consumed instead of reaching the views
        // behind.
        setClickable(true);
        inflate(context, R.layout.layout_tab_menu, this);
        ((RecyclerView) findViewById(R.id.rv_menu)).setAdapter(mAdapter);
        findViewById(R.id.tv_menu_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // null marks the close path in finish.
                finish(null);
            }
        });
    }

    public void setOnEditListener(NewAdapter.onEditListener listener) {
        mAdapter.setOnEditListener(listener);
    }

    public void setVeticalDrawerLayout(VeticalDrawerLayout drawerLayout) {
        mDrawerLayout = drawerLayout;
    }

    public void setOnTabMenuChangeListener(OnTabMenuViewChangeListener listener) {
        mListener = listener;
    }

    public void refreshList(List<HomeTabBean> selectedTabs, List<HomeTabBean> unSelectedTabs) {
        // Reset on every open, so the flag covers only the moves made during this showing.
        mChanged = false;
        // Leaves edit mode before loading, so the new rows bind in normal mode.
        mAdapter.setEdit(false);
        mAdapter.setData(selectedTabs, unSelectedTabs);
        mDrawerLayout.openMenu();
    }

    private void finish(HomeTabBean tabBean) {
        mAdapter.setEdit(false);
        mDrawerLayout.open();
        // Read before the listener check; getAllTabs also marks each bean TYPE_MY or TYPE_OTHER as
        // a side effect.
        List<HomeTabBean> all = mAdapter.getAllTabs();
        if (mListener == null) return;
        if (tabBean == null) {
            mListener.onClickClose(all, mChanged);
        } else {
            mListener.onClickMyChannel(tabBean, all, mChanged);
        }
    }

    @Override
    public void onItemMove(int starPos, int endPos) {
        // Any move counts, so moving a column and moving it back still reports a change.
        mChanged = true;
    }

    @Override
    public void onMoveToMyChannel(int starPos, int endPos) {
        mChanged = true;
    }

    @Override
    public void onMoveToOtherChannel(int starPos, int endPos) {
        mChanged = true;
    }

    /**
     * A selected column named s was tapped.
     */
    @Override
    public void onFinish(String s) {
        // Looks for the name among the columns marked TYPE_MY. With duplicate names the first
        // selected one wins, and a name with no match leaves the menu open.
        for (HomeTabBean tab : mAdapter.getAllTabs()) {
            if (tab.getItemtype() == NewAdapter.TYPE_MY && tab.getName().equals(s)) {
                finish(tab);
                return;
            }
        }
    }
}
