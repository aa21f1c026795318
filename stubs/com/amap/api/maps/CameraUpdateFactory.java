// Stand-in for the AMap map SDK (no reachable registry serves it): builds the camera changes the app animates to.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newCameraPosition(CameraPosition position) {
        return new CameraUpdate((from, width, height) -> position);
    }

    public static CameraUpdate newLatLng(LatLng target) {
        return new CameraUpdate((from, width, height) -> new CameraPosition(target, from.zoom, from.tilt, from.bearing));
    }

    /**
     * Centres on the bounds and takes the largest zoom at which they fit inside the map less the
     * padding on every side (see Projection for the pixel scale). Tilt and bearing go back to 0.
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int padding) {
        return new CameraUpdate((from, width, height) -> {
            LatLng sw = bounds.southwest;
            LatLng ne = bounds.northeast;
            LatLng center = new LatLng((sw.latitude + ne.latitude) / 2, (sw.longitude + ne.longitude) / 2);
            double usableWidth = Math.max(1, width - 2 * padding);
            double usableHeight = Math.max(1, height - 2 * padding);
            double spanLng = ne.longitude - sw.longitude;
            double spanLat = ne.latitude - sw.latitude;
            double zoom = Double.MAX_VALUE;
            if (spanLng > 0) {
                zoom = Math.min(zoom, zoomForScale(usableWidth / spanLng));
            }
            if (spanLat > 0) {
                // Latitude span is turned into pixels at the same linear rate as longitude,
                // matching this stub's Projection, unlike AMap, whose Mercator map gives a degree
                // of latitude more pixels farther from the equator.
                zoom = Math.min(zoom, zoomForScale(usableHeight / spanLat));
            }
            return new CameraPosition(center, zoom == Double.MAX_VALUE ? from.zoom : (float) zoom, 0f, 0f);
        });
    }

    private static double zoomForScale(double pixelsPerDegree) {
        return Math.log(pixelsPerDegree * 360.0 / 256.0) / Math.log(2.0);
    }

    public static CameraUpdate zoomIn() {
        return zoomBy(1f);
    }

    public static CameraUpdate zoomOut() {
        return zoomBy(-1f);
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate((from, width, height) -> new CameraPosition(from.target, zoom, from.tilt, from.bearing));
    }

    public static CameraUpdate zoomBy(float amount) {
        return new CameraUpdate((from, width, height) -> new CameraPosition(from.target, from.zoom + amount, from.tilt, from.bearing));
    }

    public static CameraUpdate changeTilt(float tilt) {
        return new CameraUpdate((from, width, height) -> new CameraPosition(from.target, from.zoom, tilt, from.bearing));
    }

    public static CameraUpdate changeBearing(float bearing) {
        return new CameraUpdate((from, width, height) -> new CameraPosition(from.target, from.zoom, from.tilt, bearing));
    }
}
