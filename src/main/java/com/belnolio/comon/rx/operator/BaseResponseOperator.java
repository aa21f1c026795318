/*
 * Maps a BaseResponse to its payload inside an RxJava chain. On success it returns the data, or a
 * fallback when the data is null. On failure it throws MessageException with the server message,
 * so the error reaches the observer's onError. An expired-token code first either schedules the
 * token-expired dialog on the main thread or, when needHandle401 is false, clears the shared
 * network data and opens login directly.
 */
package com.belnolio.comon.rx.operator;

import android.app.Activity;
import android.content.Context;

import com.priredex.network.net.bean.GlobalNetDataHolder;
import com.belnolio.comon.exception.MessageException;
import com.belnolio.comon.net.BaseResponse;
import com.belnolio.comon.util.ActivityUtil;
import com.belnolio.comon.util.DialogUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Function;

/**
 * 需要对BaseResponse进行转换
 * <p>
 */
public class BaseResponseOperator<R> implements Function<BaseResponse<R>, R> {

    private Context context;//上下文
    /**
     * Only one of defaultValue and rawType is set, depending on the constructor used; the other
     * stays null.
     */
    private R defaultValue;
    private Class<? extends R> rawType;
    private boolean needHandle401 = false;//是否处理401

    public BaseResponseOperator(Context context, R defaultValue) {
        this(context, defaultValue, true);
    }

    public BaseResponseOperator(Context context, R defaultValue, boolean needHandle401) {
        this.context = context;
        this.defaultValue = defaultValue;
        this.needHandle401 = needHandle401;
    }

    public BaseResponseOperator(Context context, Class<? extends R> rawType) {
        this(context, rawType, true);
    }

    public BaseResponseOperator(Context context, Class<? extends R> rawType, boolean needHandle401) {
        this.rawType = rawType;
        this.context = context;
        this.needHandle401 = needHandle401;
    }

    @Override
    public R apply(BaseResponse<R> rBaseResponse) throws Exception {
        if (rBaseResponse.success()) {
            //数据为空时返回默认值，没有默认值则创建新的实例
            R data = rBaseResponse.getData();
            if (data == null) {
                if (defaultValue != null) {//默认值不为空
                    data = defaultValue;
                } else {
                    // Reached only when defaultValue is null; newInstance needs rawType to have an
                    // accessible no-argument constructor, otherwise it throws out of apply.
                    data = rawType.newInstance();//创建新的实例
                }
            }
            return data;
        } else {
            if ("C0220".equals(rBaseResponse.getErrCode())) {//token过期
                if (needHandle401) {//处理401
                    AndroidSchedulers.mainThread().scheduleDirect(() -> DialogUtil.showTokenExpired(context));
                } else {
                    GlobalNetDataHolder.getInstance().clear();
                    ActivityUtil.startLoginActivity((Activity) context);
                }
            }
            // Thrown for every failure, including the expired-token case, so the downstream chain
            // ends in onError.
            throw new MessageException(rBaseResponse.getErrMsg());
        }
    }
}
