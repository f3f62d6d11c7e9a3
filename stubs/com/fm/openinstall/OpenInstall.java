// Stand-in for OpenInstall (com.fm.openinstall.OpenInstall): plain, has no install or wake-up data.
package com.fm.openinstall;

import android.content.Intent;

import com.fm.openinstall.listener.AppInstallAdapter;
import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;

public class OpenInstall {
    /**
     * Never calls the adapter in this stub.
     */
    public static void getWakeUp(Intent intent, AppWakeUpAdapter adapter) {
    }

    /**
     * Answers at once with empty data.
     */
    public static void getInstall(AppInstallAdapter adapter) {
        adapter.onInstall(new AppData());
    }
}
