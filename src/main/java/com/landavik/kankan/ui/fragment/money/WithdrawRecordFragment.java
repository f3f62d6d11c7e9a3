/*
 * Shows withdrawal records filtered by a type string passed through fragment arguments.
 * getInstance stores the index under the "type" key, and initView reads it back before building a
 * WithdrawListAdapter. initData sends that type in the request map to ApiWithdrawByType and hands
 * the returned results to the adapter. A null response or null results changes nothing on screen.
 */
package com.landavik.kankan.ui.fragment.money;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.landavik.kankan.R;
import com.landavik.kankan.model.bean.WithDrawListBean;
import com.landavik.kankan.net.api.income.ApiWithdrawByType;
import com.landavik.kankan.ui.adapter.WithdrawListAdapter;
import com.landavik.kankan.ui.fragment.base.BaseFragment;
import com.bratevik.library.http.HttpManager;
import com.bratevik.library.listener.HttpOnNextListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 提现记录
 */

public class WithdrawRecordFragment extends BaseFragment {
    private List<WithDrawListBean.ResultsBean> incomeBeanList = new ArrayList<>();
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    private LinearLayoutManager mLinearLayoutManager;
    private WithdrawListAdapter mIncomeAdapter;
    @BindView(R.id.empty_holder)
    public View mEmptyHolder;
    @BindView(R.id.tv_moneyNow)
    public TextView tv_moneyNow;
    /**
     * Default used when the fragment has no arguments. If arguments exist but lack "type",
     * getString yields null and replaces this default.
     */
    private String type ="0";
    /**
     * Passes the index through arguments so initView can read it; getInstance("1") makes the
     * request send type "1".
     */
    public static Fragment getInstance(String index) {
        WithdrawRecordFragment withdrawRecordFragment = new WithdrawRecordFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type",index);
        withdrawRecordFragment.setArguments(bundle);
        return withdrawRecordFragment;
    }


    @Override
    protected View getContentView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_money_income, null);
    }

    @Override
    protected void initView() {
        super.initView();
        if (getArguments()!=null){
            type = getArguments().getString("type");
        }
        mLinearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // This adapter is created with only an item layout. Its rows arrive later through
        // setNewData.
        mIncomeAdapter = new WithdrawListAdapter(R.layout.list_item_income_all);
        mRecyclerView.setAdapter(mIncomeAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        HashMap<String, Object> map = new HashMap<>();
        // The type read in initView becomes the only request parameter.
        map.put("type",type);
        ApiWithdrawByType apiWithdrawByType = new ApiWithdrawByType(new HttpOnNextListener<WithDrawListBean>() {
            @Override
            public void onNext(WithDrawListBean incomeBeans) {

                // An empty results list passes this check, so it clears the displayed rows.
                if (incomeBeans!=null&&incomeBeans.getResults()!=null){
                    // 绑定数据
                    incomeBeanList.clear();
                    incomeBeanList.addAll(incomeBeans.getResults());
                    // The adapter is given the refreshed field list on each response.
                    mIncomeAdapter.setNewData(incomeBeanList);
                }
            }
        }, getBaseActivity(), map);
        //请求接口 doHttpDeal(api)传入主被观察者关系的api  getBaseActivity()获取活动
        HttpManager.getInstance().doHttpDeal(apiWithdrawByType);
    }
}
