/*
 * Hosts four tab fragments through MainFragmentTabUtils and, on start, sets up back-press double
 * exit, event-bus registration, a background one-key-login environment check, a network-change
 * listener and an app version query. Push events from the bus open the vlog owner list, reopen
 * this activity on tab 2 with a DspRequest as JSON, or open an order web page. Notice events
 * instead show a NotificationBar whose clicks do the same routing. onNewIntent reads a tab index
 * and optional JSON, selects the tab, flushes pending fragment transactions and then posts the
 * request. onDestroy removes the network listener, the login callback and the bus registration
 * that initView set up.
 */
package com.belnolio.webApplication.activity.home

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.priredex.network.net.bean.GlobalNetDataHolder
import com.belnolio.comon.Constants
import com.belnolio.comon.Constants.getOrderH5Url
import com.belnolio.comon.base.BaseFragmentActivity
import com.belnolio.comon.base.BaseMvvmActivity
import com.belnolio.comon.event.EventBusBean
import com.belnolio.comon.event.EventCode
import com.belnolio.comon.event.EventMassage
import com.belnolio.comon.rx.observer.BaseHttpObserver
import com.belnolio.comon.util.ActivityUtil
import com.belnolio.comon.util.JsonUtil
import com.belnolio.comon.util.NetworkChange
import com.belnolio.comon.util.OneKeyLoginUtil
import com.belnolio.comon.util.SizeUtil.dp2px
import com.belnolio.comon.util.ToastUtil
import com.belnolio.comon.util.ValidateUtils.isEmptyString
import com.belnolio.comon.util.ValidateUtils.isNotEmptyObjectOrString
import com.belnolio.comon.util.ValidateUtils.isNotEmptyString
import com.belnolio.comon.util.ValidateUtils.isNumeric
import com.belnolio.comon.view.notification.NotificationBar
import com.belnolio.webApplication.R
import com.belnolio.webApplication.databinding.ActivityNewHomeBinding
import com.belnolio.webApplication.fragment.home.DestinationFragment
import com.belnolio.webApplication.fragment.home.ExperienceFragment
import com.belnolio.webApplication.fragment.home.HomeFragment
import com.belnolio.webApplication.fragment.home.MineFragment
import com.belnolio.webApplication.fragment.vlog.VlogOwnerListFragment
import com.belnolio.webApplication.net.HttpServerHolder
import com.belnolio.webApplication.net.bean.AppVersionEntity
import com.belnolio.webApplication.net.bean.NotificationDesc
import com.belnolio.webApplication.net.bean.NotificationDescMap
import com.belnolio.webApplication.net.bean.NotificationDescMapData
import com.belnolio.webApplication.util.MainFragmentTabUtils
import com.belnolio.webApplication.view.dialog.AppUpdateDialog
import com.belnolio.webview.net.bean.DspRequest
import com.belnolio.webview.ui.WebViewFragment
import com.xuexiang.xutil.tip.ToastUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class HomeActivity : BaseMvvmActivity<HomeViewModel, ActivityNewHomeBinding>() {
    /**
     * 第一次按下back键的时间
     */
    var exitTime: Long = 0
    /**
     * Holds the bar most recently built by showNotice; each new notice replaces the reference.
     */
    private var mNotificationBar: NotificationBar? = null
    /**
     * initTab runs before EventMassage.register, so bus events handled by onMessageBagEvent find
     * mainFragmentTabUtils already set; reading the lateinit field before that would throw
     * UninitializedPropertyAccessException.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initTab()
        doubleExit()
        EventMassage.register(this)
        initLogin()
        registerReceiver()
        appVersionQuery()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Defaults to tab 0, so a null intent or one without INTENT_KEY_DATA returns to the home
        // tab.
        var currentIndex = 0
        if (intent != null) {
            currentIndex = intent.getIntExtra(Constants.INTENT_KEY_DATA, 0)
            if (currentIndex == 2 && intent.hasExtra(Constants.RESULT_KEY_DATA)) {
                val strDate = intent.getStringExtra(Constants.RESULT_KEY_DATA) ?: return
                // JSONObject throws JSONException if the extra is not a JSON object.
                val json = JSONObject(strDate)
                // This is a substring test on the raw text: it goes on if either key appears, and
                // if neither does it returns without selecting any tab, skipping the selectPage at
                // the end.
                if (!strDate.contains("dspId")
                    && !strDate.contains("orderId")
                ) {
                    return
                }
                val request = DspRequest()
                // optString gives an empty string for a missing key, so a payload with only
                // orderId leaves dspId empty.
                request.dspId = json.optString("dspId")
                request.orderId = json.optString("orderId")
                // Code 9 carries the DspRequest to the experience tab's fragment, which registers
                // for it when first added, so the tab is selected and added before posting.
                selectPage(currentIndex)
                supportFragmentManager.executePendingTransactions()
                EventMassage.sendEvent(EventBusBean(EventCode.EXPERIENCE_FRAGMENT, request))
            }
        }
        // Also runs after the tab-2 branch, selecting the same index a second time.
        selectPage(currentIndex)
    }

    /**
     * 定位到指定页面
     */
    private fun selectPage(currentIndex: Int) {
        mainFragmentTabUtils.setIndex(currentIndex)
    }

    fun hideTab() {
        // The !! throws NullPointerException if the binding has not been created yet.
        mDatabind!!.activityMainRadioGroup.visibility = View.GONE
    }

    fun showTab() {
        mDatabind!!.activityMainRadioGroup.visibility = View.VISIBLE
    }

    /**
     * Tab持有工具类
     */
    private lateinit var mainFragmentTabUtils: MainFragmentTabUtils

    /**
     * 初始化底部切换
     */
    private fun initTab() {
        // The order of this list fixes the tab indices: 0 home, 1 destination, 2 experience (the
        // index used by onNewIntent and the push routing), 3 mine.
        val list: MutableList<Fragment?> = ArrayList()
        //首页Fragment
        list.add(HomeFragment.newInstance())
        //目的地Fragment
        list.add(DestinationFragment.newInstance())
        //经历Fragment
        list.add(ExperienceFragment.newInstance())
        //我的Fragment
        list.add(MineFragment.newInstance())
        mainFragmentTabUtils = MainFragmentTabUtils(
            mDatabind!!.activityMainRadioGroup,
            list,
            supportFragmentManager
        )
        // The activity opens on the first tab.
        mainFragmentTabUtils.setIndexSelected(0)
    }

    /**
     * 退出程序
     */
    private fun doubleExit() {
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Example: a press at 10000 ms shows the toast and stores that time; a press
                    // at 11500 ms is 1500 ms later, not over 2000, so finish() runs, while a press
                    // at 12500 ms restarts the window instead. Because exitTime starts at 0, the
                    // first press shows the toast.
                    if (System.currentTimeMillis() - exitTime > 2000) {
                        ToastUtils.toast("再按一次退出程序")
                        exitTime = System.currentTimeMillis()
                    } else {
                        finish()
                    }
                }
            })
    }

    /**
     * Starts true until mEnvCallBack reports the result of the environment check.
     */
    private var canOneKeyLogin: Boolean = true

    /**
     * 监听本机取号能力环境检测结果
     */
    private val mEnvCallBack: OneKeyLoginUtil.EnvCallBack =
        object : OneKeyLoginUtil.EnvCallBack {
            override fun onEvnSuccess() {
                canOneKeyLogin = true
            }

            override fun onEvnFail() {
                canOneKeyLogin = false
            }
        }

    private fun initLogin() {
        // init runs on a new plain thread, so it does not block initView; the same callback object
        // is removed in onDestroy.
        val thread: Thread = object : Thread() {
            override fun run() {
                OneKeyLoginUtil.getInstance().init(this@HomeActivity, mEnvCallBack)
            }
        }
        thread.start()
    }

    /**
     * Each callback passes the type constants along with the current and previous types, and the
     * lambda compares against them. Losing the network also posts PUSH_NO_NET_EXPIRED as a sticky
     * event.
     */
    private val homeOnChange =
        NetworkChange.OnNetWorkChange { wifiType: Int, mobileType: Int, noneType: Int, lastType: Int, type: Int ->
            if (type == noneType) {
                ToastUtil.toast("请检查网络设置")
                EventMassage.sendStickyEvent(EventBusBean(EventCode.PUSH_NO_NET_EXPIRED, ""))
            }
            if (type == mobileType) {
                ToastUtil.toast("正在使用移动网络")
            }
            if (type == wifiType) {
                // lastType tells a switch from mobile to wifi apart from a plain wifi connection.
                if (lastType == mobileType) {
                    ToastUtil.toast("正在从移动网络切换到wifi网络")
                } else {
                    ToastUtil.toast("正在使用wifi网络")
                }
            }
        }

    /**
     * 注册网络监听
     */
    private fun registerReceiver() {
        // The same homeOnChange instance is passed to delOnNetWorkChange in onDestroy, so the
        // field has to stay this single val.
        NetworkChange.getInstance().setOnNetWorkChange(homeOnChange)
    }

    private fun unregisterReceiver() {
        NetworkChange.getInstance().delOnNetWorkChange(homeOnChange)
    }

    /**
     * 查询升级信息
     */
    private fun appVersionQuery() {
        // When no server is set, the query is skipped and is not retried.
        if (HttpServerHolder.getInstance().server == null) {
            return
        }
        HttpServerHolder.getInstance().server.appVersionQuery()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseHttpObserver<AppVersionEntity?>(this, false) {
                override fun handleResponseData(data: AppVersionEntity?) {
                    if (!isNotEmptyObjectOrString(data)) {
                        return
                    }
                    dialogAppUpdate(data)
                }
            })
    }

    /**
     * 升级弹框
     */
    fun dialogAppUpdate(versionEntity: AppVersionEntity?) {
        // Only a forced update (forceUpdate not 0) with a package URL can show the dialog; any
        // other response returns without showing anything.
        if (versionEntity == null || versionEntity.forceUpdate == 0 || isEmptyString(
                versionEntity.packageUrl
            )
        ) {
            return
        }
        var remoteVersion: String? = versionEntity.versionNumber
        val currentVersion: String = packageManager.getPackageInfo(packageName, 0).versionName ?: ""
        // Drops everything from the first '-', so "2.3.1-beta" is compared as "2.3.1".
        val APP_VERSION: String =
            if (currentVersion.contains("-"))
                currentVersion.substring(0, currentVersion.indexOf("-"))
            else currentVersion
        if (isEmptyString(remoteVersion)) {
            return
        }
        val remoteSplit = remoteVersion!!.split(".").toTypedArray()
        val appSplit = APP_VERSION.split(".").toTypedArray()
        var isupgrade = false
        // Parts are compared by index only while both lists have a part and both parts are
        // numeric. Remote "1.2.1" against app "1.2" finds no difference and shows no dialog.
        // "1.x.3" against "1.2.4" skips the second part and decides on the third: 3 < 4, so there
        // is no upgrade.
        for (i in remoteSplit.indices) {
            // The first differing part decides, so "0.9.9" is older than "1.0.5".
            if (i < appSplit.size && isNumeric(remoteSplit[i]) && isNumeric(appSplit[i])
                && remoteSplit[i].toInt() != appSplit[i].toInt()
            ) {
                isupgrade = remoteSplit[i].toInt() > appSplit[i].toInt()
                break
            }
        }
        if (!isupgrade) {
            return
        }
        val dialog =
            AppUpdateDialog(this, R.style.NobackDialog)
        dialog.setViewData(versionEntity)
        dialog.show()
    }

    /**
     * Being sticky, a PUSH_EXPIRED posted before registration is delivered when the activity
     * registers. It binds the push account to the current user id, and does nothing when no user
     * info is held.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventBusBean<Int?>) {
        if (event.code == EventCode.PUSH_EXPIRED) {
            val info = GlobalNetDataHolder.getInstance().userInfo
            if (info != null) {
                PushServiceFactory.getCloudPushService().bindAccount(info.userId, null)
            }
        }
    }

    /**
     * 底部导航颜色切换通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageBagEvent(event: EventBusBean<Int>) {
        if (event.code == EventCode.HOME_BG_EXPIRED) {
            // A data value of 0 passes true to changeColor; any other value passes false.
            mainFragmentTabUtils.changeColor(event.data == 0)
        }
    }

    /**
     * 通知推送始终
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessagePushEvent(event: EventBusBean<NotificationDesc?>) {
        if (event.code == EventCode.PUSH_ACTIVITY_EXPIRED) {
            val notificationDesc: NotificationDesc? = event.data
            // The !! throws if the event carries no data. A null extMapStr leaves type null, so no
            // branch matches.
            val notificationDescMap: NotificationDescMap? = notificationDesc!!.extMapStr
            //跳转类型
            val type: String? = notificationDescMap?.type
            var notificationDescMapData: NotificationDescMapData? = null
            if (null != notificationDescMap) {
                notificationDescMapData = notificationDescMap.data
            }
            if (type == "videoList") {
                startActivity(
                    BaseFragmentActivity.getIntent(
                        this,
                        VlogOwnerListFragment::class.java,
                        true
                    )
                )
            } else if (type == "orderStatus") {
                if (null == notificationDescMapData) {
                    return
                }
                // Order type "00" restarts this activity with the request as JSON and index 2; any
                // other order type opens the web page built from orderType and subOrderId.
                if (notificationDescMapData.orderType == "00") {
                    if (notificationDescMapData.orderType == "00") {
                        val request = DspRequest()
                        // Empty ids are left unset on the request rather than copied.
                        if (isNotEmptyString(notificationDescMapData.orderId)) {
                            request.orderId = notificationDescMapData.orderId
                        }
                        if (isNotEmptyString(notificationDescMapData.dspId)) {
                            request.dspId = notificationDescMapData.dspId
                        }
                        ActivityUtil.startHomeActivity(
                            this,
                            JsonUtil.toJson(request),
                            2
                        )
                    }
                } else {
                    WebViewFragment.startWebFragmentInActivity(
                        this,
                        getOrderH5Url(notificationDescMapData.orderType, notificationDescMapData.subOrderId)
                    )
                }
            }
        } else if (event.code == EventCode.PUSH_NOTICE_EXPIRED) {
            // The !! throws if the notice carries no data. This lambda is the listener for the
            // bar's action icon, and the layout click set in showNotice repeats the same routing.
            val desc = event.data!!
            val pushdate: NotificationDescMapData?
            //跳转类型
            val type = desc.extMapStr?.type
            pushdate = if (null == desc.extMapStr) null else desc.extMapStr!!.data
            showNotice(type, pushdate, desc.title, desc.content) {
                if (type == "videoList") {
                    startActivity(
                        BaseFragmentActivity.getIntent(
                            this,
                            VlogOwnerListFragment::class.java,
                            true
                        )
                    )
                } else if (type == "orderStatus") {
                    if (pushdate == null) {
                        // Exits only the click lambda, not onMessagePushEvent.
                        return@showNotice
                    }
                    if (pushdate.orderType == "00") {
                        if (pushdate.orderType == "00") {
                            val request = DspRequest()
                            if (isNotEmptyString(pushdate.orderId)) {
                                request.orderId = pushdate.orderId
                            }
                            if (isNotEmptyString(pushdate.dspId)) {
                                request.dspId = pushdate.dspId
                            }
                            ActivityUtil.startHomeActivity(
                                this,
                                JsonUtil.toJson(request),
                                2
                            )
                        }
                    } else {
                        WebViewFragment.startWebFragmentInActivity(
                            this,
                            getOrderH5Url(pushdate.orderType, pushdate.subOrderId)
                        )
                    }
                }
            }
        }
    }

    /**
     * 通知
     */
    private fun showNotice(
        type: String?, pushdate: NotificationDescMapData?, title: String?, message: String?
    ,listener:View.OnClickListener ): NotificationBar {
        // Each call builds a bar of its own, so it shows this push's title and text and opens
        // this push's target.
        mNotificationBar = NotificationBar.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setActionWithIcon(R.drawable.ic_more_notic, listener)
                .setIcon(0)
                .setDuration(5000)
                .setBackgroundColor(R.color.white)
                .setMessageColor(R.color.color_black_21)
                .setMargin(dp2px(47f), dp2px(16f), 0, dp2px(16f))
                .setLayoutClickListener {
                    // A click on the bar body routes by the type and pushdate captured for this
                    // call, in the same way as onMessagePushEvent.
                    if (type == "videoList") {
                        startActivity(
                            BaseFragmentActivity.getIntent(
                                this,
                                VlogOwnerListFragment::class.java,
                                true
                            )
                        )
                    } else if (type == "orderStatus") {
                        if (null == pushdate) return@setLayoutClickListener
                        if (pushdate.orderType == "00") {
                            if (pushdate.orderType == "00") {
                                val request = DspRequest()
                                if (isNotEmptyString(pushdate.orderId)) {
                                    request.orderId = pushdate.orderId
                                }
                                if (isNotEmptyString(pushdate.dspId)) {
                                    request.dspId = pushdate.dspId
                                }
                                ActivityUtil.startHomeActivity(
                                    this,
                                    JsonUtil.toJson(request),
                                    2
                                )
                            }
                        } else {
                            WebViewFragment.startWebFragmentInActivity(
                                this,
                                getOrderH5Url(pushdate.orderType, pushdate.subOrderId)
                            )
                        }
                    }
                }
                .create()
        // Reads back the field just assigned, because a later notice replaces it.
        val notificationBar = mNotificationBar!!
        notificationBar.show()
        return notificationBar
    }

    /**
     * Undoes the three registrations made in initView before the base teardown, so the shared
     * NetworkChange and OneKeyLoginUtil instances are not left calling back into a destroyed
     * activity.
     */
    override fun onDestroy() {
        unregisterReceiver()
        OneKeyLoginUtil.getInstance().removeEnvCallBack(mEnvCallBack)
        EventMassage.unregister(this)
        super.onDestroy()
    }
}
