/*
 * Base for map managers that keeps the six event listeners as protected fields for subclasses and
 * gives release a no-op default. Each setter only stores its argument, so any listener field may
 * be null and a subclass must check before calling it. removeAllListener clears all six through
 * the setters.
 */
package com.belnolio.map.manager;

public abstract class BaseMapManager implements IMapManager {

    /**
     * Each field holds whatever was last passed to its setter, including null.
     */
    protected OnMarkerClickListener onMarkerClickListener;
    protected OnMarkerDragListener onMarkerDragListener;
    protected OnCameraChangeListener onCameraChangeListener;
    protected OnMarkerLongClickListener onMarkerLongClickListener;
    protected OnMapClickListener onMapClickListener;
    protected OnMapReadyListener onMapReadyListener;

    public void setOnCameraChangeListener(OnCameraChangeListener onCameraChangeListener) {
        this.onCameraChangeListener = onCameraChangeListener;
    }

    public void setOnMarkerDragListener(OnMarkerDragListener onMarkerDragListener) {
        this.onMarkerDragListener = onMarkerDragListener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener onMarkerClickListener) {
        this.onMarkerClickListener = onMarkerClickListener;
    }

    public void setOnMarkerLongClickListener(OnMarkerLongClickListener onMarkerLongClickListener) {
        this.onMarkerLongClickListener = onMarkerLongClickListener;
    }

    public void setOnMapClickListener(OnMapClickListener onMapClickListener) {
        this.onMapClickListener = onMapClickListener;
    }

    public void setOnMapReadyListener(OnMapReadyListener onMapReadyListener) {
        this.onMapReadyListener = onMapReadyListener;
    }


    /*------------------------------监听逻辑处理------------------------------*/
    public void removeAllListener() {
        // Going through the setters rather than the fields means a subclass that overrides a
        // setter also sees these null assignments.
        setOnMarkerClickListener(null);
        setOnMarkerDragListener(null);
        setOnMarkerLongClickListener(null);
        setOnCameraChangeListener(null);
        setOnMapClickListener(null);
        setOnMapReadyListener(null);
    }

    /**
     * Does nothing here; subclasses that hold map resources override it.
     */
    @Override
    public void release() {

    }
}
