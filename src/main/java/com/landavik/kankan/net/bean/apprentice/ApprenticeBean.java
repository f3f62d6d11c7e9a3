/*
 * Holds one member's account record as public fields, including login and password fields,
 * referral and level codes, and registration and update times as longs. Several fields are typed
 * Object, so their contents must be cast or checked before use.
 */
package com.landavik.kankan.net.bean.apprentice;

import java.util.List;

public class ApprenticeBean {
    public Object accountName;
    public Object baiduCode;
    public Object cnzzCode;
    public Object disscount;
    public String filterPhone;
    public String levelCode;
    public String levelName;
    public String loginAccount;
    public String loginPassword;
    public String memberName;
    public String mobile;
    public Object payAccount;
    public Object qqNum;
    public String recomCode;
    public String recomUser;
    public String salt;
    public Object showColor;
    public String stateName;
    public String visitCode;
    public Object wechat;
    public List<String> levelCodes;
    public int memberId;
    public int memberLevel;
    public long registerTime;
    public long updateTime;
    public int userState;
}
