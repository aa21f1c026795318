package com.belnolio.webview.bridge;

public interface CompletionHandler<T> {
    void complete();

    /**
     * 完成/成功
     *
     * @param retValue 返回值
     */
    void complete(T retValue);

    /**
     * 传送进度信息
     *
     * @param data 数据
     */
    void setProgressData(T data);
}
