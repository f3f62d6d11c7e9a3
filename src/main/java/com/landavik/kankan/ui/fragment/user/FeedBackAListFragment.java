/*
 * Lists feedback entries page by page with pull-to-refresh and load-more, and opens a result
 * screen for a tapped entry. The refresh listener sets page and calls initData, which posts that
 * page number and merges the reply into resultsBeanList. That list feeds the adapter and is what
 * the click handler indexes into, and page is shared between the listener and the reply callbacks.
 */
package com.landavik.kankan.ui.fragment.user;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.landavik.kankan.R;
import com.landavik.kankan.model.bean.FeedBackBean;
import com.landavik.kankan.net.api.user.ApiGetFeedBackList;
import com.landavik.kankan.ui.activity.user.FeedBackResultActivity;
import com.landavik.kankan.ui.adapter.FeedBackListAdapter;
import com.landavik.kankan.ui.fragment.base.BaseFragment;
import com.bratevik.library.http.HttpManager;
import com.bratevik.library.listener.HttpOnNextListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FeedBackAListFragment extends BaseFragment {
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smart_refresh;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    private LinearLayoutManager mLinearLayoutManager;
    private FeedBackListAdapter listAdapter;
    /**
     * Page number the next initData sends; reset to 1 by a refresh and moved by load-more and by
     * empty or failed replies.
     */
    private int page = 1;
    /**
     * Entries gathered across all loaded pages; the adapter's rows come from this list, so
     * positions index into it directly.
     */
    private List<FeedBackBean.ResultsBean> resultsBeanList = new ArrayList<>();

    @Override
    protected View getContentView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_feed_back_a_list_layout, null);
    }

    @Override
    protected void initView() {
        super.initView();


        smart_refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request, so initData sends the next page number;
                // an empty or failed answer steps it back.
                page++;
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                initData();
            }
        });

        mLinearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        listAdapter = new FeedBackListAdapter(R.layout.item_fd_a_layout);
        mRecyclerView.setAdapter(listAdapter);
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The adapter's rows come from this same list, so the click position picks the
                // matching entry.
                FeedBackBean.ResultsBean feedBackBean = resultsBeanList.get(position);
                if (feedBackBean != null) {
                    int id = feedBackBean.getId();
                    // Opens the result screen for the entry's id.
                    FeedBackResultActivity.newIntent(getContext(), id);
                }
            }
        });

    }

    @Override
    protected void initData() {
        super.initData();

        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("page", page);


        ApiGetFeedBackList apiGetFeedBackList = new ApiGetFeedBackList(new HttpOnNextListener<FeedBackBean>() {
            @Override
            public void onNext(FeedBackBean feedBackBean) {
                // Both finish calls run on every reply, so whichever indicator started the request
                // stops.
                smart_refresh.finishRefresh();
                smart_refresh.finishLoadMore();
                if (feedBackBean != null) {
                    // Page 1 clears the list before adding, so a refresh replaces the entries
                    // rather than appending them.
                    if (page == 1) {
                        resultsBeanList.clear();
                    } else if (feedBackBean.getResults().isEmpty()) {
                        // The next load-more asks for this page again.
                        page--;
                    }
                    // A null reply leaves both the list and page unchanged.
                    resultsBeanList.addAll(feedBackBean.getResults());
                    listAdapter.setNewData(resultsBeanList);
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                smart_refresh.finishRefresh();
                smart_refresh.finishLoadMore();
                // A failed load-more is asked for again by the next one.
                if (page > 1) {
                    page--;
                }
            }
        }, getBaseActivity(), hashMap);

        HttpManager.getInstance().doHttpDeal(apiGetFeedBackList);

    }


}
