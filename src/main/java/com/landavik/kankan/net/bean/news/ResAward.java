package com.landavik.kankan.net.bean.news;

/**
 * Award answer; nothing reads its fields.
 */
public class ResAward {
}
