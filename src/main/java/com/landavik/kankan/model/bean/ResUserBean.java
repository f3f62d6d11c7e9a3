package com.landavik.kankan.model.bean;

/**
 * Amounts stay strings as received; parse them before doing arithmetic.
 */
public class ResUserBean {
    public UserBean memberInfo;
    public String qdjj;//提现基数
    public String signMoney;
    public int jrqd;
    public int seriesCount;
    public Object signInfo;
    public String djje;//当天的金额
    public String totalUserNum;
    public String curBalance;//账户余额
    public String totalMoney;
    public String totalTotayMoney;
}
