/*
 * Holds a news detail reply: several URLs, copy text, colour strings, ids, and the item itself as
 * a HomeInfoBean in content.
 */
package com.landavik.kankan.net.bean.news;

public class ResNewsDetailBean {

    public String _contentUrl;
    public String adRanColor;
    public int cid;
    public String contentUrl;
    public String copyText;
    public int gzgf;
    public String isWeixin;
    public String pyUrl;
    public String pyqUrl;
    public String ranColor;
    public HomeInfoBean content;
    public int uid;
    public int ydgf;
}
