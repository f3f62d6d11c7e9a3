/*
 * Shows the reply to one feedback entry. A caller starts the screen through newIntent with the
 * entry id. initView reads that id back from the intent, sends it as a request parameter, and the
 * response callback writes the reply text into the content view. When the response carries no
 * reply, a toast is shown instead and the content view keeps the text it already has.
 */
package com.landavik.kankan.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landavik.kankan.R;
import com.landavik.kankan.model.bean.FeedBackBean;
import com.landavik.kankan.net.api.user.ApiFeedBackDetail;
import com.landavik.kankan.ui.activity.base.BaseActivity;
import com.landavik.kankan.utils.ToastUtil;
import com.bratevik.library.http.HttpManager;
import com.bratevik.library.listener.HttpOnNextListener;

import java.util.HashMap;

public class FeedBackResultActivity extends BaseActivity {

    @BindView(R.id.tv_resultContent)
    TextView tv_resultContent;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    /**
     * The id travels as an int extra under the key "id", and initView reads it back with that same
     * key.
     */
    public static void newIntent(Context context,int id) {
        Intent intent = new Intent(context, FeedBackResultActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }




    @Override
    public int getContentLayout() {
        return R.layout.activity_feed_back_resuslt_layout;
    }


    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {
        mTvTitle.setText("回复详情");
        // A missing extra gives 0, and that 0 is still sent to the server.
        int id=getIntent().getIntExtra("id",0);
        HashMap<String, Object> hashMap = new HashMap();
        // The id is sent as a string, so 42 becomes "42".
        hashMap.put("id",id+"");
        ApiFeedBackDetail feedBackDetail=new ApiFeedBackDetail(new HttpOnNextListener<FeedBackBean.ResultsBean >() {
            @Override
            public void onNext(FeedBackBean.ResultsBean  feedBackBean) {

                // A null bean and an empty reply take the same branch, the toast.
                if(feedBackBean!=null&&!TextUtils.isEmpty(feedBackBean.getReply()))
                {
                    tv_resultContent.setText(feedBackBean.getReply());
                }

                 else {
                    ToastUtil.show("暂无回复");
                }

            }

        },this,hashMap);
        HttpManager.getInstance().doHttpDeal(feedBackDetail);

    }



    @OnClick(R.id.iv_nav_back)
    public void clickBack() {
        finish();
    }

}
