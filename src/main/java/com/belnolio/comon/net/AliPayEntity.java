package com.belnolio.comon.net;

public class AliPayEntity {
    /**
     * The signed order string handed to the Alipay SDK as it is.
     */
    private String orderStr;

    public String getOrderStr() {
        return orderStr;
    }
}
