/*
 * Read-only holder for a login response: token, expiry and login times, validity period and user
 * bean, exposed through getters and with no setters to change them.
 */
package com.landavik.kankan.net.bean.user;

import com.landavik.kankan.model.bean.UserBean;

public class ResUserInfo {

    private int expireAt;
    private int loginTime;
    private String token;
    private UserBean userInfo;
    private int validPeriod;

    public int getExpireAt() {
        return expireAt;
    }

    public int getLoginTime() {
        return loginTime;
    }

    public String getToken() {
        return token;
    }

    public int getValidPeriod() {
        return validPeriod;
    }

    public UserBean getUserInfo() {
        return userInfo;
    }
}
