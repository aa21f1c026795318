package com.priredex.network.net;

/**
 * Holds the Retrofit proxy that HttpManager.createHttpServer builds for the subclass to wrap.
 */
public abstract class IHttpApiServer<T extends IHttpApi> {

    protected T mService;
}
