/*
 * Serializable request body for logging in with a phone number and an SMS code, carrying the token
 * that goes with that code and, optionally, a platform type and a nested third-party login
 * request; values come in through the constructors or setters and are read back through getters.
 */
package com.belnolio.webApplication.net.bean;

import com.belnolio.comon.net.ThirdPartyLoginRequestBean;

import java.io.Serializable;

public class SmsLoginRequest implements Serializable {
    private String phoneNumber;
    private String smsCode;
    private String smsToken;
    private String platformType;

    /**
     * Nested bean from the common module; it stays null unless the five-argument constructor or
     * its setter supplies it, and when non-null it must itself be serializable for Java
     * serialization of this object to succeed.
     */
    private ThirdPartyLoginRequestBean thirdPartyLoginRequest;

    public SmsLoginRequest() {
    }

    /**
     * Leaves platformType and thirdPartyLoginRequest null.
     */
    public SmsLoginRequest(String phoneNumber, String smsCode, String smsToken) {
        this.phoneNumber = phoneNumber;
        this.smsCode = smsCode;
        this.smsToken = smsToken;
    }

    public SmsLoginRequest(String phoneNumber, String smsCode, String smsToken, String platformType, ThirdPartyLoginRequestBean thirdPartyLoginRequest) {
        this.phoneNumber = phoneNumber;
        this.smsCode = smsCode;
        this.smsToken = smsToken;
        this.platformType = platformType;
        this.thirdPartyLoginRequest = thirdPartyLoginRequest;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public String getSmsToken() {
        return smsToken;
    }

    public void setSmsToken(String smsToken) {
        this.smsToken = smsToken;
    }

    public String getPlatformType() {
        return platformType;
    }

    public void setPlatformType(String platformType) {
        this.platformType = platformType;
    }

    public ThirdPartyLoginRequestBean getThirdPartyLoginRequest() {
        return thirdPartyLoginRequest;
    }

    public void setThirdPartyLoginRequest(ThirdPartyLoginRequestBean thirdPartyLoginRequest) {
        this.thirdPartyLoginRequest = thirdPartyLoginRequest;
    }
}
