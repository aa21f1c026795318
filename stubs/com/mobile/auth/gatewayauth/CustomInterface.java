// Stand-in for carrier one-key login CustomInterface (no reachable registry serves it): a click on a view the app adds to the authorisation page.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface CustomInterface {
    void onClick(Context context);
}
