/*
 * Declares the app's HTTP endpoints as a Retrofit service interface, so each method stands for one
 * request described only by its annotations. A method's path is relative and is joined to the base
 * URL of the Retrofit instance that builds the implementation. Most calls return an Observable of
 * BaseResponse<T>, and list screens wrap their filters in BasePageRequest and read back a
 * BasePageResponse. Three calls skip that wrapper: getToken returns InitResponseBean directly, and
 * both OCR calls return the raw body as a String. getEmailKey has no fixed path and uses the full
 * URL passed through @Url.
 */
package com.belnolio.webApplication.net;

import com.tencent.liteav.superplayer.model.VideoListResponse;
import com.tencent.liteav.superplayer.model.entity.VlogTemplateBean;
import com.priredex.network.net.IHttpApi;
import com.belnolio.comon.net.AliPayChatInfoRequest;
import com.belnolio.comon.net.AliPayEntity;
import com.belnolio.comon.net.BasePageRequest;
import com.belnolio.comon.net.BasePageResponse;
import com.belnolio.comon.net.BaseRequest;
import com.belnolio.comon.net.BaseResponse;
import com.belnolio.comon.net.BindThirdPartyAccountRequest;
import com.belnolio.comon.net.WeChatInfoRequest;
import com.belnolio.comon.net.WeChatPayEntity;
import com.belnolio.webApplication.net.bean.AppVersionEntity;
import com.belnolio.webApplication.net.bean.BindEmailRequest;
import com.belnolio.webApplication.net.bean.CertificateInfo;
import com.belnolio.webApplication.net.bean.DSPBean;
import com.belnolio.webApplication.net.bean.DelCertificateInfo;
import com.belnolio.webApplication.net.bean.DeleteMemberBean;
import com.belnolio.webApplication.net.bean.DestinationItemRequest;
import com.belnolio.webApplication.net.bean.DestinationMediaResponse;
import com.belnolio.webApplication.net.bean.DestinationRecommendLineResponse;
import com.belnolio.webApplication.net.bean.DestinationResponse;
import com.belnolio.webApplication.net.bean.DestinationTabListRequest;
import com.belnolio.webApplication.net.bean.DestinationTabListResponse;
import com.belnolio.webApplication.net.bean.DestinationTopicResponse;
import com.belnolio.webApplication.net.bean.InitResponseBean;
import com.belnolio.webApplication.net.bean.ModifyCertificateInfo;
import com.belnolio.webApplication.net.bean.NoteListRequest;
import com.belnolio.webApplication.net.bean.NoteListResponse;
import com.belnolio.webApplication.net.bean.OSSUploadFile;
import com.belnolio.webApplication.net.bean.OcrRequestBean;
import com.belnolio.webApplication.net.bean.OneKeyLoginRequest;
import com.belnolio.webApplication.net.bean.PoiListRequest;
import com.belnolio.webApplication.net.bean.PoiListResponse;
import com.belnolio.webApplication.net.bean.ProductListRequest;
import com.belnolio.webApplication.net.bean.ProductListResponse;
import com.belnolio.webApplication.net.bean.ProvinceInfo;
import com.belnolio.webApplication.net.bean.RecommendTabRequest;
import com.belnolio.webApplication.net.bean.RecommendTabResponse;
import com.belnolio.webApplication.net.bean.ShareVideoBean;
import com.belnolio.webApplication.net.bean.ShareVideoRequest;
import com.belnolio.webApplication.net.bean.SmsLoginRequest;
import com.belnolio.webApplication.net.bean.ThirdLoginBean;
import com.belnolio.webApplication.net.bean.ThirdLoginResponse;
import com.belnolio.webApplication.net.bean.UpdateTokenRequest;
import com.belnolio.webApplication.net.bean.UpdateTokenResponse;
import com.belnolio.webApplication.net.bean.UpdateUserInfoRequest;
import com.belnolio.webApplication.net.bean.UserInfo;
import com.belnolio.webApplication.net.bean.VideoListRequest;
import com.belnolio.webApplication.net.bean.VlogOwnerBean;
import com.belnolio.webApplication.net.bean.WriteOffRespBean;

import io.reactivex.rxjava3.core.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Paths carry no leading slash, so Retrofit appends them to any path segment the base URL already
 * has. A leading slash would resolve from the host root instead. Since the interface extends
 * IHttpApi, an implementation built from it also serves whatever that interface declares.
 */
public interface HttpApi extends IHttpApi {

    //文件上传
    @Multipart
    @POST("file/upload")
    Observable<BaseResponse<String>> fileUpload(@Part MultipartBody.Part file);

    //文件上传oss sts
    @GET("file/credential")
    Observable<BaseResponse<OSSUploadFile>> ossUploadFileToken();

    //获取token
    @POST("oauth/2.0/token")
    Observable<InitResponseBean> getToken(@Query("grant_type") String grant_type,
                                          @Query("client_id") String client_id, @Query("client_secret") String client_secret);

    //获取短信认证token
    @POST("login/getSmsAuthToken")
    Observable<BaseResponse<UpdateTokenResponse>> getSmsToken(@Body UpdateTokenRequest tokenRequest);

    //第三方登录
    @POST("login/thirdPartyLogin")
    Observable<BaseResponse<ThirdLoginResponse>> getThirdPartyLogin(@Body ThirdLoginBean request);

    //一键登录
    @POST("login/mobile")
    Observable<BaseResponse<String>> oneKeyLogin(@Body OneKeyLoginRequest request);

    //用户中心
    @POST("app/getCurrUser")
    Observable<BaseResponse<UserInfo>> getUserInfo();

    //用户修改
    @POST("app/updateUserInfo")
    Observable<BaseResponse<Boolean>> updateUserInfo(@Body UpdateUserInfoRequest request);

    //省市区划
    @GET("user/queryDivision")
    Observable<BaseResponse<List<ProvinceInfo>>> queryDivision();

    //短信登录
    @POST("login/noteCaptcha")
    Observable<BaseResponse<String>> smsLogin(@Body SmsLoginRequest request);

    //更换第三方账户
    @POST("app/thirdPartyAccount")
    Observable<BaseResponse<Boolean>> thirdPartyAccount(@Body BindThirdPartyAccountRequest request);

    //更换手机号
    @POST("app/updateMemberMobile")
    Observable<BaseResponse<Boolean>> updateMemberMobile(@Body SmsLoginRequest request);

    //获取推荐tablist
    @POST("app/product/getProductTypeList")
    Observable<BaseResponse<List<RecommendTabResponse>>> getRecommendTabList(@Body RecommendTabRequest request);

    //获取目的地list
    @POST("app/product/getDestList")
    Observable<BaseResponse<List<DestinationResponse>>> getDestinationList();

    //推荐视频列表
    @POST("app/index/queryVideoRecommend")
    Observable<BaseResponse<BasePageResponse<VideoListResponse>>> getVideoList(@Body VideoListRequest request);

    //产品列表
    @POST("app/product/getRecomProductList")
    Observable<BaseResponse<BasePageResponse<ProductListResponse>>> getProductList(@Body BasePageRequest<ProductListRequest> request);

    //点评列表
    @POST("travel/notes/page")
    Observable<BaseResponse<BasePageResponse<NoteListResponse>>> getNoteList(@Body BasePageRequest<NoteListRequest> request);

    // 微信分享小程序视频-文件meta信息接口
    @POST("app/index/getWechatVideoCode")
    Observable<BaseResponse<ShareVideoBean>> getShareVideo(@Body ShareVideoRequest request);

    /**
     * Posts a WeChatInfoRequest and gets back WeChatPayEntity data for an in-app WeChat payment.
     * The path starts at funds/ without the app/ prefix that the Alipay call below uses, so the
     * two payment requests hit different path trees on the server.
     */
    @POST("funds/pay/wechat/app")
    Observable<BaseResponse<WeChatPayEntity>> getWechatPayInfo(@Body WeChatInfoRequest request);

    /**
     * This is the Alipay counterpart of the WeChat call above. It posts an AliPayChatInfoRequest
     * and unwraps an AliPayEntity from the same BaseResponse envelope.
     */
    @POST("app/funds/pay/alipay")
    Observable<BaseResponse<AliPayEntity>> getaliPayInfo(@Body AliPayChatInfoRequest request);

    // 目的地内容-tab列表接口
    @POST("app/dest/getDestPageTabList")
    Observable<BaseResponse<List<DestinationTabListResponse>>> getDestTabList(@Body DestinationTabListRequest request);

    // 目的地内容-猜你喜欢产品列表接口
    @POST("app/dest/getMayLikeProductList")
    Observable<BaseResponse<BasePageResponse<ProductListResponse>>> getMayLikeProductList(@Body BasePageRequest<ProductListRequest> request);

    // 目的地内容-推荐点评/短视频列表接口
    @POST("app/dest/getRecomContentList")
    Observable<BaseResponse<DestinationMediaResponse>> getDestMediaList(@Body BasePageRequest<DestinationItemRequest> request);

    // 目的地内容-推荐路线列表接口
    @POST("app/dest/getRecomRouteProductList")
    Observable<BaseResponse<List<DestinationRecommendLineResponse>>> getDestLinesList(@Body DestinationItemRequest request);

    // 目的地内容-推荐热门话题接口
    @POST("app/dest/getRecomHotTopic")
    Observable<BaseResponse<DestinationTopicResponse>> getDestHotIssueList(@Body BasePageRequest<DestinationItemRequest> request);

    // 体验-往期精选
    @POST("app/experience/page")
    Observable<BaseResponse<BasePageResponse<DSPBean>>> getExperienceRecommendList(@Body BasePageRequest<BaseRequest> request);

    // 体验-我的步道
    @POST("app/experience/myJourney")
    Observable<BaseResponse<BasePageResponse<DSPBean>>> getExperiencePaidList(@Body BasePageRequest<BaseRequest> request);

    // 体验-已剪辑的
    @POST("app/experience/editedDsp")
    Observable<BaseResponse<BasePageResponse<DSPBean>>> getExperienceEditedList(@Body BasePageRequest<BaseRequest> request);

    // 体验-体验轨迹
    @POST("app/experience/tracks")
    Observable<BaseResponse<BasePageResponse<DSPBean>>> getExperienceTracksList(@Body BasePageRequest<BaseRequest> request);

    // 体验-行程信息
    @POST("app/experience/dspJourneyInfo")
    Observable<BaseResponse<DSPBean>> getExperienceDspJourneyInfo(@Body BaseRequest request);

    // 行程-poi列表
    @POST("poi/page")
    Observable<BaseResponse<BasePageResponse<PoiListResponse>>> getPoiList(@Body BasePageRequest<PoiListRequest> request);

    // 电子邮件绑定
    @POST("app/bindEmail")
    Observable<BaseResponse<Boolean>> bindEmail(@Body BindEmailRequest request);

    // 电子邮件 获取秘钥
    @GET
    Observable<BaseResponse<String>> getEmailKey(@Url String url);

    // app版本校验
    @GET("app/version/query")
    Observable<BaseResponse<AppVersionEntity>> appVersionQuery();

    /**
     * Pages through exclusive videos as VlogOwnerBean items. The page request is typed with
     * Object, so any filter object the converter can serialize fits inside it.
     */
    @POST("app/mine/exclusiveVideo/getExclusiveVideos")
    Observable<BaseResponse<BasePageResponse<VlogOwnerBean>>> getExclusiveVideos(@Body BasePageRequest<Object> request);

    /**
     * Uses the same exclusiveVideo path group as the call above but returns VlogTemplateBean
     * pages, and it takes a BaseRequest filter instead of an untyped one.
     */
    @POST("app/mine/exclusiveVideo/pagingQuery")
    Observable<BaseResponse<BasePageResponse<VlogTemplateBean>>> queryExclusiveVideos(@Body BasePageRequest<BaseRequest> request);

    /**
     * Deleting takes a plain BaseRequest as its body. The Boolean inside BaseResponse carries the
     * server's answer, so a response can arrive and still hold false.
     */
    @POST("app/mine/exclusiveVideo/deleteExclusiveVideo")
    Observable<BaseResponse<Boolean>> deleteExclusiveVideos(@Body BaseRequest request);

    /**
     * Adding posts the whole VlogTemplateBean as the body, so every field set on that bean is
     * sent.
     */
    @POST("app/mine/exclusiveVideo/add")
    Observable<BaseResponse<Boolean>> addExclusiveVideos(@Body VlogTemplateBean request);

    /**
     * Renaming also goes through a generic BaseRequest, like the delete call, and reads back a
     * Boolean result.
     */
    @POST("app/mine/exclusiveVideo/updateExclusiveVideoName")
    Observable<BaseResponse<Boolean>> modifyExclusiveVideos(@Body BaseRequest request);

    @POST("order/loginUserOrderList")
    Observable<BaseResponse<List<WriteOffRespBean>>> getOrderList();

    /**
     * Create and modify both post a ModifyCertificateInfo. Create answers with a String, while
     * modify, on the next call, answers with a Boolean, so callers must handle the two results
     * differently.
     */
    @POST("app/my/contacts/appCreate")
    Observable<BaseResponse<String>> getAppCreate(@Body ModifyCertificateInfo request);

    /**
     * Sends the same bean type as create to the appModify path and expects a Boolean result in
     * BaseResponse.
     */
    @POST("app/my/contacts/appModify")
    Observable<BaseResponse<Boolean>> postAppModify(@Body ModifyCertificateInfo request);

    /**
     * Deleting uses its own DelCertificateInfo body instead of the ModifyCertificateInfo used by
     * create and modify.
     */
    @POST("app/my/contacts/delete")
    Observable<BaseResponse<Boolean>> getAppDelete(@Body DelCertificateInfo request);
    /**
     * Like getOrderList, this POST has no body, and it returns the full contact list in one
     * response with no paging wrapper.
     */
    @POST("app/my/contacts/appContactsList")
    Observable<BaseResponse<List<CertificateInfo>>> getcontactsList();

    /**
     * Sits under user/ rather than the app/ prefix of the other account calls. Its result is a
     * Boolean in BaseResponse.
     */
    @POST("user/deleteMember")
    Observable<BaseResponse<Boolean>> getdeleteMember(@Body DeleteMemberBean request);

    //待出行订单数量
    @GET("app/mine/order/countWaitToTravelOrder")
    Observable<BaseResponse<Integer>> getcountWaitToTravelOrder();

    @FormUrlEncoded
    @POST("rest/2.0/ocr/v1/idcard")
    Observable<String> ocrIdCardForm(@Query("access_token") String token,@Field("image") String image, @Field("id_card_side") String direction);

    /**
     * Hits the same OCR path as ocrIdCardForm, but the OcrRequestBean is written by the Retrofit
     * converter as the request body instead of as form fields. The token still travels as a query
     * parameter, and the reply is again an unparsed String.
     */
    @POST("rest/2.0/ocr/v1/idcard")
    Observable<String> ocrIdCard(@Query("access_token") String token,@Body OcrRequestBean base64ImgOcr);
}
