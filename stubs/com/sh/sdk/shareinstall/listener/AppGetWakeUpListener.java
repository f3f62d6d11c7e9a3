// Stand-in for ShareInstall (com.sh.sdk.shareinstall.listener.AppGetWakeUpListener).
package com.sh.sdk.shareinstall.listener;

public interface AppGetWakeUpListener {
    void onGetWakeUpFinish(String info);
}
