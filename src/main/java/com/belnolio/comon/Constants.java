/*
 * Holds app-wide constants: API and hybrid page base addresses, page addresses built on them,
 * intent and result extra keys, and file-system paths resolved from the application context. The
 * static helpers append query parameters to those page addresses to form full ones, choosing the
 * page from a product type where one is passed. Two mutable static flags act as process-wide
 * shared state.
 */
package com.belnolio.comon;

import android.os.Environment;

import com.belnolio.comon.util.AppUtil;

import java.io.File;

public class Constants {
    public static final int INTENT_REQUEST_CODE_LOGIN = 0xFFFFFF;
    public static final String BASE_URL = "https://api.travelapp.example/";
    /**
     * Every constant built as H5_BASE_URL plus a page path moves with it if it changes, and the
     * URL helpers below start from those constants.
     */
    public static final String H5_BASE_URL = "https://hybrid.travelapp.example/#/";

    //嵌入页面地址
    public static final String HOME_SEARCH = H5_BASE_URL + "packageA/pages/search/search";
    public static final String POI_H5_URL = H5_BASE_URL + "pages/merchantDetails/merchantDetails";
    public static final String MEET_H5_URL = H5_BASE_URL + "pages/meet/meet";
    public static final String PRODUCT_H5_URL = H5_BASE_URL + "pages/productList/productList";
    public static final String ORDER_INFO_H5_URL = H5_BASE_URL + "pages/orderCode/ordercode";
    public static final String ORDER_LIST_H5_URL = H5_BASE_URL + "packageB/pages/myOrderList/myOrderList";
    public static final String BANNERORSEE_H5_URL = H5_BASE_URL + "packageApp/pages/destinationDetail/index";
    public static final String DEST_VIDEOORNOTE_MORE_H5_URL = H5_BASE_URL + "packageApp/pages/destinationRecommend/index";
    public static final String NOTE_H5_URL = H5_BASE_URL + "packageApp/pages/notedetails/notedetails";
    public static final String HOTELORDERDETAIL_H5 = H5_BASE_URL + "packageA/pages/hotelOrderDetail/hotelOrderDetail";
    public static final String ORDERCODE_H5 = H5_BASE_URL + "packageApp/pages/orderCode/ordercode";

    public static final String PRODUCT_ITEM_H5_URL_A = H5_BASE_URL + "packageB/pages/productDetails/productDetails";
    public static final String PRODUCT_ITEM_H5_URL_B = H5_BASE_URL + "packageA/pages/hoteldetails/hoteldetails";
    public static final String PRODUCT_ITEM_H5_URL_C = H5_BASE_URL + "pages/merchantDetails/merchantDetails";
    public static final String PROTOCOL_SERVER_H5_URL = "https://cdn.travelapp.example/user_agreement.html";
    public static final String PROTOCOL_PRIVATE_H5_URL = "https://cdn.travelapp.example/dynamic/privacy.html";
    public static final String PROTOCOL_CANCELLATION_H5_URL = "https://cdn.travelapp.example/signout_agreement_1.0.0.html";
    public static final String HOME_TOP_H5_URL = H5_BASE_URL + "packageApp/pages/productPlayList/productPlayList";
    public static final String CUSTOMER_TELEPHONE = "4000123456";
    public static final String SMS_CODE = "YOUR_SMS_CODE";
    public static final String APK_URL = "https://downloads.travelapp.example/Android/apk/app_release.apk";

    /**
     * Keys for passing values through Intent extras; RESULT_KEY_TYPE and RESULT_KEY_DATA below
     * play the same role for returned results.
     */
    public static final String INTENT_KEY_TYPE = "INTENT_KEY_TYPE";
    public static final String INTENT_KEY_DATA = "INTENT_KEY_DATA";
    public static final String INTENT_KEY_EXTRA = "INTENT_KEY_EXTRA";

    /**
     * 返回数据
     */
    public static final String RESULT_KEY_TYPE = "RESULT_KEY_TYPE";
    public static final String RESULT_KEY_DATA = "RESULT_KEY_DATA";

    /**
     * 文件路径
     */
    public static final String PATH_PRIVATE = AppUtil.getApp().getFilesDir().getAbsolutePath();  /* 私有目录 */
    /**
     * All fields are set once when the class loads, so touching any constant, even a plain URL,
     * needs AppUtil.getApp() ready. getExternalCacheDir() may return null when external storage is
     * unavailable; PATH_CACHE then names the internal cache directory.
     */
    public static final String PATH_CACHE = cacheDirPath();  /* 缓存目录 */
    /**
     * Resolved at class load like the other paths, but from
     * Environment.getExternalStorageDirectory() rather than from the app context.
     */
    public static final String PATH_SDCARD = Environment.getExternalStorageDirectory().getAbsolutePath();  /* 本地存储目录 */

    /**
     * Derived paths: <filesDir>/com.belnolio.writeOff, with log and image folders beneath it.
     */
    public static final String PATH_WORKSTATION = new File(PATH_PRIVATE, "com.belnolio.writeOff").getAbsolutePath();
    /**
     * PATH_LOG and PATH_IMAGE read PATH_WORKSTATION, which reads PATH_PRIVATE; static fields
     * initialize in declaration order, so these must stay below the fields they use.
     */
    public static final String PATH_LOG = new File(PATH_WORKSTATION, "log").getAbsolutePath();
    public static final String PATH_IMAGE = new File(PATH_WORKSTATION, "image").getAbsolutePath();

    /**
     * A plain mutable static that, unlike IS_DOING_LOGIN, is not volatile, so a write on one
     * thread is not guaranteed to be seen at once by another.
     */
    public static boolean CAN_WRITE_FILE = false;
    /**
     * volatile makes a write visible to reads on other threads without locking, though a separate
     * check and then set on it is not one atomic step.
     */
    public static volatile boolean IS_DOING_LOGIN = false;//是否正在登录标记

    /**
     * Arguments are joined into the query as given; a null argument becomes the text null, so
     * getNoteH5Url(null) ends in ?articleId=null.
     */
    public static String getNoteH5Url(String articleId) {
        return NOTE_H5_URL + "?" + "articleId=" + articleId;
    }

    public static String getPoiH5Url(String id, String type) {
        return POI_H5_URL + "?id=" + id + "&type=" + type;
    }

    public static String getOrderInfoH5Url(String orderId) {
        return ORDER_INFO_H5_URL + "?orderId=" + orderId;
    }

    /**
     * Both parameters always appear in the query, even when empty: two empty strings give
     * ...?status=&key=.
     */
    public static String getOrderListH5Url(String status, String key) {
        return ORDER_LIST_H5_URL + "?status=" + status+"&key="+key;
    }

    public static String destinationDetail(String destinationId) {
        return BANNERORSEE_H5_URL + "?destinationId=" + destinationId;
    }

    /**
     * Query parameters follow the argument order: tabId, destPageTabType, subjectId,
     * destinationId.
     */
    public static String destinationRecommend(String tabId, String destPageTabType, String subjectId, String destinationId) {
        return DEST_VIDEOORNOTE_MORE_H5_URL + "?tabId=" + tabId + "&destPageTabType=" + destPageTabType + "&subjectId=" + subjectId + "&destinationId=" + destinationId;
    }

    public static String getproductPlayList(String destId,String subjectId) {
        return HOME_TOP_H5_URL + "?destId=" + destId + "&subjectId=" + subjectId;
    }

    /*
        07、10、11 -> 产品详情页，04 -> 酒店详情页，其他 -> 商户详情页
     */
    public static String getProductH5Url(String stdId, String productType, String id, String type, String supplierProductId) {
        String baseUrl;
        // equals is called on the literal, so a null productType falls through to the merchant
        // page instead of throwing. Example: productType 04, id 5, type 1, stdId 9,
        // supplierProductId 3 gives the hotel page plus
        // ?id=5&type=1&productType=04&stdId=9&supplierProductId=3.
        if ("07".equals(productType) || "10".equals(productType) || "11".equals(productType)) {
            baseUrl = PRODUCT_ITEM_H5_URL_A;
        } else if ("04".equals(productType)) {
            baseUrl = PRODUCT_ITEM_H5_URL_B;
        } else {
            baseUrl = PRODUCT_ITEM_H5_URL_C;
        }
        // The query is the same for all three pages; only the page path differs.
        baseUrl += "?id=" + id + "&type=" + type + "&productType=" + productType + "&stdId=" + stdId + "&supplierProductId=" + supplierProductId;
        return baseUrl;
    }

    public static String getOrderH5Url(String productType, String orderId) {
        String orderBaseUrl;
        // Only 04 selects the hotel order page; every other value, null included, uses the
        // order-code page.
        if ("04".equals(productType)) {
            orderBaseUrl = HOTELORDERDETAIL_H5;
        } else {
            orderBaseUrl = ORDERCODE_H5;
        }
        orderBaseUrl += "?orderId=" + orderId;
        return orderBaseUrl;
    }

    public static final String DSP_EXPERIENCE_H5_URL = H5_BASE_URL + "packageExp/pages/experience/index";//体验详情
    public static final String DSP_EDIT_TRIP_H5_URL = H5_BASE_URL + "packageExp/pages/editTrip/index";//编辑行程
    public static final String DSP_FOOTPRINT_H5_URL = H5_BASE_URL + "packageExp/pages/footprint/index";//旅途足迹
    public static final String DSP_JOURNEYMAN_H5_URL = H5_BASE_URL + "packageExp/pages/journeyMan/index";//旅程达人
    public static final String INSPIRATION_H5_URL = H5_BASE_URL + "pages/inspiration/inspiration";//灵感

    //体验详情
    public static String getDspExperienceH5Url(String dspId) {
        return DSP_EXPERIENCE_H5_URL + "?dspId=" + dspId;
    }
    //编辑行程
    public static String editDspExperienceH5Url(String dspId) {
        return DSP_EDIT_TRIP_H5_URL + "?dspId=" + dspId;
    }

    private static String cacheDirPath() {
        File dir = AppUtil.getApp().getExternalCacheDir();
        if (dir == null) {
            dir = AppUtil.getApp().getCacheDir();
        }
        // Called once, during class initialization, so the directory chosen then stays fixed for
        // the life of the process.
        return dir.getAbsolutePath();
    }

}
