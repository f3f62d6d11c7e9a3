/*
 * Signs the user in through WeChat. Tapping the WeChat icon asks the installed WeChat client for
 * an authorization code, which is delivered back to this activity as a WxAuthCode event on
 * EventBus. The activity listens for that event from initView until onDestroy. The handler sends
 * the code, plus any saved invite code, to the login API. On success it stores the user and token,
 * opens MainActivity, posts LoginSuccessEvent and clears the invite code.
 */
package com.landavik.kankan.ui.activity.other;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import butterknife.OnClick;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.landavik.kankan.R;
import com.landavik.kankan.eventbus.LoginSuccessEvent;
import com.landavik.kankan.eventbus.WxAuthCode;
import com.landavik.kankan.net.api.ApiLogin;
import com.landavik.kankan.net.bean.user.ResUserInfo;
import com.landavik.kankan.ui.activity.base.BaseActivity;
import com.landavik.kankan.utils.OpenInstallSp;
import com.bratevik.library.http.HttpManager;
import com.bratevik.library.listener.HttpOnNextListener;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LoginActivity extends BaseActivity {

    @Override
    public int getContentLayout() {
        return R.layout.dialog_login_guide_new;
    }
    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        setStatusBarImmersive(null);
        // Registering here keeps the WxAuthCode subscriber active while the user is away in
        // WeChat; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
    }



    @OnClick(R.id.tv_back)
    public void onClickBack() {

        finish();
    }

    @OnClick(R.id.iv_weixin)
    public void onClickWeixin() {
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID"); //初始化微信api
        api.registerApp("YOUR_WECHAT_APP_ID"); //注册appid
        // Returning before showDialog means no progress dialog is left on screen when WeChat is
        // missing.
        if (!api.isWXAppInstalled()) {
            //提醒用户没有安装微信
            toast("您还未安装微信客户端");
            return;
        }
        showDialog();
        final SendAuth.Req req = new SendAuth.Req();
        // The user-info scope asks WeChat for a code that can be exchanged for profile data; the
        // state string travels with the request.
        req.scope = "snsapi_userinfo";
        req.state = "wz_wx_login";
        api.sendReq(req);
    }

    @Subscribe
    public void weChatLogin(WxAuthCode authCode) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        // The WeChat code is sent as loginName, with type "3" marking the login kind.
        paramsMap.put("loginName", authCode.getCode());
        paramsMap.put("type", "3");

        String visitecode = OpenInstallSp.getVisiteCode(this);
        // Null or empty visit codes become "", so the invitedCode key is always present in the
        // request.
        if (TextUtils.isEmpty(visitecode)) {
            paramsMap.put("invitedCode", "");
        } else {
            paramsMap.put("invitedCode", visitecode);
        }
        ApiLogin apiLogin = new ApiLogin(new HttpOnNextListener<ResUserInfo>() {
            @Override
            public void onNext(ResUserInfo result) {
                updateUser(result.getUserInfo());
                // Token and user id are handed to the application object, so later requests run as
                // this user.
                getMyApplication().updateTokenAndUid(result.getToken(), result.getUserInfo().getId());
                dismissDialog();
                Intent intent = new Intent(LoginActivity.this, MainActivity.class);

                startActivity(intent);
                finish();

                // This still runs after finish(), because finish() only schedules the activity's
                // teardown.
                EventBus.getDefault().post(new LoginSuccessEvent());

                // The invite code is cleared only after a successful login, so a failed attempt
                // retries with the same code.
                OpenInstallSp.clearVisiteCode(LoginActivity.this);
            }
        }, this, paramsMap);
        HttpManager.getInstance().doHttpDeal(apiLogin);
        dismissDialog();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
