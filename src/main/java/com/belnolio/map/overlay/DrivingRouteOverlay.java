/*
 * Draws one AMap driving route with its markers and can take them off the map again. The two
 * setters are read only inside addToMap, so they must be called before it. addToMap converts each
 * step's LatLonPoint polyline to LatLng, adds one or more polylines, then start, end and optional
 * through-point markers. Every map object it adds is recorded, so removeFromMap removes exactly
 * those. Calling addToMap twice without removing in between draws the route twice, and both sets
 * are tracked.
 */
package com.belnolio.map.overlay;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.belnolio.map.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 驾车路线图层：起点、终点、途经点 marker 和路线
 */
public class DrivingRouteOverlay {

    private static final float LINE_WIDTH = 18f;
    /**
     * The single-line colour equals the first step colour, so a one-step route looks the same in
     * either mode.
     */
    private static final int LINE_COLOR = Color.parseColor("#537EDC");
    // Colourful mode cycles these per step.
    private static final int[] STEP_COLORS = {
            Color.parseColor("#537EDC"), Color.parseColor("#00B578"),
            Color.parseColor("#F7A21C"), Color.parseColor("#F75D1F")};

    private final Context mContext;
    private final AMap mAMap;
    private final DrivePath mDrivePath;
    private final LatLonPoint mStartPoint;
    private final LatLonPoint mEndPoint;
    private final List<LatLonPoint> mThroughPoints;

    private boolean nodeIconVisible = true;
    private boolean isColorfulline;

    private final List<Marker> mMarkers = new ArrayList<>();
    private final List<Polyline> mPolylines = new ArrayList<>();

    /**
     * @param throughPoints 途经点，可为 null
     */
    public DrivingRouteOverlay(Context context, AMap aMap, DrivePath path, LatLonPoint start,
                               LatLonPoint end, List<LatLonPoint> throughPoints) {
        mContext = context;
        mAMap = aMap;
        mDrivePath = path;
        mStartPoint = start;
        mEndPoint = end;
        mThroughPoints = throughPoints;
    }

    /**
     * 是否显示途经点 marker
     */
    public void setNodeIconVisibility(boolean visible) {
        nodeIconVisible = visible;
    }

    /**
     * 是否按路段分色显示路线
     */
    public void setIsColorfulline(boolean colorful) {
        isColorfulline = colorful;
    }

    public void addToMap() {
        List<DriveStep> steps = mDrivePath.getSteps();
        if (isColorfulline) {
            // One line per step; neighbouring steps share their end points, so the route stays joined.
            for (int i = 0; i < steps.size(); i++) {
                // The colour index wraps with modulo: with four colours, step 4 reuses colour 0
                // and step 5 reuses colour 1.
                addLine(toLatLngs(steps.get(i).getPolyline()), STEP_COLORS[i % STEP_COLORS.length]);
            }
        } else {
            // Plain mode joins the points of all steps into one polyline; since steps share end
            // points, each joint appears twice in the list and only adds a zero-length segment.
            List<LatLng> points = new ArrayList<>();
            for (DriveStep step : steps) {
                points.addAll(toLatLngs(step.getPolyline()));
            }
            addLine(points, LINE_COLOR);
        }

        // The start and end markers are added in both modes and whatever the node-icon setting,
        // which governs only through points.
        addMarker(mStartPoint, "起点", R.drawable.icon_marker_start);
        addMarker(mEndPoint, "终点", R.drawable.icon_marker_end);
        // A null through-point list is allowed and simply adds no markers.
        if (nodeIconVisible && mThroughPoints != null) {
            for (LatLonPoint point : mThroughPoints) {
                addMarker(point, "途经点", R.drawable.icon_map_maker);
            }
        }
    }

    /**
     * 移除本图层添加的所有 marker 和路线
     */
    public void removeFromMap() {
        // Removing everything from the map and then clearing both lists leaves the overlay ready
        // for another addToMap.
        for (Marker marker : mMarkers) {
            marker.remove();
        }
        for (Polyline polyline : mPolylines) {
            polyline.remove();
        }
        mMarkers.clear();
        mPolylines.clear();
    }

    private void addLine(List<LatLng> points, int color) {
        // The Polyline the map returns is kept so that removeFromMap can remove it later.
        mPolylines.add(mAMap.addPolyline(new PolylineOptions().addAll(points).width(LINE_WIDTH).color(color)));
    }

    private void addMarker(LatLonPoint point, String title, int iconRes) {
        // The icon bitmap is decoded from the drawable resource anew for each marker added.
        BitmapDescriptor icon = BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(mContext.getResources(), iconRes));
        mMarkers.add(mAMap.addMarker(new MarkerOptions()
                .position(new LatLng(point.getLatitude(), point.getLongitude()))
                .title(title)
                .icon(icon)));
    }

    /**
     * Copies latitude and longitude into a new list, keeping the point order, which is the order
     * the line is drawn in.
     */
    private static List<LatLng> toLatLngs(List<LatLonPoint> points) {
        List<LatLng> list = new ArrayList<>(points.size());
        for (LatLonPoint point : points) {
            list.add(new LatLng(point.getLatitude(), point.getLongitude()));
        }
        return list;
    }
}
