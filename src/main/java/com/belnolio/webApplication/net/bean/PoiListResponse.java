/*
 * Read-only description of one point of interest: address, hours, scores, coordinates, images and
 * video. Fields have no setters and are filled by deserialization; scores and coordinates are
 * Strings that need parsing before numeric use.
 */
package com.belnolio.webApplication.net.bean;

import java.util.ArrayList;
import java.util.List;

public class PoiListResponse {
    private String address;
    private String avator;
    private String businessHours;
    private String des;
    private String disclaimer;
    private String envScore;
    /**
     * Typed Object, so its runtime shape depends on the payload and must be checked before
     * casting.
     */
    private Object facilityInfoList;
    /**
     * latitude and longitude are text; parse both before map or distance math, keeping in mind
     * Double.parseDouble throws NullPointerException on null and NumberFormatException on empty
     * text.
     */
    private String latitude;
    private String longitude;
    private String poiId;
    private String poiLocalTitle;
    private ValueKeyDict poiType;
    private String rankTag;
    private String restriction;
    private String serviceScore;
    private List<String> simgList;
    private String sname;
    private String subScore;
    private String surl;
    private List<String> svideo;
    private String telephone;
    private String tips;
    private String totalScore;

    public String getAddress() {
        return address;
    }

    public String getAvator() {
        return avator;
    }

    public String getBusinessHours() {
        return businessHours;
    }

    public String getDes() {
        return des;
    }

    public String getDisclaimer() {
        return disclaimer;
    }

    public String getEnvScore() {
        return envScore;
    }

    public Object getFacilityInfoList() {
        return facilityInfoList;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getPoiId() {
        return poiId;
    }

    public String getPoiLocalTitle() {
        return poiLocalTitle;
    }

    public ValueKeyDict getPoiType() {
        return poiType;
    }

    public String getRankTag() {
        return rankTag;
    }

    public String getRestriction() {
        return restriction;
    }

    public String getServiceScore() {
        return serviceScore;
    }

    public List<String> getSimgList() {
        // Returns a fresh empty ArrayList when the field is null, so callers may iterate without a
        // null check; getSvideo has no such fallback and returns null when the payload has no
        // video list.
        return (simgList == null) ? new ArrayList<String>() : simgList;
    }

    public String getSname() {
        return sname;
    }

    public String getSubScore() {
        return subScore;
    }

    public String getSurl() {
        return surl;
    }

    public List<String> getSvideo() {
        return svideo;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getTips() {
        return tips;
    }

    public String getTotalScore() {
        return totalScore;
    }
}
