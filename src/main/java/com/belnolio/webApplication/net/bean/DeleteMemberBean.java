package com.belnolio.webApplication.net.bean;

public class DeleteMemberBean {
    private String userUuid;
    private String memberMobile;
    private String verificationCode;

    public DeleteMemberBean(String userUuid, String memberMobile, String verificationCode) {
        this.userUuid = userUuid;
        this.memberMobile = memberMobile;
        this.verificationCode = verificationCode;
    }
}
