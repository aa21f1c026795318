// Stand-in for Aliyun SMS auth Tokens (no reachable registry serves it): the credentials the app's TokenUpdater hands over.
package com.nirvana.prd.sms.auth;

public class Tokens {

    private String bizToken;
    private String accessKeyId;
    private String accessKeySecret;
    private String stsToken;
    private long expiredTimeMills;

    public String getBizToken() {
        return bizToken;
    }

    public void setBizToken(String bizToken) {
        this.bizToken = bizToken;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public String getStsToken() {
        return stsToken;
    }

    public void setStsToken(String stsToken) {
        this.stsToken = stsToken;
    }

    /** When the credentials expire, in epoch milliseconds. */
    public long getExpiredTimeMills() {
        return expiredTimeMills;
    }

    public void setExpiredTimeMills(long expiredTimeMills) {
        this.expiredTimeMills = expiredTimeMills;
    }
}
