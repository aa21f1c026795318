/*
 * Lazy singleton holding the one ILocationService, built on the application context; the holder
 * class defers creation until getInstance is first called.
 */
package com.belnolio.map.location;

import com.belnolio.comon.util.AppUtil;

public class LocationServerHolder {
    private ILocationService locationService;

    public static LocationServerHolder getInstance() {
        return InstanceHolder.sInstance;
    }

    private LocationServerHolder() {
        locationService = new AMapLocationService(AppUtil.getApp());
    }

    public ILocationService getLocationService() {
        return locationService;
    }

    /**
     * The JVM initialises this class once, on first access, which makes construction lazy without
     * explicit locking.
     */
    private static class InstanceHolder {
        private static final LocationServerHolder sInstance = new LocationServerHolder();
    }
}
