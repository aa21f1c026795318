/*
 * Collects backend endpoint paths as String constants, most of them relative paths with no leading
 * slash or host, grouped by area: experience, login, orders, contacts, payment, destination,
 * messages, vlog, account and file upload. Two experience families sit side by side, one under
 * app/experience/new/ and a matching set under app/experience/ without new, sharing final segments
 * for all but getNavigationInfo.
 */
package com.belnolio.webApplication.net;

/**
 * Only static final String fields live here; Java inlines such compile-time constants into the
 * classes that use them, so changing a value requires recompiling those users, not just this
 * class.
 */
public class HttpUrlConstant {

  //获取体验 dsp request
  public static final String EXPERIENCE_PAGE = "app/experience/new/page";
  //体验dsp 详情
  public static final String EXPERIENCE_JOURNEY_INFO = "app/experience/new/dspJourneyInfo";
  //获取我的行程 list
  public static final String EXPERIENCE_TRACKS = "app/experience/new/tracks";
  //分享编辑dsp（暂不需要）
  public static final String EXPERIENCE_EDITED_DSP = "app/experience/new/editedDsp";
  //获取体验的homepage我家情况
  public static final String EXPERIENCE_NAVIGATION_INFO =
      "app/experience/new/getNavigationInfo";
  //get 我的dsp行程 图文视频列表
  public static final String EXPERIENCE_MY_JOURNEY = "app/experience/new/myJourney";

  /**
   * A single word with no slash, unlike the path constants around it.
   */
  public static final String UPLOAD_SPM = "spm";

  //假的体验 dsp request
  public static final String POST_EXPERIENCE_PAGE = "app/experience/page";
  //假的体验 dsp 详情
  public static final String POST_EXPERIENCE_JOURNEY_INFO = "app/experience/dspJourneyInfo";
  //假的我的行程 list
  public static final String POST_EXPERIENCE_TRACKS = "app/experience/tracks";
  //假的 分享编辑dsp（暂不需要）
  public static final String POST_EXPERIENCE_EDITED_DSP = "app/experience/editedDsp";
  //假的 get 我的dsp行程 图文视频列表
  public static final String POST_EXPERIENCE_MY_JOURNEY = "app/experience/myJourney";

  /**
   * The token path sits under an oauth/2.0 prefix, and the OCR path below it under rest/2.0,
   * outside the app/ tree most constants here use.
   */
  public static final String GET_TOKEN_URL ="oauth/2.0/token";

  /**
   * Contains an {email} segment meant to be replaced by the address, so the value is a template
   * rather than a finished path.
   */
  public static final String SEND_EMAIL ="user/sendEmail/{email}";

  //在线识别身份证
  public static final String OCR_ID_CARD_URL ="rest/2.0/ocr/v1/idcard";

  //已出行订单列表url
  public static final String GET_ORDER_LIST_URL ="order/loginUserOrderList";

  //获取等待出行订单
  public static final String get_ORDER_COUNTWAIT_URL_URL ="app/mine/order/countWaitToTravelOrder";

  //一键登录url
  public static final String ONE_KEY_LOGIN_URL = "login/mobile";

  //短信登录获取短信验证码token
  public static final String GET_SMS_TOKEN_URL = "login/getSmsAuthToken";

  // 注销登录url
  public static final String POST_DELETEMEMBER_URL_URL = "user/deleteMember";

  //短信登录
  public static final String SMS_LOGIN_URL = "login/noteCaptcha";

  //三方登录
  public static final String GET_THIRDPARTYLOGIN_INFO_URL = "login/thirdPartyLogin";

  //地点收藏夹
  public static final String GET_POI_LIST_URL = "poi/page";

  //游记
  public static final String GET_NOTE_LIST_URL = "travel/notes/page";

  /**
   * The four contact paths share the app/my/contacts/ prefix, so a change to that prefix affects
   * list, modify, create and delete together.
   */
  public static final String GET_CONTACTSLIST_URL = "app/my/contacts/appContactsList";

  //modifycontacts modify
  public static final String GET_MODIFYCONTACTS_URL = "app/my/contacts/appModify";

  /**
   * The create and modify paths end in appCreate and appModify.
   */
  public static final String GET_CREATECONTACTS_URL = "app/my/contacts/appCreate";

  /**
   * The delete path ends in plain delete, without the app prefix that the create and modify
   * segments carry.
   */
  public static final String GET_DELETECONTACTS_URL = "app/my/contacts/delete";

  /**
   * Current-user lookup sits directly under app/, not under app/my/ like the contact paths.
   */
  public static final String GET_USER_INFO_URL = "app/getCurrUser";

  /**
   * The WeChat pay path starts with funds/, while the Alipay path below starts with app/funds/, so
   * the two payment routes differ by more than their last segment.
   */
  public static final String GET_WECHAT_PAY_INFO_URL = "funds/pay/wechat/app";

  public static final String GET_ALIPAY_PAY_INFO_URL = "app/funds/pay/alipay";

  /**
   * Video recommendation path under app/index/, the same parent as the WeChat share video path
   * further down.
   */
  public static final String GET_VIDEO_LIST_URL = "app/index/queryVideoRecommend";

  //第二种分享的目的地展示
  public static final String GET_DESTINATION_LIST_URL = "app/product/getDestList";

  //根据目的地获取商品tab
  public static final String GET_RECOMMEND_TAB_LIST_URL = "app/product/getProductTypeList";

  //获取商品列表
  public static final String GET_PRODUCT_LIST_URL ="app/product/getRecomProductList";

  //目的地页面获取热门专题
  public static final String GET_DEST_HOT_ISSUE_LIST_URL = "app/dest/getRecomHotTopic";

  //目的地页面获取图文|视频
  public static final String GET_DEST_MEDIA_LIST_URL = "app/dest/getRecomContentList";

  //目的地页面获取路线
  public static final String GET_DEST_LINES_LIST_URL = "app/dest/getRecomRouteProductList";
  
  //获取目的地Tab列表
  public static final String GET_DEST_TAB_LIST_URL = "app/dest/getDestPageTabList";
  
  // 获取分享微信小程序视频卡片路径
  public static final String GET_SHARE_WECHATVIDEO_URL_URL = "app/index/getWechatVideoCode";

  //获取消息列表
  public static final String GET_NOTIFICATION_MSG = "app/message/getImMsgPagination";

  //读取消息
  public static final String GET_NOTIFICATION_READ = "app/message/readMsg";

  //全部已读消息
  public static final String GET_NOTIFICATION_READALL = "app/message/readAll";

  //消息未读
  public static final String GET_IMMSGCOUNT = "app/message/getImMsgCount";

  //该接口获取入驻VLOG视频列表
  public static final String GET_EXCLUSIVE_VIDEOS = "app/mine/exclusiveVideo/getExclusiveVideos";

  //该接口获取已定制VLOG视频列表
  public static final String QUERY_EXCLUSIVE_VIDEOS = "app/mine/exclusiveVideo/pagingQuery";

  // 新增已定制vlog
  public static final String  ADD_EXCLUSIVE_VIDEOS = "app/mine/exclusiveVideo/add";

  // 编辑已定制vlog
  public static final String MODIFY_EXCLUSIVE_VIDEOS =  "app/mine/exclusiveVideo/updateExclusiveVideoName";

  // 删除已定制vlog
  public static final String DELETE_EXCLUSIVE_VIDEOS = "app/mine/exclusiveVideo/deleteExclusiveVideo";

  /**
   * Shares the app/mine/exclusiveVideo/ prefix with the five vlog paths above it.
   */
  public static final String CHECK_WHITE_LIST = "app/mine/exclusiveVideo/checkWhiteList";

  // 绑定第三方账号
  public static final String THIRD_PARTY_ACCOUNT = "app/thirdPartyAccount";

  // 绑定邮箱
  public static final String BIND_EMAIL = "app/bindEmail";

  // 修改绑定手机号
  public static final String UPDATE_MEMBER_MOBILE = "app/updateMemberMobile";

  // 更新用户信息
  public static final String POST_UPDATE_USERINFO = "app/updateUserInfo";

  // 上传文件到OSS
  public static final String FILE_UPLOAD = "file/upload";

  // 获取签名文件
  public static final String FILE_CREDENTIAL = "file/credential";

  // 上传base64到oss
  public static final String PICTURE_BASE64 = "app/base/pictureBase64";

  // 省市区域
  public static final String USER_QUERY_DIVISION = "user/queryDivision";

  // 检查是否有新版本app
  public static final String APP_VERSION_QUERY = "app/version/query";

}
