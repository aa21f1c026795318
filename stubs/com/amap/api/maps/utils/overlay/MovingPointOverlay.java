// Stand-in for the AMap map SDK (no reachable registry serves it): moves a marker smoothly along a line.
package com.amap.api.maps.utils.overlay;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;

import java.util.ArrayList;
import java.util.List;

/**
 * The marker travels the line at constant speed over the total duration, one step every 50 ms on
 * the main looper. Each step places and turns the marker and tells the listener the distance left
 * in metres; the last step reports 0.
 */
public class MovingPointOverlay {
    private static final long FRAME_MS = 50;

    public interface MoveListener {
        void move(double distance);
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable frame = this::step;
    private final Marker marker;
    private final List<LatLng> points = new ArrayList<>();
    /** cumulative[i] is the distance in metres from the first point to point i. */
    private final List<Double> cumulative = new ArrayList<>();
    private long totalDurationMs = 10_000;
    private MoveListener moveListener;
    /** Time already travelled, in ms; the move resumes from here. */
    private long elapsedMs;
    private long startedAt;

    public MovingPointOverlay(AMap map, Marker marker) {
        this.marker = marker;
    }

    /**
     * Copies the points, puts the marker on the first one and starts over from there.
     */
    public void setPoints(List<LatLng> newPoints) {
        mainHandler.removeCallbacks(frame);
        points.clear();
        cumulative.clear();
        points.addAll(newPoints);
        double sum = 0;
        float[] result = new float[1];
        for (int i = 0; i < points.size(); i++) {
            if (i > 0) {
                LatLng a = points.get(i - 1);
                LatLng b = points.get(i);
                Location.distanceBetween(a.latitude, a.longitude, b.latitude, b.longitude, result);
                sum += result[0];
            }
            cumulative.add(sum);
        }
        elapsedMs = 0;
        if (!points.isEmpty()) {
            marker.setPosition(points.get(0));
        }
    }

    /** Seconds. */
    public void setTotalDuration(int seconds) {
        this.totalDurationMs = seconds * 1000L;
    }

    public void setMoveListener(MoveListener listener) {
        this.moveListener = listener;
    }

    public void startSmoothMove() {
        if (points.size() < 2) {
            return;
        }
        mainHandler.removeCallbacks(frame);
        startedAt = SystemClock.uptimeMillis() - elapsedMs;
        mainHandler.post(frame);
    }

    /** Stops, and the next start begins again at the first point. */
    public void resetIndex() {
        mainHandler.removeCallbacks(frame);
        elapsedMs = 0;
    }

    /** Stops and takes the marker off the map. */
    public void removeMarker() {
        mainHandler.removeCallbacks(frame);
        marker.remove();
    }

    public LatLng getPosition() {
        return marker.getPosition();
    }

    private void step() {
        elapsedMs = Math.min(totalDurationMs, SystemClock.uptimeMillis() - startedAt);
        double total = cumulative.get(cumulative.size() - 1);
        double fraction = totalDurationMs <= 0 ? 1.0 : (double) elapsedMs / totalDurationMs;
        double travelled = total * fraction;
        int i = 0;
        while (i + 2 < points.size() && cumulative.get(i + 1) < travelled) {
            i++;
        }
        LatLng a = points.get(i);
        LatLng b = points.get(i + 1);
        double length = cumulative.get(i + 1) - cumulative.get(i);
        double t = length <= 0 ? 1.0 : Math.min(1.0, (travelled - cumulative.get(i)) / length);
        marker.setPosition(new LatLng(a.latitude + t * (b.latitude - a.latitude),
                a.longitude + t * (b.longitude - a.longitude)));
        float[] result = new float[2];
        Location.distanceBetween(a.latitude, a.longitude, b.latitude, b.longitude, result);
        // The marker's angle turns counter-clockwise; the bearing is measured clockwise from north.
        marker.setRotateAngle(360f - result[1]);
        if (moveListener != null) {
            moveListener.move(total - travelled);
        }
        if (fraction < 1.0) {
            mainHandler.postDelayed(frame, FRAME_MS);
        }
    }
}
