/*
 * Request body with a bill code and a version string, both set only in the constructor.
 */
package com.belnolio.comon.net;

public class AliPayChatInfoRequest {
    private String billCode;
    private String ver;

    public AliPayChatInfoRequest(String billCode, String ver) {
        this.billCode = billCode;
        this.ver = ver;
    }
}
