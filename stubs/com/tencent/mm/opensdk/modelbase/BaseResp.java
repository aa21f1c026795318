// Stand-in for WeChat OpenSDK (no reachable registry serves it): the base of the answers WeChat hands back through IWXAPI.handleIntent.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseResp {
    /** 0 = done (paid); anything else = not done. */
    public int errCode;
}
