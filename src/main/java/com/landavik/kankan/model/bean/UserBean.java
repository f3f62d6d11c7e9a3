package com.landavik.kankan.model.bean;

public class UserBean {
    public String memberName;
    public String filterPhone;
    public String memberId;
    public String levelCode;
    public String memberIcon;
    public String visitCode;
    public String sex;
    public String birthday;
    public String area;
    public String email;


    /**
     * These getters only rename fields: id, avatar, mobile and nick name.
     */
    public String getId() {
        return memberId;
    }

    public String getAvatar() {
        return memberIcon;
    }

    public String getMobile() {
        return filterPhone;
    }

    public String getNick_name() {
        return memberName;
    }

    /**
     * Writes through to memberName.
     */
    public void setNick_name(String nick_name) {
        this.memberName = nick_name;
    }
}
