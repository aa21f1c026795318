package com.belnolio.webApplication.net.bean;

import java.io.Serializable;

/**
 * Temporary (STS) credentials for uploading to OSS, cached with SPUtils until they expire.
 * expiration reads "yyyy-MM-dd HH:mm:ss".
 */
public class OSSUploadFile implements Serializable {
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String expiration;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public String getExpiration() {
        return expiration;
    }
}
