/*
 * Builds SPM analytics events and hands them to the application's SPM view model for upload,
 * through one shared instance. Each event method fills a new SpmEventsBean with a fixed event id
 * and an spm_cnt of "BelnoLioApp2C." followed by the caller's channel, then passes it to
 * startUploadEvent at once. getCommonInfo gathers device, network, app-version and logged-in user
 * fields at call time, so each call reflects current state. getAppSpmParam combines that common
 * block with spm_ref/spm_pre into an SpmEntity and returns it as JSON.
 */
package com.belnolio.webApplication.utils

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.util.ArrayMap
import androidx.core.app.ActivityCompat
import com.priredex.network.net.NetworkUtil
import com.priredex.network.net.bean.GlobalNetDataHolder
import com.priredex.network.net.bean.spm.SpmCommonBean
import com.priredex.network.net.bean.spm.SpmEntity
import com.priredex.network.net.bean.spm.SpmEventsBean
import com.priredex.network.net.util.DeviceIdUtil
import com.belnolio.comon.util.AppUtil
import com.belnolio.comon.util.JsonUtil
import com.belnolio.comon.util.SizeUtil
import com.belnolio.comon.util.ValidateUtils
import com.belnolio.webApplication.BuildConfig
import com.belnolio.webApplication.application.VisionTripApplication
import com.belnolio.webApplication.net.bean.UserInfo

/**
 * @description Spm埋点上报
 */
class SpmUploadUtil private constructor() {
    /**
     * Maps event id codes to their display names; getEventTypeById is the only reader.
     */
    private val mapEvent = ArrayMap<String, String>()
    private val source = "belnolio_c"
    private val spmAPP = "BelnoLioApp2C"

    init {
        mapEvent.run {
            put("2001", "页面曝光")
            put("2002", "页面进入")
            put("2003", "页面离开")
            put("2004", "页面点击")
            put("19999", "self_define")
        }
    }

    /**
     * Builds a new bean on every call, so client_time and user fields are read fresh each time.
     */
    fun getCommonInfo(): SpmCommonBean {
        val spmCommonBean = SpmCommonBean()
        spmCommonBean.client_time = System.currentTimeMillis().toString()
        spmCommonBean.setUtdid(DeviceIdUtil.getDeviceId())
        spmCommonBean.imei = ""
        spmCommonBean.imsi = ""
        spmCommonBean.brand = android.os.Build.BRAND
        spmCommonBean.device_model = android.os.Build.MODEL
        // Width then height of the screen, joined by " x ", for example "1080 x 2340".
        spmCommonBean.resolution =
            "${SizeUtil.getScreenW(AppUtil.getApplicationContext())} x ${
                SizeUtil.getScreenH(
                    AppUtil.getApplicationContext()
                )
            }"
        spmCommonBean.os = "Android"
        spmCommonBean.os_version = android.os.Build.VERSION.RELEASE
        spmCommonBean.carrier = DeviceIdUtil.getNetWorkOperatorName()

        // network_type is filled in only when READ_PHONE_STATE is granted; otherwise this method
        // leaves it unset.
        if (ActivityCompat.checkSelfPermission(
                AppUtil.getApplicationContext(),
                Manifest.permission.READ_PHONE_STATE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            spmCommonBean.network_type =
                NetworkUtil.getNetType(AppUtil.getApplicationContext()).value
        }
        spmCommonBean.client_ip = NetworkUtil.getLocalIpAddress()
        spmCommonBean.source = source
        spmCommonBean.version_code = BuildConfig.VERSION_NAME

        // With no logged-in user the user and location fields are skipped; when a user exists the
        // holder's object is cast to UserInfo.
        if (GlobalNetDataHolder.getInstance().userInfo != null) {
            val info = (GlobalNetDataHolder.getInstance().userInfo as UserInfo)
            spmCommonBean.user_id = info.userId
            spmCommonBean.user_nick = info.nickname
            spmCommonBean.user_type = info.type
            spmCommonBean.longitude = ""
            spmCommonBean.latitude = ""
        }
        return spmCommonBean
    }

    /**
     * An id missing from mapEvent yields the string "null", because Kotlin's toString on a null
     * value returns that text.
     */
    fun getEventTypeById(eventId: String): String {
        return mapEvent[eventId].toString()
    }

    /**
     * @param spmCnt 频道
     * @param arg 参数
     * @param time 添加传递的(视频)相关埋点信息
     * @description 页面曝光事件
     */
    fun setExposureEvent(spmCnt: String, eventName: String, arg: Any? = null, time: SpmEventsBean? = null) =
        SpmEventsBean().run {
            // Exposure events carry no ".0.0" suffix, so "HomeVideo" becomes
            // "BelnoLioApp2C.HomeVideo".
            event_id = "2001"
            event_name = eventName
            this.spm_cnt = "$spmAPP.$spmCnt"
            if (null != arg) args = arg
            // Video timing fields are copied from the supplied bean; it is not uploaded itself.
            if (time != null) {
                video_load_start_time = time.video_load_start_time
                video_load_end_time = time.video_load_end_time
                video_start_time = time.video_start_time
                video_end_time = time.video_end_time
                max_play_time = time.max_play_time
                sum_play_time = time.sum_play_time
                // A non-null args on the timing bean replaces any arg passed in, so with both
                // given the timing bean's args are sent.
                if (time.args != null) {
                    args = time.args
                }
            }
            // Upload is triggered here, so the expression's value is whatever startUploadEvent
            // returns, not the bean.
            VisionTripApplication.spmViewModelInstance.startUploadEvent(this)
        }


    /**
     * @param spmCnt 频道
     * @description 页面进入事件
     */
    fun setPageOpenEvent(spmCnt: String) = SpmEventsBean().run {
        event_id = "2002"
        event_name = "页面进入"
        // Page enter and leave add ".0.0", so "HomeVideo" becomes "BelnoLioApp2C.HomeVideo.0.0".
        // Exposure and click events do not add it.
        this.spm_cnt = "$spmAPP.$spmCnt.0.0"
        VisionTripApplication.spmViewModelInstance.startUploadEvent(this)
    }

    /**
     * @param spmCnt 频道
     * @param openTime 页面进入时间
     * @description 页面离开事件
     */
    fun setPageCloseEvent(spmCnt: String, openTime: String) = SpmEventsBean().run {
        event_id = "2003"
        event_name = "页面离开"
        // openTime comes from the caller, while leave_time is stamped now, giving the page's stay
        // span.
        this.open_time = openTime
        this.leave_time = System.currentTimeMillis().toString()
        this.spm_cnt = "$spmAPP.$spmCnt.0.0"
        VisionTripApplication.spmViewModelInstance.startUploadEvent(this)
    }

    /**
     * @param spmCnt 频道
     * @param eventName 事件名称
     * @param arg 参数
     * @description 页面点击事件
     */
    fun setClickEvent(spmCnt: String, eventName: String, arg: Any?) =
        SpmEventsBean().run {
            event_id = "2004"
            event_name = eventName
            this.spm_cnt = "$spmAPP.$spmCnt"
            // Unlike exposure, args is always assigned, so a null arg is written as null.
            this.args = arg
            VisionTripApplication.spmViewModelInstance.startUploadEvent(this)
        }

    /**
     * @param spmRef spm_ref 值，为空时不设置
     * @param spmPre spm_pre 值，为空时不设置
     * @description 全局提供 APP 公共域 SPM 值
     */
    fun getAppSpmParam(spmRef: String = "", spmPre: String = ""): String =
        SpmEntity().run {
            // Common info is captured at the moment the parameter string is requested.
            common = getCommonInfo()
            // The event carries only spm_ref and spm_pre, so an empty argument leaves that field
            // unset. For example, spmRef "Mine" gives "BelnoLioApp2C.Mine".
            SpmEventsBean().run {
                if (ValidateUtils.isNotEmptyString(spmRef)) {
                    this.spm_ref = "$spmAPP.$spmRef"
                }
                if (ValidateUtils.isNotEmptyString(spmPre)) {
                    this.spm_pre = "$spmAPP.$spmPre"
                }

                // A one-element list holding this event bean.
                val listE = ArrayList<SpmEventsBean>()
                listE.add(this)
                events = listE
            }
            // Returns from getAppSpmParam itself with the JSON of the outer SpmEntity.
            return JsonUtil.toJson(this)
        }

    companion object {
        /**
         * Created on first access through Kotlin's lazy, which by default synchronizes that first
         * creation.
         */
        val instance: SpmUploadUtil by lazy { SpmUploadUtil() }

        /**
         * Renamed for Java because the instance property already produces a getInstance getter,
         * and the two would clash.
         */
        @JvmName("instanceOf")
        fun getInstance(): SpmUploadUtil = instance
    }
}
