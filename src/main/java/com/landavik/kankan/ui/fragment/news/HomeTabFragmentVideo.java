/*
 * Shows one tab's paged video feed in a refreshable list. newInstance stores the tab bean,
 * initView reads it back from the arguments, and getData sends the tab's column id and a page
 * number through HttpManager. Each filled reply is filtered by the presenter and then either
 * replaces the adapter's data for page 1 or is appended for later pages. mPage holds the next page
 * to ask for, so load-more continues after the last filled reply. The first load waits until the
 * activity is created and the page is visible, which prepareLoadData checks with three flags.
 */
package com.landavik.kankan.ui.fragment.news;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.landavik.kankan.R;
import com.landavik.kankan.net.api.video.ApiVideoList;
import com.landavik.kankan.net.bean.news.HomeInfoBean;
import com.landavik.kankan.net.bean.news.HomeTabBean;
import com.landavik.kankan.presenter.news.NewsInfoFlowPresenter;
import com.landavik.kankan.ui.activity.other.MainActivity;
import com.landavik.kankan.ui.adapter.recyclerview.muiltyAdapter.NewsAdapter;
import com.landavik.kankan.ui.fragment.base.BaseLoadingRecyclerViewFragment;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;
import com.bratevik.library.api.BasePageEntity;
import com.bratevik.library.http.HttpManager;
import com.bratevik.library.listener.HttpOnNextListener;

import java.util.HashMap;
import java.util.List;

public class HomeTabFragmentVideo extends BaseLoadingRecyclerViewFragment {
    /**
     * Next page to request; starts at 1 and is set from the replied page, so a filled reply for
     * page 3 makes it 4, while an empty reply leaves it unchanged.
     */
    private int mPage = 1;

    private NewsInfoFlowPresenter mNewsInfoFlowPresenter;

    protected NewsAdapter mAdapter;
    private HomeTabBean mHomeTabBean;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        super.initView();
        // A page the system recreated has only its arguments.
        mHomeTabBean = (HomeTabBean) getArguments().getSerializable("tab");
        mNewsInfoFlowPresenter = new NewsInfoFlowPresenter();
        initData();
    }

    @Override
    public int getLoadingContentLayoutId() {
        return R.layout.layout_refresh_recycler_view;
    }

    /**
     * With isShowContent true, results and failures go through the loading-state views; false is
     * the silent refresh, where a filled result instead reports its item count to MainActivity's
     * news fragment.
     */
    public void getData(final boolean isShowContent, final int page) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("columnId", mHomeTabBean.getId());
        paramsMap.put(ApiVideoList.PAGE_NUM, page);
        ApiVideoList apiVideoList = new ApiVideoList(new HttpOnNextListener<BasePageEntity<HomeInfoBean>>() {
            @Override
            public void onNext(BasePageEntity<HomeInfoBean> pageEntity) {
                // Both completion calls run on every reply, so whichever of refresh or load-more
                // started this request stops its indicator.
                refreshComplete();
                loadMoreComplete();

                if (pageEntity.results != null && pageEntity.results.size() > 0) {
                    // filterData turns the raw HomeInfoBean results into the multi-type entities
                    // NewsAdapter shows.
                    List<MultiItemEntity> list = mNewsInfoFlowPresenter.filterData(pageEntity.results);

                    if (page == 1) {
                        mAdapter.replaceData(list);
                    } else {
                        mAdapter.addData(list);
                    }

                    // Derived from the requested page rather than incremented, so asking for the
                    // same page twice yields the same next page.
                    mPage = page + 1;

                    if (isShowContent) {
                        showSuccess();
                    } else {
                        //新闻结果通知主页
                        if (pageEntity.results.size() > 0) {
                            ((MainActivity)getBaseActivity()).getNewsFragment().showRefreshBanner(pageEntity.results.size());
                        }
                    }
                } else {
                    // An empty later page leaves the list as it is; only an empty first page
                    // switches to the empty view.
                    if (page == 1) {
                        showEmpty();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                refreshComplete();
                loadMoreComplete();
                // An exception from the failure view is printed instead of escaping the callback;
                // in silent mode a failure shows nothing.
                try {
                    if (isShowContent) {
                        showFaild();
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }

        }, (RxAppCompatActivity) getActivity(), paramsMap);
        HttpManager.getInstance().doHttpDeal(apiVideoList);
    }

    /**
     * getData and getTabName dereference mHomeTabBean, so the bean passed here must be non-null.
     * It is also kept in the arguments, which initView reads back after the system recreates the
     * page.
     */
    public static HomeTabFragmentVideo newInstance(HomeTabBean bean) {
        HomeTabFragmentVideo homeTabFragment = new HomeTabFragmentVideo();
        homeTabFragment.mHomeTabBean = bean;
        Bundle args = new Bundle();
        args.putSerializable("tab", bean);
        homeTabFragment.setArguments(args);
        return homeTabFragment;
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        // Created on the first call with no data and reused afterwards; getData uses mAdapter
        // directly, so this must have run before a reply arrives.
        if (mAdapter == null) {
            mAdapter = new NewsAdapter(null);
        }
        return mAdapter;
    }

    @Override
    public void requestAdapterData(boolean isShowContent) {
        // A pull-down refresh passes false and runs in silent mode.
        getData(isShowContent, 1);
    }

    @Override
    public void requestNextAdapterData() {
        // Load-more always uses the loading-state mode and asks for the page after the last filled
        // reply.
        getData(true, mPage);
    }

    @Override
    public void onDestroy() {
        // The presenter exists only once initView has run, so a page destroyed earlier skips this.
        if (mNewsInfoFlowPresenter != null)
            mNewsInfoFlowPresenter.destory();
        super.onDestroy();
    }

    public String getTabName(){
        return mHomeTabBean.getName();
    }





    protected boolean isVisibleToUser;//获取fragment是否用户可见
    protected boolean isDataInitiated;//首次请求数据后设置为true
    /**
     * Set once the activity is created; together with the visibility flag it gates the first load.
     */
    protected boolean isViewInitiated;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewInitiated = true;
        prepareLoadData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        prepareLoadData();

    }


    /**
     * Returns whether a request was sent, so callers can tell a skipped load.
     */
    public boolean prepareLoadData() {
        return prepareLoadData(false);
    }


    public boolean prepareLoadData(boolean forceUpdate) {
        // Loads page 1 only when visible, created, and not yet loaded unless forced; for example
        // setUserVisibleHint(true) before onActivityCreated returns false, and onActivityCreated
        // then sends the request.
        if (isVisibleToUser && isViewInitiated && (!isDataInitiated || forceUpdate)) {
            getData(true, 1);
            // Set when the request is sent, not when it succeeds, so later visibility changes
            // never repeat the first load; only forceUpdate does.
            isDataInitiated = true;
            return true;
        }
        return false;
    }




}
