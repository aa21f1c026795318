/*
 * Relative endpoint paths used in the Retrofit annotations of WebHttpApi.
 */
package com.belnolio.webview.net;

public class WebUrlConstants {
    // login/mobile

    //一键登录
    public final static String ONE_KEY_LOGIN_URL = "login/mobile";
}
