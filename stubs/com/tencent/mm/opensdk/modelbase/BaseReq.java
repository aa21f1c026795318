// Stand-in for WeChat OpenSDK (no reachable registry serves it): the base of the requests handed to IWXAPI.sendReq.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}
