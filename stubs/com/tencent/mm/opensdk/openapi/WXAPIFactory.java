// Stand-in for WeChat OpenSDK (no reachable registry serves it): WeChat answers each pay request at the app's wxapi.WXPayEntryActivity, unpaid unless a test sets a result.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

public class WXAPIFactory {

    /** WeChat's errCode when the user left without paying. */
    private static final int ERR_USER_CANCEL = -2;
    private static final String EXTRA_ERR_CODE = "_wxapi_baseresp_errcode";

    private static volatile Integer payResultForTest;

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new Api(context.getApplicationContext(), appId);
    }

    /** Tests only: the errCode every later payment ends with (0 = paid); null (the default) = the user leaves WeChat unpaid. */
    public static void setPayResultForTest(Integer errCode) {
        payResultForTest = errCode;
    }

    private static final class Api implements IWXAPI {
        private final Context context;
        private String appId;

        Api(Context context, String appId) {
            this.context = context;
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

        /**
         * A pay request needs a registered app and every order field; WeChat then answers it as
         * WeChat does, by starting the app's wxapi.WXPayEntryActivity with the errCode.
         */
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
            context.startActivity(new Intent()
                    .setClassName(context, context.getPackageName() + ".wxapi.WXPayEntryActivity")
                    .putExtra(EXTRA_ERR_CODE, result == null ? ERR_USER_CANCEL : result)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
                return false;
            }
            PayResp resp = new PayResp();
            resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, ERR_USER_CANCEL);
            handler.onResp(resp);
            return true;
        }
    }
}
