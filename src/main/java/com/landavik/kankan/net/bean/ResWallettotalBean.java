/*
 * Holds wallet totals as four float amounts with plain getters and setters. Fields that are never
 * set read as 0, and float arithmetic on these amounts can show rounding.
 */
package com.landavik.kankan.net.bean;

public class ResWallettotalBean {

    private float lastmoney;
    private float totalmoney;
    private float yesterday;
    private float rate;
    public float getLastmoney() {
        return lastmoney;
    }

    public void setLastmoney(float lastmoney) {
        this.lastmoney = lastmoney;
    }

    public float getTotalmoney() {
        return totalmoney;
    }

    public void setTotalmoney(float totalmoney) {
        this.totalmoney = totalmoney;
    }

    public float getYesterday() {
        return yesterday;
    }

    public void setYesterday(float yesterday) {
        this.yesterday = yesterday;
    }

    public float getRate() {
        return rate;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }

}
