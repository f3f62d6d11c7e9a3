/*
 * Holds the customer-service contact entries SUPPLY_WX, SUPPLY_QQ, SUPPLY_MQQ and SUPPLY_PHONE,
 * each read through getParamValue. Every getter returns its field as set, null when that entry is
 * absent.
 */
package com.landavik.kankan.net.bean;

/**
 * Customer-service contacts, each an entry whose paramValue is the number or id; any may be absent.
 */
public class CustomerBean {
    private SUPPLYWXBean SUPPLY_WX;
    private SUPPLYQQBean SUPPLY_QQ;
    private SUPPLYMQQBean SUPPLY_MQQ;
    private SUPPLYPHONEBean SUPPLY_PHONE;

    public SUPPLYWXBean getSUPPLY_WX() {
        return SUPPLY_WX;
    }

    public SUPPLYQQBean getSUPPLY_QQ() {
        return SUPPLY_QQ;
    }

    public SUPPLYMQQBean getSUPPLY_MQQ() {
        return SUPPLY_MQQ;
    }

    public SUPPLYPHONEBean getSUPPLY_PHONE() {
        return SUPPLY_PHONE;
    }

    /**
     * Shared shape of all four entries. The other three subclasses add nothing and only keep the
     * types distinct.
     */
    public static class SUPPLYWXBean {
        private String paramValue;

        public String getParamValue() {
            return paramValue;
        }
    }

    public static class SUPPLYQQBean extends SUPPLYWXBean {
    }

    public static class SUPPLYMQQBean extends SUPPLYWXBean {
    }

    public static class SUPPLYPHONEBean extends SUPPLYWXBean {
    }
}
