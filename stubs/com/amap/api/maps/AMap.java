// Stand-in for the AMap map SDK (no reachable registry serves it): the map's state (overlays, camera, own location) and the app's listeners, run on the main looper.
package com.amap.api.maps;

import android.graphics.Point;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.Text;
import com.amap.api.maps.model.TextOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Overlays may be added from any thread. Camera animations, listeners and callbacks all run on the
 * main looper: animateCamera moves the camera when the animation starts (onCameraChange), and
 * reports onCameraChangeFinish and the callback's onFinish after the update's duration. A newer
 * animation, stopAnimation or destroying the view cancels the running one (onCancel).
 */
public class AMap {
    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;

    private static final float MIN_ZOOM = 3f;
    private static final float MAX_ZOOM = 20f;
    /** Hit box of a marker without an icon, in pixels. */
    private static final int DEFAULT_ICON_SIZE = 48;

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private final TextureMapView view;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** Marker, Polyline, Polygon, Circle and Text objects, in the order added. */
    private final List<Object> overlays = Collections.synchronizedList(new ArrayList<>());
    private final UiSettings uiSettings = new UiSettings();

    /** Starts over Beijing at zoom 10. */
    private volatile CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10f, 0f, 0f);
    private volatile int mapType = MAP_TYPE_NORMAL;

    private OnMapLoadedListener mapLoadedListener;
    private OnMyLocationChangeListener myLocationChangeListener;
    private OnMarkerClickListener markerClickListener;
    private OnMapClickListener mapClickListener;
    private OnMarkerDragListener markerDragListener;
    private OnCameraChangeListener cameraChangeListener;

    private Runnable runningAnimation;
    private CancelableCallback runningCallback;

    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private boolean myLocationEnabled;
    private AMapLocationClient myLocationClient;
    private volatile Location myLocation;

    private Marker draggedMarker;
    private boolean panned;

    AMap(TextureMapView view) {
        this.view = view;
    }

    // ---- overlays ----

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, overlays);
        view.postInvalidate();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, overlays);
        view.postInvalidate();
        return polyline;
    }

    public Polygon addPolygon(PolygonOptions options) {
        Polygon polygon = new Polygon(options, overlays);
        view.postInvalidate();
        return polygon;
    }

    public Circle addCircle(CircleOptions options) {
        Circle circle = new Circle(options, overlays);
        view.postInvalidate();
        return circle;
    }

    public Text addText(TextOptions options) {
        Text text = new Text(options, overlays);
        view.postInvalidate();
        return text;
    }

    /**
     * The markers whose position lies inside the map view with the current camera.
     */
    public List<Marker> getMapScreenMarkers() {
        Projection projection = getProjection();
        int width = width();
        int height = height();
        List<Marker> result = new ArrayList<>();
        for (Marker marker : markers()) {
            Point point = projection.toScreenLocation(marker.getPosition());
            if (point.x >= 0 && point.x <= width && point.y >= 0 && point.y <= height) {
                result.add(marker);
            }
        }
        return result;
    }

    public void clear() {
        clear(false);
    }

    /**
     * Removes every overlay. Unless kept, the own-location fix is dropped too, until the next one.
     */
    public void clear(boolean isKeepMyLocationOverlay) {
        overlays.clear();
        if (!isKeepMyLocationOverlay) {
            myLocation = null;
        }
        view.postInvalidate();
    }

    /** Tiles are not kept, so this only redraws. */
    public void removecache() {
        view.postInvalidate();
    }

    public void reloadMap() {
        view.postInvalidate();
    }

    // ---- camera ----

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        return new Projection(camera, width(), height());
    }

    public void animateCamera(CameraUpdate update) {
        animateCamera(update, null);
    }

    public void animateCamera(CameraUpdate update, CancelableCallback callback) {
        runOnMain(() -> {
            cancelAnimation();
            moveCamera(update.move.apply(camera, width(), height()));
            Runnable finish = new Runnable() {
                @Override
                public void run() {
                    if (runningAnimation != this) {
                        return;
                    }
                    runningAnimation = null;
                    runningCallback = null;
                    if (cameraChangeListener != null) {
                        cameraChangeListener.onCameraChangeFinish(camera);
                    }
                    if (callback != null) {
                        callback.onFinish();
                    }
                }
            };
            runningAnimation = finish;
            runningCallback = callback;
            mainHandler.postDelayed(finish, Math.max(0, update.getCameraUpdateFactoryDelegate().mDuration));
        });
    }

    public void stopAnimation() {
        runOnMain(this::cancelAnimation);
    }

    private void cancelAnimation() {
        if (runningAnimation == null) {
            return;
        }
        mainHandler.removeCallbacks(runningAnimation);
        CancelableCallback callback = runningCallback;
        runningAnimation = null;
        runningCallback = null;
        if (callback != null) {
            callback.onCancel();
        }
    }

    /** Main thread only; clamps zoom to 3..20 and tilt to 0..60, and reports onCameraChange. */
    private void moveCamera(CameraPosition target) {
        float zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, target.zoom));
        float tilt = Math.max(0f, Math.min(60f, target.tilt));
        float bearing = ((target.bearing % 360f) + 360f) % 360f;
        LatLng center = target.target != null ? target.target : camera.target;
        camera = new CameraPosition(center, zoom, tilt, bearing);
        view.invalidate();
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(camera);
        }
    }

    // ---- settings ----

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMapType(int type) {
        this.mapType = type;
        view.postInvalidate();
    }

    int getMapType() {
        return mapType;
    }

    // ---- own location ----

    public void setMyLocationStyle(MyLocationStyle style) {
        this.myLocationStyle = style;
        if (myLocationClient != null) {
            stopMyLocation();
            startMyLocation();
        }
    }

    /**
     * Locates through an AMapLocationClient (see its test position) with the style's interval; the
     * fixes, failed ones included, go to the OnMyLocationChangeListener.
     */
    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
        if (enabled) {
            startMyLocation();
        } else {
            stopMyLocation();
        }
    }

    public Location getMyLocation() {
        return myLocation;
    }

    private void startMyLocation() {
        if (myLocationClient != null) {
            return;
        }
        try {
            myLocationClient = new AMapLocationClient(view.getContext());
        } catch (Exception e) {
            return;
        }
        int type = myLocationStyle.getMyLocationType();
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setInterval(myLocationStyle.getInterval());
        option.setOnceLocation(type == 0 || type == 1);
        myLocationClient.setLocationOption(option);
        myLocationClient.setLocationListener(location -> {
            if (location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                myLocation = location;
                // Types 1 to 4 centre the camera on each successful fix. AMap also turns the map
                // (type 3) or the location point (type 4) with the device's heading, but nothing
                // here changes the bearing, so neither rotates.
                if (type >= 1 && type <= 4) {
                    animateCamera(CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
                }
            }
            if (myLocationChangeListener != null) {
                myLocationChangeListener.onMyLocationChange(location);
            }
        });
        myLocationClient.startLocation();
    }

    private void stopMyLocation() {
        if (myLocationClient != null) {
            myLocationClient.onDestroy();
            myLocationClient = null;
        }
    }

    // ---- listeners ----

    public void setOnMapLoadedListener(OnMapLoadedListener listener) {
        this.mapLoadedListener = listener;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        this.myLocationChangeListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.markerClickListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        this.mapClickListener = listener;
    }

    public void setOnMarkerDragListener(OnMarkerDragListener listener) {
        this.markerDragListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.cameraChangeListener = listener;
    }

    // ---- called by TextureMapView ----

    void onLoaded() {
        if (mapLoadedListener != null) {
            mapLoadedListener.onMapLoaded();
        }
    }

    void onResume() {
        if (myLocationEnabled) {
            startMyLocation();
        }
    }

    void onPause() {
        stopMyLocation();
    }

    void onDestroy() {
        stopMyLocation();
        cancelAnimation();
        mainHandler.removeCallbacksAndMessages(null);
    }

    void saveCamera(Bundle out) {
        CameraPosition position = camera;
        out.putDoubleArray("amap:camera", new double[]{position.target.latitude, position.target.longitude,
                position.zoom, position.tilt, position.bearing});
    }

    void restoreCamera(Bundle state) {
        double[] saved = state.getDoubleArray("amap:camera");
        if (saved != null) {
            camera = new CameraPosition(new LatLng(saved[0], saved[1]), (float) saved[2], (float) saved[3], (float) saved[4]);
        }
    }

    /** A tap on a marker goes to the marker listener (unhandled: its info window opens), else to the map listener. */
    void tap(float x, float y) {
        Marker marker = markerAt(x, y);
        if (marker != null) {
            if (markerClickListener == null || !markerClickListener.onMarkerClick(marker)) {
                marker.showInfoWindow();
            }
        } else if (mapClickListener != null) {
            mapClickListener.onMapClick(getProjection().fromScreenLocation(new Point((int) x, (int) y)));
        }
    }

    /** A long press on a draggable marker starts dragging it. */
    void longPress(float x, float y) {
        Marker marker = markerAt(x, y);
        if (marker != null && marker.getOptions().isDraggable()) {
            draggedMarker = marker;
            if (markerDragListener != null) {
                markerDragListener.onMarkerDragStart(marker);
            }
        }
    }

    boolean isDragging() {
        return draggedMarker != null;
    }

    void dragTo(float x, float y) {
        draggedMarker.setPosition(getProjection().fromScreenLocation(new Point((int) x, (int) y)));
        view.invalidate();
        if (markerDragListener != null) {
            markerDragListener.onMarkerDrag(draggedMarker);
        }
    }

    /** Moves the camera by the finger's movement in pixels. */
    void pan(float distanceX, float distanceY) {
        double scale = Projection.pixelsPerDegree(camera.zoom);
        CameraPosition from = camera;
        LatLng target = new LatLng(from.target.latitude - distanceY / scale, from.target.longitude + distanceX / scale);
        panned = true;
        moveCamera(new CameraPosition(target, from.zoom, from.tilt, from.bearing));
    }

    void endGesture() {
        if (draggedMarker != null) {
            Marker marker = draggedMarker;
            draggedMarker = null;
            if (markerDragListener != null) {
                markerDragListener.onMarkerDragEnd(marker);
            }
        } else if (panned) {
            panned = false;
            if (cameraChangeListener != null) {
                cameraChangeListener.onCameraChangeFinish(camera);
            }
        }
    }

    /** The visible marker whose icon covers the point, the highest zIndex (then the latest) first. */
    private Marker markerAt(float x, float y) {
        Projection projection = getProjection();
        Marker hit = null;
        for (Marker marker : markers()) {
            MarkerOptions options = marker.getOptions();
            if (!marker.isVisible() || marker.getPosition() == null
                    || (hit != null && options.getZIndex() < hit.getOptions().getZIndex())) {
                continue;
            }
            BitmapDescriptor icon = options.getIcon();
            int w = icon != null ? icon.getWidth() : DEFAULT_ICON_SIZE;
            int h = icon != null ? icon.getHeight() : DEFAULT_ICON_SIZE;
            Point anchor = projection.toScreenLocation(marker.getPosition());
            float left = anchor.x - options.getAnchorU() * w;
            float top = anchor.y - options.getAnchorV() * h;
            if (x >= left && x <= left + w && y >= top && y <= top + h) {
                hit = marker;
            }
        }
        return hit;
    }

    private List<Marker> markers() {
        List<Marker> result = new ArrayList<>();
        synchronized (overlays) {
            for (Object overlay : overlays) {
                if (overlay instanceof Marker) {
                    result.add((Marker) overlay);
                }
            }
        }
        return result;
    }

    private int width() {
        int width = view.getWidth();
        return width > 0 ? width : view.getResources().getDisplayMetrics().widthPixels;
    }

    private int height() {
        int height = view.getHeight();
        return height > 0 ? height : view.getResources().getDisplayMetrics().heightPixels;
    }

    private void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }
}
