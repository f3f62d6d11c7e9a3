package com.landavik.kankan.utils;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AlertDialog;

import com.landavik.kankan.ui.dialog.RedPacketDialog;

public class UIUtils {
    private static final long TX_CLICK_INTERVAL = 1000;
    private static long sLastTXClickTime;

    /**
     * The share hint: tells the user what to do before the reward can be had.
     */
    public static void showDialog(Activity activity, String text) {
        new AlertDialog.Builder(activity).setTitle("提示").setMessage(text).setPositiveButton("知道了", null).show();
    }

    /**
     * The reward dialog for sign-in and chest (type 1) with the money won.
     */
    public static void showOpenBox(Activity activity, String money, int type) {
        RedPacketDialog.show(activity, money);
    }

    /**
     * True when this withdrawal tap may proceed: false for a tap within a second of the last accepted one.
     */
    public static boolean isFastTXClick() {
        long now = System.currentTimeMillis();
        if (now - sLastTXClickTime < TX_CLICK_INTERVAL) {
            return false;
        }
        sLastTXClickTime = now;
        return true;
    }

    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
