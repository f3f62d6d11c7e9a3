/*
 * Fetches the news columns, marks them and hands them to MainActivity's news fragment. Every
 * column comes back selected, so the pager shows all of them, and the first one gets channelType
 * 1. State lives in the inherited column list, which each answer replaces before the UI is updated
 * from it.
 */
package com.landavik.kankan.presenter;

import com.landavik.kankan.net.api.news.ApiNewsColumn;
import com.landavik.kankan.net.bean.news.HomeTabBean;
import com.landavik.kankan.ui.activity.other.MainActivity;
import com.landavik.kankan.ui.adapter.NewAdapter;
import com.bratevik.library.http.HttpManager;
import com.bratevik.library.listener.HttpOnNextListener;

import java.util.List;

public class NewsFragmentPresenter extends MenuTabPresenter {
    private final MainActivity mActivity;

    public NewsFragmentPresenter(MainActivity activity) {
        super(activity);
        mActivity = activity;
    }

    /**
     * 获取新闻的tab数据: every column starts selected and the first one is fixed.
     */
    public void requestNetFromTabData() {
        ApiNewsColumn apiNewsColumn = new ApiNewsColumn(new HttpOnNextListener<List<HomeTabBean>>() {
            @Override
            public void onNext(List<HomeTabBean> resBeans) {
                // A null answer changes nothing and leaves the UI as it was.
                if (resBeans != null) {
                    for (int i = 0; i < resBeans.size(); i++) {
                        resBeans.get(i).setItemtype(NewAdapter.TYPE_MY);
                        if (i == 0) {
                            // Only the first column is set here; the others keep the channelType
                            // they arrived with.
                            resBeans.get(i).setChannelType(1);
                        }
                    }
                    // Must run before the two getters below, because both read the stored list.
                    // Pages and titles come from the same selection, so they match by index.
                    updateAllTabs(resBeans);
                    mActivity.getNewsFragment().updateUI(getSelectedTabs(), getTabTitles());
                }
            }
        }, mActivity);
        HttpManager.getInstance().doHttpDeal(apiNewsColumn);
    }
}
