package com.landavik.kankan.utils;

import android.widget.Toast;

import com.landavik.kankan.MyApplication;

public class ToastUtil {
    public static void show(String msg) {
        Toast.makeText(MyApplication.mContext, msg, Toast.LENGTH_SHORT).show();
    }
}
