// Stand-in for Alibaba Cloud Push CommonCallback (no reachable registry serves it): the result of a push-service call.
package com.alibaba.sdk.android.push;

public interface CommonCallback {
    void onSuccess(String response);

    void onFailed(String errorCode, String errorMessage);
}
