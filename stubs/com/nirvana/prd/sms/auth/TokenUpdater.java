// Stand-in for Aliyun SMS auth TokenUpdater (no reachable registry serves it): the app's supplier of SMS auth credentials, called off the main thread.
package com.nirvana.prd.sms.auth;

public interface TokenUpdater {
    /** Fresh credentials from the app's server, or null when they can't be had. */
    Tokens updateToken();
}
