/*
 * Renders the Mine tab: avatar and nickname, an unread-notification badge, order shortcuts that
 * open H5 order lists, and a grouped list of function rows. initView builds the rows, wires the
 * clicks, calls refresh and registers on the event bus; onDestroy unregisters. Login-gated actions
 * check ValidateUtils.isLogin and otherwise open one-key login with mLoginCallBack. A successful
 * login goes through loginByToken, which stores the token in GlobalNetDataHolder, tells a hosting
 * BaseTabActivity to refresh and reloads user info. Third-party login arrives as an event to
 * getThreeLoginData, which fills thirdPartybean and platformType before loginThird either stores a
 * token or opens BindPhoneActivity, and openTime links the page-open and page-close analytics
 * events.
 */
package com.belnolio.webApplication.fragment.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView

import androidx.core.content.res.ResourcesCompat

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory
import com.priredex.network.net.bean.GlobalNetDataHolder
import com.priredex.network.net.bean.IUserInfo
import com.belnolio.comon.Constants
import com.belnolio.comon.base.BaseFragmentActivity
import com.belnolio.comon.base.BaseMvvmFragment
import com.belnolio.comon.base.BaseTabActivity
import com.belnolio.comon.event.EventBusBean
import com.belnolio.comon.event.EventCode
import com.belnolio.comon.event.EventMassage
import com.belnolio.comon.net.ThirdPartyLoginRequestBean
import com.belnolio.comon.rx.observer.BaseHttpObserver
import com.belnolio.comon.util.GlideUtil
import com.belnolio.comon.util.OneKeyLoginUtil
import com.belnolio.comon.util.SizeUtil
import com.belnolio.comon.util.ValidateUtils
import com.belnolio.webApplication.R
import com.belnolio.webApplication.activity.login.BindPhoneActivity
import com.belnolio.webApplication.activity.traveler.TravelerInformationActivity
import com.belnolio.webApplication.databinding.DataFragmentMineBinding
import com.belnolio.webApplication.fragment.SettingFragment
import com.belnolio.webApplication.fragment.notification.NotificationActivity
import com.belnolio.webApplication.fragment.vlog.VlogOwnerListFragment
import com.belnolio.webApplication.net.HttpServerHolder
import com.belnolio.webApplication.net.bean.ThirdLoginResponse
import com.belnolio.webApplication.net.bean.UserInfo
import com.belnolio.webApplication.utils.SpmUploadPage
import com.belnolio.webApplication.utils.SpmUploadUtil
import com.belnolio.webApplication.view.dialog.BaseDialogFragment
import com.belnolio.webApplication.view.dialog.CommonDialog
import com.belnolio.webApplication.view.dialog.ViewHolder
import com.belnolio.webview.ui.WebViewFragment
import com.xuexiang.xui.widget.grouplist.XUICommonListItemView
import com.xuexiang.xui.widget.grouplist.XUIGroupListView

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import java.io.Serializable

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 描述　: 我的tab
 */
class MineFragment : BaseMvvmFragment<MineViewModel, DataFragmentMineBinding>() {

    /**
     * getThreeLoginData sets this to "2" for QQ and "1" for WeChat. loginThird sends it to the
     * server and passes it to BindPhoneActivity, so it must be set before loginThird runs.
     */
    private var platformType: String? = null
    /**
     * getThreeLoginData is the only place that assigns this. loginThird's unregistered branch
     * reads it, so loginThird must only be reached through that handler, or the lateinit access
     * throws.
     */
    private lateinit var thirdPartybean: ThirdPartyLoginRequestBean
    /**
     * Millisecond timestamp as a string. onResume resets it and onHiddenChanged sends it with the
     * page-close event, so the close event carries the time of the most recent resume.
     */
    private var openTime: String = System.currentTimeMillis().toString()

    /**
     * The rows and click listeners are set up before refresh fills in user data. Registering with
     * the event bus here pairs with the unregister in onDestroy.
     */
    override fun initView(savedInstanceState: Bundle?) {
        setGroupListView()
        initClick()
        refresh()
        //注册EventBus
        EventMassage.register(this)
    }

    override fun createObserver() {
        // Badge example: a count of 5 shows "5", a count of 150 shows "99+", and 0 or any negative
        // count hides the badge with GONE, so it takes no layout space.
        mViewModel.unReadCount.observe(this@MineFragment) { unReadCount ->
            if (unReadCount > 0) {
                mDatabind.txtNotificationNum.visibility =
                    View.VISIBLE
                //超过99个显示99+
                if (unReadCount > 99) {
                    mDatabind.txtNotificationNum.text = "99+"
                } else {
                    mDatabind.txtNotificationNum.text = unReadCount.toString()
                }
            } else {
                mDatabind.txtNotificationNum.visibility =
                    View.GONE
            }
        }
    }

    private fun setGroupListView() {
        // Every row uses the same pattern: left icon, title, empty detail text, horizontal layout,
        // a custom accessory type and a fixed height of 56dp converted to pixels.
        val groupListView = mDatabind.glvMineFunctionList

        val commTravel = groupListView.createItemView(
            ResourcesCompat.getDrawable(resources, R.drawable.ic_me_chuxing, null),
            "出行人信息", "", XUICommonListItemView.HORIZONTAL, XUICommonListItemView.ACCESSORY_TYPE_CUSTOM,
            SizeUtil.dp2px(56f)
        )

        // Each row gets its own arrow ImageView because an Android View can have only one parent,
        // so one arrow instance can't be shared across rows.
        val ivTravelerMore = ImageView(context)
        ivTravelerMore.setImageDrawable(
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.icon_me_more_b,
                null
            )
        )
        commTravel.addAccessoryCustomView(ivTravelerMore)


        val commVlog = groupListView.createItemView(
            ResourcesCompat.getDrawable(resources, R.drawable.icon_mine_vlog, null),
            "我的专属视频", "", XUICommonListItemView.HORIZONTAL, XUICommonListItemView.ACCESSORY_TYPE_CUSTOM,
            SizeUtil.dp2px(56f)
        )
        val ivVlogMore = ImageView(context)
        ivVlogMore.setImageDrawable(
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.icon_me_more_b,
                null
            )
        )
        commVlog.addAccessoryCustomView(ivVlogMore)

        val commPhoto = groupListView.createItemView(
            ResourcesCompat.getDrawable(resources, R.drawable.ic_me_photo, null),
            "我的旅拍", "", XUICommonListItemView.HORIZONTAL, XUICommonListItemView.ACCESSORY_TYPE_CUSTOM,
            SizeUtil.dp2px(56f)
        )
        val ivPhotoMore = ImageView(context)
        ivPhotoMore.setImageDrawable(
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.icon_me_more_b,
                null
            )
        )
        commPhoto.addAccessoryCustomView(ivPhotoMore)

        val commonVideo = groupListView.createItemView(
            ResourcesCompat.getDrawable(resources, R.drawable.icon_me_video, null),
            "短视频", "", XUICommonListItemView.HORIZONTAL, XUICommonListItemView.ACCESSORY_TYPE_CUSTOM,
            SizeUtil.dp2px(56f)
        )
        val ivVideoMore = ImageView(context)
        ivVideoMore.setImageDrawable(
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.icon_me_more_b,
                null
            )
        )
        commonVideo.addAccessoryCustomView(ivVideoMore)

        val commCustomer = groupListView.createItemView(
            ResourcesCompat.getDrawable(resources, R.drawable.icon_me_customer, null),
            "联系客服", "", XUICommonListItemView.HORIZONTAL, XUICommonListItemView.ACCESSORY_TYPE_CUSTOM,
            SizeUtil.dp2px(56f)
        )
        val ivCustomerMore = ImageView(context)
        ivCustomerMore.setImageDrawable(
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.icon_me_more_b,
                null
            )
        )
        commCustomer.addAccessoryCustomView(ivCustomerMore)

        val commSetting = groupListView.createItemView(
            ResourcesCompat.getDrawable(resources, R.drawable.ic_mine_setting, null),
            "设置", "", XUICommonListItemView.HORIZONTAL, XUICommonListItemView.ACCESSORY_TYPE_CUSTOM,
            SizeUtil.dp2px(56f)
        )

        val ivSettingMore = ImageView(context)
        ivSettingMore.setImageDrawable(
            ResourcesCompat.getDrawable(
                resources,
                R.drawable.icon_me_more_b,
                null
            )
        )
        commSetting.addAccessoryCustomView(ivSettingMore)

        // The section has no title spacing. Each click lambda runs only for its own row, and the
        // order of the addItemView calls sets the order of the rows on screen.
        XUIGroupListView.newSection(context)
            .setUseTitleViewForSectionSpace(false)
            .addItemView(commTravel) { //出行人信息
                if (ValidateUtils.isLogin()) {
                    SpmUploadUtil.getInstance().setClickEvent(
                        SpmUploadPage.Mine.value + ".otherInfo@2.travelerInfo@1",
                        "出行人信息点击", null
                    )
                    val intent = Intent(activity, TravelerInformationActivity::class.java)
                    startActivity(intent)
                } else {
                    // When logged out, one-key login opens instead. Only a successful login leads
                    // anywhere, through mLoginCallBack to loginByToken; the original tap is not
                    // repeated afterward.
                    OneKeyLoginUtil.getInstance().showLogin(activity, 5000, mLoginCallBack)
                }
            }
            .addItemView(commVlog) { //我的专属视频
                if (ValidateUtils.isLogin()) {
                    SpmUploadUtil.getInstance().setClickEvent(
                        SpmUploadPage.Mine.value + ".otherInfo@2.myVlog@2",
                        "我的专属视频点击", null
                    )
                    // The click is reported before navigating, so the event is recorded even if
                    // the page fails to open.
                    openVlogPage()
                } else {
                    OneKeyLoginUtil.getInstance().showLogin(activity, 5000, mLoginCallBack)
                }
            }
            .addItemView(commCustomer) { //联系客服
                // The customer-service row is the one function row with no login check, so
                // logged-out users can reach it.
                SpmUploadUtil.getInstance().setClickEvent(
                    SpmUploadPage.Mine.value + ".otherInfo@2.custService@3",
                    "联系客服点击",
                    null
                )
                // The bottom-anchored dialog has 30 margin, dims the background to 0.5 and can be
                // cancelled by touching outside. It is shown through childFragmentManager, so the
                // fragment's own manager owns it.
                CommonDialog.newInstance()
                    .setLayoutId(R.layout.dialog_customer_call)
                    .setConvertListener { holder: ViewHolder, fragment: BaseDialogFragment ->
                        holder.getView<View>(R.id.but_cannel)
                            .setOnClickListener { fragment.dismiss() }
                        holder.getView<View>(R.id.but_call).setOnClickListener {
                            // ACTION_DIAL only fills in the dialer and doesn't place the call, so
                            // no call permission is needed. The dialog is dismissed after the
                            // dialer is launched.
                            val dialIntent =
                                Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"))
                            startActivity(dialIntent)
                            fragment.dismiss()
                        }
                    }
                    .setMargin(30)
                    .setOutCancel(true)
                    .setDimAmout(0.5f)
                    .setGravity(Gravity.BOTTOM)
                    .show(childFragmentManager)
            }
            .addItemView(commSetting) { //设置
                if (ValidateUtils.isLogin()) {
                    SpmUploadUtil.getInstance().setClickEvent(
                        SpmUploadPage.Mine.value + ".otherInfo@2.setting@4",
                        "设置点击",
                        null
                    )
                    // Settings is login-gated, and the click is reported before the page opens.
                    openSettingPage()
                } else {
                    OneKeyLoginUtil.getInstance().showLogin(activity, 5000, mLoginCallBack)
                }
            }
            .setLeftIconSize(SizeUtil.dp2px(21f), SizeUtil.dp2px(21f))
            .addTo(groupListView)
    }


    /**
     * Shows whatever user info is cached globally right away, then asks the view model to run
     * messageReadAll. This runs from initView, onResume and whenever the tab becomes visible
     * again.
     */
    override fun refresh() {
        super.refresh()
        setUserInfo(GlobalNetDataHolder.getInstance().userInfo)
        mViewModel.messageReadAll()
    }


    /**
     * Every listener here except the nickname and avatar ones follows one pattern: when logged in
     * it acts, and when logged out it opens one-key login with mLoginCallBack.
     */
    private fun initClick() {
        //获取消息按钮
        mDatabind.imgNotification.setOnClickListener {
            if (ValidateUtils.isLogin()) {
                val intent = Intent(context, NotificationActivity::class.java)
                startActivity(intent)
            } else {
                OneKeyLoginUtil.getInstance().showLogin(activity, 5000, mLoginCallBack)
            }
        }
        //消息数量区域按钮
        mDatabind.txtNotificationNum.setOnClickListener {
            if (ValidateUtils.isLogin()) {
                startActivity(Intent(requireContext(), NotificationActivity::class.java))
            } else {
                OneKeyLoginUtil.getInstance().showLogin(activity, 5000, mLoginCallBack)
            }
        }
        //待支付
        mDatabind.llMineWaitingPay.setOnClickListener {
            if (ValidateUtils.isLogin()) {
                SpmUploadUtil.getInstance().setClickEvent(
                    SpmUploadPage.Mine.value + ".orderType@1.waitPay@2",
                    "待支付点击",
                    null
                )
                WebViewFragment.startWebFragmentInActivity(
                    activity,
                    Constants.getOrderListH5Url(
                        "0",
                        "1"
                    ),
                    SpmUploadUtil.getInstance()
                        .getAppSpmParam(SpmUploadPage.Mine.value + ".orderType@1.waitPay@2")
                )
            } else {
                OneKeyLoginUtil.getInstance().showLogin(activity, 5000, mLoginCallBack)
            }
        }
        //待启程
        mDatabind.llMineWaitingUse.setOnClickListener {
            if (ValidateUtils.isLogin()) {
                SpmUploadUtil.getInstance().setClickEvent(
                    SpmUploadPage.Mine.value + ".orderType@1.waitUse@3",
                    "待使用点击",
                    null
                )
                WebViewFragment.startWebFragmentInActivity(
                    activity,
                    Constants.getOrderListH5Url(
                        "1",
                        "3"
                    ),
                    SpmUploadUtil.getInstance()
                        .getAppSpmParam(SpmUploadPage.Mine.value + ".orderType@1.waitUse@3")
                )
            } else {
                OneKeyLoginUtil.getInstance().showLogin(activity, 5000, mLoginCallBack)
            }
        }
        //全部订单
        mDatabind.llOrderAll.setOnClickListener {
            if (ValidateUtils.isLogin()) {
                SpmUploadUtil.getInstance().setClickEvent(
                    SpmUploadPage.Mine.value + ".orderType@1.allOrder@1",
                    "全部订单点击",
                    null
                )
                WebViewFragment.startWebFragmentInActivity(
                    activity,
                    Constants.getOrderListH5Url(
                        "-1",
                        "-1"
                    ),
                    SpmUploadUtil.getInstance()
                        .getAppSpmParam(SpmUploadPage.Mine.value + ".orderType@1.allOrder@1")
                )
            } else {
                OneKeyLoginUtil.getInstance().showLogin(activity, 5000, mLoginCallBack)
            }
        }
        //已使用
        mDatabind.llMineUsed.setOnClickListener {
            if (ValidateUtils.isLogin()) {
                SpmUploadUtil.getInstance().setClickEvent(
                    SpmUploadPage.Mine.value + ".orderType@1.used@4",
                    "已使用点击",
                    null
                )
                WebViewFragment.startWebFragmentInActivity(
                    activity,
                    Constants.getOrderListH5Url(
                        "2",
                        "4"
                    ),
                    SpmUploadUtil.getInstance()
                        .getAppSpmParam(SpmUploadPage.Mine.value + ".orderType@1.used@4")
                )
            } else {
                OneKeyLoginUtil.getInstance().showLogin(activity, 5000, mLoginCallBack)
            }
        }
        //退款/售后
        mDatabind.llMineAll.setOnClickListener {
            if (ValidateUtils.isLogin()) {
                SpmUploadUtil.getInstance().setClickEvent(
                    SpmUploadPage.Mine.value + ".orderType@1.refund@5",
                    "退款/售后点击",
                    null
                )
                WebViewFragment.startWebFragmentInActivity(
                    activity,
                    Constants.getOrderListH5Url("3", "5"),
                    SpmUploadUtil.getInstance()
                        .getAppSpmParam(SpmUploadPage.Mine.value + ".orderType@1.refund@5")
                )
            } else {
                OneKeyLoginUtil.getInstance().showLogin(activity, 5000, mLoginCallBack)
            }
        }

        // Tapping the nickname or the avatar only does something when logged out, where it opens
        // login. When logged in these taps do nothing.
        mDatabind.tvMineNickName.setOnClickListener {
            if (!ValidateUtils.isLogin()) {
                OneKeyLoginUtil.getInstance().showLogin(activity, 5000, mLoginCallBack)
            }
        }

        mDatabind.ivMineAvatar.setOnClickListener {
            if (!ValidateUtils.isLogin()) {
                OneKeyLoginUtil.getInstance().showLogin(activity, 5000, mLoginCallBack)
            }
        }
    }


    /**
     * Shared by every login prompt on this page. Only onSuccess acts; cancel and fail leave the
     * page as it was, still logged out.
     */
    private val mLoginCallBack: OneKeyLoginUtil.LoginCallBack =
        object : OneKeyLoginUtil.LoginCallBack {
            override fun onSuccess(token: String) {
                loginByToken(token)
            }

            override fun onCancel() {
            }

            override fun onFail() {
            }
        }

    /**
     * Exchanges the one-key login token on an io thread and handles the result on the main thread.
     * An empty response is ignored. Otherwise the returned token is stored globally first, so the
     * tab activity's refresh and the following requestUserInfo call already run with it.
     */
    private fun loginByToken(token: String) {
        HttpServerHolder.getInstance().getServer().oneKeyLogin(token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseHttpObserver<String>(activity, false) {
                override fun handleResponseData(data: String?) {
                    if (TextUtils.isEmpty(data)) {
                        return
                    }
                    GlobalNetDataHolder.getInstance().token = data
                    // The cast only happens when the host is a BaseTabActivity. With any other
                    // host the refresh notice is skipped, but user info still loads.
                    if (activity is BaseTabActivity) {
                        (activity as BaseTabActivity).notifyRefresh()
                    }
                    requestUserInfo()
                }
            })
    }

    /**
     * 接口：userInfo
     */
    fun requestUserInfo() {
        // Fetches the current user and always writes the result, even null, into
        // GlobalNetDataHolder. The view updates only when data is present.
        HttpServerHolder.getInstance().getServer().getUserInfo()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseHttpObserver<UserInfo>(activity, false) {
                override fun handleResponseData(data: UserInfo?) {
                    GlobalNetDataHolder.getInstance().userInfo = data
                    if (data != null) {
                        if (!TextUtils.isEmpty(data.userId)) {
                            // Binds the push account to the userId so pushes can reach this user.
                            // The bind is skipped when userId is empty.
                            PushServiceFactory.getCloudPushService()
                                .bindAccount(data.userId, null)
                        }
                        mDatabind.tvMineNickName.text = data.userName
                        // An empty avatar URL falls back to the default drawable. Otherwise Glide
                        // loads the URL into the avatar view.
                        if (TextUtils.isEmpty(data.avatar)) {
                            mDatabind.ivMineAvatar.setImageDrawable(
                                ResourcesCompat.getDrawable(
                                    resources, R.drawable.icon_avator_default, null
                                )
                            )
                        } else {
                            GlideUtil.load(
                                context!!, data.avatar, mDatabind.ivMineAvatar
                            )
                        }

                    }

                }

                override fun handleError(e: Throwable): Boolean {
                    return super.handleError(e)
                }
            })
    }

    private fun openVlogPage() {
        // Hosts VlogOwnerListFragment inside a generic BaseFragmentActivity instead of a dedicated
        // activity.
        val intent = BaseFragmentActivity.getIntent(context, VlogOwnerListFragment::class.java, true)
        startActivity(intent)
    }


    private fun openSettingPage() {
        // The request goes through the hosting activity, so the result comes back to the
        // activity's onActivityResult with INTENT_REQUEST_CODE_LOGIN, not to this fragment.
        requireActivity().startActivityForResult(
            BaseFragmentActivity.getIntent(
                context, SettingFragment::class.java, true
            ), Constants.INTENT_REQUEST_CODE_LOGIN
        )
    }

    /**
     * With no cached user, defaults are shown and a fetch happens only when a token exists. For
     * example, a logged-out user with an empty token triggers no request. With a cached user, the
     * cached values are shown at once and a server fetch always follows to replace them.
     */
    private fun setUserInfo(iUserInfo: IUserInfo?) {
        if (iUserInfo == null) {
            mDatabind.ivMineAvatar.setImageDrawable(
                ResourcesCompat.getDrawable(
                    resources, R.drawable.icon_avator_default, null
                )
            )
            mDatabind.tvMineNickName.text = getString(R.string.nick_name_default)
            if (!TextUtils.isEmpty(GlobalNetDataHolder.getInstance().token)) {
                requestUserInfo()
            }
        } else {
            // The cast requires that the cached IUserInfo is this app's UserInfo. Any other
            // implementation would throw ClassCastException here.
            val userInfo = iUserInfo as UserInfo
            mDatabind.tvMineNickName.text = userInfo.userName
            if (TextUtils.isEmpty(userInfo.avatar)) {
                mDatabind.ivMineAvatar.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources, R.drawable.icon_avator_default, null
                    )
                )
            } else {
                GlideUtil.load(
                    requireContext(), userInfo.avatar, mDatabind.ivMineAvatar
                )
            }

            requestUserInfo()
        }
    }

    /**
     * 接收广播-获取第三方接入信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getThreeLoginData(eventBusBean: EventBusBean<Map<String, String>>) {
        // Only the QQ and WeChat codes are handled; any other event code is ignored. Keys missing
        // from the map come back as null and are copied into the bean as null.
        val eventBusType = eventBusBean.code
        if (eventBusType == EventCode.QQ_LOGIN_EXPIRED || eventBusType == EventCode.WX_LOGIN_EXPIRED) {
            val arrayMap = eventBusBean.data

            val unionid = arrayMap["unionid"]
            val country = arrayMap["country"]
            val city = arrayMap["city"]
            val gender = arrayMap["gender"]
            val openId = arrayMap["openid"]
            val userIMG = arrayMap["profile_image_url"]
            val uid = arrayMap["uid"]
            val screenName = arrayMap["screen_name"]
            val name = arrayMap["name"]
            val iconUrl = arrayMap["iconurl"]
            val refreshToken = arrayMap["refreshToken"]
            val province = arrayMap["province"]
            val accessToken = arrayMap["accessToken"]
            // A fresh bean is built for each event, so fields left over from an earlier attempt
            // never leak into this one. Location, avatar and nickname are shared by both
            // platforms.
            thirdPartybean = ThirdPartyLoginRequestBean()
            thirdPartybean.city = city
            thirdPartybean.country = country
            thirdPartybean.headImgUrl = iconUrl
            thirdPartybean.province = province
            thirdPartybean.nickName = name

            // QQ reports gender as text: "男" maps to 0, "女" maps to 1, and anything else, null
            // included, maps to -1. The QQ openid is sent as the bind id.
            if (eventBusType == EventCode.QQ_LOGIN_EXPIRED) {
                if (gender == "男") {
                    thirdPartybean.sex = 0
                } else if (gender == "女") {
                    thirdPartybean.sex = 1
                } else {
                    thirdPartybean.sex = -1
                }

                thirdPartybean.qqOpenId = openId
                platformType = "2"
                loginThird(openId)
            } else if (eventBusType == EventCode.WX_LOGIN_EXPIRED) {
                // WeChat reports gender as a numeric string. For example, "1" parses to 1, while
                // null or non-numeric text throws NumberFormatException and falls back to -1. The
                // unionid, not the openid, is sent as the bind id.
                try {
                    thirdPartybean.sex = Integer.valueOf(gender)
                } catch (e: Exception) {
                    thirdPartybean.sex = -1
                }

                thirdPartybean.wechatOpenId = openId
                thirdPartybean.unionId = unionid
                platformType = "1"
                loginThird(unionid)
            }
        }
    }

    /**
     * 第三方登录接口
     *
     * @param thirdBindId 第三方绑定id
     */
    private fun loginThird(thirdBindId: String?) {
        // Three outcomes are possible. If the account is registered and has a token, the token is
        // stored and the tab activity refreshes. If it is registered but the token is empty,
        // nothing happens. If it is not registered, BindPhoneActivity is started with the bean and
        // platformType.
        HttpServerHolder.getInstance().getServer().getThirdPartyLogin(platformType, thirdBindId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseHttpObserver<ThirdLoginResponse>(context, false) {
                override fun handleResponseData(data: ThirdLoginResponse?) {
                    if (data!!.isRegistered) { // 已注册
                        if (TextUtils.isEmpty(data.token)) {
                            return
                        }
                        GlobalNetDataHolder.getInstance().token = data.token
                        if (activity is BaseTabActivity) {
                            val activity: BaseTabActivity = activity as BaseTabActivity
                            activity.notifyRefresh()
                        }
                    } else { // 未注册
                        val intent = Intent(context, BindPhoneActivity::class.java)
                        // The cast requires ThirdPartyLoginRequestBean to implement Serializable,
                        // or it throws before the activity starts. The "thireBean" key must match
                        // the one the receiving activity reads.
                        intent.putExtra("thireBean", thirdPartybean as Serializable)
                        intent.putExtra("platformType", platformType)
                        // CLEAR_TOP removes any activities above an existing BindPhoneActivity in
                        // the stack, and NEW_TASK lets the intent start even from a non-activity
                        // context.
                        intent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP
                                or Intent.FLAG_ACTIVITY_NEW_TASK)
                        startActivity(intent)
                    }
                }
            })
    }

    /**
     * Runs refresh, then records a new open time and reports the page-open event, so the next
     * page-close event measures from this point.
     */
    override fun onResume() {
        super.onResume()
        refresh()
        openTime = System.currentTimeMillis().toString()
        SpmUploadUtil.getInstance().setPageOpenEvent(SpmUploadPage.Mine.value)
    }

    /**
     * Tab switching uses show and hide rather than the lifecycle, so this path handles the tab
     * becoming visible or hidden. Showing the tab refreshes it; hiding it reports page close with
     * the last openTime.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            refresh()
        } else {
            SpmUploadUtil.getInstance().setPageCloseEvent(
                SpmUploadPage.Mine.value,
                openTime
            )
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here stops the event bus from calling getThreeLoginData on a destroyed
        // fragment whose views are gone.
        EventMassage.unregister(this)
    }

    companion object {
        /**
         * Creates the fragment with an empty arguments bundle; none of the code reads it.
         */
        fun newInstance(): MineFragment {
            val args = Bundle()
            val fragment = MineFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
