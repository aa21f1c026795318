package com.belnolio.webApplication.net.bean;

import com.priredex.network.net.bean.IUserInfo;

/**
 * The logged-in user from app/getCurrUser. wechatBind and qqBind are "1" when bound; gender is
 * "0" male, "1" female, anything else undisclosed.
 */
public class UserInfo implements IUserInfo {
    private String userId;
    private String userName;
    private String nickname;
    private String avatar;
    private String mobile;
    private String email;
    private String wechatBind;
    private String wechatOpenid;
    private String qqBind;
    private String qqOpenid;
    private String gender;
    private String birthday;
    private String province;
    private String city;
    private String type;

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public String getUserName() {
        return userName;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getWechatBind() {
        return wechatBind;
    }

    public String getWechatOpenid() {
        return wechatOpenid;
    }

    public String getQqBind() {
        return qqBind;
    }

    public String getQqOpenid() {
        return qqOpenid;
    }

    public String getGender() {
        return gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getType() {
        return type;
    }
}
