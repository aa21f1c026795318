package com.belnolio.webApplication.net.bean;

/**
 * A registered account comes with its login token; an unregistered one must bind a phone first.
 */
public class ThirdLoginResponse {
    private boolean registered;
    private String token;

    public boolean isRegistered() {
        return registered;
    }

    public String getToken() {
        return token;
    }
}
