/*
 * Read by TxNumAdapter, which labels rows with this amount and returns it.
 */
package com.landavik.kankan.ui.adapter.bean;

/**
 * One withdrawal amount option (whole yuan).
 */
public class TxNum {
    private int money;

    public int getMoney() {
        return money;
    }
}
