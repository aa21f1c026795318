package com.belnolio.webApplication.net.bean;

/**
 * A push notice. data is JSON text {"type": ..., "data": ...}.
 */
public class NoticeExtraBean {
    private String title;
    private String summary;
    private String data;

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getData() {
        return data;
    }
}
