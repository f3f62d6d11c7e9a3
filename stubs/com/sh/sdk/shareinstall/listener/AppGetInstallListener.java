// Stand-in for ShareInstall (com.sh.sdk.shareinstall.listener.AppGetInstallListener).
package com.sh.sdk.shareinstall.listener;

public interface AppGetInstallListener {
    void onGetInstallFinish(String info);
}
