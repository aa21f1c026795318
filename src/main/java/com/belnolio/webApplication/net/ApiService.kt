/*
 * Declares the app's Retrofit endpoints, each mapping an HTTP verb and relative path to a request
 * shape and a typed response. Two calling styles are mixed: methods returning an RxJava 3
 * Observable perform the call only when subscribed, while suspend methods run the call inside a
 * coroutine and return ApiResponse directly. Request bodies and responses go through the Gson
 * converter that NetworkApi registers. The implementation is built once as apiService, so every
 * path here resolves against that single base URL. The OCR methods take the access_token as a
 * query parameter, and getToken is the endpoint here that requests a token from client
 * credentials.
 */
package com.belnolio.webApplication.net

import com.tencent.liteav.superplayer.model.VideoListResponse
import com.tencent.liteav.superplayer.model.entity.VlogTemplateBean
import com.priredex.network.net.bean.spm.SpmEntity
import com.belnolio.comon.net.AliPayChatInfoRequest
import com.belnolio.comon.net.AliPayEntity
import com.belnolio.comon.net.BasePageRequest
import com.belnolio.comon.net.BasePageResponse
import com.belnolio.comon.net.BaseRequest
import com.belnolio.comon.net.BaseResponse
import com.belnolio.comon.net.WeChatInfoRequest
import com.belnolio.comon.net.WeChatPayEntity
import com.belnolio.webApplication.net.bean.ApiResponse
import com.belnolio.webApplication.net.bean.CertificateInfo
import com.belnolio.webApplication.net.bean.DelCertificateInfo
import com.belnolio.webApplication.net.bean.DeleteMemberBean
import com.belnolio.webApplication.net.bean.DestinationItemRequest
import com.belnolio.webApplication.net.bean.DestinationMediaResponse
import com.belnolio.webApplication.net.bean.DestinationRecommendLineResponse
import com.belnolio.webApplication.net.bean.DestinationResponse
import com.belnolio.webApplication.net.bean.DestinationTabListRequest
import com.belnolio.webApplication.net.bean.DestinationTabListResponse
import com.belnolio.webApplication.net.bean.DestinationTopicResponse
import com.belnolio.webApplication.net.bean.InitResponseBean
import com.belnolio.webApplication.net.bean.NoteListRequest
import com.belnolio.webApplication.net.bean.NoteListResponse
import com.belnolio.webApplication.net.bean.NotificationMsg
import com.belnolio.webApplication.net.bean.OSSUploadFile
import com.belnolio.webApplication.net.bean.OcrRequestBean
import com.belnolio.webApplication.net.bean.OneKeyLoginRequest
import com.belnolio.webApplication.net.bean.PoiListRequest
import com.belnolio.webApplication.net.bean.PoiListResponse
import com.belnolio.webApplication.net.bean.ProductListRequest
import com.belnolio.webApplication.net.bean.ProductListResponse
import com.belnolio.webApplication.net.bean.RecommendTabRequest
import com.belnolio.webApplication.net.bean.RecommendTabResponse
import com.belnolio.webApplication.net.bean.ShareVideoBean
import com.belnolio.webApplication.net.bean.ShareVideoRequest
import com.belnolio.webApplication.net.bean.SmsLoginRequest
import com.belnolio.webApplication.net.bean.ThirdLoginBean
import com.belnolio.webApplication.net.bean.ThirdLoginResponse
import com.belnolio.webApplication.net.bean.UpdateTokenRequest
import com.belnolio.webApplication.net.bean.UpdateTokenResponse
import com.belnolio.webApplication.net.bean.UserInfo
import com.belnolio.webApplication.net.bean.VideoListRequest
import com.belnolio.webApplication.net.bean.VlogOwnerBean
import com.belnolio.webApplication.net.bean.WriteOffRespBean
import com.belnolio.webApplication.net.bean.experience.DspEntity

import io.reactivex.rxjava3.core.Observable

import java.util.ArrayList

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface ApiService {
    /**
     * 获取token
     */
    @POST("oauth/2.0/token")
    fun getToken(
        @Query("grant_type") grantType: String,
        @Query("client_id") clientId: String,
        @Query("client_secret") clientSecret:String): Observable<InitResponseBean>?

    @POST("app/my/contacts/appContactsList")
    suspend fun getcontactsList(): ApiResponse<ArrayList<CertificateInfo>?>

    /**
     * The Boolean inside ApiResponse is nullable, so a caller has to handle a missing data value
     * separately from an explicit false.
     */
    @POST("app/my/contacts/delete")
    suspend fun getAppDelete(@Body info: DelCertificateInfo): ApiResponse<Boolean?>

    /**
     * 拼接access_token调用身份证文字识别
     */
    @POST("rest/2.0/ocr/v1/idcard")
    fun ocrIdCard(@Query("access_token") accesstoken: String,
                  @Body ocrRequestBean: OcrRequestBean
    ): Observable<String>

    /**
     * 拼接access_token调用身份证文字识别（表单）
     */
    @POST("rest/2.0/ocr/v1/idcard")
    @FormUrlEncoded
    fun ocrIdCardForm(@Query("access_token") accesstoken: String,
                  @Field("image") img :String,
                  @Field("id_card_side")id_card_side:String
    ): Observable<String>

    /**
     * 一键登录
     */
    @POST("login/mobile")
    fun oneKeyLogin(@Body oneKeyLoginRequest:OneKeyLoginRequest): Observable<BaseResponse<String>?>

    /**
     * 短信验证码登录
     */
    @POST("login/noteCaptcha")
    fun smsLogin(@Body bean: SmsLoginRequest): Observable<BaseResponse<String>?>

    /**
    * 第三方登录
    */
    @POST("login/thirdPartyLogin")
    fun getThirdPartyLogin(@Body bean: ThirdLoginBean): Observable<BaseResponse<ThirdLoginResponse>?>

    /**
     * 目的地列表
     */
    @POST("app/product/getDestList")
    fun getDestinationList(): Observable<BaseResponse<MutableList<DestinationResponse>>?>

    /**
     * 目的地推荐tab切换
     */
    @POST("app/product/getProductTypeList")
    fun getRecommendTabList(
        @Body requestBean: RecommendTabRequest
    ): Observable<BaseResponse<List<RecommendTabResponse>>?>

    /**
     * 目的地推荐产品列表
     */
    @POST("app/product/getRecomProductList")
    fun getProductList(
        @Body requestBean: BasePageRequest<ProductListRequest>
    ): Observable<BaseResponse<BasePageResponse<ProductListResponse>>?>

    /**
     * 目的地猜你喜欢产品列表
     */
    @POST("app/dest/getMayLikeProductList")
    fun getMayLikeProductList(
        @Body requestBean: BasePageRequest<ProductListRequest>
    ): Observable<BaseResponse<BasePageResponse<ProductListResponse>>?>

    /**
     * 目的地笔记
     */
    @POST("travel/notes/page")
    fun getNoteList(
        @Body requestBean: BasePageRequest<NoteListRequest>
    ): Observable<BaseResponse<BasePageResponse<NoteListResponse>>?>

    /**
     * POI列表
     */
    @POST("poi/page")
    fun getPoiList(
        @Body requestBean: BasePageRequest<PoiListRequest>
    ): Observable<BaseResponse<BasePageResponse<PoiListResponse>>?>

    /**
     * 目的地纯视频列表
     */
    @POST("app/index/queryVideoRecommend")
    suspend fun getVideoList(
        @Body requestBean: VideoListRequest
    ): ApiResponse<BasePageResponse<VideoListResponse>>?

    /**
     * 目的地推荐线路
     */
    @POST("app/dest/getRecomRouteProductList")
    fun getDestLinesList(
        @Body requestBean: DestinationItemRequest
    ): Observable<BaseResponse<List<DestinationRecommendLineResponse>>?>

    /**
     * 必游口袋，大神热帖 目的地图文列表
     */
    @POST("app/dest/getRecomContentList")
    fun getDestMediaList(
        @Body requestBean: BasePageRequest<DestinationItemRequest>
    ): Observable<BaseResponse<DestinationMediaResponse?>?>

    /**
     * 热门话题 搜索
     */
    @POST("app/dest/getRecomHotTopic")
    fun getDestHotIssueList(
        @Body requestBean: BasePageRequest<DestinationItemRequest>
    ): Observable<BaseResponse<DestinationTopicResponse?>?>

    /**
     * 跟团游-周边游-自由行 tab切换
     */
    @POST("app/dest/getDestPageTabList")
    fun getDestTabList(
        @Body requestBean: DestinationTabListRequest
    ): Observable<BaseResponse<List<DestinationTabListResponse>?>?>

    /**
     * 获取后台用户信息
     */
    @POST("app/getCurrUser")
    fun getUserInfo(): Observable<BaseResponse<UserInfo>?>

    /**
     * The BaseResponse itself may be null here, while the Boolean inside it is declared non-null,
     * the reverse of getAppDelete above.
     */
    @POST("user/deleteMember")
    fun getdeleteMember(@Body requestBean: DeleteMemberBean): Observable<BaseResponse<Boolean>?>


    /**
     * 用户视频列表
     */
    @POST("app/mine/exclusiveVideo/pagingQuery")
    fun queryExclusiveVideos(@Body requestBean: BasePageRequest<BaseRequest>):
            Observable<BaseResponse<BasePageResponse<VlogTemplateBean>>?>


    /**
     * 添加用户视频
     */
    @POST("app/mine/exclusiveVideo/add")
    fun addExclusiveVideos(@Body requestBean: VlogTemplateBean):
            Observable<BaseResponse<Boolean>?>

    /**
     * 修改用户视频名称
     */
    @POST("app/mine/exclusiveVideo/updateExclusiveVideoName")
    fun modifyExclusiveVideos(@Body requestBean: BaseRequest):
            Observable<BaseResponse<Boolean>?>

    /**
     * 删除用户视频
     */
    @POST("app/mine/exclusiveVideo/deleteExclusiveVideo")
    fun deleteExclusiveVideos(@Body requestBean: BaseRequest):
            Observable<BaseResponse<Boolean>?>

    /**
     * 白名单
     */
    @GET("app/mine/exclusiveVideo/checkWhiteList")
    suspend fun checkWhiteList(): ApiResponse<Boolean>

    /**
     *
     * 获取图片base64码
     */
    @POST("app/base/pictureBase64")
    suspend fun pictureBase64(
        @Body requestBean:BaseRequest
    ): ApiResponse<String?>


    /**
     * 专属视频
     */
    @POST("app/mine/exclusiveVideo/getExclusiveVideos")
    fun getExclusiveVideos(@Body requestBean: BasePageRequest<Any>): Observable<BaseResponse<BasePageResponse<VlogOwnerBean>>?>

    /**
     * 新经验页-推荐列表
     */
    @POST("app/experience/new/page")
    suspend fun getExperienceRecommendList(@Body requestBean: BasePageRequest<BaseRequest>): ApiResponse<BasePageResponse<DspEntity>>

    /**
     * 新经验页-我的经验
     */
    @POST("app/experience/new/editedDsp")
    suspend fun getExperienceEditedList(@Body requestBean: BasePageRequest<BaseRequest>): ApiResponse<BasePageResponse<DspEntity>>

    /**
     * 新经验页-已付费
     */
    @POST("app/experience/new/myJourney")
    suspend fun getExperiencePaidList(@Body requestBean: BasePageRequest<BaseRequest>): ApiResponse<BasePageResponse<DspEntity>>

    /**
     * 新经验页-TRACKS
     */
    @POST("app/experience/new/tracks")
    suspend fun getExperienceTracksList(@Body requestBean: BasePageRequest<BaseRequest>): ApiResponse<BasePageResponse<DspEntity>>
    /**
     * With no parameters, Retrofit still sends this POST, using an empty request body; the result
     * is a Boolean wrapped in ApiResponse.
     */
    @POST("app/message/readAll")
    suspend fun messageReadAll(): ApiResponse<Boolean>
    /**
     * 更新sms access token
     */
    @POST("login/getSmsAuthToken")
    fun getSmsToken(@Body requestBean: UpdateTokenRequest):Observable<BaseResponse<UpdateTokenResponse>?>

    /**
     * 新经验页-获取导航信息
     */
    @POST("app/experience/new/getNavigationInfo")
    suspend fun getNavigationInfo(@Body requestBean: BaseRequest):ApiResponse<DspEntity>

    /**
     * 新经验页-获取行程信息
     */
    @POST("app/experience/new/dspJourneyInfo")
    suspend fun getExperienceDspJourneyInfo(@Body requestBean: BaseRequest):ApiResponse<DspEntity>

    /**
     * 目的地视频分享
     */
    @POST("app/index/getWechatVideoCode")
    fun getShareVideo(@Body requestBean: ShareVideoRequest):Observable<BaseResponse<ShareVideoBean>>

    /**
     *微信支付
     */
    @POST("funds/pay/wechat/app")
    fun getWechatPayInfo(@Body  requestBean: WeChatInfoRequest):Observable<BaseResponse<WeChatPayEntity>>
    /**
     *支付宝
     */
    @POST("app/funds/pay/alipay")
    fun getaliPayInfo(@Body  requestBean: AliPayChatInfoRequest):Observable<BaseResponse<AliPayEntity>>
    /**
     * Unlike most Observable endpoints in this interface, neither the BaseResponse nor its List is
     * declared nullable; the call takes no arguments and posts an empty body.
     */
    @POST("order/loginUserOrderList")
    fun getOrderList(): Observable<BaseResponse<List<WriteOffRespBean>>>

    /**
     * A GET with no query parameters whose result is a single Int count wrapped in BaseResponse.
     */
    @GET("app/mine/order/countWaitToTravelOrder")
    fun getcountWaitToTravelOrder(): Observable<BaseResponse<Int>>
    /**
     *消息列表
     */
    @POST("app/message/getImMsgPagination")
    suspend fun getImMsgPagination(@Body requestBean: BasePageRequest<BaseRequest>): ApiResponse<BasePageResponse<NotificationMsg>>
    /**
     *消息已读
     */
    @POST("app/message/readMsg")
    suspend fun readMsg(@Body requestBean: BaseRequest):ApiResponse<String>

    @Multipart
    @POST("file/upload")
    fun fileUpload(@Part mFile: MultipartBody.Part): Observable<BaseResponse<String>?>

    /**
     *获取数量
     */
    @POST("app/message/getImMsgCount")
    suspend fun getImMsgCount(@Body requestBean: BaseRequest):ApiResponse<String>

    /**
     * Being a GET, this is the kind of request OkHttp's disk cache configured in NetworkApi can
     * store; OkHttp's Cache never stores responses to the POST endpoints above.
     */
    @GET("file/credential")
    fun ossUploadFileToken(): Observable<BaseResponse<OSSUploadFile>?>

    /**
     * A suspend call that posts an SpmEntity body and returns the server's String result inside
     * ApiResponse.
     */
    @POST("spm")
    suspend fun uploadSpm(@Body requestBean: SpmEntity):ApiResponse<String>
}
