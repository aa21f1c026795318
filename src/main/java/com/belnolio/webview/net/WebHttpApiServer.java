/*
 * Wraps a bare auth code in a OneKeyLoginRequest and passes it to the inherited mService,
 * returning that Retrofit call's Observable unchanged, so nothing is sent until it is subscribed.
 */
package com.belnolio.webview.net;

import com.priredex.network.net.IHttpApiServer;
import com.belnolio.comon.net.BaseResponse;
import com.belnolio.webview.net.bean.OneKeyLoginRequest;

import io.reactivex.rxjava3.core.Observable;

public class WebHttpApiServer extends IHttpApiServer<WebHttpApi> {

    public Observable<BaseResponse<String>> oneKeyLogin(String authCode) {
        OneKeyLoginRequest oneKeyLoginRequest = new OneKeyLoginRequest(authCode);
        return mService.oneKeyLogin(oneKeyLoginRequest);
    }

}
