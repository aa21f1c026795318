/*
 * Static helpers for two payment SDKs: WeChat Pay through a registered IWXAPI, and Alipay run on a
 * worker thread with its result posted back to the caller. init must come before weChatPay,
 * because api stays null until then. aliPay wraps the raw result map in PayResult and hands it to
 * an AlipayCallBack.
 */
package com.belnolio.comon.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.belnolio.comon.net.WeChatPayEntity;

import java.util.Map;

public class PayUtil {
    /**
     * The message "what" value that tags Alipay results, so handleMessage ignores any other
     * message.
     */
    public static final int SDK_PAY_FLAG = 17;
    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Shared by all callers once init has set it.
     */
    private static IWXAPI api;

    public static void init(Context context) {
        api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp(WECHAT_APP_ID);
    }

    /**
     * Copies the server-supplied order fields into a PayReq; sendReq only launches the request,
     * and this method reports no outcome.
     */
    public static void weChatPay(WeChatPayEntity pay) {
        PayReq request = new PayReq();
        request.appId = WECHAT_APP_ID;
        request.partnerId = pay.getPartnerId();
        request.prepayId = pay.getPrepayId();
        request.packageValue = pay.getPackageStr();
        request.nonceStr = pay.getNonceStr();
        request.timeStamp = pay.getTimeStamp();
        request.sign = pay.getSign();
        api.sendReq(request);
    }

    public static void aliPay(Activity activity, String orderInfo, boolean payShowLoading, AlipayCallBack alipayCallBack) {
        // 在调用线程上接收支付结果并回调
        Handler mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case SDK_PAY_FLAG: {
                        PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                        alipayCallBack.callBack(payResult);
                        break;
                    }
                    default:
                        break;
                }
            }
        };

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until payment finishes, which is why it runs on a new thread
                // instead of the caller's.
                PayTask alipay = new PayTask(activity);
                Map<String, String> result = alipay.payV2(orderInfo, payShowLoading);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // Each call starts its own thread; nothing limits concurrent payments.
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    public interface AlipayCallBack {
        void callBack(PayResult payResult);
    }

    public static class PayResult {
        private String resultStatus;
        private String result;
        private String memo;

        public String getResultStatus() {
            return resultStatus;
        }

        public void setResultStatus(String resultStatus) {
            this.resultStatus = resultStatus;
        }

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        /**
         * A null map leaves all three fields null; keys other than the three known ones are
         * ignored.
         */
        public PayResult(Map<String, String> rawResult) {
            if (rawResult == null) {
                return;
            }
            for (String key : rawResult.keySet()) {
                if (TextUtils.equals(key, "resultStatus")) {
                    resultStatus = rawResult.get(key);
                } else if (TextUtils.equals(key, "result")) {
                    result = rawResult.get(key);
                } else if (TextUtils.equals(key, "memo")) {
                    memo = rawResult.get(key);
                }
            }
        }
    }

}
