/*
 * Wraps the AMap location client as an ILocationService that streams successful position fixes to
 * one listener and reports a coarse signal level. startService builds and starts the client at
 * most once per running period, and stopService destroys it so that a later start builds a fresh
 * one. The client callback converts each fix through MapUtils and then compares the new level with
 * the last one sent, so onSignalLevelChanged fires only when the level moves. The listener field
 * is read at callback time, so setListener works before or after startService.
 */
package com.belnolio.map.location;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.belnolio.map.Location;
import com.belnolio.map.util.MapUtils;

public class AMapLocationService implements ILocationService {

    private Context context;
    /**
     * Non-null only between a successful startService and the next stopService; the null check in
     * startService is what keeps repeated starts from creating a second client.
     */
    private AMapLocationClient locationClient;
    private ILocationService.LocationListener listener;
    /**
     * Last level sent to the listener, null until the first reported fix, so that fix always
     * triggers onSignalLevelChanged; stopService does not clear it, so after a restart a level
     * equal to the old one is not sent again.
     */
    private SignalLevel signalLevel;

    public AMapLocationService(Context context) {
        this.context = context;
    }

    /**
     * If the client constructor throws, the trace is printed and the field stays null, so a later
     * call retries from scratch.
     */
    @Override
    public void startService() {
        if (locationClient == null) {
            try {
                locationClient = new AMapLocationClient(context);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            locationClient.setLocationOption(getLocationOption());
            locationClient.setLocationListener(location -> {
                // Fixes with a non-success error code are dropped entirely, and the signal level
                // is neither updated nor reported for them.
                if (location != null && location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                    if (null != listener) {
                        listener.onLocationChanged(MapUtils.convertLocation(location));
                        // The signal level is recomputed and cached only when a listener is set,
                        // so levels seen with no listener are not remembered.
                        SignalLevel signalLevel = convertSignalLevel(location.getAccuracy());
                        if (signalLevel != AMapLocationService.this.signalLevel) {
                            AMapLocationService.this.signalLevel = signalLevel;
                            listener.onSignalLevelChanged(signalLevel);
                        }
                    }
                }
            });
            locationClient.startLocation();
        }
    }

    /**
     * Stops updates, releases the client, then nulls the field; without the null, startService
     * would skip creating a new client.
     */
    @Override
    public void stopService() {
        if (locationClient != null) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    @Override
    public void setListener(ILocationService.LocationListener listener) {
        this.listener = listener;
    }

    /**
     * Returns null when the service is not started or the client has no last known fix.
     */
    @Override
    public Location getLastLocation() {
        if (locationClient != null && locationClient.getLastKnownLocation() != null) {
            return MapUtils.convertLocation(locationClient.getLastKnownLocation());
        } else {
            return null;
        }
    }

    /**
     * Thresholds are inclusive upper bounds on the accuracy value: 8 gives HIGH, 10 still HIGH,
     * 10.5 and 100 give MID, 500 gives LOW, 1500 gives NO_SIGNAL.
     */
    private SignalLevel convertSignalLevel(float accuracy) {
        if (accuracy <= 10) {
            return SignalLevel.HIGH;
        }
        if (accuracy <= 100) {
            return SignalLevel.MID;
        }
        if (accuracy <= 1000) {
            return SignalLevel.LOW;
        }
        return SignalLevel.NO_SIGNAL;
    }

    /**
     * 定位服务配置
     *
     * @return AMapLocationClientOption
     */
    private AMapLocationClientOption getLocationOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        // Continuous updates every 10 000 ms with a 30 000 ms network timeout; no address lookup
        // is requested.
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mOption.setGpsFirst(false);
        mOption.setHttpTimeOut(30000);
        mOption.setInterval(1000 * 10);
        mOption.setNeedAddress(false);
        mOption.setOnceLocation(false);
        mOption.setOnceLocationLatest(false);
        // setLocationProtocol is a static call, so the protocol applies to every
        // AMapLocationClientOption, not only this one.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        mOption.setSensorEnable(true);
        mOption.setWifiScan(true);
        mOption.setLocationCacheEnable(true);
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);
        return mOption;
    }
}
