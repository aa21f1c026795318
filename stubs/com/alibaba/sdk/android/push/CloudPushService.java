// Stand-in for Alibaba Cloud Push CloudPushService (no reachable registry serves it): device registration and account binding.
package com.alibaba.sdk.android.push;

import android.content.Context;

public interface CloudPushService {
    /** Registers this device; the callback gets the device id on the main thread. */
    void register(Context context, CommonCallback callback);

    /** Binds the signed-in account to this device (callback may be null). */
    void bindAccount(String account, CommonCallback callback);
}
