/*
 * Wraps the inherited API service, mService from IHttpApiServer<HttpApi>, with one public method
 * per backend call, each returning that service's RxJava3 Observable unchanged. Methods that take
 * loose arguments first pack them into request beans, such as login, contact, payment, video and
 * destination requests. List calls wrap their filter object in a BasePageRequest along with page
 * number and size before delegating. The class keeps no state of its own beyond the inherited
 * service, and every result, mostly in a BaseResponse envelope, goes straight back to the caller
 * to subscribe to.
 */
package com.belnolio.webApplication.net;

import com.tencent.liteav.superplayer.model.VideoListResponse;
import com.tencent.liteav.superplayer.model.entity.VlogTemplateBean;
import com.priredex.network.net.IHttpApiServer;
import com.priredex.network.net.util.DeviceIdUtil;
import com.belnolio.comon.net.AliPayChatInfoRequest;
import com.belnolio.comon.net.AliPayEntity;
import com.belnolio.comon.net.BasePageRequest;
import com.belnolio.comon.net.BasePageResponse;
import com.belnolio.comon.net.BaseRequest;
import com.belnolio.comon.net.BaseResponse;
import com.belnolio.comon.net.BindThirdPartyAccountRequest;
import com.belnolio.comon.net.ThirdPartyLoginRequestBean;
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

/**
 * HttpApi is the generic argument of IHttpApiServer, which supplies the mService field every
 * method below calls; this class adds no fields, so each call depends only on its arguments and
 * that service.
 */
public class HttpApiServer extends IHttpApiServer<HttpApi> {

    public Observable<InitResponseBean> getToken() {
        // Requests an access token with the OAuth 2.0 client_credentials grant type, passing a
        // client id and secret fixed in this line rather than taken from the caller, so changing
        // the credentials means editing these literals.
        return mService.getToken("client_credentials", "YOUR_CLIENT_ID", "YOUR_CLIENT_SECRET");
    }

    /**
     * ocr接口
     */

    public Observable<String> ocrIdCard(String token, OcrRequestBean params) {
        // The token and OCR bean are forwarded as given, with no null or expiry check, and the
        // reply is a raw String rather than a BaseResponse, so parsing is left to the subscriber.
        return mService.ocrIdCard(token, params);
    }


    /**
     * form ocr接口
     *
     * @param token    token
     * @param image    图片
     * @param idCardSide params
     */
    public Observable<String> ocrIdCardForm(String token, String image, String idCardSide) {
        // Form variant of ocrIdCard: the image and idCardSide go as separate string values instead
        // of one OcrRequestBean, and the reply is again an unparsed String.
        return mService.ocrIdCardForm(token, image, idCardSide);
    }


    /**
     * 获取订单列表
     */
    public Observable<BaseResponse<List<WriteOffRespBean>>> getOrderList() {
        // No user id or filter is passed from here; the list depends only on what mService sends.
        return mService.getOrderList();
    }


    /**
     * The bare token is wrapped in OneKeyLoginRequest because mService.oneKeyLogin takes the
     * request bean, not the string.
     */
    public Observable<BaseResponse<String>> oneKeyLogin(String token) {
        OneKeyLoginRequest request = new OneKeyLoginRequest(token);
        return mService.oneKeyLogin(request);
    }

    /**
     * openId and oauthType are packed into one ThirdLoginBean, and the ThirdLoginResponse is
     * handed back for the caller to inspect.
     */
    public Observable<BaseResponse<ThirdLoginResponse>> getThirdPartyLogin(String openId, String oauthType) {
        ThirdLoginBean thirdLoginBean = new ThirdLoginBean(openId, oauthType);
        return mService.getThirdPartyLogin(thirdLoginBean);
    }

    /**
     * 短信登录获取TOKEN
     *
     * @param memberMobile        手机号
     * @param verificationCode    验证码
     */
    public Observable<BaseResponse<UpdateTokenResponse>> getSmsToken(String memberMobile, String verificationCode) {
        // Packs mobile and code into UpdateTokenRequest; the result type UpdateTokenResponse
        // differs from the String returned by smsLogin, so these two SMS calls are not
        // interchangeable.
        UpdateTokenRequest request = new UpdateTokenRequest(memberMobile, verificationCode);
        return mService.getSmsToken(request);
    }

    /**
     * 注销账号
     *
     * @param userUuid              userUuid
     * @param memberMobile          手机号
     * @param verificationCode      验证码
     */
    public Observable<BaseResponse<Boolean>> getCancellationAccount(String userUuid,String memberMobile,String verificationCode) {
        // Account deletion sends all three values together, the user uuid plus the mobile number
        // and SMS code, in one DeleteMemberBean through getdeleteMember.
        DeleteMemberBean deleteMemberBean = new DeleteMemberBean(userUuid,memberMobile,verificationCode);
        return mService.getdeleteMember(deleteMemberBean);

    }

    /**
     * 短信登录
     * @param memberMobile 手机号
     * @param verificationCode 验证码
     */
    public Observable<BaseResponse<String>> smsLogin(String memberMobile, String verificationCode, String sessionId) {
        // Plain SMS login uses the three-argument SmsLoginRequest constructor, which takes the
        // sessionId but no oauth type or openId.
        SmsLoginRequest smsLoginRequest = new SmsLoginRequest(memberMobile, verificationCode, sessionId);
        return mService.smsLogin(smsLoginRequest);
    }

    /**
     * Overload that sends the same smsLogin call with oauthType, openId and a
     * ThirdPartyLoginRequestBean instead of a sessionId, so one SMS login request can also carry a
     * third-party account.
     */
    public Observable<BaseResponse<String>> smsLogin(String memberMobile, String verificationCode, String oauthType, String openId, ThirdPartyLoginRequestBean bean) {
        SmsLoginRequest smsLoginRequest = new SmsLoginRequest(memberMobile, verificationCode, oauthType, openId, bean);
        return mService.smsLogin(smsLoginRequest);
    }

    /**
     * 获取位置收藏夹
     * @param params 参数
     */
    public Observable<BaseResponse<BasePageResponse<PoiListResponse>>> getPoiList(int pageNo, int pageSize, PoiListRequest params) {
        // Wraps the filter params in a BasePageRequest with page size and page number; the
        // variable is a raw type, so the generic parameter of the wrapper is not checked here.
        BasePageRequest basePageRequest = new BasePageRequest<>(params, pageSize, pageNo);
        return mService.getPoiList(basePageRequest);
    }

    /**
     * 获取游记列表
     * @param params 参数
     */
    public Observable<BaseResponse<BasePageResponse<NoteListResponse>>> getNoteList(int pageNo, int pageSize, NoteListRequest params) {
        // Same paging wrapper as getPoiList, with NoteListRequest as the params object.
        BasePageRequest basePageRequest = new BasePageRequest<>(params, pageSize, pageNo);
        return mService.getNoteList(basePageRequest);
    }

    /**
     * getuserInfo
     */
    public Observable<BaseResponse<UserInfo>> getUserInfo() {
        return mService.getUserInfo();
    }

    /**
     * 获取联系人列表
     */
    public Observable<BaseResponse<List<CertificateInfo>>> getcontactsList() {
        return mService.getcontactsList();
    }

    /**
     * 新增联系人
     */
    public Observable<BaseResponse<String>> getAppCreate(ModifyCertificateInfo info){
        // Creates a contact from a full ModifyCertificateInfo and returns the server's String
        // result, while the modify call below takes the same bean type but yields a Boolean.
        return mService.getAppCreate(info);
    }

    /**
     * 仅仅修改联系人信息
     */
    public Observable<BaseResponse<Boolean>> getAppModify(ModifyCertificateInfo info){
        // Although the public name starts with get, it delegates to postAppModify; the
        // ModifyCertificateInfo passes through unchanged.
        return mService.postAppModify(info);
    }

    /**
     * 删除联系人
     */
    public Observable<BaseResponse<Boolean>> getAppDelete(String contactId){
        // Only the contact id is needed for deletion; it is wrapped in DelCertificateInfo for the
        // service call.
        DelCertificateInfo info = new DelCertificateInfo(contactId);
        return mService.getAppDelete(info);
    }

    /**
     * 获取微信支付拉起参数
     */
    public Observable<BaseResponse<WeChatPayEntity>> getWechatPayInfo(String billCode){
        // Only the bill code is sent, wrapped in WeChatInfoRequest.
        WeChatInfoRequest request = new WeChatInfoRequest(billCode);
        return mService.getWechatPayInfo(request);
    }

    /**
     * Alipay counterpart of getWechatPayInfo: besides the bill code it sends a ver value, both
     * packed into AliPayChatInfoRequest, and the result is an AliPayEntity.
     */
    public Observable<BaseResponse<AliPayEntity>> getaliPayInfo(String billCode,String ver){
        AliPayChatInfoRequest request = new AliPayChatInfoRequest(billCode,ver);
        return mService.getaliPayInfo(request);
    }

    /**
     * 首页视频播放
     */
    public Observable<BaseResponse<BasePageResponse<VideoListResponse>>> getVideoList(int pageNo, int pageSize){
        // The params part is built here, not by the caller: it carries the device id from
        // DeviceIdUtil and an empty second field, so successive page requests from the same device
        // send the same params and only pageNo and pageSize vary.
        VideoListRequest request = new VideoListRequest(pageNo,pageSize,new VideoListRequest.Params(DeviceIdUtil.getDeviceId(),""));
        return mService.getVideoList(request);
    }

    /**
     * 商品列表
     */
    public Observable<BaseResponse<BasePageResponse<ProductListResponse>>> getProductList(int pageNo, int pageSize,String destId, String keyword){
        // Builds the same ProductListRequest type that getMayLikeProductList uses, but with an
        // empty second field and the keyword in the third slot, where that method puts tabId.
        ProductListRequest request = new ProductListRequest(destId,"",keyword);
        // The product request becomes the params of the paging wrapper, with both page values
        // passed to the same constructor.
        BasePageRequest pageRequest = new BasePageRequest<>(request, pageNo, pageSize);
        return mService.getProductList(pageRequest);
    }

    /**
     * 目的地列表
     */
    public Observable<BaseResponse<List<DestinationResponse>>> getDestinationList(){
        return mService.getDestinationList();
    }

    /**
     * 根据目的地获取推荐tab
     */
    public Observable<BaseResponse<List<RecommendTabResponse>>> getRecommendTabList(long productTypeId){
        // The long productTypeId is wrapped in RecommendTabRequest; no paging applies and the
        // whole tab list comes back.
        RecommendTabRequest request = new RecommendTabRequest(productTypeId);
        return mService.getRecommendTabList(request);
    }


    /**
     * 体验首页dsp列表
     */
    public Observable<BaseResponse<BasePageResponse<DSPBean>>> getExperienceRecommendList(int pageNo, int pageSize, BaseRequest request){
        // The four experience list calls below build the same paging wrapper around a caller-made
        // BaseRequest and differ only in which mService method they call.
        BasePageRequest pageRequest = new BasePageRequest<>(request, pageSize, pageNo);
        return mService.getExperienceRecommendList(pageRequest);
    }

    /**
     * 体验 我的行程 dsp列表
     */
    public Observable<BaseResponse<BasePageResponse<DSPBean>>> getExperienceTracksList(int pageNo, int pageSize, BaseRequest request){
        BasePageRequest pageRequest = new BasePageRequest<>(request, pageSize, pageNo);
        return mService.getExperienceTracksList(pageRequest);
    }
    /**
     * 体验 我的精彩 dsp列表
     */
    public Observable<BaseResponse<BasePageResponse<DSPBean>>> getExperienceEditedList(int pageNo, int pageSize,BaseRequest request){
        BasePageRequest pageRequest = new BasePageRequest<>(request, pageSize, pageNo);
        return mService.getExperienceEditedList(pageRequest);
    }

    /**
     * 体验 旅伴首页dsp列表
     */
    public Observable<BaseResponse<BasePageResponse<DSPBean>>> getExperiencePaidList(int pageNo, int pageSize, BaseRequest request){
        BasePageRequest pageRequest = new BasePageRequest<>(request, pageSize, pageNo);
        return mService.getExperiencePaidList(pageRequest);
    }

    /**
     * 体验 dsp详情
     */
    public Observable<BaseResponse<DSPBean>> getExperienceDspJourneyInfo(BaseRequest request){
        // Single-item lookup: the BaseRequest is sent as is, with no paging wrapper, unlike the
        // four list calls above.
        return mService.getExperienceDspJourneyInfo(request);
    }

    /**
     * 获取目的地Tab列表
     */
    public Observable<BaseResponse<List<DestinationTabListResponse>>> getDestTabList(String destId){
        // Wraps destId in DestinationTabListRequest; the tab list returned is not paged.
        DestinationTabListRequest request = new DestinationTabListRequest(destId);
        return mService.getDestTabList(request);
    }

    /**
     * 获取分享视频Url路径
     */
    public Observable<BaseResponse<ShareVideoBean>> getShareVideo(String videoId){
        // Only the video id is sent; the ShareVideoBean result is passed back unchanged.
        ShareVideoRequest request = new ShareVideoRequest(videoId);
        return mService.getShareVideo(request);
    }

    /**
     * 商品列表-我可能喜欢
     */
    public Observable<BaseResponse<BasePageResponse<ProductListResponse>>> getMayLikeProductList(int pageNo, int pageSize,String destId,
                                                                                                 String routeIdentity, String tabId) {
        // Here routeIdentity and tabId fill the second and third fields of ProductListRequest.
        ProductListRequest request = new ProductListRequest(destId, routeIdentity, tabId);
        BasePageRequest pageRequest = new BasePageRequest<>(request, pageNo, pageSize);
        return mService.getMayLikeProductList(pageRequest);
    }

    /**
     * 目的地页-热门专题
     */
    public Observable<BaseResponse<DestinationTopicResponse>> getDestHotIssueList(String destId, String scene,String channel){
        // Hot topics and the media call below wrap DestinationItemRequest in a BasePageRequest
        // built from params alone, so no page number or size is set in this class.
        return mService.getDestHotIssueList(new BasePageRequest<>(new DestinationItemRequest(destId, scene, channel)));
    }

    /**
     * 目的地页-视频|图文
     */
    public Observable<BaseResponse<DestinationMediaResponse>> getDestMediaList(String destId, String scene,String channel){
        return mService.getDestMediaList(new BasePageRequest<>(new DestinationItemRequest(destId, scene, channel)));
    }

    /**
     * 目的地页-路线规划
     */
    public Observable<BaseResponse<List<DestinationRecommendLineResponse>>> getDestLinesList(String destId, String scene,String channel){
        // Unlike the two calls above, the route list sends the DestinationItemRequest bare,
        // without a BasePageRequest, and gets a plain List back.
        return mService.getDestLinesList(new DestinationItemRequest(destId, scene, channel));
    }

    /**
     * 获取待出行订单数量
     */
    public Observable<BaseResponse<Integer>> getcountWaitToTravelOrder() {
        // Returns just a count inside BaseResponse<Integer>; no filter is passed.
        return mService.getcountWaitToTravelOrder();
    }


    /**
     * 获取入驻VLOG视频列表
     */
    public Observable<BaseResponse<BasePageResponse<VlogOwnerBean>>> getExclusiveVideos(int pageNo, int pageSize){
        // Page-only request: the two-argument BasePageRequest carries no params object, hence the
        // Object type argument.
        BasePageRequest<Object> request = new BasePageRequest<>(pageNo, pageSize);
        return mService.getExclusiveVideos(request);
    }

    /**
     * 查询已定制VLOG视频列表
     */
    public Observable<BaseResponse<BasePageResponse<VlogTemplateBean>>> queryExclusiveVideos(int pageNo, int pageSize, String journeyTemplateId){
        // Built step by step with setters instead of a constructor; all fields are set before
        // mService receives the request, and BaseRequest fields other than journeyTemplateId stay
        // as constructed.
        BasePageRequest<BaseRequest> request = new BasePageRequest<>();
        request.setPageNo(pageNo);
        request.setPageSize(pageSize);
        BaseRequest baseRequest = new BaseRequest();
        baseRequest.setJourneyTemplateId(journeyTemplateId);
        request.setParams(baseRequest);
        return mService.queryExclusiveVideos(request);
    }

    /**
     * 新增已定制VLOG
     */
    public Observable<BaseResponse<Boolean>> addExclusiveVideos(VlogTemplateBean templateBean){
        // The whole VlogTemplateBean is sent as is; it is the same bean type that
        // queryExclusiveVideos returns.
        return mService.addExclusiveVideos(templateBean);
    }

    /**
     * 编辑已定制vlog
     */
    public Observable<BaseResponse<Boolean>> modifyExclusiveVideos(String videoId, String videoName){
        // Reuses the general BaseRequest with only videoId and videoName set.
        BaseRequest request = new BaseRequest();
        request.setVideoId(videoId);
        request.setVideoName(videoName);
        return mService.modifyExclusiveVideos(request);
    }

    /**
     * 删除已定制VLOG
     */
    public Observable<BaseResponse<Boolean>> deleteExclusiveVideos(String videoId){
        // Deletion sets only videoId on a fresh BaseRequest.
        BaseRequest request = new BaseRequest();
        request.setVideoId(videoId);
        return mService.deleteExclusiveVideos(request);
    }

    /**
     * 绑定第三方账号
     */
    public Observable<BaseResponse<Boolean>> thirdPartyAccount(BindThirdPartyAccountRequest request){
        // From here on the request beans are built by the caller and forwarded untouched.
        return mService.thirdPartyAccount(request);
    }

    /**
     * 绑定邮箱
     */
    public Observable<BaseResponse<Boolean>> bindEmail(BindEmailRequest request){
        return mService.bindEmail(request);
    }

    /**
     * 获取邮箱验证码KEY
     */
    public Observable<BaseResponse<String>> getEmailKey(String email){
        // The email goes to the service as a bare String, not wrapped in a bean.
        return mService.getEmailKey(email);
    }

    /*
     绑定手机号
     */
    public Observable<BaseResponse<Boolean>> updateMemberMobile(SmsLoginRequest request){
        // Reuses the SmsLoginRequest type that smsLogin builds internally, but here the caller
        // supplies the filled bean.
        return mService.updateMemberMobile(request);
    }

    /*
     更新用户信息
     */
    public Observable<BaseResponse<Boolean>> updateUserInfo(UpdateUserInfoRequest request){
        return mService.updateUserInfo(request);
    }

    /*
     上传文件到服务器
     */
    public Observable<BaseResponse<String>> fileUpload(MultipartBody.Part imagePart){
        // Expects an already built multipart part, so the file name and media type are fixed by
        // the caller when creating it.
        return mService.fileUpload(imagePart);
    }

    /*
     获取OSS授权文件上传的accesskey， secretKey
     */
    public Observable<BaseResponse<OSSUploadFile>> ossUploadFileToken(){
        return mService.ossUploadFileToken();
    }

    /*
     获取省市区域列表
     */
    public Observable<BaseResponse<List<ProvinceInfo>>> queryDivision(){
        return mService.queryDivision();
    }


    /*
     查询app服务端的版本
     */
    public Observable<BaseResponse<AppVersionEntity>> appVersionQuery(){
        return mService.appVersionQuery();
    }

}
