/*
 * Holds a list of PoiPoolListBean entries together with a time-range string.
 */
package com.belnolio.webApplication.net.bean;

import java.util.List;

public class SpotListBean  {
    /**
     * Starts as an empty string rather than null, so reading it before any set never yields null.
     */
    private String timeRange="";
    private List<PoiPoolListBean> listPoiPool;

    public List<PoiPoolListBean> getListPoiPool() {
        return listPoiPool;
    }

    public void setListPoiPool(List<PoiPoolListBean> listPoiPool) {
        this.listPoiPool = listPoiPool;
    }

    public String getTimeRange() {
        return timeRange;
    }

    public void setTimeRange(String timeRange) {
        this.timeRange = timeRange;
    }
}
