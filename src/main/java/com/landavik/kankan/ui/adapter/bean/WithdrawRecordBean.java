package com.landavik.kankan.ui.adapter.bean;

/**
 * One withdrawal record of ResWithdrawRecords; nothing reads its fields.
 */
public class WithdrawRecordBean {
}
