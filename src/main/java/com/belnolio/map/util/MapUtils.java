package com.belnolio.map.util;

import android.content.Context;
import android.widget.Toast;

import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.belnolio.map.Location;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 地图相关的转换与格式化工具
 */
public class MapUtils {

    /**
     * System or AMap fix (AMapLocation is a Location) to the app's Location; null stays null.
     */
    public static Location convertLocation(android.location.Location location) {
        if (location == null) {
            return null;
        }
        return new Location(location.getLongitude(), location.getLatitude());
    }

    public static LatLonPoint convertLatLonPoint(Location location) {
        return new LatLonPoint(location.getLatitude(), location.getLongitude());
    }

    /**
     * Every point of every step, in path order. The list is a fresh ArrayList, so callers may
     * remove from it.
     */
    public static List<LatLng> getAllPointFromDrivePath(DrivePath drivePath) {
        List<LatLng> points = new ArrayList<>();
        for (DriveStep step : drivePath.getSteps()) {
            for (LatLonPoint point : step.getPolyline()) {
                points.add(new LatLng(point.getLatitude(), point.getLongitude()));
            }
        }
        return points;
    }

    /**
     * Bounds holding all points; an empty list throws.
     */
    public static LatLngBounds getLatLngBounds(List<LatLng> points) {
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (LatLng point : points) {
            builder.include(point);
        }
        return builder.build();
    }

    /**
     * Initial bearing from one point to another, in degrees clockwise from north, 0 to 360.
     */
    public static float calcBearing(LatLng from, LatLng to) {
        double lat1 = Math.toRadians(from.latitude);
        double lat2 = Math.toRadians(to.latitude);
        double dLon = Math.toRadians(to.longitude - from.longitude);
        double y = Math.sin(dLon) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLon);
        return (float) ((Math.toDegrees(Math.atan2(y, x)) + 360) % 360);
    }

    /**
     * 秒数转为 "1小时5分钟"、"12分钟"，不足一分钟为 "30秒"
     */
    public static String getFriendlyTime(int seconds) {
        int hours = seconds / 3600;
        int minutes = seconds % 3600 / 60;
        if (hours > 0) {
            return minutes > 0 ? hours + "小时" + minutes + "分钟" : hours + "小时";
        }
        if (minutes > 0) {
            return minutes + "分钟";
        }
        return seconds + "秒";
    }

    /**
     * 米数转为 "1.2公里"（一千米起）或 "800米"
     */
    public static String getFriendlyLength(int meters) {
        if (meters >= 1000) {
            return new DecimalFormat("0.#").format(meters / 1000.0) + "公里";
        }
        return meters + "米";
    }

    /**
     * Toast for a failed AMap search, naming its error code.
     */
    public static void showError(Context context, int errorCode) {
        Toast.makeText(context, "高德地图错误码：" + errorCode, Toast.LENGTH_LONG).show();
    }
}
