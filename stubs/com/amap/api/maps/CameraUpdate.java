// Stand-in for the AMap map SDK (no reachable registry serves it): one camera change, applied by AMap.animateCamera.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public final class CameraUpdate {

    /**
     * Works out the new camera from the current one and the map's size in pixels.
     */
    interface Move {
        CameraPosition apply(CameraPosition from, int width, int height);
    }

    /**
     * mDuration is how long the animation runs, in ms (250 unless changed).
     */
    public static final class Delegate {
        public long mDuration = 250;

        private Delegate() {
        }
    }

    final Move move;
    private final Delegate delegate = new Delegate();

    CameraUpdate(Move move) {
        this.move = move;
    }

    public Delegate getCameraUpdateFactoryDelegate() {
        return delegate;
    }
}
