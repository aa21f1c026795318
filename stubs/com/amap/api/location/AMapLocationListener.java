// Stand-in for the AMap location SDK (no reachable registry serves it): receives the location client's fixes.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
