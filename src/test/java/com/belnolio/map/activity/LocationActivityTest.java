/*
 * Robolectric tests of LocationActivity. open() passes a Location as JSON in the INTENT_KEY_DATA
 * extra. The tests then read the title, the marker and camera of the AMap that map() finds, and
 * the navigation sheet rows that naviSheet() collects. With no navigation app the sheet holds only
 * 取消 and a toast appears. With the AMap package installed before open(), 高德地图 comes first, and
 * tapping it starts a VIEW intent with an androidamap route. Each test calls open() first, because
 * naviSheet and map read the running activity.
 */
package com.belnolio.map.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.Marker;
import com.belnolio.comon.util.JsonUtil;
import com.belnolio.map.Location;
import com.belnolio.map.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** A POI's place on the map, started with the intent the Experience tab's navigation button sends. */
@RunWith(RobolectricTestRunner.class)
public class LocationActivityTest {

    private LocationActivity open() {
        // The assertions read the first argument as longitude (103.6190) and the second as
        // latitude (31.0021).
        Location place = new Location(103.6190, 31.0021);
        place.setName("都江堰景区");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LocationActivity.class)
                .putExtra("INTENT_KEY_DATA", JsonUtil.toJson(place));
        LocationActivity activity = Robolectric.buildActivity(LocationActivity.class, intent).setup().get();
        // Advances the main looper's clock by 300 ms, so work the activity posted with a delay
        // during setup has run before any assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        return activity;
    }

    /** The rows of the sheet the navigation icon opens. */
    private static List<String> naviSheet(LocationActivity activity) {
        activity.findViewById(R.id.iv_location_navigation).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog's content frame holds one container whose children are the rows; every child
        // must be a TextView or the cast fails.
        ViewGroup rows = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        rows = (ViewGroup) rows.getChildAt(0);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) labels.add(((TextView) rows.getChildAt(i)).getText().toString());
        return labels;
    }

    /**
     * Searches the view tree depth-first for the first TextureMapView and returns its map, or null
     * when none is found.
     */
    private static AMap map(View view) {
        if (view instanceof TextureMapView) return ((TextureMapView) view).getMap();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            AMap found = map(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void showsThePlaceAndSaysWhenNoNavigationAppIsInstalled() {
        LocationActivity activity = open();
        assertEquals("都江堰景区", ((TextView) activity.findViewById(R.id.tv_loaction_title)).getText().toString());
        AMap map = map(activity.findViewById(R.id.rl_main));
        Marker marker = map.getMapScreenMarkers().get(0);
        assertEquals(31.0021, marker.getPosition().latitude, 1e-9);
        assertEquals(103.6190, marker.getPosition().longitude, 1e-9);
        assertEquals(13f, map.getCameraPosition().zoom, 1e-6);
        // Only the camera target's latitude is compared here; longitude is checked on the marker.
        assertEquals(31.0021, map.getCameraPosition().target.latitude, 1e-6);

        assertEquals(List.of("取消"), naviSheet(activity));
        assertEquals("请先安装导航软件", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void handsThePlaceToAnInstalledNavigationApp() {
        PackageInfo amap = new PackageInfo();
        // Installed before open(), so the package is present by the time the sheet is built.
        amap.packageName = LocationActivity.AUTO_NAVI_PACKAGE_NAME;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(amap);
        LocationActivity activity = open();

        assertEquals(List.of("高德地图", "取消"), naviSheet(activity));
        // BaseActivity drops a launch within 600 ms of the last one (a process-wide timestamp)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).findViewWithTag("高德地图").performClick();
        // Robolectric records the started intent instead of launching it; this reads it back from
        // the application.
        Intent navi = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, navi.getAction());
        assertTrue(navi.getDataString(), navi.getDataString().startsWith("androidamap://route?"));
        // 103.6190 as a double prints as 103.619, so the URI carries dlon=103.619.
        assertTrue(navi.getDataString().contains("&dlat=31.0021&dlon=103.619&dname=都江堰景区"));
    }
}
