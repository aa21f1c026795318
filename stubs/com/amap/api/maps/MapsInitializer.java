// Stand-in for the AMap map SDK (no reachable registry serves it): records privacy consent and the context the SDK loads resources with.
package com.amap.api.maps;

import android.content.Context;
import android.os.RemoteException;

public final class MapsInitializer {
    private static volatile Context context;
    private static volatile boolean privacyContained;
    private static volatile boolean privacyShown;
    private static volatile boolean privacyAgreed;

    private MapsInitializer() {
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyContained = isContains;
        privacyShown = isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    public static void initialize(Context context) throws RemoteException {
        if (context == null) {
            throw new RemoteException("context is null");
        }
        remember(context);
    }

    /**
     * The application context given to initialize or to the first map view; null before either.
     */
    public static Context getContext() {
        return context;
    }

    static void remember(Context given) {
        if (context == null) {
            Context app = given.getApplicationContext();
            context = app != null ? app : given;
        }
    }
}
