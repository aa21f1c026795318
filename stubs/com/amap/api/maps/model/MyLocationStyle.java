// Stand-in for the AMap map SDK (no reachable registry serves it): how the map shows and follows the device's own location.
package com.amap.api.maps.model;

/**
 * Types 0 and 1 locate once, the others keep locating every interval; types 1 to 4 also move the
 * camera to each fix. The defaults are type 4 and 1000 ms.
 */
public final class MyLocationStyle {
    private int myLocationType = 4;
    private long interval = 1000;
    private boolean showMyLocation = true;

    public MyLocationStyle() {
    }

    public MyLocationStyle myLocationType(int type) {
        this.myLocationType = type;
        return this;
    }

    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    public MyLocationStyle showMyLocation(boolean show) {
        this.showMyLocation = show;
        return this;
    }

    public int getMyLocationType() {
        return myLocationType;
    }

    public long getInterval() {
        return interval;
    }
}
