package com.landavik.kankan.model;

/**
 * Top-level payload of getAppInfo: a share app name plus the nested share app list shown above.
 */
public class ShareAppParentBean {
    /**
     * shareAppName : wx
     * shareApp : {"shareApplist":[{"shareAppKey":"YOUR_WECHAT_APP_ID_1","shareAppPackAge":"com.tencent.wechat","downLoadUrl":"https://download.example/app","isDefault":1},{"shareAppKey":"YOUR_WECHAT_APP_ID_2","shareAppPackAge":"com.tencent.wechat","downLoadUrl":"https://download.example/app","isDefault":0},{"shareAppKey":"YOUR_WECHAT_APP_ID_3","shareAppPackAge":"com.tencent.wechat","downLoadUrl":"https://download.example/app","isDefault":0},{"shareAppKey":"YOUR_WECHAT_APP_ID_4","shareAppPackAge":"com.tencent.wechat","downLoadUrl":"https://download.example/app","isDefault":0},{"shareAppKey":"YOUR_WECHAT_APP_ID_5","shareAppPackAge":"com.tencent.wechat","downLoadUrl":"https://download.example/app","isDefault":0}]}
     */

    private ShareAppBean shareApp;
    /**
     * Field names match the JSON keys shareAppName and shareApp, which parsing by name relies on.
     */
    private String shareAppName;

    public String getShareAppName() {
        return shareAppName;
    }

    public void setShareAppName(String shareAppName) {
        this.shareAppName = shareAppName;
    }

    public ShareAppBean getShareApp() {
        return shareApp;
    }

    public void setShareApp(ShareAppBean shareApp) {
        this.shareApp = shareApp;
    }

}
