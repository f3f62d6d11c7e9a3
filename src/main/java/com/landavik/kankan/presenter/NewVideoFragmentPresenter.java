/*
 * Fetches the video tab list over HTTP and pushes it into the main activity's video fragment. The
 * constructor grabs the fragment once. The response callback then marks every tab and sets the
 * first one's channel type. It hands the selected subset with its titles to the fragment, then
 * passes the full list to the inherited tab bookkeeping.
 */
package com.landavik.kankan.presenter;

import com.landavik.kankan.net.api.video.ApiVideoColumn;
import com.landavik.kankan.net.bean.news.HomeTabBean;
import com.landavik.kankan.ui.activity.base.BaseActivity;
import com.landavik.kankan.ui.activity.other.MainActivity;
import com.landavik.kankan.ui.adapter.NewAdapter;
import com.landavik.kankan.ui.fragment.video.NewVideoFragment;
import com.bratevik.library.http.HttpManager;
import com.bratevik.library.listener.HttpOnNextListener;

import java.util.ArrayList;
import java.util.List;

public class NewVideoFragmentPresenter extends MenuTabPresenter {
    public MainActivity mBaseActivity;
    public NewVideoFragment mVideoFragment;

    public NewVideoFragmentPresenter(BaseActivity activity) {
        super(activity);
        // The cast throws ClassCastException unless the activity is a MainActivity, and the
        // fragment must already exist here because it is fetched only once.
        mBaseActivity = (MainActivity) activity;
        mVideoFragment = mBaseActivity.getVideoFragment();
    }


    /**
     * 获取视频的tab数据
     */
    public void requestNetFromTabData() {
        ApiVideoColumn apiVideoColumn = new ApiVideoColumn(new HttpOnNextListener<List<HomeTabBean>>() {
            @Override
            public void onNext(List<HomeTabBean> resBeans) {
                // A null response leaves the fragment's tabs untouched.
                if (resBeans != null) {
                    for (int i = 0; i < resBeans.size(); i++) {
                        HomeTabBean homeTabBean = resBeans.get(i);
                        // Every tab starts selected, and only the first tab is marked as channel
                        // type 1.
                        homeTabBean.setItemtype(NewAdapter.TYPE_MY);
                        if (i == 0) {
                            homeTabBean.setChannelType(1);
                        }
                    }
                    ArrayList<HomeTabBean> selectedTabs = getSelectedTabs(resBeans);
                    mVideoFragment.updateTabs(selectedTabs, getTabTitles(selectedTabs));
                    updateAllTabs(resBeans);
                }
            }
        }, mBaseActivity);
        HttpManager.getInstance().doHttpDeal(apiVideoColumn);
    }


}
