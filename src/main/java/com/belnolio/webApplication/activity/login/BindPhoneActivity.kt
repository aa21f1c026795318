/*
 * Links a phone number to a pending third-party login. The user picks an area code, enters a phone
 * number and requests an SMS code through SmsAuthHelper. Then phone, code, verify token, platform
 * type and the third-party bean go to smsLogin. A non-empty result is stored as the global token
 * and HomeActivity opens. State shared across steps: smsCode is written by the spinner and read by
 * sendMsg, and smsVerifyToken is written by the send callback and read by bindAccout. The SDK
 * calls back into updateToken to fetch its credentials from the server.
 */
package com.belnolio.webApplication.activity.login

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.google.gson.reflect.TypeToken
import com.nirvana.prd.sms.auth.Ret
import com.nirvana.prd.sms.auth.SmsAuthHelper
import com.nirvana.prd.sms.auth.TokenUpdater
import com.nirvana.prd.sms.auth.Tokens
import com.priredex.network.net.bean.GlobalNetDataHolder
import com.belnolio.comon.base.BaseActivity
import com.belnolio.comon.net.BaseResponse
import com.belnolio.comon.net.ThirdPartyLoginRequestBean
import com.belnolio.comon.rx.observer.BaseHttpObserver
import com.belnolio.comon.util.AppUtil
import com.belnolio.comon.util.JsonUtil
import com.belnolio.comon.util.ToastUtil
import com.belnolio.webApplication.R
import com.belnolio.webApplication.activity.home.HomeActivity
import com.belnolio.webApplication.net.HttpServerHolder
import com.belnolio.webApplication.net.bean.UpdateTokenRequest
import com.belnolio.webApplication.net.bean.UpdateTokenResponse
import com.belnolio.webApplication.util.OkHttpUtils
import com.belnolio.webApplication.validator.LengthValidator
import com.xuexiang.xui.utils.CountDownButtonHelper
import com.xuexiang.xui.widget.button.shadowbutton.ShadowButton
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText
import com.xuexiang.xui.widget.spinner.materialspinner.MaterialSpinner
import com.xuexiang.xutil.common.StringUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 绑定手机号码页面
 */
class BindPhoneActivity : BaseActivity(), TokenUpdater {
    private var btn_bind: ShadowButton? = null
    private var phone_area: MaterialSpinner? = null

    private var ed_yzm: MaterialEditText? = null
    private var mSmsAuthHelper: SmsAuthHelper? = null
    /**
     * Stays null until a send attempt finishes. It becomes the SDK token on success or "" on
     * failure. bindAccout passes it unchanged, so binding without requesting a code sends null.
     */
    private var smsVerifyToken: String? = null
    private var mCountDownTv: TextView? = null //倒计时

    private var countDownButtonHelper: CountDownButtonHelper? = null //倒计时

    private var mPhoneEdit: MaterialEditText? = null
    private var thirdPartybean: ThirdPartyLoginRequestBean? = null //第三方登录传递过来的响应bean
    private var platformType: String? = null //第三方登录的类型
    /**
     * Digits of the selected area code, 86 until a spinner item is picked. Passed to
     * sendVerifyCode as the country code.
     */
    private var smsCode = 86;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bind_phone)
        // Null when the caller did not put a bean under the "thireBean" key. It is forwarded to
        // smsLogin as is.
        thirdPartybean =
            intent.getSerializableExtra("thireBean") as ThirdPartyLoginRequestBean?
        platformType = intent.getStringExtra("platformType")


        // The helper is created before any click can reach sendMsg. mPhoneEdit is assigned only in
        // initPhoneEdit, and sendMsg and bindAccout dereference it with !!.
        initSmsHelper()
        initView()
        initPhoneEdit()
    }

    private fun initView() {

        btn_bind = findViewById<ShadowButton>(R.id.btn_bind)
        ed_yzm = findViewById<MaterialEditText>(R.id.ed_yzm);

        // Expects 4 to 6 characters. bindAccout checks only for empty text and does not run this
        // validator.
        ed_yzm?.addValidator(LengthValidator("请输入有效的验证码", 4, 6))

        findViewById<View>(R.id.iv_login_back)
            .setOnClickListener { v: View? ->
                finish()
            }
        mCountDownTv = findViewById<TextView>(R.id.tv_yzm)
        mCountDownTv?.setOnClickListener { sendMsg() }

        btn_bind?.setOnClickListener { bindAccout() }

        phone_area = findViewById<MaterialSpinner>(R.id.spinner_login_phone_area);
        phone_area?.setOnItemSelectedListener { view, position, id, item ->

            var areaCode = phone_area?.items?.get(position)!! as String;
            var mSmsCode = 86;
            try {
                // Strips the plus sign, so an item "+852" gives 852. Any item that does not parse
                // as an integer keeps 86.
                mSmsCode = areaCode.replace("+", "").toInt();
            } catch (e: Exception) {

            }

            smsCode = mSmsCode;
        }
        // Counts down 60 seconds in 1-second ticks. It is started only after a successful send in
        // sendMsg.
        countDownButtonHelper = CountDownButtonHelper(mCountDownTv, 60, 1)
        countDownButtonHelper?.setOnCountDownListener(object :
            CountDownButtonHelper.OnCountDownListener {
            override fun onCountDown(time: Int) {
                // Disabling the label during the countdown stops repeat SMS requests until
                // onFinished re-enables it.
                mCountDownTv?.isEnabled = false
                mCountDownTv?.setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.color_gray_a5, null
                    )
                )
                // Shows the remaining seconds through a formatted string resource.
                mCountDownTv?.text = getString(R.string.sent_count_str, time)
            }

            override fun onFinished() {
                mCountDownTv?.isEnabled = true
                mCountDownTv?.setTextColor(
                    ResourcesCompat.getColor(
                        resources,
                        R.color.color_orange_lite, null
                    )
                )
                mCountDownTv?.text = "重新发送"
            }
        })

    }

    private fun bindAccout() {


        val mPhone = mPhoneEdit!!.getEditValue()
        // The trim predicate drops leading and trailing whitespace and control characters (all
        // chars up to a space).
        val yzmEdit = ed_yzm!!.getText().toString().trim { it <= ' ' }

        if (StringUtils.isEmpty(mPhone)) {
            ToastUtil.warning("请输入手机号")
            return
        }

        if (StringUtils.isEmpty(yzmEdit)) {
            ToastUtil.warning("请输入验证码")
            return
        }

        // The request runs on the IO scheduler. The result is observed on the main thread, so the
        // toasts, startActivity and finish below run on the UI thread.
        HttpServerHolder.getInstance().getServer()
            .smsLogin(mPhone, yzmEdit, smsVerifyToken,platformType,thirdPartybean)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseHttpObserver<String>(context) {
                override fun handleResponseData(data: String?) {
                    // A null or empty result counts as failure. Any other value is treated as the
                    // session token.
                    if (!TextUtils.isEmpty(data)) {
                        ToastUtil.success("登录成功")
                        GlobalNetDataHolder.getInstance().setToken(data)
                        val intent = Intent(this@BindPhoneActivity, HomeActivity::class.java)
                        // Opens home in a new task and clears activities above it. finish then
                        // removes this screen.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                        startActivity(intent)
                        finish()
                    } else {
                        ToastUtil.toast("登录失败，请稍后重试")
                    }
                }
            })
    }


    /**
     * 验证并发送验证码短信
     */
    private fun sendMsg() {
        val mPhone = mPhoneEdit!!.getEditValue()
        if (StringUtils.isEmpty(mPhone)) {
            ToastUtil.warning("请输入手机号")
            return
        }
        // 3000L is passed to the SDK along with the callback. Success is recognised only by a code
        // string equal to RET_CODE_SUCCESS.
        mSmsAuthHelper!!.sendVerifyCode(smsCode, mPhone, { ret: Ret ->
            if (RET_CODE_SUCCESS == ret.code) {
                smsVerifyToken = ret.smsVerifyToken
                countDownButtonHelper!!.start()
            } else {
                Log.e("sendMsg", "error code = " + ret.getCode() + "\tmsg = " + ret.getMsg())
                ToastUtil.error("短信发送失败：" + ret.getMsg())
                // Overwrites any token from an earlier successful send, so a later bind cannot
                // reuse it.
                smsVerifyToken = ""
            }
        }, 3000L)
    }

    /**
     * 初始化短信认证SDK
     */
    private fun initSmsHelper() {

        mSmsAuthHelper = SmsAuthHelper(this, "YOUR_SMS_AUTH_APP_ID")
        // Registers this activity as the SDK's TokenUpdater, so the SDK obtains credentials by
        // calling updateToken.
        mSmsAuthHelper!!.setTokenUpdater(this)
    }

    private fun initPhoneEdit() {
        mPhoneEdit = findViewById<MaterialEditText>(R.id.et_login_phone_input)
        mPhoneEdit?.addValidator(LengthValidator("请输入有效的手机号", 11, 11))
    }

    companion object {
        const val RET_CODE_SUCCESS = "600000"
    }

    /**
     * 调用服务端 API 获取认证 Token 的相关信息，并将这些信息更新到 Tokens 中，并将 Tokens 返回
     * @return Tokens 信息
     */
    override fun updateToken(): Tokens? {
        // The request carries the app package name, the signature MD5 and the constant 2.
        val updateHttpReq = UpdateTokenRequest(packageName, AppUtil.SIGNATURE_MD5, 2)
        Log.d("updateToken", "updateToken http request = $updateHttpReq")
        // Synchronous POST whose body comes back as a string. An empty string makes the method
        // return null.
        val response = OkHttpUtils.post("https://app-server.example/login/getSmsAuthToken", updateHttpReq)
        if (TextUtils.isEmpty(response)) {
            return null
        }
        Log.d("updateToken", "updateToken http result received")
        val baseResp: BaseResponse<UpdateTokenResponse?>
        // A body that does not parse as BaseResponse<UpdateTokenResponse> returns null instead of
        // throwing.
        baseResp = try {
            JsonUtil.fromJson(response, object : TypeToken<BaseResponse<UpdateTokenResponse?>?>() {}.type)
        } catch (e: Exception) {
            return null
        }
        if (baseResp.success()) {
            val newTokens = Tokens()
            // Relies on a successful response always carrying data. A null data field throws here.
            val rbody = baseResp.data!!
            newTokens.bizToken = rbody.bizToken
            newTokens.stsToken = rbody.stsToken
            newTokens.accessKeyId = rbody.stsAccessKeyId
            newTokens.accessKeySecret = rbody.stsAccessKeySecret
            // Copies the server expiry time unchanged into the SDK's millisecond field.
            newTokens.expiredTimeMills = rbody.expireTime
            return newTokens
        } else {
            ToastUtil.error("短信模块初始化失败，请稍后再试")
        }
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the countdown so ticks stop touching the label after destroy. The !! assumes
        // initView ran in onCreate.
        countDownButtonHelper!!.cancel()
        countDownButtonHelper!!.recycle()
    }

    /**
     * 是否需要使用透明状态栏
     */
    override fun needTranslucentStatusBar(): Boolean {
        // Asks BaseActivity for a translucent status bar on this screen.
        return true
    }
}
