/*
 * Holds one income record for a list and implements MultiItemEntity so an adapter can choose a row
 * layout from getItemType.
 */
package com.landavik.kankan.net.bean.income;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class IncomeBean implements Serializable, MultiItemEntity {

    public String contentPic;
    public String contentTitle;
    public long createTime;
    public Object memberInfo;
    public String money;
    public int moneyType;
    public String moneyTypeName;
    public String typeName;
    public String umoney;
    public int userId;

    public int mType;

    /**
     * Gives the layout type: moneyType 2 always gives 2, otherwise mType 5 gives 5, and anything
     * else gives 10; for example, moneyType=1 with mType=3 gives 10.
     */
    @Override
    public int getItemType() {

        if (moneyType == 2) return moneyType;
        return mType == 5 ? mType : 10;
    }
}
