/*
 * Holds one home feed item, which is an article or a video. It keeps public fields for the
 * content, counts, award amounts, share links and its author in UserInfoBean, and its images in
 * PicListBean. The helper methods read only these fields: isNews and isVideo test contentType,
 * getThumb returns the first image in picList, and getAwardTotal works out the award shown for the
 * item. Because the class is Serializable, changing fields affects any stored or passed copies.
 */
package com.landavik.kankan.net.bean.news;

import java.io.Serializable;
import java.util.List;

public class HomeInfoBean implements Serializable {

    public static final int CONTENT_TYPE_ARTICLE = 0;
    public static final int CONTENT_TYPE_VIDEO = 1;

    public String contentId;
    public String contentTitle;
    public String contentPic;
    public String contentPics;
    public String contentText;
    public int columnId;
    public int contentType;
    public long createTime;
    public int userId;
    public String userName;
    public int orderNo;
    public int readNum;
    public int shareNum;
    public float readAward;
    public String weixinName;
    public String weixinLink;
    public String videoLink;
    public int urlGather;
    public String contentCode;
    public String clickNum;
    public int checkState;
    public String checkStateName;
    public int homeToped;
    public String homeTopedName;
    public long topedTime;
    public String articleUrl;
    public String filterTitle;
    public String contentTypeName;
    public Object commentInfo;
    public String contentSbTitle;
    public String friendShareAward;
    public String timelineShareAward;
    public int gatherPic;
    public String contentPicLink;
    public String videoNumber;
    public String shortUrl;
    public List<PicListBean> picList;
    public UserInfoBean userInfo;
    public String visualReadNum;//显示的阅读数

    /**
     * A contentType other than 0 or 1 makes both isNews and isVideo return false.
     */
    public boolean isNews() {
        return contentType == CONTENT_TYPE_ARTICLE;
    }

    public boolean isVideo() {
        return contentType == CONTENT_TYPE_VIDEO;
    }


    /**
     * Returns an empty string, not null, when picList is null or empty, so callers can pass the
     * result on without a null check.
     */
    public String getThumb() {

        if (picList != null && !picList.isEmpty()) {

            return picList.get(0).contentPic;
        }

        return "";
    }


    /**
     * Returns contentPicLink as it is, which may be null.
     */
    public String getThumb2() {
        return contentPicLink;
    }



    //奖励金额
    public int getAwardTotal() {

        // When readNum or readAward is zero, a fixed fallback value is returned.
        if (readNum == 0 || readAward == 0) return 2314;
        // The product is truncated toward zero: readAward 0.5 with readNum 3 gives 1.5, which
        // becomes 1, and very large products are clamped to Integer.MAX_VALUE.
        int result = (int) (readAward * readNum);
        // Small or negative products fall back here; for example, 0.1 × 5 = 0.5, which truncates
        // to 0 and returns 539.
        if (result <= 0) return 539;
        return result;
    }

    public static class PicListBean implements Serializable {
        public int picId;
        public String contentId;
        public String picLableId;
        public String contentPic;
        public int sortNum;
        public long createTime;
    }

    public static class UserInfoBean implements Serializable {


        public int userId;
        public String loginAccount;
        public String loginPassword;
        public String salt;
        public String userName;
        public String nickName;
        public String phoneNumber;
        public String qq;
        public String email;
        public String picUrl;
        public String siteLogo;
        public String siteIco;
        public String backStageLogo;
        public String backStageIco;
        public int sex;
        public int userState;
        public int userType;
        public long registerTime;
        public Object updateTime;
        public String userDesc;
        public boolean passwordLocked;
        public Object roleList;
        public Object roleName;
        public Object roleId;
        public Object shopId;
        public Object shopName;
        public Object extendInfo;
        public String stateName;
        public String typeName;
        public String sexName;
        public String skin;
    }

}
