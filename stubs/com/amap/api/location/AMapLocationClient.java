// Stand-in for the AMap location SDK (no reachable registry serves it): reports fixes of a position set by tests or the start command.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * There is no positioning here: the device's position is what setLocationForTest set. After
 * startLocation the client reports a fix on the main looper, then one every interval unless the
 * option asks to locate once. With no position set, each fix is a failed one with error code 13
 * (no usable positioning source) and zero coordinates, as the SDK reports when positioning fails.
 */
public class AMapLocationClient {
    private static final int ERROR_FAILURE_LOCATION = 13;
    /** Reported accuracy of a set position, in metres. */
    private static final float ACCURACY = 10f;

    private static volatile double[] testPosition;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Runnable nextFix = this::reportFix;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private AMapLocation lastKnownLocation;
    private boolean started;

    public static void setLocationForTest(double latitude, double longitude) {
        testPosition = new double[]{latitude, longitude};
    }

    public static void clearLocationForTest() {
        testPosition = null;
    }

    public AMapLocationClient(Context context) throws Exception {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** Starting again restarts: the next fix comes at once. */
    public void startLocation() {
        mainHandler.removeCallbacks(nextFix);
        started = true;
        mainHandler.post(nextFix);
    }

    public void stopLocation() {
        started = false;
        mainHandler.removeCallbacks(nextFix);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    /** The latest successful fix of this client, or null. */
    public AMapLocation getLastKnownLocation() {
        return lastKnownLocation;
    }

    private void reportFix() {
        if (!started) {
            return;
        }
        AMapLocation location = new AMapLocation("lbs");
        location.setTime(System.currentTimeMillis());
        double[] position = testPosition;
        if (position != null) {
            location.setLatitude(position[0]);
            location.setLongitude(position[1]);
            location.setAccuracy(ACCURACY);
            lastKnownLocation = location;
        } else {
            location.errorCode = ERROR_FAILURE_LOCATION;
        }
        if (option.onceLocation || option.onceLocationLatest) {
            started = false;
        } else {
            mainHandler.postDelayed(nextFix, Math.max(1, option.interval));
        }
        if (listener != null) {
            listener.onLocationChanged(location);
        }
    }
}
