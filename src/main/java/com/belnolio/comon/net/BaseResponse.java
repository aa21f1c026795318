/*
 * Holds one API reply: error code, error message, payload and success flag, read through getters
 * and built in the shown code only by makeOk.
 */
package com.belnolio.comon.net;

/**
 * API网络响应基础类
 *
 * @param <T> 实体类泛型
 */
public class BaseResponse<T> {

    private String errCode; // 错误代码
    private String errMsg; // 错误信息
    private T data;
    private boolean success;

    public T getData() {
        return data;
    }

    public String getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public boolean success() {
        return success;
    }

    public static <T> BaseResponse<T> makeOk(T data) {
        BaseResponse<T> res = new BaseResponse<T>();
        res.data = data;
        // A successful reply always carries code "200" and an empty message.
        res.errCode = "200";
        res.errMsg = "";
        res.success = true;

        return res;
    }
}
