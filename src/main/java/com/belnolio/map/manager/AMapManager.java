/*
 * Adapts the base map manager contract to the AMap SDK. setUp hosts a map fragment, configures its
 * controls and forwards SDK load, click, drag and camera events to the base class's listeners as
 * Location values built longitude first. Overlays added through the add methods are kept in
 * markerMap by SDK id so removeMarker can find them. A drive route search answers in
 * onDriveRouteSearched, which starts showLineDrawAnimation: an RxJava chain seeds the line and
 * steps the camera, then DynamicPathHandler feeds one point per main-thread message. release tears
 * down the shared route fields and nulls aMap, so setUp must run again first.
 */
package com.belnolio.map.manager;

import android.app.Application;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapsInitializer;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.Text;
import com.amap.api.maps.model.TextOptions;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.amap.api.maps.utils.SpatialRelationUtil;
import com.amap.api.maps.utils.overlay.MovingPointOverlay;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.belnolio.comon.util.AppUtil;
import com.belnolio.comon.util.SizeUtil;
import com.belnolio.comon.util.ToastUtil;
import com.belnolio.map.LatLngWrapper;
import com.belnolio.map.Location;
import com.belnolio.map.R;
import com.belnolio.map.fragment.BaseAMapFragment;
import com.belnolio.map.location.LocationServerHolder;
import com.belnolio.map.markers.CircleOption;
import com.belnolio.map.markers.MarkerOption;
import com.belnolio.map.markers.PolygonOption;
import com.belnolio.map.markers.PolylineOption;
import com.belnolio.map.markers.TextOption;
import com.belnolio.map.overlay.DrivingRouteOverlay;
import com.belnolio.map.util.MapUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 高德地图的具体实现类
 */
public class AMapManager extends BaseMapManager implements RouteSearch.OnRouteSearchListener {

    /**
     * Delay in milliseconds that setUp waits on the main thread before applying UI settings and
     * the my-location style to the map.
     */
    private final static int MAP_CHANGE_INTERVAL_TIME = 500;

    // 驾车路径规划类型
    private static final int ROUTE_TYPE_DRIVE = 1002;

    /**
     * Assigned from the hosted fragment in setUp and set to null in release; nearly every public
     * method dereferences it, so calls made before setUp or after release throw
     * NullPointerException.
     */
    private AMap aMap;

    /**
     * Holds the Application passed to setUp; it is the context used for resources, label
     * TextViews, RouteSearch and the MediaPlayer.
     */
    private Context mContext;

    /**
     * Registry of every overlay created by addMarker, addCircle, addPolyline, addPolygon and
     * addText, keyed by the SDK id those methods return. Values are of mixed types, so
     * removeMarker picks the right remove call by instanceof.
     */
    private Map<String, Object> markerMap = new HashMap<>();

    @Override
    public void setUp(Application application, FragmentManager fragmentManager, int containerId) {
        // Kept before the SDK setup so later calls can reach resources even though the
        // Application, not an Activity, is stored.
        mContext = application;
        // Both privacy consent calls run before initialize and before any map view exists, since
        // the SDK checks consent when it starts.
        MapsInitializer.updatePrivacyShow(mContext, true, true);
        MapsInitializer.updatePrivacyAgree(mContext, true);
        // If initialization throws, setUp returns before the fragment is added and listeners are
        // registered, leaving aMap null.
        try {
            MapsInitializer.initialize(mContext);
        } catch (RemoteException e) {
            e.printStackTrace();
            return;
        }
        // The fragment replaces whatever is in containerId, and aMap is read from it right after
        // commit so registerListener can use it in the same call.
        BaseAMapFragment baseAMapFragment = new BaseAMapFragment(application);
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(containerId, baseAMapFragment);
        fragmentTransaction.commit();
        aMap = baseAMapFragment.getMap();
        // Runs the UI configuration on the main thread after MAP_CHANGE_INTERVAL_TIME
        // milliseconds, while registerListener below runs at once.
        AndroidSchedulers.mainThread().scheduleDirect(() -> {
            // 开启缩放按钮
            UiSettings uiSettings = aMap.getUiSettings();
            uiSettings.setZoomControlsEnabled(true);
            uiSettings.setCompassEnabled(false);
            // Large negative margins shift the logo position far from the map's edges.
            uiSettings.setLogoLeftMargin(-10000);

            uiSettings.setLogoBottomMargin(-1000);
            uiSettings.setScaleControlsEnabled(false);
            uiSettings.setMyLocationButtonEnabled(false);

            // 定位蓝点样式
            MyLocationStyle myLocationStyle = new MyLocationStyle();
            // Refresh period, in milliseconds, for the blue location dot.
            myLocationStyle.interval(2000);
            myLocationStyle.myLocationType(5);
            myLocationStyle.showMyLocation(true);
            aMap.setMyLocationStyle(myLocationStyle);
            aMap.setMyLocationEnabled(true);
        }, MAP_CHANGE_INTERVAL_TIME, TimeUnit.MILLISECONDS);

        // Must follow the aMap assignment, because every listener is set on that instance.
        registerListener();
    }

    /**
     * 注册监听
     */
    private void registerListener() {
        // 地图加载完毕监听
        aMap.setOnMapLoadedListener(() -> {
            // The ready callback fires once the map has loaded and gets a starting position: the
            // last known location if the location service has one, otherwise the first usable fix
            // from the map itself.
            if (onMapReadyListener != null) {
                Location lastLocation = LocationServerHolder.getInstance().getLocationService().getLastLocation();
                if (lastLocation != null) {
                    onMapReadyListener.onMapReady(lastLocation);
                } else {
                    // With no cached location, the first fix is awaited through the map's own
                    // location listener.
                    aMap.setOnMyLocationChangeListener(location -> {
                        // Only fixes with both latitude and longitude above zero pass; a 0,0 fix
                        // and any fix with a negative coordinate are ignored and the listener
                        // keeps waiting.
                        if (location != null && location.getLatitude() > 0 && location.getLongitude() > 0) {
                            // Converts aMap.getMyLocation rather than the callback argument; the
                            // callback only gates when the conversion happens.
                            Location newLocation = MapUtils.convertLocation(aMap.getMyLocation());
                            onMapReadyListener.onMapReady(newLocation);
                            // Unregisters itself so onMapReady is reported only once per load.
                            aMap.setOnMyLocationChangeListener(null);
                        }
                    });
                }
            }
        });
        // 设置marker的点击事件
        aMap.setOnMarkerClickListener(marker -> {
            // Returning true consumes the click so the SDK's default marker handling is skipped;
            // with no listener, false lets the default handling run.
            if (onMarkerClickListener != null) {
                onMarkerClickListener.onMarkerClick(marker.getId());
                return true;
            } else {
                return false;
            }
        });
        // marker拖动监听
        aMap.setOnMarkerDragListener(new AMap.OnMarkerDragListener() {
            @Override
            public void onMarkerDrag(Marker marker) {

            }

            @Override
            public void onMarkerDragStart(Marker marker) {
                // Markers are added draggable, so a long press starts a drag. With a long-click
                // listener set, the drag is turned into a long-click event and the marker is
                // hidden.
                if (onMarkerLongClickListener != null) {
                    marker.setVisible(false);
                    onMarkerLongClickListener.onMarkerLongClick(marker.getId());
                }
            }

            @Override
            public void onMarkerDragEnd(Marker marker) {
                // Drag-end is reported only when no long-click listener exists, so the two
                // listeners never both fire for the same gesture.
                if (onMarkerLongClickListener == null && onMarkerDragListener != null) {
                    LatLng position = marker.getPosition();
                    // Location takes longitude first while LatLng takes latitude first; every
                    // conversion in this class swaps the order accordingly.
                    onMarkerDragListener.onMarkerDragEnd(marker.getId(), new Location(position.longitude,
                            position.latitude));
                }
            }
        });
        // 变换回调监听
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Only the end of a camera move is reported, so a continuous pan produces one
                // event with the final center.
                if (onCameraChangeListener != null) {
                    onCameraChangeListener.onCameraChange(new Location(cameraPosition.target.longitude,
                            cameraPosition.target.latitude));
                }
            }
        });
        // 点击事件
        aMap.setOnMapClickListener(latLng -> {
            if (onMapClickListener != null) {
                Location location = new Location(latLng.longitude, latLng.latitude);
                onMapClickListener.onMapClick(location);
            }
        });
    }

    @Override
    public void moveCenter(double longitude, double latitude) {
        // Arguments arrive longitude first and are swapped into LatLng's latitude-first order
        // before animating.
        aMap.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(latitude, longitude)));
    }

    @Override
    public void moveCenterZoom(double longitude, double latitude, double zoom) {
        // Builds an absolute camera position, so the current tilt and bearing are not carried
        // over.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                        .zoom((float) zoom).target(new LatLng(latitude, longitude))
                        .build());
        aMap.animateCamera(cameraUpdate);
    }

    @Override
    public void moveCenterZoomTopMove(double longitude, double latitude, double zoom, int topMove) {
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                        .zoom((float) zoom).target(new LatLng(latitude, longitude))
                        .build());
        // The offset step runs in onFinish, after the first animation lands, because the
        // screen-to-map projection must reflect the new zoom and center.
        aMap.animateCamera(cameraUpdate, new AMap.CancelableCallback() {
            @Override
            public void onFinish() {
                Point screenCenter = AppUtil.getScreenCenter();
                if (screenCenter != null) {
                    // Recenters on the map point topMove pixels below the screen center, so the
                    // requested target ends up topMove pixels above center. For example, with
                    // center y = 1000 and topMove = 200 the new center is the point under y =
                    // 1200; a negative topMove shifts the target down instead.
                    int y = screenCenter.y + topMove;
                    LatLng moveLatLng = aMap.getProjection().fromScreenLocation(new Point(screenCenter.x, y));
                    CameraUpdate topUpdate = CameraUpdateFactory.newCameraPosition(new CameraPosition.Builder()
                            .zoom((float) zoom).target(moveLatLng)
                            .build());
                    aMap.animateCamera(topUpdate);
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public Location getCenter() {
        // Reads the current camera target; during an animation this is the position at the moment
        // of the call.
        CameraPosition cameraPosition = aMap.getCameraPosition();
        LatLng target = cameraPosition.target;
        return new Location(target.longitude, target.latitude);
    }

    @Override
    public void changeMapType(int mapType) {
        // Only 2 selects the normal map; every other value, including 0 and 1, selects satellite.
        if (mapType == 2) {
            aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        } else {
            aMap.setMapType(AMap.MAP_TYPE_SATELLITE);
        }
    }

    @Override
    public double getZoomLevel() {
        // The camera's zoom is a float widened to double for the interface.
        return aMap.getCameraPosition().zoom;
    }

    @Override
    public void zoomIn() {
        aMap.animateCamera(CameraUpdateFactory.zoomIn());
    }

    @Override
    public void zoomOut() {
        aMap.animateCamera(CameraUpdateFactory.zoomOut());
    }

    @Override
    public void zoomTo(double level) {
        aMap.animateCamera(CameraUpdateFactory.zoomTo((float) level));
    }

    @Override
    public void zoomToSpan(List<Location> points) {
        // A null or empty list leaves the camera unchanged.
        if (points == null || points.isEmpty()) {
            return;
        }
        List<LatLng> latLngs = new ArrayList<>();
        for (Location point : points) {
            latLngs.add(new LatLng(point.getLatitude(), point.getLongitude()));
        }
        LatLngBounds latLngBounds = getLatLngBounds(latLngs);
        // 150 is the padding in pixels between the bounds and the map edges.
        CameraUpdate newLatLngBounds = CameraUpdateFactory.newLatLngBounds(latLngBounds, 150);
        // Overrides the animation duration on the update's delegate to 500 before it is passed to
        // animateCamera.
        newLatLngBounds.getCameraUpdateFactoryDelegate().mDuration = 500;
        aMap.animateCamera(newLatLngBounds);
    }

    /**
     * Grows one bounds builder to include every point, so the result is the smallest box enclosing
     * them all.
     */
    private LatLngBounds getLatLngBounds(List<LatLng> centerPoint) {
        LatLngBounds.Builder b = LatLngBounds.builder();
        for (int i = 0; i < centerPoint.size(); i++) {
            b.include(centerPoint.get(i));
        }
        return b.build();
    }

    @Override
    public String addMarker(MarkerOption markerOptions) {
        // Every marker is created draggable, which is what lets a long press reach the drag
        // listener used for long-click and drag-end events.
        MarkerOptions options = new MarkerOptions()
                .position(new LatLng(markerOptions.getLatitude(), markerOptions.getLongitude()))
                .draggable(true) //设置Marker可拖动
                .anchor(markerOptions.getAnchorH(), markerOptions.getAnchorV()) //设置marker 锚点
                .title(markerOptions.getInfo())
                .zIndex(markerOptions.getZIndex())
                .icon(BitmapDescriptorFactory.fromBitmap(markerOptions.getIcon()));

        Marker marker = aMap.addMarker(options);
        // The info window opens immediately only when info text is present; an empty or null title
        // leaves it closed.
        if (!TextUtils.isEmpty(markerOptions.getInfo())) {
            marker.showInfoWindow();
        }
        // Registered under the SDK id, which is also what the click and drag listeners report, so
        // callers can match events to markers they added.
        markerMap.put(marker.getId(), marker);
        return marker.getId();
    }

    @Override
    public String addCircle(CircleOption circleOption) {
        // Converts the option's center into LatLng and copies radius, colors and stroke width; the
        // circle is tracked in markerMap like markers.
        CircleOptions options = new CircleOptions()
                .center(new LatLng(circleOption.getCenter().getLatitude(), circleOption.getCenter().getLongitude()))
                .radius(circleOption.getRadius())
                .fillColor(circleOption.getFillColor())
                .strokeColor(circleOption.getStrokeColor())
                .strokeWidth(circleOption.getStrokeWidth());
        Circle circle = aMap.addCircle(options);
        markerMap.put(circle.getId(), circle);
        return circle.getId();
    }

    @Override
    public String addPolyline(PolylineOption lineOption) {
        // Points are added in keyPoints order, so the line follows the list as given.
        PolylineOptions options = new PolylineOptions();
        for (Location location : lineOption.getKeyPoints()) {
            options.add(new LatLng(location.getLatitude(), location.getLongitude()));
        }
        options.width(lineOption.getWidth())
                .color(lineOption.getColor())
                .setCustomTexture(lineOption.getCustomerTexture())
                .lineJoinType(lineOption.getLineJoinType())
                .zIndex(lineOption.getzIndex())
                .setDottedLineType(0)
                .setDottedLine(lineOption.isDottedLine());
        Polyline polyline = aMap.addPolyline(options);
        markerMap.put(polyline.getId(), polyline);
        return polyline.getId();
    }

    @Override
    public String addPolygon(PolygonOption polygonOption) {
        // Exactly two key points cannot enclose an area, so that case is drawn as a polyline in
        // the stroke color; any other count, including zero or one, goes to a Polygon.
        if (polygonOption.getKeyPoints().size() != 2) {
            PolygonOptions options = new PolygonOptions();
            for (Location location : polygonOption.getKeyPoints()) {
                options.add(new LatLng(location.getLatitude(), location.getLongitude()));
            }
            options.strokeColor(polygonOption.getStrokeColor())
                    .fillColor(polygonOption.getFillColor());
            Polygon polygon = aMap.addPolygon(options);
            markerMap.put(polygon.getId(), polygon);
            return polygon.getId();
        } else {
            PolylineOptions options = new PolylineOptions();
            for (Location location : polygonOption.getKeyPoints()) {
                options.add(new LatLng(location.getLatitude(), location.getLongitude()));
            }
            options.color(polygonOption.getStrokeColor());
            Polyline polyline = aMap.addPolyline(options);
            markerMap.put(polyline.getId(), polyline);
            return polyline.getId();
        }
    }

    @Override
    public String addText(TextOption textOption) {
        // The label is placed at the option's position with its colors, size and rotation, and is
        // tracked in markerMap like the other overlays.
        TextOptions options = new TextOptions()
                .text(textOption.getText())
                .fontColor(textOption.getTextColor())
                .fontSize(textOption.getTextSize())
                .backgroundColor(textOption.getBackgroundColor())
                .rotate(textOption.getRotate())
                .position(new LatLng(textOption.getPosition().getLatitude(), textOption.getPosition().getLongitude()));
        Text text = aMap.addText(options);
        markerMap.put(text.getId(), text);
        return text.getId();
    }

    @Override
    public void removeMarker(List<String> markerIds) {
        // Each id is removed from markerMap before its overlay, so unknown or already removed ids
        // are skipped and repeated ids are harmless.
        for (String id : markerIds) {
            Object object = markerMap.remove(id);
            if (object != null) {
                if (object instanceof Polyline) {
                    ((Polyline) object).remove();
                } else if (object instanceof Marker) {
                    ((Marker) object).remove();
                } else if (object instanceof Circle) {
                    ((Circle) object).remove();
                } else if (object instanceof Polygon) {
                    ((Polygon) object).remove();
                } else if (object instanceof Text) {
                    ((Text) object).remove();
                }
            }
        }
    }

    @Override
    public void clearMarker() {
        // Removes overlays from the map and empties the registry, so ids issued earlier no longer
        // resolve in removeMarker.
        aMap.clear(true);
        markerMap.clear();
    }

    /**
     * Assigned in showDriveRouteAnimation and read by DynamicPathHandler: when true, each drawn
     * point waits for the audio clip to finish before the next one is sent.
     */
    private boolean needPauseAnimation;

    @Override
    public void showDriveRouteAnimation(Location startPoint, Location endPoint, boolean needPauseAnimation) {
        // Stored before the search because the flag is read later, when the asynchronous result
        // drives the animation.
        this.needPauseAnimation = needPauseAnimation;
        // RouteSearch is created once and reused; if its construction throws, the method returns
        // and no search is made.
        if (routeSearch == null) {
            try {
                routeSearch = new RouteSearch(mContext);
                routeSearch.setRouteSearchListener(this);
            } catch (AMapException e) {
                e.printStackTrace();
                return;
            }
        }
        // The result arrives asynchronously in onDriveRouteSearched because this class is the
        // registered listener.
        searchRouteResult(ROUTE_TYPE_DRIVE, RouteSearch.DRIVING_SINGLE_DEFAULT, startPoint, endPoint);
    }

    /**
     * Only the drive route type issues a query; any other routeType does nothing.
     */
    private void searchRouteResult(int routeType, int mode, Location startPoint, Location endPoint) {
        final RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(
                MapUtils.convertLatLonPoint(startPoint), MapUtils.convertLatLonPoint(endPoint));
        // The query carries no waypoints, no avoid areas and an empty avoid-road name, so only
        // start, end and mode shape the route.
        if (routeType == ROUTE_TYPE_DRIVE) {
            // 驾车路径规划，第一个参数表示路径规划的起点和终点
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, mode,
                    null, null, "");
            routeSearch.calculateDriveRouteAsyn(query);
        }
    }

    @Override
    public void showRouteAnimation(List<LatLngWrapper> points, boolean needPauseAnimation) {
        // Removes overlays left by a previous route animation and empties the point lists before a
        // new one is built.
        if (mPolyline != null) {
            mPolyline.remove();
        }
        if (mPolylineArrow != null) {
            mPolylineArrow.remove();
        }
        if (polylDottedLine != null) {
            polylDottedLine.remove();
        }
        if (mSelfMarker != null) {
            mSelfMarker.remove();
        }
        if (addedList != null) {
            addedList.clear();
        }
        if (mPoints != null) {
            mPoints.clear();
        }
        if (smoothMarker != null) {
            smoothMarker.removeMarker();
            smoothMarker.resetIndex();
        }

        // Stops camera animation, clears all map overlays and cache and reloads the map, so
        // overlays added earlier through the add methods disappear too.
        aMap.stopAnimation();
        aMap.clear();
        aMap.clear(true);
        aMap.removecache();
        aMap.reloadMap();

        // Keeps the caller's list itself; sendPointMessageWithPOI later removes entries from this
        // same list.
        originPoints = points;
        // 计算的数据需要是这种类型的数据
        mPoints = new ArrayList<>();
        if (points != null && points.size() > 0) {
            // 取出经纬度坐标
            int size = points.size();
            for (int i = 0; i < size; i++) {
                LatLngWrapper latLngWrapper = points.get(i);
                // Entries with an empty latitude or longitude are skipped; non-numeric text makes
                // parseDouble throw NumberFormatException.
                if (!TextUtils.isEmpty(latLngWrapper.getLatitude()) &&
                        !TextUtils.isEmpty(latLngWrapper.getLongitude())) {
                    mPoints.add(new LatLng(
                            Double.parseDouble(latLngWrapper.getLatitude()),
                            Double.parseDouble(latLngWrapper.getLongitude())));
                }
            }

            // Passes the parsed points with the unfiltered wrappers, so wrapper indexes can differ
            // from point indexes when entries were skipped.
            showMarkerMoveAnimation(mPoints, points);
        }
    }

    /**
     * Orange traveled line drawn by the route animations; DynamicPathHandler extends it one point
     * per message.
     */
    private Polyline mPolyline;
    /**
     * Arrow-textured line laid over mPolyline at a higher z-index, updated with the same points.
     */
    private Polyline mPolylineArrow;
    /**
     * Gray dotted line of the whole route drawn by showMarkerMoveAnimation.
     */
    private Polyline polylDottedLine;
    /**
     * Marker that DynamicPathHandler moves to each newly drawn point.
     */
    private Marker mSelfMarker;
    // 行车记录数据
    private List<LatLng> addedList;
    /**
     * Points still to be drawn; the send methods remove the head for each message.
     */
    private List<LatLng> mPoints;
    /**
     * Wrappers whose titles are paired with drawn points in sendPointMessageWithPOI.
     */
    private List<LatLngWrapper> originPoints;
    /**
     * Overlay that slides the moving marker along the route in showMarkerMoveAnimation.
     */
    private MovingPointOverlay smoothMarker;

    /**
     * 地图画线动画
     */
    public void showMarkerMoveAnimation(List<LatLng> points, List<LatLngWrapper> originPoints) {
        // An empty list returns before any marker is added; the following steps read the first and
        // last points.
        if (points.size() < 1) return;

        MarkerOptions startMarker = new MarkerOptions()
                .position(new LatLng(points.get(0).latitude, points.get(0).longitude))
                .draggable(true) // 设置Marker可拖动
                .anchor(0.5f, 0.3f) // 设置marker 锚点
                .zIndex(3)
                .icon(BitmapDescriptorFactory.fromBitmap(
                        BitmapFactory.decodeResource(mContext.getResources(), R.drawable.icon_marker_start)));
        aMap.addMarker(startMarker);
        MarkerOptions endMarker = new MarkerOptions()
                .position(new LatLng(points.get(points.size() - 1).latitude, points.get(points.size() - 1).longitude))
                .draggable(true) // 设置Marker可拖动
                .anchor(0.5f, 0.3f) // 设置marker 锚点
                .zIndex(3)
                .icon(BitmapDescriptorFactory.fromBitmap(
                        BitmapFactory.decodeResource(mContext.getResources(), R.drawable.icon_marker_end)));
        aMap.addMarker(endMarker);
        // Bounds are built from only the first and last points, not the whole route;
        // zoomToSpanLatLng below fits the full list later.
        LatLngBounds bounds = new LatLngBounds(points.get(0), points.get(points.size() - 1));
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, 50);
        aMap.animateCamera(cameraUpdate);


        MarkerOptions markerOption = new MarkerOptions()
                .position(new LatLng(points.get(0).latitude, points.get(0).longitude))
                .anchor(0.5f, 0.3f) // 设置marker 锚点
                .zIndex(3)
                .icon(BitmapDescriptorFactory.fromBitmap(
                        BitmapFactory.decodeResource(mContext.getResources(), R.drawable.icon_map_maker)));

        // The moving marker starts at the first point with no rotation, and smoothMarker takes
        // control of its position.
        Marker mMoveMarker = aMap.addMarker(markerOption);
        mMoveMarker.setRotateAngle(0f);
        addedList = new ArrayList<>(points.size());
        // addedList is recreated here, so points traced by a previous animation are dropped.
        smoothMarker = new MovingPointOverlay(aMap, mMoveMarker);
        // 设置运动的线
        smoothMarker.setMoveListener(v -> {
            // Callbacks whose value is below 1.0 add nothing to the traced line.
            if (v < 1.0) {
                return;
            }

            // 添加一个位移后的LatLng到轨迹中，并重新绘制
            addedList.add(smoothMarker.getPosition());

            PolylineOptions lineOptions = new PolylineOptions();
            lineOptions.addAll(addedList);

            lineOptions.width(SizeUtil.dp2px(7f))
                    .color(0xffe66736)
                    .zIndex(2)
                    .setDottedLine(false);

            // 单独针对箭头标签的
            BitmapDescriptor bitmapDescriptorFactory = BitmapDescriptorFactory.fromResource(R.drawable.icon_up_arrow);
            PolylineOptions polylineArrowOption = new PolylineOptions();
            polylineArrowOption.addAll(addedList);
            polylineArrowOption.width(SizeUtil.dp2px(7f))
                    .zIndex(3)
                    .setCustomTexture(bitmapDescriptorFactory);

            // New polylines are added on every callback; the fields keep only the latest pair.
            mPolyline = aMap.addPolyline(lineOptions);
            mPolylineArrow = aMap.addPolyline(polylineArrowOption);
        });

        // 设置途径点的icon
        for (LatLngWrapper point : originPoints) {
            // 里程节点
            if (!TextUtils.isEmpty(point.getTitle()) && !TextUtils.isEmpty(point.getLatitude())
                    && !TextUtils.isEmpty(point.getLongitude())) {
                // Renders each titled wrapper with coordinates as a label bitmap marker; wrappers
                // without a title or coordinates get no label.
                TextView textView = new TextView(mContext);
                textView.setText(point.getTitle());
                textView.setTextColor(android.graphics.Color.BLACK);
                textView.setGravity(Gravity.CENTER_HORIZONTAL);
                textView.setBackgroundResource(R.drawable.icon_map_tv);
                int padding = SizeUtil.dp2px(5);
                textView.setPadding(padding * 2, padding, padding * 2, padding);
                //将TextView转化为Bitmap
                textView.setDrawingCacheEnabled(true);
                // Drops any cached bitmap so getDrawingCache below builds one from the new layout.
                textView.destroyDrawingCache();

                // Unspecified measure specs let the view take its natural size from text and
                // padding.
                textView.measure(View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED));

                textView.layout(0, 0, textView.getMeasuredWidth(), textView.getMeasuredHeight());
                // The bitmap exists only after measure and layout have given the view a size.
                Bitmap cacheBitmap = textView.getDrawingCache();
                //将Bitmap设置到marker图标上
                MarkerOptions textMarker = new MarkerOptions()
                        .position(new LatLng(Double.parseDouble(point.getLatitude()), Double.parseDouble(point.getLongitude())))
                        .draggable(false) //设置Marker不可拖动
                        .anchor(0.5f, 1f) // 设置marker 锚点
                        .zIndex(2)
                        .icon(BitmapDescriptorFactory.fromBitmap(cacheBitmap))
                        .infoWindowEnable(false);

                aMap.addMarker(textMarker);
            }
        }

        // 添加虚线路径
        PolylineOptions mPolylineOptionsDottedLine = new PolylineOptions();
        // The full route is drawn dotted at z-index 1, under the traced line at 2 and the arrow
        // line at 3.
        mPolylineOptionsDottedLine.addAll(points);
        mPolylineOptionsDottedLine
                .width(SizeUtil.dp2px(7f))
                .color(0xff666666)
                .zIndex(1)
                .setDottedLine(true);
        polylDottedLine = aMap.addPolyline(mPolylineOptionsDottedLine);


        // 设置地图中心点和缩放级别
        zoomToSpanLatLng(points);
        // The nearest route point to the start is searched; points are overwritten at that index
        // with the start, and the sublist from there is animated. If the match is index 0, the
        // whole route is animated; a match at index k drops the first k points.
        LatLng startPoint = points.get(0);

        // 从离起点最近的点开始平滑移动
        Pair<Integer, LatLng> disPointPos =
                SpatialRelationUtil.calShortestDistancePoint(points, startPoint);
        points.set(disPointPos.first, startPoint);

        List<LatLng> shortPoints = points.subList(disPointPos.first, points.size());

        // shortPoints is a view of points, so the write above is visible in it.
        smoothMarker.setPoints(shortPoints);
        smoothMarker.setTotalDuration(10); //移动的总时长，单位秒
        smoothMarker.startSmoothMove();
    }

    /**
     * 地图画线动画
     */
    public void showLineDrawAnimation(DrivePath drivePath, long time) {
        // Resets the previous drawing, loads the audio clip, then runs the chain; the time
        // argument is not read in this method.
        if (mPolyline != null) {
            mPolyline.remove();
        }
        if (mPolylineArrow != null) {
            mPolylineArrow.remove();
            mPolylineArrow = null;
        }
        if (mSelfMarker != null) {
            mSelfMarker.remove();
        }
        if (addedList != null) {
            addedList.clear();
        }
        if (mPoints != null) {
            mPoints.clear();
        }

        // Prepared before the chain so playMedia can start it once points are drawn.
        initMediaPlayer();
        // 此种情况下需要调用map转化
        Observable.just(drivePath)
                .subscribeOn(Schedulers.io())
                .map(MapUtils::getAllPointFromDrivePath)
                .observeOn(Schedulers.io())
                .map(list -> {
                    // The path must yield at least three points: two are removed here to seed a
                    // two-point green line, and later steps read list.get(0). Fewer points throw
                    // inside the chain, which reaches the empty onError and stops.
                    addedList = new ArrayList<>(list.size());
                    PolylineOptions polylineOption = new PolylineOptions();
                    LatLng startPt = list.remove(0);
                    LatLng endPt = list.remove(0);
                    // 添加前两个点
                    polylineOption.add(startPt, endPt);
                    addedList.add(startPt);
                    addedList.add(endPt);
                    polylineOption.width(10f).color(Color.GREEN).setDottedLine(false);
                    mPolyline = aMap.addPolyline(polylineOption);

                    MarkerOptions markerOption = new MarkerOptions()
                            .position(startPt)
                            .draggable(false) // 设置Marker不可拖动
                            .anchor(0.5f, 0.3f) // 设置marker 锚点
                            .icon(BitmapDescriptorFactory
                                    .fromResource(R.drawable.amap_man));
                    // mSelfMarker starts at the first point and is moved by DynamicPathHandler as
                    // points arrive.
                    mSelfMarker = aMap.addMarker(markerOption);
                    return list;
                })
                .observeOn(Schedulers.io())
                .map(list -> {
                    // Each camera step is followed by a 500 ms delay, so streaming starts about
                    // 2500 ms after subscription: fit the remaining points, center on the next
                    // point, zoom in by 3, tilt to 60 degrees, turn to the bearing from first to
                    // last remaining point.
                    zoomToSpanLatLng(list);
                    return list;
                })
                .delay(500, TimeUnit.MILLISECONDS)
                .map(list -> {
                    moveCenter(list.get(0).longitude, list.get(0).latitude);
                    return list;
                })
                .delay(500, TimeUnit.MILLISECONDS)
                .map(list -> {
                    aMap.animateCamera(CameraUpdateFactory.zoomBy(3.0f));
                    return list;
                })
                .delay(500, TimeUnit.MILLISECONDS)
                .map(list -> {
                    aMap.animateCamera(CameraUpdateFactory.changeTilt(60));
                    return list;
                })
                .delay(500, TimeUnit.MILLISECONDS)
                .map(list -> {
                    aMap.animateCamera(CameraUpdateFactory.changeBearing(MapUtils.calcBearing(list.get(0), list.get(list.size() - 1))));
                    return list;
                })
                .delay(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<LatLng>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so release can dispose the chain; only the latest subscription is
                        // stored.
                        mRouteAnimateDisposable = d;
                    }

                    @Override
                    public void onNext(List<LatLng> latLngList) {
                        // Hands the remaining points to the message loop, which consumes mPoints
                        // from the head.
                        mPoints = latLngList;
                        sendPointMessage();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 地图画线动画
     */
    public void showLineDrawAnimation(List<LatLng> points) {
        // Same staging as the DrivePath overload, but it takes the caller's points directly and
        // does not clear mPoints first.
        if (mPolyline != null) {
            mPolyline.remove();
        }
        if (mPolylineArrow != null) {
            mPolylineArrow.remove();
        }
        if (mSelfMarker != null) {
            mSelfMarker.remove();
        }
        if (addedList != null) {
            addedList.clear();
        }

        initMediaPlayer();
        // 此种情况下需要调用map转化
        Observable.just(points)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(list -> {
                    // Needs at least four input points: two are removed from the caller's list,
                    // and the bounds step below reads index size minus 2. The list must be
                    // mutable, because remove(0) changes the caller's list.
                    addedList = new ArrayList<>(list.size());
                    LatLng startPt = list.remove(0);
                    LatLng endPt = list.remove(0);
                    addedList.add(startPt);
                    addedList.add(endPt);

                    // 添加前两个点
                    PolylineOptions polylineOption = new PolylineOptions();
                    polylineOption.add(startPt, endPt);

                    polylineOption.width(SizeUtil.dp2px(7f))
                            .color(0xffe66736)
                            .zIndex(2)
                            .setDottedLine(false);
                    mPolyline = aMap.addPolyline(polylineOption);

                    // 单独针对箭头标签的
                    PolylineOptions polylineArrowOption = new PolylineOptions();
                    BitmapDescriptor bitmapDescriptorFactory = BitmapDescriptorFactory.fromResource(R.drawable.icon_up_arrow);
                    polylineArrowOption.addAll(addedList);
                    polylineArrowOption.width(SizeUtil.dp2px(7f))
                            .zIndex(3)
                            .setCustomTexture(bitmapDescriptorFactory);

                    mPolylineArrow = aMap.addPolyline(polylineArrowOption);


                    // 添加一个虚线路径
                    PolylineOptions mPolylineOptionsDottedLine = new PolylineOptions();
                    // The dotted line covers only the points left after the first two were
                    // removed.
                    mPolylineOptionsDottedLine.addAll(list);
                    mPolylineOptionsDottedLine
                            .width(SizeUtil.dp2px(7f))
                            .color(0xff666666)
                            .zIndex(1)
                            .setDottedLine(true);
                    aMap.addPolyline(mPolylineOptionsDottedLine);

                    // Start and end markers mark the first and last remaining points, which is the
                    // third input point at the start.
                    MarkerOptions markerOption = new MarkerOptions()
                            .position(new LatLng(list.get(0).latitude, list.get(0).longitude))
                            .draggable(true) // 设置Marker可拖动
                            .anchor(0.5f, 0.3f) // 设置marker 锚点
                            .zIndex(3) //设置marker所在层级
                            .icon(BitmapDescriptorFactory.fromBitmap(
                                    BitmapFactory.decodeResource(mContext.getResources(), R.drawable.icon_marker_start)));

                    aMap.addMarker(markerOption);


                    // 终点的设置问题
                    MarkerOptions endMarker = new MarkerOptions()
                            .position(new LatLng(list.get(list.size() - 1).latitude, list.get(list.size() - 1).longitude))
                            .draggable(true) // 设置Marker可拖动
                            .anchor(0.5f, 0.3f) // 设置marker 锚点
                            .zIndex(3)
                            .icon(BitmapDescriptorFactory.fromBitmap(
                                    BitmapFactory.decodeResource(mContext.getResources(), R.drawable.icon_marker_end)));
                    aMap.addMarker(endMarker);

                    // 需要将图标移动到总缩放的位置
                    LatLngBounds bounds = new LatLngBounds(list.get(0), list.get(list.size() - 2));
                    CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, 50);
                    aMap.animateCamera(cameraUpdate);

                    // mSelfMarker is set before the chain emits, since DynamicPathHandler moves it
                    // on the first message.
                    MarkerOptions self = new MarkerOptions()
                            .position(startPt)
                            .draggable(false) // 设置Marker不可拖动
                            .anchor(0.5f, 0.3f) // 设置marker 锚点
                            .icon(BitmapDescriptorFactory
                                    .fromResource(R.drawable.icon_map_maker));
                    mSelfMarker = aMap.addMarker(self);


                    return list;
                })
                .observeOn(Schedulers.io())
                .map(list -> {
                    zoomToSpanLatLng(list);
                    return list;
                })
                .delay(500, TimeUnit.MILLISECONDS)
                .map(list -> {
                    moveCenter(list.get(0).longitude, list.get(0).latitude);
                    return list;
                })
                .delay(500, TimeUnit.MILLISECONDS)
                .map(list -> {
                    aMap.animateCamera(CameraUpdateFactory.zoomBy(3.0f));
                    return list;
                })
                .delay(500, TimeUnit.MILLISECONDS)
                .map(list -> {
                    aMap.animateCamera(CameraUpdateFactory.changeTilt(60));
                    return list;
                })
                .delay(500, TimeUnit.MILLISECONDS)
                .map(list -> {
                    aMap.animateCamera(CameraUpdateFactory.changeBearing(MapUtils.calcBearing(list.get(0), list.get(list.size() - 1))));
                    return list;
                })
                .delay(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<LatLng>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mRouteAnimateDisposable = d;
                    }

                    @Override
                    public void onNext(List<LatLng> latLngList) {
                        mPoints = latLngList;
                        sendPointMessage();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Used only for the first step from onNext; each later step goes through
     * sendPointMessageWithPOI from DynamicPathHandler.
     */
    private void sendPointMessage() {
        // When no points remain the loop ends and the camera fits everything drawn.
        if (mPoints.isEmpty()) {
            zoomToSpanLatLng(addedList);
            return;
        }
        Message message = Message.obtain();
        // Arguments evaluate left to right, so the size is read after the removal: with 250 points
        // left, the head is sent with 249 % 100 = 49.
        message.obj = new LatLngWrapper(mPoints.remove(0),
                mPoints.size() % 100);
        message.what = 0;
        // what 0 is the code release removes, and the 10 ms delay paces the drawing.
        mDynamicPathHandler.sendMessageDelayed(message, 10);
    }

    /**
     * Same loop step as sendPointMessage, but pairs each point with a title so DynamicPathHandler
     * can drop a label there.
     */
    private void sendPointMessageWithPOI() {
        if (mPoints.isEmpty()) {
            zoomToSpanLatLng(addedList);
            return;
        }
        Message message = Message.obtain();
        // Each step takes one entry from mPoints and, while any remain, one from originPoints, so
        // both lists are walked together and originPoints shrinks as the route is drawn.
        message.obj = new LatLngWrapper(mPoints.remove(0),
                originPoints != null && !originPoints.isEmpty() ? originPoints.remove(0).getTitle() : null);
        message.what = 0;
        mDynamicPathHandler.sendMessageDelayed(message, 10);
    }

    // 画线动画时播放的音频
    private MediaPlayer player;

    /**
     * The player is built once and reused by later animations; when setup fails it stays null and
     * playMedia does nothing.
     */
    private void initMediaPlayer() {
        //创建媒体播放器对象
        if (player == null) {
            player = new MediaPlayer();
            // 获取播放内容
            AssetFileDescriptor afd =
                    mContext.getResources().openRawResourceFd(R.raw.map_demo);
            try {
                player.setDataSource(afd.getFileDescriptor(),
                        afd.getStartOffset(), afd.getLength());

                // 为播放器添加错误监听
                player.setOnErrorListener((mp, what, extra) -> {
                    // On a playback error the player is released and cleared, so later steps skip
                    // audio.
                    player.release();
                    player = null;
                    return true;
                });

                // 设置媒体音量类型
                player.setAudioStreamType(AudioManager.STREAM_MUSIC);
                // 不循环播放
                player.setLooping(false);
                // 同步准备
                player.prepare();
            } catch (IOException e) {
                // An unreadable resource leaves player null and audio is skipped.
                e.printStackTrace();
                player = null;
            }
        }
    }

    /**
     * If player is null the completion listener never runs, so a step chained through it sends no
     * further points.
     */
    private void playMedia(MediaPlayer.OnCompletionListener listener) {
        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
            }
            player.setOnCompletionListener(listener);
            player.start();
        }
    }

    /**
     * Created lazily by showDriveRouteAnimation with this class as its listener.
     */
    private RouteSearch routeSearch;

    /**
     * Exposes the underlying map for direct SDK calls; null after release.
     */
    public AMap getMap() {
        return aMap;
    }

    /**
     * 200 pixels of padding; any exception from building bounds or animating is printed and the
     * camera stays put.
     */
    public void zoomToSpanLatLng(List<LatLng> points) {
        try {
            //地图自适应经纬度列表大小
            LatLngBounds bounds = MapUtils.getLatLngBounds(points);
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, 200);
            aMap.animateCamera(cameraUpdate);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Only titled points get decorations: a label bitmap anchored by its bottom center and a POI
     * icon above it that scales in.
     */
    private void addMarkerWithAnimation(LatLngWrapper latLngWrapper) {
        if (TextUtils.isEmpty(latLngWrapper.getTitle())) {
            return;
        }

        TextView textView = new TextView(mContext);
        textView.setText(latLngWrapper.getTitle());
        textView.setTextColor(Color.BLACK);
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        textView.setBackgroundResource(R.drawable.icon_map_tv);
        int padding = SizeUtil.dp2px(5);
        textView.setPadding(padding * 2, padding, padding * 2, padding);

        //将TextView转化为Bitmap
        textView.setDrawingCacheEnabled(true);
        textView.destroyDrawingCache();

        textView.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED));

        textView.layout(0, 0, textView.getMeasuredWidth(), textView.getMeasuredHeight());
        Bitmap cacheBitmap = textView.getDrawingCache();
        //将Bitmap设置到marker图标上
        MarkerOptions textMarker = new MarkerOptions()
                .position(new LatLng(latLngWrapper.getLatLng().latitude, latLngWrapper.getLatLng().longitude))
                .draggable(false) //设置Marker不可拖动
                .anchor(0.5f, 1f) // 设置marker 锚点
                .zIndex(2)
                .icon(BitmapDescriptorFactory.fromBitmap(cacheBitmap))
                .infoWindowEnable(false);

        // Label marker at z-index 2, below the POI icon at 4.
        aMap.addMarker(textMarker);

        Bitmap infoBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.icon_map_poi);
        MarkerOptions markerOptions = new MarkerOptions()
                .position(new LatLng(latLngWrapper.getLatLng().latitude, latLngWrapper.getLatLng().longitude))
                .draggable(false) //设置Marker不可拖动
                .zIndex(4)
                .icon(BitmapDescriptorFactory.fromBitmap(infoBitmap)).infoWindowEnable(false);

        Marker iconMarker = aMap.addMarker(markerOptions);

        //缩放动画的效果
        Animation scaleAnimation = new ScaleAnimation(0, 1, 0, 1);
        // Scales both axes from 0 to 1 over 500 ms at constant speed.
        scaleAnimation.setDuration(500);
        scaleAnimation.setInterpolator(new LinearInterpolator());

        iconMarker.setAnimation(scaleAnimation);
        iconMarker.startAnimation();
    }

    /**
     * Disposed in release so the staged camera steps stop and no onNext starts the message loop.
     */
    private Disposable mRouteAnimateDisposable;
    /**
     * Bound to the main looper, so each drawing step runs on the UI thread regardless of the
     * thread that sent it.
     */
    private final Handler mDynamicPathHandler = new DynamicPathHandler(Looper.getMainLooper(), this);

    /**
     * Drives the point-by-point animation: each message draws one point and schedules the next, so
     * the loop continues until mPoints is empty or release removes pending messages.
     */
    private static class DynamicPathHandler extends Handler {
        /**
         * A soft reference lets a collected manager end the loop instead of being kept alive by
         * queued messages.
         */
        private final SoftReference<AMapManager> mSoftReference;

        public DynamicPathHandler(Looper looper, AMapManager amapManager) {
            super(looper);
            mSoftReference = new SoftReference<>(amapManager);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A cleared reference drops the message, ending the loop.
            AMapManager manager = mSoftReference.get();
            if (manager == null) {
                return;
            }
            // Messages with a null object are ignored, which also ends the loop.
            LatLngWrapper latLngWrapper = (LatLngWrapper) msg.obj;
            if (latLngWrapper != null) {
                LatLng latLng = latLngWrapper.getLatLng();
                // Requires addedList, mPolyline and mSelfMarker to be set; mPolylineArrow is
                // updated only when present. The showLineDrawAnimation chains set them before the
                // first message is sent, and release removes what-0 messages before clearing them.
                manager.addedList.add(latLng);
                manager.mPolyline.setPoints(manager.addedList);
                if (manager.mPolylineArrow != null) {
                    manager.mPolylineArrow.setPoints(manager.addedList);
                }
                // Moves the marker and recenters the camera on each new point, so the view follows
                // the drawing.
                manager.mSelfMarker.setPosition(latLng);
                manager.moveCenter(latLng.longitude, latLng.latitude);

                // Adds the label and icon only when the wrapper carries a title.
                manager.addMarkerWithAnimation(latLngWrapper);
                // With pausing on, the next point is sent only after the clip completes; otherwise
                // it is sent after the 10 ms delay.
                if (manager.needPauseAnimation) {
                    manager.playMedia(mp -> manager.sendPointMessageWithPOI());
                } else {
                    manager.sendPointMessageWithPOI();
                }
            }
        }
    }

    @Override
    public void release() {
        super.release();
        // Disposing first stops pending camera steps and any onNext that would start a new loop.
        if (mRouteAnimateDisposable != null && !mRouteAnimateDisposable.isDisposed()) {
            mRouteAnimateDisposable.dispose();
        }
        // Stopped and released here; initMediaPlayer creates a new player next time.
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
        // Pending what-0 messages are removed before the lists are cleared and nulled, since the
        // handler dereferences them.
        mDynamicPathHandler.removeMessages(0);

        if (mPolyline != null) {
            mPolyline.remove();
        }
        if (mPolylineArrow != null) {
            mPolylineArrow.remove();
        }
        if (polylDottedLine != null) {
            polylDottedLine.remove();
        }
        if (mSelfMarker != null) {
            mSelfMarker.remove();
        }
        if (addedList != null) {
            addedList.clear();
        }
        if (mPoints != null) {
            mPoints.clear();
        }
        if (smoothMarker != null) {
            smoothMarker.removeMarker();
            smoothMarker.resetIndex();
        }
        // After this, aMap is null and every map method throws until setUp runs again.
        if (aMap != null) {
            aMap.stopAnimation();
            aMap.clear();
            aMap.clear(true);
            aMap.removecache();
            aMap = null;
        }

        // The route fields are nulled so a later animation starts from a clean state.
        mPolylineArrow = null;
        polylDottedLine = null;
        mSelfMarker = null;
        addedList = null;
        mPoints = null;
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int resultCode) {
        // Only a success code proceeds; any other code goes to MapUtils.showError with that code.
        if (resultCode == AMapException.CODE_AMAP_SUCCESS) {
            if (driveRouteResult != null && driveRouteResult.getPaths() != null) {
                if (driveRouteResult.getPaths().size() > 0) {
                    // Only the first path is drawn and animated.
                    final DrivePath drivePath = driveRouteResult.getPaths().get(0);
                    DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(
                            mContext, aMap, drivePath, driveRouteResult.getStartPos(),
                            driveRouteResult.getTargetPos(), null);
                    // Node markers are hidden and the line is colored by traffic state.
                    drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
                    drivingRouteOverlay.setIsColorfulline(true);//是否用颜色展示交通拥堵情况
                    // Removes the overlay's elements before adding them, so it is drawn once.
                    drivingRouteOverlay.removeFromMap();
                    drivingRouteOverlay.addToMap();
                    // 在这里展示动画效果

                    int dis = (int) drivePath.getDistance();
                    int dur = (int) drivePath.getDuration();
                    MapUtils.getFriendlyTime(dur);
                    MapUtils.getFriendlyLength(dis);

                    driveRouteResult.getTaxiCost();
                    // The drive animation runs on top of the route overlay.
                    showLineDrawAnimation(drivePath, 30 * 1000);
                } else if (driveRouteResult != null && driveRouteResult.getPaths() == null) {
                    ToastUtil.toast(R.string.no_result);
                }

            } else {
                ToastUtil.toast(R.string.no_result);
            }
        } else {
            MapUtils.showError(mContext.getApplicationContext(), resultCode);
        }
    }

    /**
     * No-op: only drive queries are issued by searchRouteResult.
     */
    @Override
    public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

    }

    /**
     * No-op: ride routes are never requested.
     */
    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    /**
     * No-op: walk routes are never requested.
     */
    @Override
    public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int i) {

    }
}
