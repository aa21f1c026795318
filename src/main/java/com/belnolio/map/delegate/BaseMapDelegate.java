/*
 * Hosts an AMapManager-backed map inside a container view for an activity. attachView first runs
 * the base attach, then creates the manager once, registers a ready listener and sets it up with
 * the application, the activity's support fragment manager and the container id, so the activity
 * must be a FragmentActivity. Default coordinates set beforehand steer the built-in listener, and
 * onDestroy releases the manager.
 */
package com.belnolio.map.delegate;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.belnolio.comon.base.BaseDelegate;
import com.belnolio.map.Location;
import com.belnolio.map.manager.AMapManager;
import com.belnolio.map.manager.IMapManager;

public class BaseMapDelegate extends BaseDelegate {

    private int mContainerId;

    protected IMapManager mapManager;

    private double mDefaultLat;
    private double mDefaultLon;

    public BaseMapDelegate(Activity activity, int containerId) {
        super(activity);
        this.mContainerId = containerId;
    }

    @Override
    public void attachView(View rootView) {
        attachView(rootView, null);
    }

    public void attachView(View rootView, IMapManager.OnMapReadyListener onMapReadyListener) {
        super.attachView(rootView);
        // The built-in listener centres at zoom 17 on the defaults only when both are positive,
        // otherwise on the reported location if there is one; for example, with lat 0 it uses the
        // device location.
        setUpMapIfNeeded(mContainerId, onMapReadyListener == null ? new IMapManager.OnMapReadyListener() {
            @Override
            public void onMapReady(Location location) {
                if (mDefaultLon > 0 && mDefaultLat > 0) {
                    mapManager.moveCenterZoom(mDefaultLon, mDefaultLat, 17.0f);
                } else if (location != null) {
                    mapManager.moveCenterZoom(location.getLongitude(), location.getLatitude(), 17.0f);
                }
            }
        } : onMapReadyListener);
    }

    protected void setUpMapIfNeeded(int containerId, IMapManager.OnMapReadyListener listener) {
        // Later calls return here, so the first listener and container stay in effect and a second
        // attachView does not replace them.
        if (mapManager != null) {
            return;
        }
        mapManager = new AMapManager();
        mapManager.setOnMapReadyListener(listener);
        mapManager.setUp(getActivity().getApplication(), ((FragmentActivity)
                getActivity()).getSupportFragmentManager(), containerId);
    }

    public void setDefaultLat(double mDefaultLat) {
        this.mDefaultLat = mDefaultLat;
    }

    public void setDefaultLon(double mDefaultLon) {
        this.mDefaultLon = mDefaultLon;
    }

    public IMapManager getMapManager() {
        return mapManager;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mapManager != null) {
            mapManager.release();
        }
    }
}
