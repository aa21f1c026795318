// Stand-in for Aliyun SMS auth Ret (no reachable registry serves it): the outcome of sending a verification code.
package com.nirvana.prd.sms.auth;

public class Ret {

    /** "600000" when the code was sent. */
    public String code;
    public String msg;
    /** On success: the token the app's server checks together with the typed code. */
    public String smsVerifyToken;

    Ret(String code, String msg, String smsVerifyToken) {
        this.code = code;
        this.msg = msg;
        this.smsVerifyToken = smsVerifyToken;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
