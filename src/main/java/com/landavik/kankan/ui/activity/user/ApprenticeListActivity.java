/*
 * Shows the apprentice list. initView sets the title, gives the RecyclerView a vertical
 * LinearLayoutManager and an ApprenticeListAdapter, and then sends one list request through
 * HttpManager. When the response holds a non-empty list, it is added to the adapter. A null or
 * empty result leaves the list unchanged. Tapping the back text finishes the activity.
 */
package com.landavik.kankan.ui.activity.user;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landavik.kankan.R;
import com.landavik.kankan.net.api.apprentice.ApiApprenticeList;
import com.landavik.kankan.net.bean.apprentice.ApprenticeBean;
import com.landavik.kankan.ui.activity.base.BaseActivity;
import com.landavik.kankan.ui.adapter.ApprenticeListAdapter;
import com.bratevik.library.http.HttpManager;
import com.bratevik.library.listener.HttpOnNextListener;

import java.util.List;

public class ApprenticeListActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    private LinearLayoutManager mLinearLayoutManager;
    private ApprenticeListAdapter mAdapter;
    @Override
    public int getContentLayout() {
        return R.layout.activity_apprentice_list;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        mTvTitle.setText("徒弟列表");
        mLinearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // The adapter receives the item layout resource it uses to build each row.
        mAdapter = new ApprenticeListAdapter(R.layout.list_item_apprentice);
        mRecyclerView.setAdapter(mAdapter);
        getApprenticeList();
    }


    @OnClick(R.id.tv_back)
    public void back() {
        finish();
    }


    private void getApprenticeList() {
        ApiApprenticeList apiApprenticeList = new ApiApprenticeList(new HttpOnNextListener<List<ApprenticeBean>>() {
            @Override
            public void onNext(List<ApprenticeBean> beanList) {
               // A null or empty response adds nothing, so the list stays empty instead of
               // failing.
               if(beanList !=null && !beanList.isEmpty()){
                   mAdapter.addData(beanList);
               }
            }

        }, this);
        // The listener does not override onError, so a failed request is handled only by
        // HttpOnNextListener's default behaviour.
        HttpManager.getInstance().doHttpDeal(apiApprenticeList);
    }

}
