package com.belnolio.webApplication.net.bean;

import java.util.List;

/**
 * A POI of a route. duration (audio length) is in seconds. dayNum is filled in by the client
 * from the enclosing day; playAudios is local play state.
 */
public class POIInfoBean {
    private int dayNum;
    private String id;
    private String name;
    private String icon;
    private String openTime;
    private String altitude;
    private String suggestTime;
    private String coverUrl;
    private String audios;
    private String duration;
    private boolean playAudios;
    private String poiTypeId;
    private MapLatLngBean latLng;
    private List<GoodListBean> goodsList;
    private VideoBean video;

    public int getDayNum() {
        return dayNum;
    }

    public void setDayNum(int dayNum) {
        this.dayNum = dayNum;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getOpenTime() {
        return openTime;
    }

    public String getAltitude() {
        return altitude;
    }

    public String getSuggestTime() {
        return suggestTime;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getAudios() {
        return audios;
    }

    public String getDuration() {
        return duration;
    }

    public boolean isPlayAudios() {
        return playAudios;
    }

    public void setPlayAudios(boolean playAudios) {
        this.playAudios = playAudios;
    }

    public String getPoiTypeId() {
        return poiTypeId;
    }

    public MapLatLngBean getLatLng() {
        return latLng;
    }

    public List<GoodListBean> getGoodsList() {
        return goodsList;
    }

    public VideoBean getVideo() {
        return video;
    }
}
