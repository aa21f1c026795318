// Stand-in for carrier one-key login PreLoginResultListener (no reachable registry serves it): the outcome of pre-fetching the number.
package com.mobile.auth.gatewayauth;

public interface PreLoginResultListener {
    void onTokenSuccess(String vendor);

    void onTokenFailed(String vendor, String errorMsg);
}
