// Stand-in for WeChat OpenSDK (no reachable registry serves it): no WeChat app is on this device, so nothing is paid unless a test sets a result.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelpay.PayReq;

public class WXAPIFactory {

    /** WeChat's errCode for a finished payment. */
    private static final int ERR_OK = 0;

    private static volatile Integer payResultForTest;

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new Api(appId);
    }

    /** Tests only: the errCode every later payment ends with (0 = paid); null (the default) = WeChat is absent and nothing is paid. */
    public static void setPayResultForTest(Integer errCode) {
        payResultForTest = errCode;
    }

    private static final class Api implements IWXAPI {
        private String appId;

        Api(String appId) {
            this.appId = appId;
        }

        @Override
        public boolean registerApp(String appId) {
            if (TextUtils.isEmpty(appId)) {
                return false;
            }
            this.appId = appId;
            return true;
        }

        /** A pay request needs a registered app and every order field; it is paid only if a test set errCode 0. */
        @Override
        public boolean sendReq(BaseReq req) {
            if (TextUtils.isEmpty(appId) || !(req instanceof PayReq)) {
                return false;
            }
            PayReq pay = (PayReq) req;
            if (TextUtils.isEmpty(pay.appId) || TextUtils.isEmpty(pay.partnerId) || TextUtils.isEmpty(pay.prepayId)
                    || TextUtils.isEmpty(pay.nonceStr) || TextUtils.isEmpty(pay.timeStamp)
                    || TextUtils.isEmpty(pay.packageValue) || TextUtils.isEmpty(pay.sign)) {
                return false;
            }
            Integer result = payResultForTest;
            return result != null && result == ERR_OK;
        }
    }
}
