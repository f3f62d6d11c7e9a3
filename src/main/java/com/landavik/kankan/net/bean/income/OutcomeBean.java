/*
 * One income record row with its type name, amount as text and creation time, all read through
 * getters.
 */
package com.landavik.kankan.net.bean.income;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One income record row; every row is of the single type MoneyOutAdapter registers (1).
 */
public class OutcomeBean implements MultiItemEntity {
    private String typeName;
    private String cmoney;
    private long createTime;

    public String getTypeName() {
        return typeName;
    }

    public String getCmoney() {
        return cmoney;
    }

    public long getCreateTime() {
        return createTime;
    }

    /**
     * Always 1, so a multi-type adapter gives every row the same layout.
     */
    @Override
    public int getItemType() {
        return 1;
    }
}
