// Stand-in for carrier one-key login PnsReporter (no reachable registry serves it): the SDK's log switch.
package com.mobile.auth.gatewayauth;

public class PnsReporter {

    private boolean loggerEnabled;

    PnsReporter() {
    }

    public void setLoggerEnable(boolean enable) {
        loggerEnabled = enable;
    }

    boolean isLoggerEnabled() {
        return loggerEnabled;
    }
}
