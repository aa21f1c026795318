/*
 * Response bean with getters only: a business token, an expiry time as a long, and an STS access
 * key id, secret and token. Nothing in the class sets the fields, so they keep their defaults
 * (null, 0) until filled from outside.
 */
package com.belnolio.webApplication.net.bean;

public class UpdateTokenResponse {
    private String bizToken;
    private long expireTime;
    private String stsAccessKeyId;
    private String stsAccessKeySecret;
    private String stsToken;

    public String getBizToken() {
        return bizToken;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public String getStsAccessKeyId() {
        return stsAccessKeyId;
    }

    public String getStsAccessKeySecret() {
        return stsAccessKeySecret;
    }

    public String getStsToken() {
        return stsToken;
    }
}
