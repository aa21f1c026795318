/*
 * Holds one process-wide HttpApiServer: the single holder is created in the nested InstanceHolder
 * and exposed both by getInstance() and the instance field, and getServer returns null until
 * setServer has run.
 */
package com.belnolio.webApplication.net;

/**
 * HttpApi初始化持有者
 */
public class HttpServerHolder {


    private HttpApiServer server;

    private HttpServerHolder() {
    }

    public HttpApiServer getServer() {
        return server;
    }

    public void setServer(HttpApiServer server) {
        this.server = server;
    }

    static class InstanceHolder {
        //HttpApi初始化
        private static HttpServerHolder instance = new HttpServerHolder();
    }

    public static final HttpServerHolder instance = getInstance();

    public static HttpServerHolder getInstance() {
        return InstanceHolder.instance;
    }

}
