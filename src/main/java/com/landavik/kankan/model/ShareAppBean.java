package com.landavik.kankan.model;

import java.util.List;

/**
 * Wrapper for the share app list nested under the shareApp key of the response. The getter returns
 * the stored list itself, which stays null until set or parsed.
 */
public class ShareAppBean {

    private List<ShareApplistBean> shareApplist;

    public List<ShareApplistBean> getShareApplist() {
        return shareApplist;
    }

    public void setShareApplist(List<ShareApplistBean> shareApplist) {
        this.shareApplist = shareApplist;
    }

    /**
     * One share target: app key, package name, download link and a default flag.
     */
    public static class ShareApplistBean {
        /**
         * shareAppKey : YOUR_WECHAT_APP_ID_1
         * shareAppPackAge : com.tencent.wechat
         * downLoadUrl : https://download.example/app
         * isDefault : 1
         */
        public ShareApplistBean(String shareAppKey, String shareAppPackAge, String downLoadUrl, int isDefault) {
            this.shareAppKey = shareAppKey;
            this.shareAppPackAge = shareAppPackAge;
            this.downLoadUrl = downLoadUrl;
            // In the sample data exactly one entry has isDefault 1 and the rest have 0, so the
            // flag marks which entry to prefer.
            this.isDefault = isDefault;
        }

        private String shareAppKey;
        private String shareAppPackAge;
        private String downLoadUrl;
        private int isDefault;

        public String getShareAppKey() {
            return shareAppKey;
        }

        public void setShareAppKey(String shareAppKey) {
            this.shareAppKey = shareAppKey;
        }

        public String getShareAppPackAge() {
            return shareAppPackAge;
        }

        public void setShareAppPackAge(String shareAppPackAge) {
            this.shareAppPackAge = shareAppPackAge;
        }

        public String getDownLoadUrl() {
            return downLoadUrl;
        }

        public void setDownLoadUrl(String downLoadUrl) {
            this.downLoadUrl = downLoadUrl;
        }

        public int getIsDefault() {
            return isDefault;
        }

        public void setIsDefault(int isDefault) {
            this.isDefault = isDefault;
        }
    }
}
