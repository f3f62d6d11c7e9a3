package com.landavik.kankan.net.bean.money;

/**
 * Register bonus answer; nothing reads its fields.
 */
public class RegisterBonusBean {
}
