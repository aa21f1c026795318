// Stand-in for the AMap map SDK (no reachable registry serves it): the map view; forwards lifecycle and touches to its AMap and reports the map loaded.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * The map counts as loaded once onCreate has been called and the view is attached to a window;
 * onMapLoaded then follows on the main looper. Taps, long presses (marker drag) and scrolls
 * (panning) go to the AMap. Only the background is drawn: light for the normal map, dark green for
 * satellite.
 */
public class TextureMapView extends FrameLayout {
    private static final int NORMAL_BACKGROUND = 0xFFF2EFE9;
    private static final int SATELLITE_BACKGROUND = 0xFF2F3D2A;

    private final AMap map;
    private final GestureDetector gestures;
    private boolean created;
    private boolean loaded;

    public TextureMapView(Context context) {
        super(context);
        MapsInitializer.remember(context);
        map = new AMap(this);
        setWillNotDraw(false);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                map.tap(e.getX(), e.getY());
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                map.longPress(e.getX(), e.getY());
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                map.pan(distanceX, distanceY);
                return true;
            }
        });
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            map.restoreCamera(savedInstanceState);
        }
        created = true;
        loadWhenReady();
    }

    public void onResume() {
        map.onResume();
    }

    public void onPause() {
        map.onPause();
    }

    public void onSaveInstanceState(Bundle outState) {
        map.saveCamera(outState);
    }

    public void onDestroy() {
        created = false;
        map.onDestroy();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        loadWhenReady();
    }

    private void loadWhenReady() {
        if (created && !loaded && isAttachedToWindow()) {
            loaded = true;
            post(() -> {
                if (created) {
                    map.onLoaded();
                }
            });
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(map.getMapType() == AMap.MAP_TYPE_SATELLITE ? SATELLITE_BACKGROUND : NORMAL_BACKGROUND);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (map.isDragging() && action == MotionEvent.ACTION_MOVE) {
            map.dragTo(event.getX(), event.getY());
        } else {
            gestures.onTouchEvent(event);
        }
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            map.endGesture();
        }
        return true;
    }
}
