/*
 * Withdrawal screen. It loads the selectable withdrawal amounts into a three-column grid, loads
 * the user's current balance, and sends a withdrawal request built from the selected amount, the
 * entered real name and the payout account. initView starts both loads. A tap on the request
 * button checks the two text fields and hands off to sendReq, whose success callback reloads the
 * amounts and the balance. Another button opens the withdrawal records once checkLogin reports
 * success.
 */
package com.landavik.kankan.ui.activity.user;

import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landavik.kankan.MyApplication;
import com.landavik.kankan.R;
import com.landavik.kankan.model.bean.ResUserBean;
import com.landavik.kankan.model.bean.UserBean;
import com.landavik.kankan.net.api.ApiGetWithdrawMoney;
import com.landavik.kankan.net.api.user.userInfo.ApiUserInfoMore;
import com.landavik.kankan.net.bean.ResEmpty;
import com.landavik.kankan.net.bean.money.ApiUserWithdrawals;
import com.landavik.kankan.ui.activity.base.BaseActivity;
import com.landavik.kankan.ui.adapter.TxNumAdapter;
import com.landavik.kankan.ui.adapter.bean.TxNum;
import com.landavik.kankan.utils.ToastUtil;
import com.landavik.kankan.utils.UIUtils;
import com.bratevik.library.http.HttpManager;
import com.bratevik.library.listener.HttpOnNextListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WithdrawalsActivity2 extends BaseActivity {

    @BindView(R.id.tv_can_withdrawals_money)
    TextView mTvCanWithdrawalsMoney;
    @BindView(R.id.et_withdrawals_money)
    EditText mEtWithdrawalsMoney;
    @BindView(R.id.et_pay_username)
    EditText mEtPayNumber;
    @BindView(R.id.tv_request)
    TextView mTvRequest;
    @BindView(R.id.et_real_name)
    EditText mEtRealName;
    @BindView(R.id.rv)
    RecyclerView rv;


    @BindView(R.id.et_ali_account)
    EditText mEtAliAccount;

    @BindView(R.id.ll_alipay_show)
    LinearLayout ll_alipay_show;

    @BindView(R.id.tv_withdrawdes)
    TextView tv_withdrawdes;



    LinearLayout ll_alipay;
    
    /**
     * Snapshot of the application's user object, taken again each time bindRV runs.
     */
    private UserBean user;
    /**
     * The balance as parsed from the last user-info response.
     */
    private float mCurBalance;
    /**
     * Holds the amount options and the current selection, which getWithDrawMoney reads.
     */
    private TxNumAdapter adapter = null;

    @Override
    public int getContentLayout() {
        return R.layout.activity_withdrawals2;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this,R.color.color_bohe));
        }
        user = ((MyApplication) getApplication()).getUserBean();

        // Three amount options per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        adapter = new TxNumAdapter(this);
        rv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

                // The same dp_5 spacing is added on all four sides, so two neighbouring options
                // end up twice that distance apart.
                outRect.top = (int) getResources().getDimension(R.dimen.dp_5);
                outRect.bottom = (int) getResources().getDimension(R.dimen.dp_5);
                outRect.left = (int) getResources().getDimension(R.dimen.dp_5);
                outRect.right = (int) getResources().getDimension(R.dimen.dp_5);


            }
        });
        rv.setLayoutManager(gridLayoutManager);
        rv.setAdapter(adapter);

        // Both requests start here. Their responses can arrive in either order, since each
        // callback touches only its own views.
        bindRV();

        getUserInfo();
    }

    @Override
    protected void initData() {
        super.initData();
        ((MyApplication) getApplication()).getUserBean();
    }

    @OnClick(R.id.tv_request)
    public void onClickRequestWithdrawals() {

        String real_name = mEtRealName.getText().toString();
        // The amount comes from whichever option is selected at the moment of the tap.
        int withdrawalsMoney = adapter.getWithDrawMoney();

        // The name is checked before the account, so when both are empty only the name toast
        // appears.
        if (TextUtils.isEmpty(real_name)) {
            ToastUtil.show("真实姓名不能为空!!!");
            return;
        }

        String AliAccount= mEtAliAccount.getText().toString();
        if(TextUtils.isEmpty(AliAccount))
        {
            ToastUtil.show("支付宝账号不能为空!!!");
            return;
        }
        // payType is always Alipay from this screen.
        sendReq(withdrawalsMoney,real_name,AliAccount,ApiUserWithdrawals.PayType_ALIPAY);
    }

    @OnClick(R.id.ll_trading_records)
    public void onMyMoneyClick() {
        // The records screen opens only from loginSuccess; loginFaild does nothing.
        checkLogin(new CheckLoginCallBack() {
            @Override
            public void loginSuccess() {
                WithdrawalsListActivity.newIntent(WithdrawalsActivity2.this);
            }

            @Override
            public void loginFaild() {

            }
        });
    }

    @OnClick(R.id.iv_nav_back)
    public void onClickBack() {
        finish();
    }

    private void bindRV() {
        user = ((MyApplication) getApplication()).getUserBean();
        // A new list is made for each call, so the list passed to setData holds only this
        // response's options, never those of earlier calls.
        List<TxNum> listTN=new ArrayList<>();
        ApiGetWithdrawMoney apiGetWithdrawMoney = new ApiGetWithdrawMoney(new HttpOnNextListener<List<TxNum>>() {
            @Override
            public void onNext(List<TxNum> list) {
                listTN.addAll(list);
                adapter.setData(listTN);
                // This runs after setData, so there are items to select from.
                adapter.selectedDefaultItem();

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }, this, new HashMap<>());
        HttpManager.getInstance().doHttpDeal(apiGetWithdrawMoney);
    }

    public void getUserInfo() {
        ApiUserInfoMore apiUserInfo = new ApiUserInfoMore(new HttpOnNextListener<ResUserBean>() {

            @Override
            public void onNext(ResUserBean resUserBean) {
                ((MyApplication) getApplication()).updateUser(resUserBean.memberInfo);

                // curBalance arrives as text. "12.50" parses to 12.5 and is shown as "12.5￥".
                mCurBalance = Float.parseFloat(resUserBean.curBalance);
                mTvCanWithdrawalsMoney.setText(String.valueOf(mCurBalance)+"￥");
            }


        }, this);

        HttpManager.getInstance().doHttpDeal(apiUserInfo);
    }

    private void sendReq(int money,String account_name,String ali_pay_account,int payType) {
        // The request is built and sent only when UIUtils.isFastTXClick() returns true. Otherwise
        // the tap does nothing.
        if( UIUtils.isFastTXClick()) {
            HashMap<String,Object> paramsMap = new HashMap<>();
            paramsMap.put("accountName", account_name);
            // The amount goes as the int that getWithDrawMoney returns, while the name and account
            // go as strings.
            paramsMap.put("money", money);
            paramsMap.put("paytype", payType);
            paramsMap.put("alipay",ali_pay_account);

            ApiUserWithdrawals apiUserWithdrawals = new ApiUserWithdrawals(new HttpOnNextListener<ResEmpty>() {

                @Override
                public void onNext(ResEmpty resEmpty) {
                    // Both loads run again after a successful request, so the options and the
                    // balance show the state after the withdrawal.
                    bindRV();
                    getUserInfo();
                    ToastUtil.show("提现成功");
                }
            }, this,paramsMap);

            HttpManager.getInstance().doHttpDeal(apiUserWithdrawals);
        }
    }
}
