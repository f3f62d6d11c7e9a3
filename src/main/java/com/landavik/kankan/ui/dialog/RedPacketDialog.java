/*
 * Shows a modal alert announcing a reward, with a message built from goldNumber as "+" plus the
 * value plus "元" (for example "0.5" gives "+0.5元"), and keeps the latest dialog and dismiss
 * listener in static fields.
 */
package com.landavik.kankan.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

/**
 * 红包对话框
 */


public class RedPacketDialog {


    public static DialogInterface.OnDismissListener sOnDismissListener;
    public static AlertDialog alertDialog = null;

    /**
     * @param context           context
     * @param onDismissListener 关闭dialog监听
     */
    public static void show(Context context,String goldNumber, DialogInterface.OnDismissListener onDismissListener) {
        // Each call overwrites the stored listener and dialog, so only the most recent ones stay
        // referenced.
        sOnDismissListener = onDismissListener;
        alertDialog = new AlertDialog.Builder(context).setTitle("恭喜获得").setMessage("+" + goldNumber + "元")
                .setPositiveButton("知道了", null).setOnDismissListener(sOnDismissListener).create();
        alertDialog.show();
    }
    /**
     * Same as the three-argument form, passing no dismiss listener.
     */
    public static void show(Context context,String goldNumber) {
        show(context,goldNumber,null);
    }
}
