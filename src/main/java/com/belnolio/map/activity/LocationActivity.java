/*
 * Shows one place on a map and offers to open it in an installed navigation app. onCreate reads a
 * JSON string extra holding latitude, longitude, name and address, fills the title views, and
 * gives the coordinates to a BaseMapDelegate that hosts the map in fl_map_container. analysisData
 * adds a marker and centres the map; it runs from the map-ready callback and again from a 200 ms
 * delayed post. The navigation button finds which packages in MAP_PACKAGES are installed, lists
 * their labels in a bottom sheet, and launches the chosen app through a URI carrying the stored
 * name and coordinates. Lifecycle callbacks are forwarded to the delegate.
 */
package com.belnolio.map.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnolio.comon.Constants;
import com.belnolio.comon.base.BaseActivity;
import com.belnolio.comon.util.DialogUtil;
import com.belnolio.comon.util.ToastUtil;
import com.belnolio.comon.util.UIHandler;
import com.belnolio.map.R;
import com.belnolio.map.delegate.BaseMapDelegate;
import com.belnolio.map.markers.MarkerOption;
import com.xuexiang.xui.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationActivity extends BaseActivity {

    private BaseMapDelegate delegate;

    /**
     * Stay 0 when no data extra arrives or parsing fails; a key missing from the JSON yields NaN
     * from optDouble.
     */
    private double lat;
    private double lng;
    private String name;

    private TextView nameTv;
    private TextView desTv;

    /**
     * Package names are matched by substring against installed packages in checkInstalledPackage
     * and also used as intent targets.
     */
    public final static String AUTO_NAVI_PACKAGE_NAME = "com.autonavi.minimap";

    public final static String BAI_DU_MAP_PACKAGE_NAME = "com.baidu.BaiduMap";

    public final static String QQ_MAP_PACKAGE_NAME = "com.tencent.map";

    /**
     * Labels shown in the bottom sheet; the click handler maps the chosen label back to its app by
     * string equality, so the three must stay distinct.
     */
    public final static String AUTO_NAVI_PACKAGE_VALUE = "高德地图";
    public final static String BAI_DU_MAP_PACKAGE_VALUE = "百度地图";
    public final static String QQ_MAP_PACKAGE_VALUE = "腾讯地图";


    /**
     * Order in which packages are checked; the order of entries in the dialog is fixed separately
     * in showBottomNaviDialog.
     */
    private static final String[] MAP_PACKAGES = new String[]{
            BAI_DU_MAP_PACKAGE_NAME,
            AUTO_NAVI_PACKAGE_NAME,
            QQ_MAP_PACKAGE_NAME
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loaction);
        String data = getIntent().getStringExtra(Constants.INTENT_KEY_DATA);
        nameTv = findViewById(R.id.tv_loaction_title);
        desTv = findViewById(R.id.tv_loaction_des);
        // The lambda reads the name, lat and lng fields at click time, so it sees the values
        // parsed further down in onCreate.
        findViewById(R.id.iv_location_navigation).setOnClickListener(v ->
                showBottomNaviDialog(name, lat, lng));
        findViewById(R.id.iv_location_back).setOnClickListener( v -> onBackPressed());

        // The title bar is pushed down by the status bar height, matching the translucent status
        // bar requested by needTranslucentStatusBar.
        LinearLayout titleLayout = findViewById(R.id.ll_location_title);
        RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) titleLayout.getLayoutParams();
        titleParams.topMargin = StatusBarUtils.getStatusBarHeight(this);
        titleLayout.setLayoutParams(titleParams);

        // Created before parsing so setDefaultLat and setDefaultLon have a target, and before
        // attachView so those defaults are in place when the map is set up.
        delegate = new BaseMapDelegate(this, R.id.fl_map_container);
        if (data != null) {
            try {
                JSONObject jsonObject = new JSONObject(data);
                lat = jsonObject.optDouble("latitude");
                lng = jsonObject.optDouble("longitude");
                name = jsonObject.optString("name");
                String addres = jsonObject.optString("address");
                nameTv.setText(name);
                desTv.setText(addres);
                delegate.setDefaultLat(lat);
                delegate.setDefaultLon(lng);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Passing a listener replaces the delegate's built-in zoom-17 centring, so the map is
        // centred by analysisData at zoom 13 instead.
        delegate.attachView(findViewById(R.id.rl_main), (map) -> {
            analysisData();
        });
        // Runs regardless of map readiness; getMapManager is already non-null because attachView
        // set the manager up synchronously.
        UIHandler.get().postDelayed(new Runnable() {
            @Override
            public void run() {
                analysisData();
            }
        }, 200);

    }

    private void analysisData() {
        // MarkerOption and moveCenterZoom both take longitude first, then latitude.
        MarkerOption markerOption = new MarkerOption().setPosition(lng, lat);
        delegate.getMapManager().addMarker(markerOption);
        delegate.getMapManager().moveCenterZoom(lng, lat, 13.0);
    }

    /**
     * Returns each requested name, in argument order, for which some installed package name
     * contains it as a substring, stopping as soon as the list holds as many entries as were
     * requested; with three names all found it returns at the third match, and with no names it
     * returns an empty list.
     */
    public List<String> checkInstalledPackage(String... packageNames){
        List<PackageInfo> packageInfos = getPackageManager().getInstalledPackages(0);
        List<String> installedApp = new ArrayList<>();
        int count = packageNames.length;
        for (String packageName : packageNames) {
            if (packageInfos!=null && packageInfos.size()>0) {
                for (int i = 0; i < packageInfos.size(); i++) {
                    if (packageInfos.get(i).packageName.contains(packageName)) {
                        installedApp.add(packageName);
                        if (installedApp.size() == count) {  //所有要检查的app都已找到，马上退出
                            return installedApp;
                        }
                    }
                }
            }
        }
        return installedApp;
    }

    /**
     * Labels are added in the fixed order of the three checks, then a final entry matching none of
     * them; for example, with only AUTO_NAVI_PACKAGE_NAME installed, values is
     * [AUTO_NAVI_PACKAGE_VALUE, final entry], and picking position 1 just dismisses the sheet.
     */
    private void showBottomNaviDialog(String name, double lat, double lng) {
        List<String> installedApp = checkInstalledPackage(MAP_PACKAGES);
        // The toast does not return early; the sheet still opens, holding only the final entry.
        if (installedApp.isEmpty()) {
            ToastUtil.info("请先安装导航软件");
        }
        List<String> values = new ArrayList<>();

        if (installedApp.contains(BAI_DU_MAP_PACKAGE_NAME)) {
            values.add(BAI_DU_MAP_PACKAGE_VALUE);
        }
        if (installedApp.contains(AUTO_NAVI_PACKAGE_NAME)) {
            values.add(AUTO_NAVI_PACKAGE_VALUE);
        }
        if (installedApp.contains(QQ_MAP_PACKAGE_NAME)) {
            values.add(QQ_MAP_PACKAGE_VALUE);
        }
        values.add("取消");

        // The sheet's position indexes values directly, so the labels array and values must stay
        // in the same order.
        DialogUtil.showBottomSheetDialog(this, values.toArray(new String[0]), (dialog, itemView,
                                                                               position, tag1) -> {
            if (BAI_DU_MAP_PACKAGE_VALUE.equals(values.get(position))) {
                invokeBaiDuMap(name, lat, lng);
            } else if (AUTO_NAVI_PACKAGE_VALUE.equals(values.get(position))) {
                invokeAutoNaviMap(name, lat, lng);
            } else if (QQ_MAP_PACKAGE_VALUE.equals(values.get(position))) {
                invokeQQMap(name, lat, lng);
            }
            dialog.dismiss();
        });
    }

    /**
     * Builds a geocoder URI with coord_type gcj02 and targets the intent at
     * BAI_DU_MAP_PACKAGE_NAME; failures such as ActivityNotFoundException from startActivity are
     * caught and printed.
     */
    private void invokeBaiDuMap(String name, double lat, double lng) {
        try {
            Uri uri = Uri.parse("baidumap://map/geocoder?location=" + lat + "," +
                    "" + lng + "&name=" + name + "&coord_type=gcj02");
            Intent baiduIntent = new Intent();
            baiduIntent.setPackage(BAI_DU_MAP_PACKAGE_NAME);
            baiduIntent.setData(uri);
            startActivity(baiduIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a route URI with dlat, dlon and dname for the destination, with dev, m and t fixed at
     * 0, and opens it as an ACTION_VIEW intent in the default category.
     */
    private void invokeAutoNaviMap(String name, double lat, double lng) {
        try {
            StringBuffer stringBuffer = new StringBuffer().append("androidamap://route?sourceApplication=")
                    .append("{你的应用名称}")
                    .append("&dlat=").append(lat)
                    .append("&dlon=").append(lng)
                    .append("&dname=").append(name)
                    .append("&dev=").append(0)
                    .append("&m=").append(0)
                    .append("&t=").append(0);
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(stringBuffer.toString()));
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No package is set, so the system resolves the qqmap scheme; referer carries this app's
     * package name.
     */
    private void invokeQQMap(String name, double lat, double lng) {

        try {

            Uri uri = Uri.parse("qqmap://map/routeplan?type=drive&to=" + name + "&tocoord=" + lat + "," + lng + "&referer=" + getPackageName());
            Intent intent = new Intent();
            intent.setData(uri);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarded after super, whereas onPause, onStop and onDestroy forward to the delegate
        // before calling super.
        delegate.onResume();
    }

    @Override
    protected void onPause() {
        delegate.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        delegate.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        delegate.onStop();
        super.onStop();
    }

    @Override
    protected boolean needTranslucentStatusBar() {
        return true;
    }
}
