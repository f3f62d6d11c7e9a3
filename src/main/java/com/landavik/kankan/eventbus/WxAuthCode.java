package com.landavik.kankan.eventbus;

/**
 * Carries one authorization code string, stored as passed, null included.
 */
public class WxAuthCode {
    String code;

    public WxAuthCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

 
}
