// Stand-in for the AMap map SDK (no reachable registry serves it): a marker on the map, moved, hidden, animated or removed by the app.
package com.amap.api.maps.model;

import com.amap.api.maps.model.animation.Animation;

import java.util.Collection;

public final class Marker extends Overlay {
    private final MarkerOptions options;
    private volatile LatLng position;
    private volatile boolean visible = true;
    private volatile float rotateAngle;
    private volatile boolean infoWindowShown;
    private Animation animation;

    public Marker(MarkerOptions options, Collection<Object> map) {
        super("Marker", map);
        this.options = options;
        this.position = options.position;
    }

    public MarkerOptions getOptions() {
        return options;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    /**
     * Degrees, counter-clockwise.
     */
    public void setRotateAngle(float angle) {
        this.rotateAngle = angle;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        if (!visible) {
            infoWindowShown = false;
        }
    }

    public boolean isVisible() {
        return visible;
    }

    /**
     * Opens the title bubble, unless the options disabled the info window or there is no title.
     */
    public void showInfoWindow() {
        infoWindowShown = options.infoWindowEnable && options.title != null && visible;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    /**
     * The animation only changes how the icon is drawn, so starting it just reports whether one
     * was set.
     */
    public boolean startAnimation() {
        return animation != null;
    }
}
