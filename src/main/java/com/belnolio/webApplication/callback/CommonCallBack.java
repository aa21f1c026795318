/*
 * Single-method callback that hands one result value of type T to its caller.
 */
package com.belnolio.webApplication.callback;

/**
 * 通用回调，带一个结果值
 */
public interface CommonCallBack<T> {
    void callback(T t);
}
