/*
 * Fetches customer-service contact details once the fragment initialises its data and lets the
 * user copy each one to the clipboard. initData sends an ApiCustomerService request through
 * HttpManager, and its callback stores each present entry's value in the matching string field and
 * shows it with a label in the bound TextView. onClick then copies whichever stored string belongs
 * to the tapped button. A copy made before the response arrives, or for an entry the response
 * lacked, uses the empty default.
 */
package com.landavik.kankan.ui.fragment;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landavik.kankan.R;
import com.landavik.kankan.net.api.ApiCustomerService;
import com.landavik.kankan.net.bean.CustomerBean;
import com.landavik.kankan.ui.fragment.base.BaseFragment;
import com.landavik.kankan.utils.SystemUtils;
import com.bratevik.library.http.HttpManager;
import com.bratevik.library.listener.HttpOnNextListener;

import java.util.HashMap;

/**
 * 客服
 */


public class KeFuFragment extends BaseFragment {


    @BindView(R.id.tv_kefu_wx)
    TextView tv_kefu_wx;
    @BindView(R.id.tv_kefu_qq)
    TextView tv_kefu_qq;
    @BindView(R.id.tv_kefu_qqGroup)
    TextView tv_kefu_qqGroup;
    @BindView(R.id.tv_kefu_phone)
    TextView tv_kefu_phone;
    /**
     * Each of these four values starts empty and keeps that value until a response supplies its
     * entry. The copy buttons read them directly rather than the TextViews.
     */
    String
    wxNum="",
    qqNum="",
    qqGroupNum="",
    phoneNum="";



    @Override
    protected View getContentView() {
        return inflatLayout(R.layout.fragment_kefu);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData() {
        super.initData();
        // Nothing is put into this map before it is passed to the request.
        HashMap<String, Object> map = new HashMap<>();
        ApiCustomerService apiCustomerService = new ApiCustomerService(new HttpOnNextListener<CustomerBean>() {
            @Override
            public void onNext(CustomerBean customerBean) {
                // The four entries are handled independently. A missing entry leaves its field and
                // view unchanged. An empty or null value is still stored in the field, but the
                // label keeps its previous text.
                if (customerBean != null) {
                    CustomerBean.SUPPLYWXBean supplywxBean = customerBean.getSUPPLY_WX();
                    if (supplywxBean!=null){
                        wxNum = supplywxBean.getParamValue();
                        if (!TextUtils.isEmpty(wxNum))
                        tv_kefu_wx.setText("客服微信："+wxNum);
                    }
                    CustomerBean.SUPPLYQQBean supplyqqBean = customerBean.getSUPPLY_QQ();
                    if (supplyqqBean!=null){
                        qqNum = supplyqqBean.getParamValue();
                        if (!TextUtils.isEmpty(qqNum))
                        tv_kefu_qq.setText("客服QQ："+qqNum);
                    }
                    CustomerBean.SUPPLYMQQBean supplymqqBean = customerBean.getSUPPLY_MQQ();
                    if (supplymqqBean!=null){
                        qqGroupNum = supplymqqBean.getParamValue();
                        if (!TextUtils.isEmpty(qqGroupNum))
                        tv_kefu_qqGroup.setText("客服QQ群："+qqGroupNum);
                    }
                    CustomerBean.SUPPLYPHONEBean supplyphoneBean = customerBean.getSUPPLY_PHONE();
                    if (supplyphoneBean!=null){
                        phoneNum = supplyphoneBean.getParamValue();
                        if (!TextUtils.isEmpty(phoneNum))
                        tv_kefu_phone.setText("客服电话："+phoneNum);
                    }
                }

            }
        }, getBaseActivity(), map);
        HttpManager.getInstance().doHttpDeal(apiCustomerService);
    }

    /**
     * Puts str on the clipboard through SystemUtils and always confirms with a toast, whatever the
     * string holds.
     */
    private void copyStr(String str){
        SystemUtils.setClipString(getBaseActivity(),str);
        toast("复制成功");
    }

    /**
     * Dispatches by the clicked view's id. Each copy button maps to exactly one of the four stored
     * values.
     */
    @OnClick({R.id.tv_copy_wx, R.id.tv_copy_qq, R.id.tv_copy_qqGroup, R.id.tv_copy_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_copy_wx:
                copyStr(wxNum);
                break;
            case R.id.tv_copy_qq:
                copyStr(qqNum);
                break;
            case R.id.tv_copy_qqGroup:
                copyStr(qqGroupNum);
                break;
            case R.id.tv_copy_phone:
                copyStr(phoneNum);
                break;
        }
    }
}
