/*
 * Pairs a poiNumber string, which starts as "", with a list of POIInfoBean that stays null until
 * setPoiList is called or the payload supplies it.
 */
package com.belnolio.webApplication.net.bean;

import java.util.List;

public class PoiPoolListBean {
    private String poiNumber = "";
    private List<POIInfoBean> poiList;

    public String getPoiNumber() {
        return poiNumber;
    }

    public void setPoiNumber(String poiNumber) {
        this.poiNumber = poiNumber;
    }

    public List<POIInfoBean> getPoiList() {
        return poiList;
    }

    public void setPoiList(List<POIInfoBean> poiList) {
        this.poiList = poiList;
    }
}
