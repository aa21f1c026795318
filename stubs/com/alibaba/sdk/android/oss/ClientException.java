// Stand-in for Alibaba OSS ClientException (no reachable registry serves it): a failure on the client side (file, network, cancel).
package com.alibaba.sdk.android.oss;

public class ClientException extends Exception {
    public ClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
