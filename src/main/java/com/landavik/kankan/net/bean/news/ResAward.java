/*
 * A single public field read directly. The amount stays text and is not parsed here.
 */
package com.landavik.kankan.net.bean.news;

/**
 * Award answer of the chest; money arrives as a string, like ResSign's.
 */
public class ResAward {
    public String money;
}
