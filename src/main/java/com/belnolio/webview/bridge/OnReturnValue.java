package com.belnolio.webview.bridge;

/**
 * 返回值
 *
 * @param <T> 返回值
 */
public interface OnReturnValue<T> {

    /**
     * 返回值
     *
     * @param retValue 返回值
     */
    void onValue(T retValue);


}
