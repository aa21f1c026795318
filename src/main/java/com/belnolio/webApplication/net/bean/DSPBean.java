package com.belnolio.webApplication.net.bean;

import com.belnolio.map.LatLngWrapper;

import java.util.List;

/**
 * A route (DSP) of the experience tab. type 1 is the user's own route, others are recommended.
 */
public class DSPBean {
    private String dspId;
    private String orderId;
    private String dspName;
    private String coverUrl;
    private String distance;
    private String poiStatistics;
    private String days;
    private String startDate;
    private String endDate;
    private String startAddress;
    private String endAddress;
    private String audioUrl;
    private String journeyTemplateId;
    private int type;
    private VideoBean video;
    private List<String> addressList;
    private List<PoiPairTraffic> poiPairTraffic;
    private List<DayTripListBean> dayTripList;
    private List<LatLngWrapper> listCoordinate;

    public String getDspId() {
        return dspId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getDspName() {
        return dspName;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getDistance() {
        return distance;
    }

    public String getPoiStatistics() {
        return poiStatistics;
    }

    public String getDays() {
        return days;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getJourneyTemplateId() {
        return journeyTemplateId;
    }

    public int getType() {
        return type;
    }

    public VideoBean getVideo() {
        return video;
    }

    public List<String> getAddressList() {
        return addressList;
    }

    public List<PoiPairTraffic> getPoiPairTraffic() {
        return poiPairTraffic;
    }

    public List<DayTripListBean> getDayTripList() {
        return dayTripList;
    }

    public List<LatLngWrapper> getListCoordinate() {
        return listCoordinate;
    }
}
