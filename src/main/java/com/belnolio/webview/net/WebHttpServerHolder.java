/*
 * Keeps one shared WebHttpApiServer reachable through a lazily created singleton; callers must
 * call setServer before getServer returns anything but null.
 */
package com.belnolio.webview.net;

public class WebHttpServerHolder {
    private WebHttpApiServer server;

    private WebHttpServerHolder() {
    }

    static class InstanceHolder {
        /**
         * Created on the first getInstance call, when this nested class loads.
         */
        private static WebHttpServerHolder instance = new WebHttpServerHolder();
    }

    public static WebHttpServerHolder getInstance() {
        return InstanceHolder.instance;
    }

    public WebHttpApiServer getServer() {
        return server;
    }

    public void setServer(WebHttpApiServer server) {
        this.server = server;
    }
}
