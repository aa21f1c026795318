/*
 * Turns a caught Throwable into user feedback. It prints the stack trace, then tests the type in a
 * fixed order and shows a toast through ToastUtil or a dialog through DialogUtil. Only the first
 * matching branch runs, so a type that matches an earlier test never reaches a later one. The
 * error dialog for DialogMessageException is moved onto the main thread when needed.
 */
package com.belnolio.comon.exception;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.system.ErrnoException;
import android.widget.Toast;

import com.bumptech.glide.load.HttpException;
import com.google.gson.JsonSyntaxException;
import com.belnolio.comon.util.DialogUtil;
import com.belnolio.comon.util.ToastUtil;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * 对于一些异常情况 在这里统一异常处理，捕捉到异常 交由CaughtExceptionHandler 处理 后台输出日志 ， 与前台对话 显示错误信息
 */

public class CaughtExceptionHandler {
    /**
     * The context is read only by the 401 branch and the DialogMessageException branch; the toast
     * branches ignore it.
     */
    public static void handle(Context context, Throwable e) {
        e.printStackTrace();
        if (e instanceof JsonSyntaxException) {
            ToastUtil.error("服务端异常");
        } else if (e instanceof UnknownHostException || e instanceof ConnectException || e instanceof ErrnoException) {
            ToastUtil.error("请检查网络连接");
        } else if (e instanceof SocketTimeoutException) {
            ToastUtil.info("网络连接超时");
        } else if (e instanceof HttpException) {
            HttpException hx = (HttpException) e;
            // A 401 status opens the token-expired dialog instead of a toast. Any other status is
            // shown with its code, so status 404 with message "x" gives the toast "错误404:x".
            if (hx.getStatusCode() == 401) {//登录过期
                DialogUtil.showTokenExpired(context);
            } else {
                ToastUtil.info("错误" + hx.getStatusCode() + ":" + e.getMessage(),Toast.LENGTH_SHORT);
            }
        } else if (e instanceof MessageException) {//自己抛出的错误！显示错误提示
            ToastUtil.info(e.getMessage());
        } else if (e instanceof DialogMessageException) {//自己抛出的错误！显示错误弹框
            String error = e.getMessage();
            if (context != null) {
                // The dialog must be shown on the main thread, so a call from a worker thread
                // posts the same call to a Handler on the main looper. The local error is
                // effectively final so the lambda can capture it.
                if (Looper.myLooper() == Looper.getMainLooper()) {//主线程
                    DialogUtil.showTipDialog(context, "", error, "确认");
                } else {
                    Handler mHandler = new Handler(Looper.getMainLooper());
                    mHandler.post(() -> DialogUtil.showTipDialog(context, "", error, "确认"));
                }
            }
            return;
        } else {
            // This is the fallback for all other types, and nothing is shown when the message is
            // null.
            if (e != null && e.getMessage() != null) {
                ToastUtil.info(e.getMessage());
            }
        }
    }
}
