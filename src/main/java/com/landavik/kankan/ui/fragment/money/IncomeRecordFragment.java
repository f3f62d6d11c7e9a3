/*
 * Lists income records in a vertical RecyclerView and offers a button that returns to the main
 * screen. initView builds the adapter over incomeBeanList. initData sends an ApiIncomeRecord
 * through HttpManager, and its callback copies the paged response's results into that same list
 * and notifies the adapter. The callback relies on moneyOutAdapter, which initView creates. Rows
 * are replaced wholesale on each response, not appended.
 */
package com.landavik.kankan.ui.fragment.money;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landavik.kankan.R;
import com.landavik.kankan.net.api.income.ApiIncomeRecord;
import com.landavik.kankan.net.bean.income.OutcomeBean;
import com.landavik.kankan.ui.activity.other.MainActivity;
import com.landavik.kankan.ui.adapter.MoneyOutAdapter;
import com.landavik.kankan.ui.fragment.base.BaseFragment;
import com.bratevik.library.api.BasePageEntity;
import com.bratevik.library.http.HttpManager;
import com.bratevik.library.listener.HttpOnNextListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 收益记录
 */

public class IncomeRecordFragment extends BaseFragment {
    /**
     * Backing list handed to the adapter. It is changed in place rather than reassigned, so the
     * adapter keeps seeing the current rows.
     */
    private List<OutcomeBean> incomeBeanList = new ArrayList<>();

    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    private LinearLayoutManager mLinearLayoutManager;
    private MoneyOutAdapter moneyOutAdapter;
    @BindView(R.id.empty_holder)
    public View mEmptyHolder;
    @BindView(R.id.tv_moneyNow)
    public TextView tv_moneyNow;

    @Override
    protected View getContentView() {
        // This layout provides the recycler_view, empty_holder and tv_moneyNow ids bound above.
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_money_income, null);
    }

    @Override
    protected void initView() {
        super.initView();
        mLinearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        moneyOutAdapter = new MoneyOutAdapter(incomeBeanList,getContext());
        mRecyclerView.setAdapter(moneyOutAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        ApiIncomeRecord apiIncomeRecord = new ApiIncomeRecord(new HttpOnNextListener<BasePageEntity<OutcomeBean>>() {
            @Override
            public void onNext(BasePageEntity<OutcomeBean> incomeBeans) {

                // A null page or null or empty results shows the empty holder and keeps the old rows.
                if (incomeBeans==null||incomeBeans.results==null||incomeBeans.results.isEmpty()){
                    mEmptyHolder.setVisibility(View.VISIBLE);
                }else {
                    // 绑定数据
                    incomeBeanList.clear();
                    // Clearing before adding means a response of 3 results after an earlier 5
                    // leaves exactly 3 rows.
                    incomeBeanList.addAll(incomeBeans.results);
                    moneyOutAdapter.notifyDataSetChanged();
                }
            }
        }, getBaseActivity());
        //请求接口 doHttpDeal(api)传入主被观察者关系的api  getBaseActivity()获取活动
        HttpManager.getInstance().doHttpDeal(apiIncomeRecord);
    }
    /**
     * The handler checks getActivity() for null, which it is once the fragment is detached, so
     * navigation is skipped then. Otherwise it starts MainActivity and finishes the host, so back
     * does not return here.
     */
    @OnClick({R.id.tv_moneyNow})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_moneyNow:
                if (getActivity() != null) {
                    startActivity(new Intent(getActivity(), MainActivity.class));
                    getActivity().finish();
                }
                break;
        }
    }
}
