package com.landavik.kankan.utils;

import android.content.Context;
import android.os.Bundle;

import com.landavik.kankan.model.ShareAppBean;
import com.tencent.mm.opensdk.channel.MMessageActV2;

/**
 * WeChat sharing through the share app that MainActivity saved for a channel (1 friends,
 * 2 moments): the installed app of that list, the default one first, gets the request over the
 * WeChat SDK's message channel.
 */
public class WechatTPNative {
    private final Context mContext;
    private final ShareAppBean.ShareApplistBean mApp;

    public WechatTPNative(Context context, int channel) {
        mContext = context;
        ShareAppBean shareApp = GsonUtils.getInstance().toBean(
                SharedPreferencesUtils.getInstance(context).readString("AppInfo" + channel), ShareAppBean.class);
        ShareAppBean.ShareApplistBean found = null;
        if (shareApp != null && shareApp.getShareApplist() != null) {
            for (ShareAppBean.ShareApplistBean app : shareApp.getShareApplist()) {
                if ((found == null || app.getIsDefault() == 1 && found.getIsDefault() != 1)
                        && ValidUtils.checkApkExist(context, app.getShareAppPackAge())) {
                    found = app;
                }
            }
        }
        mApp = found;
    }

    public boolean isTPExist() {
        return mApp != null;
    }

    public void sendReq(Bundle bundle, int mode) {
        if (mApp == null) return;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = mApp.getShareAppPackAge();
        args.targetClassName = MMessageActV2.MM_MSG_ENTRY_CLASS_NAME;
        args.content = "weixin://sendreq?appid=" + mApp.getShareAppKey();
        args.bundle = bundle;
        MMessageActV2.send(mContext, args);
    }
}
