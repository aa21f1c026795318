// Stand-in for carrier one-key login AuthUIControlClickListener (no reachable registry serves it): clicks on the authorisation page's own controls.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface AuthUIControlClickListener {
    void onClick(String code, Context context, String jsonString);
}
