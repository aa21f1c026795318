package com.belnolio.webview.net.bean;

/**
 * Which route or order to open in the experience tab; passed around as JSON.
 */
public class DspRequest {
    private String dspId;
    private String orderId;

    public String getDspId() {
        return dspId;
    }

    public void setDspId(String dspId) {
        this.dspId = dspId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
