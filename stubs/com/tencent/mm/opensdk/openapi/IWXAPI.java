// Stand-in for WeChat OpenSDK (no reachable registry serves it): the app's handle on WeChat sign-in and pay.
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    /** true only when WeChat took the request. */
    boolean sendReq(BaseReq req);

    /** Hands the answer WeChat started an entry activity with to the handler; false when the intent carries none. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
