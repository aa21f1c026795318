/*
 * Exposes the six pay parameters through getters only. Nothing in the class assigns them, so they
 * stay null unless something outside fills the fields, for example during deserialisation.
 */
package com.belnolio.comon.net;

/**
 * Server-signed WeChat pay parameters, copied one to one into the SDK's PayReq.
 */
public class WeChatPayEntity {
    private String partnerId;
    private String prepayId;
    private String packageStr;
    private String nonceStr;
    private String timeStamp;
    private String sign;

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getPackageStr() {
        return packageStr;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getSign() {
        return sign;
    }
}
