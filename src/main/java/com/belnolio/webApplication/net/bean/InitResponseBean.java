package com.belnolio.webApplication.net.bean;

/**
 * Holds an access token and its expires_in value; with no setters or constructor, only
 * reflection-based deserialization can fill these snake_case fields, and toString prints both.
 */
public class InitResponseBean {
    private String access_token;
    private long expires_in;

    public String getAccess_token() {
        return access_token;
    }

    public long getExpires_in() {
        return expires_in;
    }

    @Override
    public String toString() {
        return "InitResponseBean{" +
                "access_token='" + access_token + '\'' +
                ", expires_in=" + expires_in +
                '}';
    }
}
