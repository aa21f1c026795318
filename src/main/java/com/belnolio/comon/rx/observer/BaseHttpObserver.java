/*
 * Handles BaseResponse replies on top of the loading-dialog observer. A successful reply's payload
 * goes to the subclass's handleResponseData. The expired-token code clears the shared network
 * data. Any other failure goes to handleResponseFail, and the server message is shown as a warning
 * toast when that hook returns false.
 */
package com.belnolio.comon.rx.observer;

import android.app.Activity;
import android.content.Context;

import com.priredex.network.net.bean.GlobalNetDataHolder;
import com.belnolio.comon.net.BaseResponse;
import com.belnolio.comon.util.ToastUtil;

/**
 * 基本的http请求封装，
 * <br>抽象{@link #handleResponseData(Object)}来处理正确返回的数据体，
 * <br>抽象{@link #handleResponseFail(BaseResponse)} 来处理失败回调，
 * <br>因默认统一使用toast来处理错误回调
 * <br>可以直接调用{@link BaseHttpObserver#BaseHttpObserver(Context, boolean)} 不显示对话框
 * <p>
 */
public abstract class BaseHttpObserver<T> extends LoadingObserver<BaseResponse<T>> {

    public BaseHttpObserver(Context context) {
        super(context);
    }

    public BaseHttpObserver(Context context, boolean isShowLoading) {
        super(context, isShowLoading);
    }

    @Override
    public void onNext(BaseResponse<T> tBaseResponse) {
        Context context = getContext();
        // Replies that arrive after the screen has started finishing are dropped, so no handler or
        // toast runs against a closing Activity.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (tBaseResponse.success()) {
            handleResponseData(tBaseResponse.getData());//回调处理数据体
        } else {
            if ("C0220".equals(tBaseResponse.getErrCode())) {//token过期
                GlobalNetDataHolder.getInstance().clear();
            } else if (!handleResponseFail(tBaseResponse)) {
                ToastUtil.warning(tBaseResponse.getErrMsg());
            }
        }
    }

    public abstract void handleResponseData(T t);//回调处理数据体

    /**
     * Subclasses return true to take over a failure and suppress the default toast; the
     * expired-token code never reaches this hook.
     */
    public boolean handleResponseFail(BaseResponse<T> tBaseResponse) {
        return false;
    }
}
