/*
 * A form for sending feedback: the submit click reads the phone and content fields, stops with a
 * prompt if either is empty, and otherwise posts both through HttpManager. A successful reply
 * shows a confirmation and clears both fields. The fields and the click are wired up by
 * FeedBackQFragment_ViewBinding.
 */
package com.landavik.kankan.ui.fragment.user;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.landavik.kankan.R;
import com.landavik.kankan.net.api.user.ApiPostFeedBack;
import com.landavik.kankan.net.bean.ResEmpty;
import com.landavik.kankan.ui.fragment.base.BaseFragment;
import com.landavik.kankan.utils.ToastUtil;
import com.bratevik.library.http.HttpManager;
import com.bratevik.library.listener.HttpOnNextListener;

import java.util.HashMap;

public class FeedBackQFragment extends BaseFragment {

    @BindView(R.id.et_feedBackPhone)
    EditText et_feedBackPhone;


    @BindView(R.id.et_feedBackContent)
    EditText et_feedBackContent;

    @Override
    protected View getContentView() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_feed_back_q_layout, null);
        initView(contentView);
        return contentView;

    }

    /**
     * Empty hook that getContentView calls with the freshly inflated view.
     */
    protected void initView(View contentView) {

    }

    // 提交问题
    @OnClick(R.id.tv_postQuestion)
    public void postQuestion() {
        String phone = et_feedBackPhone.getText().toString();
        String content = et_feedBackContent.getText().toString();

        // Phone is checked first, so with both empty only the contact prompt appears;
        // TextUtils.isEmpty rejects only zero-length text, so whitespace passes.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.show("请填写联系方式");
            return;
        }

        if (TextUtils.isEmpty(content)) {
            ToastUtil.show("请填写反馈内容");
            return;
        }

        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("phone", phone);
        hashMap.put("content", content);


        ApiPostFeedBack apiPostFeedBack = new ApiPostFeedBack(new HttpOnNextListener<ResEmpty>() {
            @Override
            public void onNext(ResEmpty resEmpty) {
                // Only a successful reply clears the fields, so the typed text stays in place
                // otherwise.
                ToastUtil.show("反馈成功");
                et_feedBackContent.setText("");
                et_feedBackPhone.setText("");
            }
        }, getBaseActivity(), hashMap);

        HttpManager.getInstance().doHttpDeal(apiPostFeedBack);


    }

}
