/*
 * Shows the host BaseActivity's loading indicator when a subscription starts and hides it on the
 * main thread on completion or error. Errors go first to handleError, and to
 * CaughtExceptionHandler when it returns false. The context is held weakly, so getContext can
 * return null once the screen is gone, and the dialog calls then do nothing.
 */
package com.belnolio.comon.rx.observer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.belnolio.comon.base.BaseActivity;
import com.belnolio.comon.exception.CaughtExceptionHandler;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.lang.ref.WeakReference;

/**
 * 显示加载的Observer
 * <br>抽象{@link #handleError(Throwable)} 用来处理异常
 * <p>
 */
public class LoadingObserver<T> implements Observer<T> {

    /**
     * Weak so a pending request does not keep the screen alive; read only through getContext.
     */
    private WeakReference<Context> context;//上下文

    private boolean showLoading;

    public LoadingObserver(Context context) {
        this(context, true);
    }

    public LoadingObserver(Context context, boolean showLoading) {
        this.context = new WeakReference<>(context);
        this.showLoading = showLoading;
    }

    private void showDialog() {
        if (!showLoading) {//不显示加载对话款
            return;
        }
        if (getContext() instanceof BaseActivity) {//显示加载对话框
            BaseActivity baseActivity = (BaseActivity) getContext();
            if (baseActivity.isFinishing()) {
                return;
            }
            baseActivity.showLoading();
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        // onSubscribe runs on the subscribing thread, so from any other thread the dialog is
        // posted to the main looper.
        if (Looper.getMainLooper() != Looper.myLooper()) {//切到主线程执行
            new Handler(Looper.getMainLooper()).post(this::showDialog);
        } else {
            showDialog();//显示对话框
        }
    }

    @Override
    public void onNext(T t) {
    }

    @Override
    public void onError(Throwable e) {
        //让它主动在主线程中执行dismissDialog
        AndroidSchedulers.mainThread().scheduleDirect(this::dismissDialog);
        // The dismiss is scheduled before error handling, so the indicator goes away whether or
        // not handleError consumes the error.
        if (!handleError(e)) {//未处理时交给默认异常处理
            CaughtExceptionHandler.handle(getContext(), e);
        }
    }

    @Override
    public void onComplete() {
        //让它主动在主线程中执行dismissDialog
        AndroidSchedulers.mainThread().scheduleDirect(this::dismissDialog);
    }

    /**
     * 是否消化了异常
     *
     * @return true 表示处理了异常 false表示继续交给外层默认的处理异常方法{@link CaughtExceptionHandler#handle}
     */
    public boolean handleError(Throwable e) {
        return false;
    }

    private void dismissDialog() {
        Context context = getContext();
        // Repeats showDialog's showLoading check, so an observer built with showLoading false
        // never touches the host's indicator.
        if (showLoading && context instanceof BaseActivity) {
            BaseActivity baseActivity = (BaseActivity) context;
            baseActivity.dismissLoading();
        }
    }

    protected Context getContext() {
        return context.get();//返回我们的上下文
    }

}
