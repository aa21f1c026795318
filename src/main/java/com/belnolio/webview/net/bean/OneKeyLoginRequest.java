package com.belnolio.webview.net.bean;

public class OneKeyLoginRequest {
    /**
     * The token from the carrier one-key login SDK.
     */
    private String token;

    public OneKeyLoginRequest(String token) {
        this.token = token;
    }
}
