package com.belnolio.comon.net;

import java.io.Serializable;

/**
 * Pay request for an order. It also travels from the web page to the pay screen, as JSON and
 * then as an Intent extra. payTime is the pay deadline in epoch milliseconds, as text.
 */
public class WeChatInfoRequest implements Serializable {
    private String orderId;
    private String price;
    private String payTime;

    public WeChatInfoRequest(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }
}
