/*
 * Declares the native operations that page JavaScript can call. Parameters arrive as untyped
 * Object. Methods ending in Syn return their answer directly, while those ending in Asyn answer
 * through a CompletionHandler.
 */
package com.belnolio.webview.javascript;

import com.belnolio.webview.bridge.CompletionHandler;

import org.json.JSONObject;

public interface WebJavaScriptInterface {


    boolean selectImage(Object params);

    /**
     * 展示toast
     */
    void showToast(String message);

    /**
     * 获取token
     */
    String getTokenSyn(Object params);


    /*
     * 获取spm参数
     * */
    String getAppSpmParam(Object o);

    boolean isLoginSyn(Object o);

    boolean isLoggingSyn(Object o);

    void nativeLoginAsyn(Object o, CompletionHandler<Boolean> handler);

    /**
     * 设置TabBar的状态
     *
     * @param params 参数
     */
    void setTabBarIsHiden(Object params);

    /**
     * 返回
     *
     * @param params 参数
     */
    void navigateBack(Object params);

    /**
     * 跳转主页
     *
     * @param params 参数
     */
    void goHomePage(Object params);

    /**
     * 打开地图
     *
     * @param params 参数
     */
    void openLocation(Object params);

    void openDsp(Object params);

    void makePhoneCall(Object params);

    /**
     * The presenter answers at once with navHeight and navTop in a JSON object.
     */
    void deviceInfoAsyn(Object params, CompletionHandler<JSONObject> handler);

    void changeTab(Object params);

    /**
     * Completion is deferred: the presenter stores this handler and completes it later through its
     * static invokeCallback, when the host reports the payment result.
     */
    void nativePayAsyn(Object params, CompletionHandler<Integer> handler);

}
