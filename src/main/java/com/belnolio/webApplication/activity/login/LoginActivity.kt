/*
 * Runs a phone-number login screen with an SMS-code step, plus third-party login through the
 * ShareUtils callbacks. The send button goes through SmsAuthHelper.sendVerifyCode. On success it
 * stores smsVerifyToken and slides from the input panel to the code panel. A completed code then
 * goes to smsLogin together with that token. Third-party results arrive as EventBus events, are
 * copied into a ThirdPartyLoginRequestBean and checked with getThirdPartyLogin. Unregistered
 * accounts are sent to BindPhoneActivity. Constants.IS_DOING_LOGIN is set on create and cleared on
 * each successful login and on leaving from the input step. As TokenUpdater, the activity also
 * supplies SmsAuthHelper with credentials fetched from the server.
 */
package com.belnolio.webApplication.activity.login

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat

import com.nirvana.prd.sms.auth.SmsAuthHelper
import com.nirvana.prd.sms.auth.TokenUpdater
import com.nirvana.prd.sms.auth.Tokens
import com.tbruyelle.rxpermissions3.RxPermissions
import com.umeng.socialize.bean.SHARE_MEDIA
import com.priredex.network.net.bean.GlobalNetDataHolder
import com.belnolio.comon.Constants
import com.belnolio.comon.base.BaseActivity
import com.belnolio.comon.event.EventBusBean
import com.belnolio.comon.event.EventCode
import com.belnolio.comon.event.EventMassage
import com.belnolio.comon.net.BaseResponse
import com.belnolio.comon.net.ThirdPartyLoginRequestBean
import com.belnolio.comon.rx.observer.BaseHttpObserver
import com.belnolio.comon.util.AppUtil
import com.belnolio.comon.util.JsonUtil
import com.belnolio.comon.util.ShareUtils
import com.belnolio.comon.util.ToastUtil
import com.belnolio.webApplication.R
import com.belnolio.webApplication.ThemeColorClickSpan
import com.belnolio.webApplication.callback.CommonCallBack
import com.belnolio.webApplication.net.HttpServerHolder
import com.belnolio.webApplication.net.bean.ThirdLoginResponse
import com.belnolio.webApplication.net.bean.UpdateTokenRequest
import com.belnolio.webApplication.net.bean.UpdateTokenResponse
import com.belnolio.webApplication.util.OkHttpUtils
import com.belnolio.webApplication.validator.LengthValidator
import com.belnolio.webview.ui.WebViewActivity
import com.xuexiang.xui.utils.CountDownButtonHelper
import com.xuexiang.xui.utils.KeyboardUtils
import com.xuexiang.xui.utils.StatusBarUtils
import com.xuexiang.xui.widget.button.SmoothCheckBox
import com.xuexiang.xui.widget.button.shadowbutton.ShadowButton
import com.xuexiang.xui.widget.button.shadowbutton.ShadowImageView
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText
import com.xuexiang.xui.widget.edittext.verify.VerifyCodeEditText
import com.xuexiang.xui.widget.spinner.materialspinner.MaterialSpinner
import com.xuexiang.xutil.common.StringUtils

import com.google.gson.reflect.TypeToken

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginActivity : BaseActivity(), View.OnClickListener, TokenUpdater {
    private var mPhoneEdit: MaterialEditText? = null
    private var mAgreementCheck: SmoothCheckBox? = null
    private var mSendMsgBtn: ShadowButton? = null
    private var mVerifyCodeEt: VerifyCodeEditText? = null
    private var mCountDownTv: TextView? = null
    private var mVerifyTipTv: TextView? = null
    private var mInputLayout: View? = null
    private var mVerifyLayout: View? = null
    private var mCloseIv: ShadowImageView? = null
    private var mSmsAuthHelper: SmsAuthHelper? = null

    private var needToggle = false
    private var phone_area: MaterialSpinner? = null
    private var rlThreelogin: View? = null
    private var iv_login_wechat: ImageView? = null
    private var iv_login_qq: ImageView? = null
    /**
     * Country dialing code passed to sendVerifyCode. It starts at 86 and is replaced whenever the
     * area spinner changes.
     */
    private var smsCode = 86
    private var thirdPartybean: ThirdPartyLoginRequestBean? = null
    private var platformType: String? = null
    private var countDownButtonHelper: CountDownButtonHelper? = null
    /**
     * Slide distance in pixels for animateOut, taken from the display width in onCreate.
     */
    private var screenWidth = 0

    /**
     * Set by a successful sendMsg and sent with the code in login. A failed send resets it.
     */
    private var smsVerifyToken: String? = null

    /**
     * True while the code panel is shown. It makes back and the close icon return to the input
     * panel instead of leaving.
     */
    private var isVerifying = false

    override fun needTranslucentStatusBar(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        // needTranslucentStatusBar returns true, so the layout needs the status bar height added
        // to its top padding.
        adjustTitleBarForTranslucent()

        val displayMetrics = resources.displayMetrics
        screenWidth = displayMetrics.widthPixels

        mInputLayout = findViewById(R.id.ll_login_input)
        mVerifyLayout = findViewById(R.id.ll_login_code)

        phone_area = findViewById(R.id.spinner_login_phone_area)
        // Parses the selected item with "+" removed, so "+86" gives 86. Any item that does not
        // parse as an integer falls back to 86.
        phone_area?.setOnItemSelectedListener { view, pos, id, item ->
            smsCode = (phone_area?.items?.get(pos) as String).run {
                try {
                    replace("+", "").toInt()
                } catch (e: Exception) {
                    86
                }
            }
        }
        rlThreelogin = findViewById(R.id.rl_threelogin)
        iv_login_wechat = findViewById(R.id.iv_login_wechat)
        iv_login_qq = findViewById(R.id.iv_login_qq)

        iv_login_qq?.setOnClickListener {
            // Third-party login requires the agreement checkbox. The result comes back later
            // through getThreeLoginData, not through this call.
            if (mAgreementCheck!!.isChecked) {
                ShareUtils.LoginThird(this@LoginActivity, SHARE_MEDIA.QQ, null)
            } else {
                ToastUtil.toast("请先阅读并同意相关协议")
            }
        }

        iv_login_wechat?.setOnClickListener {
            if (mAgreementCheck!!.isChecked) {
                ShareUtils.LoginThird(this@LoginActivity, SHARE_MEDIA.WEIXIN, null)
            } else {
                ToastUtil.toast("请先阅读并同意相关协议")
            }
        }

        mCloseIv = findViewById(R.id.iv_login_back)
        mCloseIv?.setOnClickListener(this)
        // mSendMsgBtn must be found before initPhoneEdit, whose text watcher dereferences it with
        // !!.
        mSendMsgBtn = findViewById(R.id.btn_login_send_msg_code)
        mSendMsgBtn?.setOnClickListener(this)

        initSmsHelper()
        initAgreement()
        initPhoneEdit()
        initVerifyViews()
        // Marks login as in progress. loginThird, login and onBackPressed clear it again.
        Constants.IS_DOING_LOGIN = true
        // The permission result is ignored. Login continues whether or not READ_PHONE_STATE is
        // granted.
        RxPermissions(this)
            .requestEachCombined(Manifest.permission.READ_PHONE_STATE)
            .subscribe { }
    }

    override fun onStart() {
        super.onStart()
        // Receives third-party login events only while the activity is started. onStop unregisters
        // to match.
        EventMassage.register(this)
    }

    override fun onStop() {
        super.onStop()
        EventMassage.unregister(this)
    }

    /**
     * Handles the third-party profile map on the main thread for both event codes. Only name,
     * icon, location, gender and the ids are copied into thirdPartybean. The bean is kept in a
     * field so loginThird can forward it to BindPhoneActivity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getThreeLoginData(eventBusBean: EventBusBean<Map<String, String>>) {
        when (eventBusBean.code) {
            EventCode.QQ_LOGIN_EXPIRED, EventCode.WX_LOGIN_EXPIRED -> {
                val data = eventBusBean.data
                val unionid: String? = data["unionid"]
                val country: String? = data["country"]
                val city: String? = data["city"]
                val gender: String? = data["gender"]
                val openid: String? = data["openid"]
                val profile_image_url: String? = data["profile_image_url"]
                val uid: String? = data["uid"]
                val screen_name: String? = data["screen_name"]
                val name: String? = data["name"]
                val iconurl: String? = data["iconurl"]
                val refreshToken: String? = data["refreshToken"]
                val province: String? = data["province"]
                val accessToken: String? = data["accessToken"]
                thirdPartybean = ThirdPartyLoginRequestBean()
                thirdPartybean!!.city = city
                thirdPartybean!!.country = country
                thirdPartybean!!.headImgUrl = iconurl
                thirdPartybean!!.province = province
                thirdPartybean!!.nickName = name
                when (eventBusBean.code) {
                    EventCode.QQ_LOGIN_EXPIRED -> {
                        // The QQ branch maps the gender text: "男" gives 0, "女" gives 1, and
                        // anything else, including null, gives -1. It binds by openid with
                        // platformType "2".
                        if (gender == "男") thirdPartybean!!.sex = 0
                        else if (gender == "女") thirdPartybean!!.sex = 1
                        else thirdPartybean!!.sex = -1
                        thirdPartybean!!.qqOpenId = openid
                        platformType = "2"
                        loginThird(openid)
                    }

                    EventCode.WX_LOGIN_EXPIRED -> {
                        // The WEIXIN branch expects a numeric gender string. A null or non-numeric
                        // value lands in the catch and gives -1. It binds by unionid with
                        // platformType "1".
                        try {
                            thirdPartybean!!.sex = gender!!.toInt()
                        } catch (e: Exception) {
                            thirdPartybean!!.sex = -1
                        }
                        thirdPartybean!!.wechatOpenId = openid
                        thirdPartybean!!.unionId = unionid
                        platformType = "1"
                        loginThird(unionid)
                    }
                }
            }
        }
    }

    /**
     * Asks the server whether thirdBindId under platformType belongs to a registered account. Both
     * values were set just before by getThreeLoginData.
     */
    private fun loginThird(thirdBindId: String?) {
        HttpServerHolder.getInstance().server.getThirdPartyLogin(platformType, thirdBindId)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object :
                BaseHttpObserver<ThirdLoginResponse>(context) {
                override fun handleResponseData(data: ThirdLoginResponse?) {
                    // A registered account logs in directly. It saves the token, clears
                    // IS_DOING_LOGIN and returns RESULT_OK to the caller.
                    if (data!!.isRegistered) {
                        ToastUtil.success("登录成功")
                        GlobalNetDataHolder.getInstance().setToken(data.token)
                        Constants.IS_DOING_LOGIN = false
                        setResult(RESULT_OK)
                        finish()
                    } else {
                        // An unregistered account must bind a phone first. The bean and
                        // platformType go along as extras, and this activity is not finished.
                        val intent = Intent(this@LoginActivity, BindPhoneActivity::class.java)
                        intent.putExtra("thireBean", thirdPartybean)
                        intent.putExtra("platformType", platformType)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                        startActivity(intent)
                    }
                }
            })
    }

    private fun initAgreement() {
        mAgreementCheck = findViewById(R.id.check_login_agreement)
        val agreementTv = findViewById<TextView>(R.id.tv_login_agreement)
        // Tapping the agreement text toggles the checkbox only when needToggle is set. The span
        // click handlers clear needToggle, and this listener sets it again after each click.
        agreementTv.setOnClickListener {
            if (needToggle){
                mAgreementCheck?.apply {
                    setChecked(!isChecked,true)
                }
            }
            needToggle = true
        }
        val srcStr = getString(R.string.agreement_str)
        val spannableStr = SpannableString(srcStr)
        val colorOrange = ResourcesCompat.getColor(resources, R.color.color_orange_lite, null)
        // Offsets 10–16 and 17–27 of agreement_str are colored and made clickable. Each pair of
        // spans must share its range, and the ranges must stay inside the string's length.
        spannableStr.setSpan(
            ForegroundColorSpan(colorOrange),
            10, 16, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableStr.setSpan(
            ForegroundColorSpan(colorOrange),
            17, 27, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableStr.setSpan(
            ThemeColorClickSpan(this){
                needToggle = false
                showServerAgreement()
            }, 10, 16,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableStr.setSpan(
            ThemeColorClickSpan(this){
                needToggle = false
                showInfoAgreement()
            }, 17, 27,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        agreementTv.text = spannableStr
        // LinkMovementMethod is needed for the ClickableSpans to receive taps. A transparent
        // highlight removes the selection tint on tap.
        agreementTv.movementMethod = LinkMovementMethod.getInstance()
        agreementTv.highlightColor = Color.TRANSPARENT
    }

    private fun initPhoneEdit() {
        mPhoneEdit = findViewById(R.id.et_login_phone_input)
        // The validator accepts exactly 11 characters, with min and max both 11. It is checked
        // only when the send button is pressed.
        mPhoneEdit?.addValidator(LengthValidator("请输入有效的手机号", 11, 11))
        mPhoneEdit?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // The send button is enabled by any non-empty input and dimmed to 0.3 alpha when
            // empty. Length is enforced by validate() in onClick, not here.
            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) {
                    mSendMsgBtn!!.isEnabled = true
                    mSendMsgBtn!!.alpha = 1f
                } else {
                    mSendMsgBtn!!.isEnabled = false
                    mSendMsgBtn!!.alpha = 0.3f
                }
            }
        })
    }

    private fun initVerifyViews() {
        mVerifyCodeEt = findViewById(R.id.et_login_verify_code)
        mVerifyTipTv = findViewById(R.id.tv_login_verify_tip)
        mCountDownTv = findViewById(R.id.btn_login_send_count_down)
        mCountDownTv?.setOnClickListener(this)
        // Counts down 60 with a step of 1. Each tick greys and disables the resend text, showing
        // the remaining time through sent_count_str.
        countDownButtonHelper = CountDownButtonHelper(mCountDownTv, 60, 1)
        countDownButtonHelper!!.setOnCountDownListener(object : CountDownButtonHelper.OnCountDownListener {
            override fun onCountDown(time: Int) {
                mCountDownTv?.apply {
                    mCountDownTv?.setEnabled(false)
                    mCountDownTv?.setTextColor(
                        ResourcesCompat.getColor(
                            resources,
                            R.color.color_gray_a5,
                            null
                        )
                    )
                    mCountDownTv?.setText(getString(R.string.sent_count_str, time))
                }
            }

            // When the count ends, the resend text is re-enabled in orange so onClick can handle
            // btn_login_send_count_down.
            override fun onFinished() {
                mCountDownTv?.apply {
                    mCountDownTv?.setEnabled(true)
                    mCountDownTv?.setTextColor(
                        ResourcesCompat.getColor(
                            resources,
                            R.color.color_orange_lite,
                            null
                        )
                    )
                    mCountDownTv?.setText("重新发送")
                }
            }
        })
        mVerifyCodeEt?.setOnInputListener(object : VerifyCodeEditText.OnInputListener {
            // Fires once the code field is full and logs in with the current phone text and the
            // entered code.
            override fun onComplete(input: String) {
                mVerifyCodeEt?.inputValue?.apply {
                    login(mPhoneEdit!!.editValue, this)
                }
            }
            override fun onChange(input: String) {}
            override fun onClear() {}
        })
    }

    private fun initSmsHelper() {
        mSmsAuthHelper = SmsAuthHelper(
            this, "YOUR_SMS_AUTH_APP_KEY"
        )
        // Registers this activity so SmsAuthHelper can call updateToken when it needs fresh
        // credentials.
        mSmsAuthHelper?.setTokenUpdater(this)
    }

    private fun adjustTitleBarForTranslucent() {
        val rootView = findViewById<View>(R.id.ll_login_root)
        val paddingStart = rootView.paddingLeft
        // Adds the status bar height to the existing top padding. For example, 16 px padding plus
        // a 72 px status bar gives 88 px.
        val paddingTop: Int = (rootView.paddingTop) + StatusBarUtils.getStatusBarHeight(this)
        val paddingEnd = rootView.paddingRight
        val paddingBottom = rootView.paddingBottom
        rootView.setPadding(paddingStart, paddingTop, paddingEnd, paddingBottom)
    }

    override fun onClick(v: View) {
        // The send button needs the agreement checked and an 11-character phone number. The resend
        // text skips both checks and starts the countdown itself.
        if (v.id == R.id.btn_login_send_msg_code) {
            if (mAgreementCheck!!.isChecked) {
                if (mPhoneEdit!!.validate()) {
                    sendMsg()
                }
            } else {
                ToastUtil.toast("请先阅读并同意相关协议")
            }

        }else if (v.id == R.id.iv_login_back){
            // Routed through onBackPressed so the close icon also steps back from the code panel.
            onBackPressed()
        } else if (v.id == R.id.btn_login_send_count_down) {
            sendMsg()
            countDownButtonHelper!!.start()
        }
    }

    /**
     * Opens WebViewActivity, which reads the "webUrl" and "webTitle" extras.
     */
    private fun showServerAgreement() {
        val bundle = Bundle()
        bundle.putString("webUrl", "https://cdn.travel-app.example/user_agreement.html")
        bundle.putString("webTitle", "服务协议")
        val webIntent = Intent(context, WebViewActivity::class.java)
        webIntent.putExtras(bundle)
        context.startActivity(webIntent)
    }

    private fun showInfoAgreement() {
        val bundle = Bundle()
        bundle.putString("webUrl", "https://cdn.travel-app.example/dynamic/privacy.html")
        bundle.putString("webTitle", "隐私政策")
        val webIntent = Intent(context, WebViewActivity::class.java)
        webIntent.putExtras(bundle)
        context.startActivity(webIntent)
    }

    /**
     * Slides the input panel out to the left and the code panel in from the right. After the
     * animation ends, it forces the keyboard open and focuses the code field.
     */
    private fun showVerifyLayout() {
        animateOut(mInputLayout!!, mVerifyLayout!!, true, CommonCallBack {
            KeyboardUtils.showSoftInputForce(this@LoginActivity)
            mVerifyCodeEt!!.requestFocus()
        })
        // Shows the number the code was sent to, starts the resend countdown and swaps the close
        // icon for a back arrow.
        mVerifyTipTv!!.text = getString(R.string.sent_tip, mPhoneEdit!!.editValue)
        countDownButtonHelper!!.start()
        mCloseIv!!.setImageResource(R.drawable.ic_back_black)
        isVerifying = true
    }

    /**
     * Reverses showVerifyLayout: the code panel slides out to the right and the input panel comes
     * in from the left. It also hides the keyboard if it is showing.
     */
    private fun showInputLayout() {
        animateOut(mVerifyLayout!!, mInputLayout!!, false, null)
        mCloseIv!!.setImageResource(R.drawable.ic_close_black)
        isVerifying = false
        if (KeyboardUtils.isSoftInputShow(this@LoginActivity)) {
            KeyboardUtils.forceCloseKeyboard(mVerifyCodeEt)
        }
    }

    /**
     * Both views stay visible during the slide. With isLeftOut true and a 1080 px width, outView
     * moves from 0 to -1080 and inView from 1080 to 0. With isLeftOut false, the signs flip.
     */
    private fun animateOut(
        outView: View,
        inView: View,
        isLeftOut: Boolean,
        callBack: CommonCallBack<Animator>?
    ) {
        outView.visibility = View.VISIBLE
        inView.visibility = View.VISIBLE
        val objectAnimator = ObjectAnimator.ofFloat(
            outView, "translationX", 0f, ((if (isLeftOut) -1 else 1) * screenWidth).toFloat()
        )
        val objectAnimator2 = ObjectAnimator.ofFloat(
            inView, "translationX", ((if (isLeftOut) 1 else -1) * screenWidth).toFloat(), 0f
        )
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(
            objectAnimator,
            objectAnimator2
        )
        animatorSet.setDuration(1000).start()
        animatorSet.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            // Only after the slide does outView become GONE, so it stops taking space and touches.
            // The optional callback then receives the finished animator.
            override fun onAnimationEnd(animation: Animator) {
                outView.visibility = View.GONE
                inView.visibility = View.VISIBLE
                callBack?.apply {
                    callback(animation)
                }
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    /**
     * Sends the phone, code and the smsVerifyToken from the last successful sendMsg.
     */
    private fun login(phoneNum: String, verifyCode: String) {
        HttpServerHolder.getInstance().server.smsLogin(phoneNum, verifyCode, smsVerifyToken)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseHttpObserver<String>(context) {
                override fun handleResponseData(t: String?) {
                    // A non-empty response is the login token. A null or empty response is treated
                    // as a failed login, and the user stays on the code panel.
                    if (!TextUtils.isEmpty(t)) {
                        ToastUtil.success("登录成功")
                        GlobalNetDataHolder.getInstance().setToken(t)
                        Constants.IS_DOING_LOGIN = false
                        setResult(RESULT_OK)
                        finish()
                    } else {
                        ToastUtil.toast("登录失败，请稍后重试")
                    }
                }
            })
    }

    private fun sendMsg() {
        // Used both by the send button and by the resend text.
        val phone = mPhoneEdit!!.editValue
        if (StringUtils.isEmpty(phone)) {
            ToastUtil.warning("请输入手机号")
            return
        }
        //自动超时时间
        mSmsAuthHelper!!.sendVerifyCode(smsCode, phone,  {
            // Only the exact string RET_CODE_SUCCESS counts as sent. Any other code keeps the user
            // on the current panel.
            if (RET_CODE_SUCCESS == it.code) { //短信发送成功
                smsVerifyToken = it.smsVerifyToken

                showVerifyLayout()
            } else {
                Log.d("sendMsg", "error code = ${it.code}\tmsg = ${it.msg}")
                smsVerifyToken = ""
                ToastUtil.error("短信发送失败：${it.msg}")
            }
        }, 3_000L)
    }
    /**
     * From the code panel, back returns to the input panel. From the input panel, it clears
     * IS_DOING_LOGIN and leaves the screen.
     */
    override fun onBackPressed() {
        if (isVerifying) {
            showInputLayout()
        } else {
            Constants.IS_DOING_LOGIN = false
            super.onBackPressed()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops any running countdown so its listener no longer updates mCountDownTv after the
        // activity is gone.
        countDownButtonHelper!!.cancel()
        countDownButtonHelper!!.recycle()
    }

    /**
     * Supplies SmsAuthHelper with credentials by posting the package name and signature digest.
     * OkHttpUtils.post returns the body directly, so this method waits for the response. It
     * returns null on an empty body, on a parse failure, or when the server reports failure.
     */
    override fun updateToken(): Tokens? {
        val req = UpdateTokenRequest(packageName, AppUtil.SIGNATURE_MD5)
        Log.d("updateToken", "updateToken http request = $req")
        val res = OkHttpUtils.post(
            "https://api.travel-app.example/login/getSmsAuthToken", req
        )

        if(TextUtils.isEmpty(res)){
            return null
        }

        Log.d("updateToken", "updateToken http result received")
        val resp: BaseResponse<UpdateTokenResponse>
        try {
            resp = JsonUtil.fromJson(
                res,
                object : TypeToken<BaseResponse<UpdateTokenResponse>?>() {}.type
            )
        }catch (e: Exception){
            return null
        }

        // Maps the response fields into Tokens. stsAccessKeyId and stsAccessKeySecret become
        // accessKeyId and accessKeySecret, and expireTime becomes expiredTimeMills.
        return if (resp.success()) {
            val tokens = Tokens()
            val data = resp.data as UpdateTokenResponse
            tokens.bizToken = data.bizToken
            tokens.stsToken = data.stsToken
            tokens.accessKeyId = data.stsAccessKeyId
            tokens.accessKeySecret = data.stsAccessKeySecret
            tokens.expiredTimeMills = data.expireTime
            tokens
        } else {
            ToastUtil.error("短信模块初始化失败，请稍后再试")
            null
        }
    }

    companion object {
        /**
         * The code that sendVerifyCode reports on success, compared as a string in sendMsg.
         */
        const val RET_CODE_SUCCESS = "600000"
    }
}
