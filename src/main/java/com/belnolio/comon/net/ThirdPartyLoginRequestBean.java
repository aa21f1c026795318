/*
 * Mutable bean with a getter and a setter per field for the profile a QQ or WeChat login returns.
 * Because it is Serializable, it can be put into an Intent or a Bundle as a whole.
 */
package com.belnolio.comon.net;

import java.io.Serializable;

/**
 * Profile from a QQ or WeChat login, passed on to phone binding and sent with the SMS login.
 * sex: 0 male, 1 female, -1 unknown. qqOpenId is set for QQ, wechatOpenId and unionId for WeChat.
 */
public class ThirdPartyLoginRequestBean implements Serializable {
    /**
     * The setters store values unchanged; every String field accepts null.
     */
    private String city;
    private String country;
    private String headImgUrl;
    private String province;
    private String nickName;
    /**
     * Defaults to 0, so a bean whose sex was never set reads as male, not as unknown (-1).
     */
    private int sex;
    /**
     * Whichever open id was not set stays null, which shows which provider filled the bean.
     */
    private String qqOpenId;
    private String wechatOpenId;
    private String unionId;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getQqOpenId() {
        return qqOpenId;
    }

    public void setQqOpenId(String qqOpenId) {
        this.qqOpenId = qqOpenId;
    }

    public String getWechatOpenId() {
        return wechatOpenId;
    }

    public void setWechatOpenId(String wechatOpenId) {
        this.wechatOpenId = wechatOpenId;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }
}
