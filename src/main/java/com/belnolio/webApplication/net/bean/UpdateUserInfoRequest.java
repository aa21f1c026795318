package com.belnolio.webApplication.net.bean;

/**
 * Each update sets only the fields it changes; unset fields stay null and are left out of the
 * JSON, so the server keeps their values. gender: 0 male, 1 female, -1 undisclosed.
 */
public class UpdateUserInfoRequest {
    private String userId;
    private Integer gender;
    private String birthday;
    private String province;
    private String city;
    private String nickname;
    private String avatar;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
