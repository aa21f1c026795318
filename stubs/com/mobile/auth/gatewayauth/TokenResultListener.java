// Stand-in for carrier one-key login TokenResultListener (no reachable registry serves it): answers as TokenRet JSON text.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
