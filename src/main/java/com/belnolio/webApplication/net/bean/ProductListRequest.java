/*
 * Request body for a product list; the constructor fills destination, tab and product type, reads
 * the device id from DeviceIdUtil once, and sets fixed default strings for distance and sort.
 */
package com.belnolio.webApplication.net.bean;

import com.priredex.network.net.util.DeviceIdUtil;

public class ProductListRequest {
    private String destId;
    private String deviceId;
    private String productTypeNum;
    private String distanceNum;
    private String sortTypeNum;
    private String userId;
    private String lat;
    private String lon;
    private String subjectId;//主题/标签ID
    private String tabId;


    public ProductListRequest(String destId, String tabId, String productTypeNum) {
        this.destId = destId;
        this.deviceId = DeviceIdUtil.getDeviceId();
        this.productTypeNum = productTypeNum;
        this.distanceNum = "-1";
        this.sortTypeNum = "01";
        // userId, lat and lon are never assigned here and stay null, while subjectId is set to an
        // empty string.
        this.subjectId = "";
        this.tabId = tabId;
    }
}
