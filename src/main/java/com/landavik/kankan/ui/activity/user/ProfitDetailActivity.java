/*
 * Shows the user's income summary: four totals at the top and a list of per-source amounts below.
 * initView sets up the list with an empty adapter, and initData then requests the income counts.
 * When the response arrives, its list entries are appended to the adapter and the four totals are
 * written into their text views. The inner adapter renders each entry as a title plus an amount
 * with a currency suffix.
 */
package com.landavik.kankan.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.landavik.kankan.R;
import com.landavik.kankan.net.api.user.task.ApiUserIncomeCount;
import com.landavik.kankan.net.bean.income.ResIncomeCount;
import com.landavik.kankan.ui.activity.base.BaseActivity;
import com.bratevik.library.http.HttpManager;
import com.bratevik.library.listener.HttpOnNextListener;

import java.util.List;

public class ProfitDetailActivity extends BaseActivity {

    @BindView(R.id.rv_home)
    RecyclerView mRvHome;

    @BindView(R.id.tv_leiji_money)
    TextView tv_leiji_money;

    @BindView(R.id.tv_shishi_money)
    TextView tv_shishi_money;

    @BindView(R.id.tv_haoyou_money)
    TextView tv_haoyou_money;

    @BindView(R.id.tv_task_money)
    TextView tv_task_money;

    private ProfitMoneyDetailAdapter mProfitMoneyDetailAdapter;

    public static void newIntent(Context context) {
        Intent intent = new Intent(context, ProfitDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_profit_detail;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        // Passes null to the base class immersive status-bar setup.
        setStatusBarImmersive(null);

        mRvHome.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; rows arrive only through addData in the response
        // callback.
        mProfitMoneyDetailAdapter = new ProfitMoneyDetailAdapter(null);
        mRvHome.setAdapter(mProfitMoneyDetailAdapter);

    }

    @Override
    protected void initData() {
        super.initData();
        getMoreProfitDetail();
    }

    @OnClick(R.id.iv_back)
    public void onClickBack() {
        finish();
    }

    public void getMoreProfitDetail() {
        ApiUserIncomeCount apiUserIncomeCount = new ApiUserIncomeCount(new HttpOnNextListener<ResIncomeCount>() {

            @Override
            public void onNext(ResIncomeCount resIncomeCount) {
                // A null or empty list leaves the adapter unchanged, but the four totals below are
                // still written.
                if (resIncomeCount.totalMoneys != null && !resIncomeCount.totalMoneys.isEmpty()) {
                    // addData appends to the rows the adapter already holds, so each call of
                    // getMoreProfitDetail adds its entries after the existing ones.
                    mProfitMoneyDetailAdapter.addData(resIncomeCount.totalMoneys);
                }
                // Each total is set straight from the response field, with no formatting or
                // suffix, unlike the list rows.
                tv_leiji_money.setText(resIncomeCount.totalMoney);
                tv_shishi_money.setText(resIncomeCount.curBalance);
                tv_haoyou_money.setText(resIncomeCount.totalChildMoney);
                tv_task_money.setText(resIncomeCount.totalTotayMoney);

            }
        }, this);

        HttpManager.getInstance().doHttpDeal(apiUserIncomeCount);
    }

    /**
     * Every row is inflated from item_profit_detail_v1, which must contain tv_title and
     * tv_gold_flow for convert to fill.
     */
    public class ProfitMoneyDetailAdapter extends BaseQuickAdapter<ResIncomeCount.TotalMoneysBean, BaseViewHolder> {
        public ProfitMoneyDetailAdapter(@Nullable List<ResIncomeCount.TotalMoneysBean> data) {
            super(R.layout.item_profit_detail_v1, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ResIncomeCount.TotalMoneysBean item) {
            helper.setText(R.id.tv_title, item.vcode);
            // An umoney of 12.5 shows as "12.5元", because the value is concatenated as is.
            helper.setText(R.id.tv_gold_flow, item.umoney + "元");
        }
    }
}
