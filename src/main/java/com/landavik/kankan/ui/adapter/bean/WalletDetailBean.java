package com.landavik.kankan.ui.adapter.bean;

/**
 * Every field, price and time included, is kept as a raw string.
 */
public class WalletDetailBean {//钱包流水model
    public String id;//钱包流水id
    public String userid;//用户id
    public  String addtime; //添加时间
    public String type;//类型
    public String account;
    public String name;//标题
    public String des;
    public String price;//钱
    public String status;//状态
}
