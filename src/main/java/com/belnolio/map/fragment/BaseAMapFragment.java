/*
 * Wraps an AMap TextureMapView in a fragment. It inflates fragment_map_base, puts the map view
 * full-size into fl_map, and forwards create, resume, pause, save-state and destroy to the view,
 * as the map view requires. getMap exposes the AMap to callers once the view exists.
 */
package com.belnolio.map.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.amap.api.maps.AMap;
import com.amap.api.maps.TextureMapView;
import com.belnolio.map.R;

/**
 * mMapView is set by the Context constructor, or in onCreateView when the no-arg constructor was
 * used. Until then it may be null, which the lifecycle callbacks below allow for.
 */
public class BaseAMapFragment extends Fragment {
    private TextureMapView mMapView;
    public BaseAMapFragment() {

    }

    public BaseAMapFragment(Context context) {
        mMapView = new TextureMapView(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_map_base, container, false);
        FrameLayout mapContainer = v.findViewById(R.id.fl_map);
        if (mMapView == null) {
            mMapView = new TextureMapView(inflater.getContext());
        }
        // A view can have only one parent and addView throws IllegalStateException otherwise; this
        // detach covers a map view from the Context constructor, or from an earlier onCreateView,
        // being reused when the fragment's view is recreated.
        if (mMapView.getParent() instanceof ViewGroup) {
            ((ViewGroup) mMapView.getParent()).removeView(mMapView);
        }
        mapContainer.addView(mMapView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        // Receives the saved state so the map can restore what onSaveInstanceState wrote into the
        // bundle.
        mMapView.onCreate(savedInstanceState);
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mMapView != null) {
            mMapView.onSaveInstanceState(outState);
        }
    }

    /**
     * Needs mMapView to be set; with the no-arg constructor that happens only in onCreateView.
     */
    public AMap getMap() {
        return mMapView.getMap();
    }
}
