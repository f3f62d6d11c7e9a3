package com.landavik.kankan.content;

public class Constants {
    /**
     * Keys are matched by exact, case-sensitive string value.
     */
    public static String KEY_WECHAT="WECHAT";
    public static String KEY_ALIPAY="ALIPAY";
}
