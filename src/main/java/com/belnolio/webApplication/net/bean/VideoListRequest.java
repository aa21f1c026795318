package com.belnolio.webApplication.net.bean;

/**
 * Page of recommended videos for this device.
 */
public class VideoListRequest {
    private int pageNo;
    private int pageSize;
    private Params params;

    public VideoListRequest(int pageNo, int pageSize, Params params) {
        this.pageNo = pageNo;
        this.pageSize = pageSize;
        this.params = params;
    }

    public static class Params {
        private String deviceId;
        private String userId;

        public Params(String deviceId, String userId) {
            this.deviceId = deviceId;
            this.userId = userId;
        }
    }
}
