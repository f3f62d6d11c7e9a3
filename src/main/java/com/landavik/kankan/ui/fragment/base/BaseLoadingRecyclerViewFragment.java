/*
 * Subclasses supply the layout, the adapter and the two request methods; initView wires them to
 * the refresh layout and starts in the loading state. Each request reports its outcome through the
 * protected helpers: refreshComplete or loadMoreComplete stops the spinner, and showSuccess,
 * showEmpty or showFaild picks the state view.
 */
package com.landavik.kankan.ui.fragment.base;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.landavik.kankan.R;
import com.landavik.kankan.ui.view.loading.SimpleMultiStateView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * A list page with loading, empty and failed states: pulling down requests page 1 silently
 * (requestAdapterData(false)), reaching the end requests the next page.
 * Its layout (getLoadingContentLayoutId) holds multi_state_view, refresh_layout and recycler_view;
 * an answer that arrives after the view is gone (the pager dropped the page) only fills the adapter.
 */
public abstract class BaseLoadingRecyclerViewFragment extends BaseFragment {

    @BindView(R.id.multi_state_view)
    SimpleMultiStateView mMultiStateView;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    public abstract int getLoadingContentLayoutId();

    public abstract RecyclerView.Adapter getAdapter();

    public abstract void requestAdapterData(boolean isShowContent);

    public abstract void requestNextAdapterData();

    @Override
    protected View getContentView() {
        return inflatLayout(getLoadingContentLayoutId());
    }

    @Override
    protected void initView() {
        super.initView();
        // The adapter is fetched once here, so getAdapter should return the same instance that the
        // requests later fill.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(getAdapter());
        mRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestAdapterData(false);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                requestNextAdapterData();
            }
        });
        // Stays on the loading view until a subclass calls one of the show methods.
        mMultiStateView.showLoadingView();
    }

    public void autoRefresh() {
        // Unlike the helpers below, this has no null check, so it is only for use while the view
        // exists.
        mRefreshLayout.autoRefresh();
    }

    protected void refreshComplete() {
        // ButterKnife's unbind sets the bound fields to null, and these checks tolerate that.
        if (mRefreshLayout != null) mRefreshLayout.finishRefresh();
    }

    protected void loadMoreComplete() {
        if (mRefreshLayout != null) mRefreshLayout.finishLoadMore();
    }

    protected void showSuccess() {
        if (mMultiStateView != null) mMultiStateView.showContent();
    }

    protected void showEmpty() {
        if (mMultiStateView != null) mMultiStateView.showEmptyView();
    }

    protected void showFaild() {
        if (mMultiStateView != null) mMultiStateView.showErrorView();
    }
}
