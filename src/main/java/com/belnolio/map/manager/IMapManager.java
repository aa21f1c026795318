/*
 * Provider-neutral contract for driving a map view: setting it up inside a fragment container,
 * registering event listeners, adding and removing overlays described by the option classes,
 * moving and zooming the camera, switching map type and playing route animations. Overlay add
 * methods return a String, and the marker callbacks and removeMarker also work in String ids.
 * Positions pass through the shared Location type rather than provider classes, except the route
 * animation, which takes LatLngWrapper points.
 */
package com.belnolio.map.manager;

import android.app.Application;

import androidx.fragment.app.FragmentManager;

import com.belnolio.map.LatLngWrapper;
import com.belnolio.map.Location;
import com.belnolio.map.markers.CircleOption;
import com.belnolio.map.markers.MarkerOption;
import com.belnolio.map.markers.PolygonOption;
import com.belnolio.map.markers.PolylineOption;
import com.belnolio.map.markers.TextOption;

import java.util.List;

public interface IMapManager {

    /**
     * Integer codes declared for map and route types; changeMapType takes an int of this kind.
     */
    int MAP_TYPE_SATELITE = 3;
    int MAP_TYPE_NORMAL = 2;
    int ROUTE_TYPE_DRIVE = 1002;

    /**
     * Takes the application, a fragment manager and a resource id, the pieces an implementation
     * needs to host the map.
     */
    void setUp(Application app, FragmentManager fragmentManager, int resId);

    void setOnCameraChangeListener(OnCameraChangeListener onCameraChangeListener);

    void setOnMarkerDragListener(OnMarkerDragListener onMarkerDragListener);

    void setOnMarkerClickListener(OnMarkerClickListener onMarkerClickListener);

    void setOnMarkerLongClickListener(OnMarkerLongClickListener onMarkerLongClickListener);

    void setOnMapClickListener(OnMapClickListener onMapClickListener);

    void setOnMapReadyListener(OnMapReadyListener onMapReadyListener);

    void removeAllListener();

    void clearMarker();

    void removeMarker(List<String> id);

    String addMarker(MarkerOption option);

    String addText(TextOption textOption);

    String addCircle(CircleOption option);

    String addPolyline(PolylineOption option);

    String addPolygon(PolygonOption option);

    Location getCenter();

    void moveCenter(double lat, double lng);

    void moveCenterZoom(double lat, double lng, double zoom);

    /**
     * Same as moveCenterZoom with an extra integer offset named topMove.
     */
    void moveCenterZoomTopMove(double lat, double lng, double zoom, int topMove);

    void zoomIn();

    void zoomOut();

    double getZoomLevel();

    void zoomTo(double zoom);

    /**
     * Takes a list of positions for the camera to span.
     */
    void zoomToSpan(List<Location> locations);

    void changeMapType(int type);

    void showRouteAnimation(List<LatLngWrapper> list, boolean isRepeat);

    void showDriveRouteAnimation(Location start, Location end, boolean isRepeat);

    void release();

    /**
     * Callbacks receive overlay ids as Strings and positions as Location, keeping provider types
     * out of listener code.
     */
    interface OnMarkerDragListener {
        void onMarkerDragEnd(String id, Location latLng);
    }

    interface OnMarkerClickListener {
        void onMarkerClick(String id);
    }

    interface OnCameraChangeListener {
        void onCameraChange(Location location);
    }

    interface OnMarkerLongClickListener {
        void onMarkerLongClick(String id);
    }

    interface OnMapClickListener {
        void onMapClick(Location latlng);
    }

    interface OnMapReadyListener {
        void onMapReady(Location latlng);
    }
}
