/*
 * Shows one news column as a paged list inside HomeFragment's pager. The column comes from the
 * fragment arguments. Loading is lazy: onActivityCreated and setUserVisibleHint each record a flag
 * and call prepareLoadData. The first page loads only once the view exists and the page is
 * visible, and only once unless forced. getData sends the column id and page number. A reply is
 * filtered by NewsInfoFlowPresenter, then replaces the list for page 1 or appends it otherwise,
 * and moves mPage forward. isShowContent chooses between switching to the content view and
 * reporting the new item count to HomeFragment's refresh banner.
 */
package com.landavik.kankan.ui.fragment.news;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.landavik.kankan.R;
import com.landavik.kankan.net.api.news.ApiNewsList;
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

public class HomeTabFragmentNews extends BaseLoadingRecyclerViewFragment {
    private HomeTabBean mHomeTabBean;
    private NewsInfoFlowPresenter mNewsInfoFlowPresenter;
    protected NewsAdapter mAdapter;
    /**
     * Next page for load-more; only a non-empty reply advances it.
     */
    private int mPage = 1;

    @Override
    protected void initView() {
        super.initView();
        // A page the system recreated has only its arguments.
        mHomeTabBean = (HomeTabBean) getArguments().getSerializable("tab");
        // Created here and released in onDestroy.
        mNewsInfoFlowPresenter = new NewsInfoFlowPresenter();
        initData();
    }

    @Override
    public int getLoadingContentLayoutId() {
        return R.layout.layout_refresh_recycler_view;
    }

    public void getData(final boolean isShowContent, final int page) {
        Log.i("infos","start-------------news");
        HashMap<String, Object> map = new HashMap<String, Object>();
        // Needs mHomeTabBean, so getData must run after initView or newInstance has set it.
        map.put("columnId", mHomeTabBean.getId());
        map.put(ApiNewsList.PAGE_NUM, page);
        ApiNewsList apiHomeNews = new ApiNewsList(new HttpOnNextListener<BasePageEntity<HomeInfoBean>>() {
            @Override
            public void onNext(BasePageEntity<HomeInfoBean> pageEntity) {
                Log.i("infos","end-------------news");
                // Both indicators are stopped on every reply, whichever action started the
                // request.
                refreshComplete();
                loadMoreComplete();
                if (pageEntity.results != null && pageEntity.results.size() > 0) {
                    List<MultiItemEntity> data = mNewsInfoFlowPresenter.filterData(pageEntity.results);
                    // Page 1 replaces the list, as on a refresh; any other page appends.
                    if (page == 1) {
                        mAdapter.replaceData(data);
                    } else {
                        mAdapter.addData(data);
                    }
                    // For example, loading page 3 sets mPage to 4. An empty reply leaves mPage
                    // unchanged, so the next load-more asks for the same page again.
                    mPage = page + 1;
                    if (isShowContent) {
                        showSuccess();
                    } else {
                        // The cast requires the host to be MainActivity.
                        if (pageEntity.results.size() > 0) {
                            ((MainActivity) getBaseActivity()).getNewsFragment().showRefreshBanner(pageEntity.results.size());
                        }
                    }
                } else {
                    // An empty later page leaves the existing list on screen; only an empty first
                    // page shows the empty state.
                    if (page == 1) {
                        showEmpty();
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                Log.i("infos","end_error-------------news");
                refreshComplete();
                loadMoreComplete();
                try {
                    // Without isShowContent a failure only stops the indicators, and the current
                    // list stays on screen. Exceptions from showFaild are caught and printed.
                    if (isShowContent) {
                        showFaild();
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }, (RxAppCompatActivity) getActivity(), map);
        HttpManager.getInstance().doHttpDeal(apiHomeNews);
    }

    /**
     * The column is also kept in the arguments, which initView reads back, so a page that the
     * system recreates with the no-argument constructor still has it.
     */
    public static HomeTabFragmentNews newInstance(HomeTabBean newsBean) {
        HomeTabFragmentNews homeTabFragment = new HomeTabFragmentNews();
        // Also set directly, so the column is available before initView reads the arguments.
        homeTabFragment.mHomeTabBean = newsBean;
        Bundle args = new Bundle();
        args.putSerializable("tab", newsBean);
        homeTabFragment.setArguments(args);
        return homeTabFragment;

    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        // Created once, with no data; getData fills it later.
        if (mAdapter == null) {
            mAdapter = new NewsAdapter(null);
        }
        return mAdapter;
    }

    @Override
    public void requestAdapterData(boolean isShowContent) {
        // Always reloads from page 1.
        getData(isShowContent, 1);
    }

    @Override
    public void requestNextAdapterData() {
        // Requests the stored next page and switches to the content view on success.
        getData(true, mPage);
    }


    @Override
    public void onDestroy() {
        if (mNewsInfoFlowPresenter != null) {
            // Released before the base class tears down.
            mNewsInfoFlowPresenter.destory();
        }
        super.onDestroy();
    }


    public String getTabName() {
        return mHomeTabBean.getName();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view now exists; loading starts only if the page is also visible.
        isViewInitiated = true;
        prepareLoadData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can arrive before the view exists; prepareLoadData then returns false and
        // onActivityCreated tries again later.
        this.isVisibleToUser = isVisibleToUser;
        prepareLoadData();
    }

    public boolean prepareLoadData() {
        return prepareLoadData(false);
    }

    public boolean prepareLoadData(boolean forceUpdate) {

        // For example, a page that is visible and has a view loads once. Later calls return false
        // unless forceUpdate is true.
        if (isVisibleToUser && isViewInitiated && (!isDataInitiated || forceUpdate)) {
            getData(true, 1);
            // The flag is set when the request is sent, not on success, so a failed first load is
            // not retried here without forceUpdate.
            isDataInitiated = true;
            return true;
        }
        return false;
    }

    /**
     * These three flags are shared by onActivityCreated, setUserVisibleHint and prepareLoadData.
     */
    protected boolean isVisibleToUser;
    protected boolean isViewInitiated;
    protected boolean isDataInitiated;
}
