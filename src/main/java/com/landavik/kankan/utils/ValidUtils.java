package com.landavik.kankan.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public class ValidUtils {

    /**
     * An 11-digit mainland mobile number starting with 1[3-9].
     */
    public static boolean isMobileNO(String mobile) {
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }

    public static boolean checkApkExist(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
