/*
 * Has no layout of its own: onCreate hands its launch intent to the WeChat API, which parses it
 * and calls onReq or onResp on this activity, and onResp reports the result and finishes the
 * activity.
 */
package com.belnolio.webApplication.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.belnolio.comon.util.PayUtil;
import com.belnolio.comon.util.ToastUtil;
import com.belnolio.webApplication.activity.PayActivity;
import com.belnolio.webview.javascript.WebJavaScriptPresenter;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果: WeChat starts this entry when a payment PayUtil.weChatPay handed over ends. The web
 * page gets 1 (paid) or 0, and PayActivity, brought back to the top, closes in onNewIntent.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WXAPIFactory.createWXAPI(this, PayUtil.WECHAT_APP_ID).handleIntent(getIntent(), this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only code 0 counts as paid; any other code, including a user cancel, reports 0 to the
        // page.
        if (resp.errCode == 0) {
            ToastUtil.success("支付成功");
            WebJavaScriptPresenter.invokeCallback(WebJavaScriptPresenter.ActionType.pay, 1);
        } else {
            WebJavaScriptPresenter.invokeCallback(WebJavaScriptPresenter.ActionType.pay, 0);
            ToastUtil.error("支付失败");
        }
        // CLEAR_TOP with SINGLE_TOP reuses the existing PayActivity and closes the activities
        // above it. This intent then reaches PayActivity's onNewIntent, and no new instance is
        // created.
        startActivity(new Intent(this, PayActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        // Finishing keeps this entry activity off the back stack.
        finish();
    }
}
