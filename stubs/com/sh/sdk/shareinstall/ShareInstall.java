// Stand-in for ShareInstall (com.sh.sdk.shareinstall.ShareInstall): plain, has no install or wake-up data.
package com.sh.sdk.shareinstall;

import android.content.Intent;

import com.sh.sdk.shareinstall.listener.AppGetInstallListener;
import com.sh.sdk.shareinstall.listener.AppGetWakeUpListener;

public class ShareInstall {
    private static final ShareInstall INSTANCE = new ShareInstall();

    public static ShareInstall getInstance() {
        return INSTANCE;
    }

    public void getWakeUpParams(Intent intent, AppGetWakeUpListener listener) {
    }

    public void getInstallParams(AppGetInstallListener listener) {
        listener.onGetInstallFinish("{}");
    }
}
