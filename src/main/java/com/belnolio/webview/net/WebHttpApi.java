/*
 * Retrofit service declaring one POST call that sends a one-key login request body to the login
 * path and emits a wrapped string response.
 */
package com.belnolio.webview.net;

import com.priredex.network.net.IHttpApi;
import com.belnolio.comon.net.BaseResponse;
import com.belnolio.webview.net.bean.OneKeyLoginRequest;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface WebHttpApi extends IHttpApi {

    //login/mobile
    //一键登录
    @POST(WebUrlConstants.ONE_KEY_LOGIN_URL)
    Observable<BaseResponse<String>> oneKeyLogin(@Body OneKeyLoginRequest authCode);
}
