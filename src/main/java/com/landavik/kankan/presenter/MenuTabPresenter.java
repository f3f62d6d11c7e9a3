/*
 * Keeps one ordered list of a channel's columns and derives views of it: the selected and
 * unselected columns, their titles and a column's page index. Selection is read from each column's
 * itemtype, so changing which pages show means setting itemtype and calling updateAllTabs again.
 * Each derived list is built fresh from the stored list on every call.
 */
package com.landavik.kankan.presenter;

import com.landavik.kankan.net.bean.news.HomeTabBean;
import com.landavik.kankan.ui.activity.base.BaseActivity;
import com.landavik.kankan.ui.adapter.NewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds all columns of a channel menu in menu order; the selected ones (item type
 * NewAdapter.TYPE_MY) are the pager's pages.
 */
public class MenuTabPresenter {
    private final List<HomeTabBean> mAllTabs = new ArrayList<>();

    /**
     * The activity is not kept.
     */
    public MenuTabPresenter(BaseActivity activity) {
    }

    /**
     * Copies the given columns, so later changes to the argument list do not reach this presenter.
     */
    public void updateAllTabs(List<HomeTabBean> allTabs) {
        mAllTabs.clear();
        mAllTabs.addAll(allTabs);
    }

    /**
     * Returns the live list, so changes made through it change what every other method sees.
     */
    public List<HomeTabBean> getAllTabs() {
        return mAllTabs;
    }

    public ArrayList<HomeTabBean> getSelectedTabs() {
        return getSelectedTabs(mAllTabs);
    }

    public ArrayList<HomeTabBean> getSelectedTabs(List<HomeTabBean> tabs) {
        return filter(tabs, true);
    }

    public ArrayList<HomeTabBean> getUnSelectedTabs() {
        return filter(mAllTabs, false);
    }

    public List<String> getTabTitles() {
        return getTabTitles(getSelectedTabs());
    }

    public List<String> getTabTitles(List<HomeTabBean> tabs) {
        List<String> titles = new ArrayList<>();
        for (HomeTabBean tab : tabs) {
            titles.add(tab.getName());
        }
        return titles;
    }

    /**
     * indexOf compares with equals, which HomeTabBean does not override, so only the same object
     * matches. Returns -1 when the column is not selected.
     */
    public int indexOfSelectedTabs(HomeTabBean tab) {
        return getSelectedTabs().indexOf(tab);
    }

    private static ArrayList<HomeTabBean> filter(List<HomeTabBean> tabs, boolean selected) {
        ArrayList<HomeTabBean> result = new ArrayList<>();
        for (HomeTabBean tab : tabs) {
            // Keeps the order: columns A (TYPE_MY), B (other), C (TYPE_MY) give selected [A, C]
            // and unselected [B].
            if ((tab.getItemtype() == NewAdapter.TYPE_MY) == selected) {
                result.add(tab);
            }
        }
        return result;
    }
}
