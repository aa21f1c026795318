/*
 * Request body for binding or unbinding a third-party account by its openid. Code can set all
 * three fields but cannot read any of them.
 */
package com.belnolio.comon.net;

/**
 * operationType: 1 bind, 2 unbind. platformType: 1 WeChat, 2 QQ.
 */
public class BindThirdPartyAccountRequest {
    private String openid;
    /**
     * Both int fields default to 0, which matches no operation or platform until a setter runs.
     */
    private int operationType;
    private int platformType;

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setOperationType(int operationType) {
        this.operationType = operationType;
    }

    public void setPlatformType(int platformType) {
        this.platformType = platformType;
    }
}
