// Stand-in for WeChat OpenSDK (no reachable registry serves it): the app's handle on WeChat sign-in and pay.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    /** true only when WeChat took the request. */
    boolean sendReq(BaseReq req);
}
