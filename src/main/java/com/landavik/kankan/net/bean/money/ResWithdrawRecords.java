/*
 * Wraps a list of withdrawal records; the list stays null if it is never set.
 */
package com.landavik.kankan.net.bean.money;

import com.landavik.kankan.ui.adapter.bean.WithdrawRecordBean;

import java.util.List;

public class ResWithdrawRecords {
    private List<WithdrawRecordBean> list;

    public List<WithdrawRecordBean> getList() {
        return list;
    }

    public void setList(List<WithdrawRecordBean> list) {
        this.list = list;
    }
}
