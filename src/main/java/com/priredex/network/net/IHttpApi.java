package com.priredex.network.net;

/**
 * Marker of the Retrofit interfaces that HttpManager builds.
 */
public interface IHttpApi {
}
