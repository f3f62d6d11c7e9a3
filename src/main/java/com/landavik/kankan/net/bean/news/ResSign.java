/*
 * Sign-in reply with a code, a money amount and a message.
 */
package com.landavik.kankan.net.bean.news;

public class ResSign {

    public int apicode;
    public String money;
    public String msg;


}
