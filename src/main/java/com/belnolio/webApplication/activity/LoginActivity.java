/*
 * Runs the login screen, which offers phone-number SMS login and QQ or WeChat third-party login,
 * both gated on the agreement checkbox. The SMS path goes sendMsg, then the SmsAuthHelper
 * callback, then showVerifyLayout (slide animation and countdown), then code entry, then login,
 * which sends the phone, the code and the smsVerifyToken saved by sendMsg. Third-party results
 * arrive as EventBus events in getThreeLoginData, which fills thirdPartybean and platformType
 * before LoginThire posts them. The static Constants.IS_DOING_LOGIN flag is raised in onCreate and
 * lowered on a finished login or on leaving by back. updateToken supplies credentials to the SMS
 * helper.
 */
package com.belnolio.webApplication.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.google.gson.reflect.TypeToken;
import com.nirvana.prd.sms.auth.SmsAuthHelper;
import com.nirvana.prd.sms.auth.TokenUpdater;
import com.nirvana.prd.sms.auth.Tokens;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.priredex.network.net.bean.GlobalNetDataHolder;
import com.belnolio.comon.Constants;
import com.belnolio.comon.base.BaseActivity;
import com.belnolio.comon.event.EventBusBean;
import com.belnolio.comon.event.EventCode;
import com.belnolio.comon.event.EventMassage;
import com.belnolio.comon.net.BaseResponse;
import com.belnolio.comon.net.ThirdPartyLoginRequestBean;
import com.belnolio.comon.rx.observer.BaseHttpObserver;
import com.belnolio.comon.util.AppUtil;
import com.belnolio.comon.util.JsonUtil;
import com.belnolio.comon.util.ShareUtils;
import com.belnolio.comon.util.ToastUtil;
import com.belnolio.webApplication.R;
import com.belnolio.webApplication.ThemeColorClickSpan;
import com.belnolio.webApplication.callback.CommonCallBack;
import com.belnolio.webApplication.net.HttpServerHolder;
import com.belnolio.webApplication.net.bean.ThirdLoginResponse;
import com.belnolio.webApplication.net.bean.UpdateTokenRequest;
import com.belnolio.webApplication.net.bean.UpdateTokenResponse;
import com.belnolio.webApplication.util.OkHttpUtils;
import com.belnolio.webApplication.validator.LengthValidator;
import com.belnolio.webview.ui.WebViewActivity;
import com.xuexiang.xui.utils.CountDownButtonHelper;
import com.xuexiang.xui.utils.KeyboardUtils;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.button.SmoothCheckBox;
import com.xuexiang.xui.widget.button.shadowbutton.ShadowButton;
import com.xuexiang.xui.widget.button.shadowbutton.ShadowImageView;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;
import com.xuexiang.xui.widget.edittext.verify.VerifyCodeEditText;
import com.xuexiang.xui.widget.spinner.materialspinner.MaterialSpinner;
import com.xuexiang.xutil.common.StringUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录页面
 *
 */
public class LoginActivity extends BaseActivity implements View.OnClickListener, TokenUpdater {

    /**
     * sendMsg compares the SMS helper's result code against this value; any other code is treated
     * as a failed send.
     */
    public static final String RET_CODE_SUCCESS = "600000";

    private ShadowImageView mCloseIv;
    private ShadowButton mSendMsgBtn;
    private SmsAuthHelper mSmsAuthHelper;
    private SmoothCheckBox mAgreementCheck;
    private MaterialEditText mPhoneEdit;
    private VerifyCodeEditText mVerifyCodeEt;
    private View mInputLayout;
    private View mVerifyLayout;
    private MaterialSpinner phone_area;
    private View rlThreelogin;
    private ImageView iv_login_wechat,iv_login_qq;
    private TextView mVerifyTipTv;
    private TextView mCountDownTv;
    private CountDownButtonHelper countDownButtonHelper;
    private int screenWidth;
    /**
     * Country calling code passed to sendVerifyCode; the area spinner updates it, and it falls
     * back to 86 when an item can't be parsed.
     */
    private int smsCode = 86;
    /**
     * True when a tap on the agreement text should flip the checkbox; the link spans clear it so
     * that opening an agreement does not also change the box.
     */
    private boolean needToggle;
    /**
     * True while the verify-code layout is showing; onBackPressed reads it to choose between
     * returning to the phone input and leaving the screen.
     */
    private boolean isVerifying;
    /**
     * Token from the last SMS send result, which login sends with the code; cleared when a send
     * fails.
     */
    private String smsVerifyToken;
    /**
     * Built by getThreeLoginData and handed to BindPhoneActivity when the account is not yet
     * registered; platformType travels with it.
     */
    private ThirdPartyLoginRequestBean thirdPartybean;
    private String platformType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Must follow setContentView, since it looks up the root layout by id.
        adjustTitleBarForTranslucent();
        // Screen width in pixels, used by animateOut as the slide distance.
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        mInputLayout = findViewById(R.id.ll_login_input);
        mVerifyLayout = findViewById(R.id.ll_login_code);
        phone_area = findViewById(R.id.spinner_login_phone_area);
        phone_area.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner view, int position, long size, Object id) {
                // Items are strings such as "+86"; stripping "+" gives 86. Any item that does not
                // parse as an integer resets smsCode to 86.
                String area = (String) phone_area.getItems().get(position);
                try {
                    smsCode = Integer.valueOf(area.replace("+",""));
                } catch (Exception e) {
                    smsCode = 86;
                }
            }
        });
        rlThreelogin = findViewById(R.id.rl_threelogin);
        iv_login_wechat = findViewById(R.id.iv_login_wechat);
        iv_login_qq = findViewById(R.id.iv_login_qq);
        iv_login_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // QQ login starts only when the agreement box is checked; the call passes no
                // listener, and getThreeLoginData is where this class handles the result.
                if(mAgreementCheck.isChecked())
                    ShareUtils.LoginThird(LoginActivity.this, SHARE_MEDIA.QQ,null);
                else
                {
                    ToastUtil.toast("请先阅读并同意相关协议");
                }
            }
        });
        iv_login_wechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same agreement gate as the QQ button, for WeChat.
                if(mAgreementCheck.isChecked())
                    ShareUtils.LoginThird(LoginActivity.this, SHARE_MEDIA.WEIXIN,null);
                else
                {
                    ToastUtil.toast("请先阅读并同意相关协议");
                }
            }
        });
        mCloseIv = findViewById(R.id.iv_login_back);
        mCloseIv.setOnClickListener(this);
        mSendMsgBtn = findViewById(R.id.btn_login_send_msg_code);
        mSendMsgBtn.setOnClickListener(this);

        // initSmsHelper creates the helper that sendMsg uses; initVerifyViews creates
        // countDownButtonHelper, which onClick, showVerifyLayout and onDestroy all rely on.
        initSmsHelper();
        initAgreement();
        initPhoneEdit();
        initVerifyViews();
        // Raised here and lowered by a finished SMS login, by a registered third-party login and
        // by onBackPressed when not verifying; the unregistered third-party path leaves it set.
        Constants.IS_DOING_LOGIN = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The subscription lasts from onStart to onStop, so getThreeLoginData runs only while the
        // screen is started.
        EventMassage.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventMassage.unregister(this);
    }

    /**
     * Handles QQ and WeChat login results; any other event code falls through to the default case
     * and is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getThreeLoginData(EventBusBean<Map<String, String>> eventBusBean) {
        int code = eventBusBean.getCode();
        switch (code) {
            case EventCode.QQ_LOGIN_EXPIRED: // QQ
                    Map<String, String> ret = eventBusBean.getData();
                String unionid = ret.get("unionid");
                String country = ret.get("country");
                String city = ret.get("city");
                String genderMale = ret.get("gender");
                String qqopenID = ret.get("openid");
                String profile_image_url = ret.get("profile_image_url");
                String uid = ret.get("uid");
                String screen_name = ret.get("screen_name");
                String nickName = ret.get("name");
                String HeadImgUrl = ret.get("iconurl");
                String refreshToken = ret.get("refreshToken");
                String province = ret.get("province");
                String accessToken = ret.get("accessToken");
                thirdPartybean = new ThirdPartyLoginRequestBean();
                thirdPartybean.setCity(city);
                thirdPartybean.setCountry(country);
                thirdPartybean.setHeadImgUrl(HeadImgUrl);
                thirdPartybean.setProvince(province);
                thirdPartybean.setNickName(nickName);
                // Only the two exact gender strings map to 0 and 1; a missing or different value
                // becomes -1.
                if (("男").equals(genderMale)) {
                    thirdPartybean.setSex(0);
                } else if (("女").equals(genderMale)) {
                    thirdPartybean.setSex(1);
                } else {
                    thirdPartybean.setSex(-1);
                }
                thirdPartybean.setQqOpenId(qqopenID);
                // platformType must be set before LoginThire, which reads the field; QQ uses "2"
                // and sends the openid.
                platformType = "2";
                LoginThire(qqopenID);
                break;
            case EventCode.WX_LOGIN_EXPIRED: // WeChat
                Map<String, String> retWechat = eventBusBean.getData();
                String unionid_ = retWechat.get("unionid");
                String country_ = retWechat.get("country");
                String city_ = retWechat.get("city");
                String genderMale_ = retWechat.get("gender");
                String qqopenID_ = retWechat.get("openid");
                String profile_image_url_ = retWechat.get("profile_image_url");
                String uid_ = retWechat.get("uid");
                String screen_name_ = retWechat.get("screen_name");
                String nickName_ = retWechat.get("name");
                String iconurl = retWechat.get("iconurl");
                String refreshToken_ = retWechat.get("refreshToken");
                String province_ = retWechat.get("province");
                String accessToken_ = retWechat.get("accessToken");
                thirdPartybean = new ThirdPartyLoginRequestBean();
                thirdPartybean.setCity(city_);
                thirdPartybean.setCountry(country_);
                thirdPartybean.setHeadImgUrl(iconurl);
                thirdPartybean.setProvince(province_);
                thirdPartybean.setNickName(nickName_);
                try {
                    // WeChat gender is expected as a number; null or non-numeric text throws, and
                    // the sex becomes -1.
                    thirdPartybean.setSex(Integer.valueOf(genderMale_));
                } catch (Exception e) {
                    thirdPartybean.setSex(-1);
                }
                thirdPartybean.setWechatOpenId(qqopenID_);
                thirdPartybean.setUnionId(unionid_);
                // WeChat uses "1" and sends the unionid instead of the openid.
                platformType = "1";
                LoginThire(unionid_);
                break;
            default:
                break;
        }
    }
    /**
     * Posts platformType and the given id on an IO thread and handles the reply on the main
     * thread. A registered account stores the returned token and finishes with RESULT_OK;
     * otherwise BindPhoneActivity starts with thirdPartybean and platformType while this screen
     * stays open.
     */
    private void LoginThire(String openId){
        HttpServerHolder.getInstance().getServer()
                .getThirdPartyLogin(platformType,openId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<ThirdLoginResponse>(getContext()) {
                    @Override
                    public void handleResponseData(ThirdLoginResponse data) {
                        if(data.isRegistered())
                        {
                            ToastUtil.success("登录成功");
                            // The token is stored globally before setResult and finish, so the
                            // caller sees RESULT_OK only once the token is in place.
                            GlobalNetDataHolder.getInstance().setToken(data.getToken());
                            Constants.IS_DOING_LOGIN = false;
                            setResult(RESULT_OK);
                            finish();
                        }else{
                                Intent intent = new Intent(LoginActivity.this, BindPhoneActivity.class);
                                intent.putExtra("thireBean", thirdPartybean);
                                intent.putExtra("platformType", platformType);
                                // 添加标志，确保启动新的任务并清除顶部的任务
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(intent);
                            }
                        }
                });
    }

    private void initAgreement() {
        mAgreementCheck = findViewById(R.id.check_login_agreement);


        TextView agreementTv = findViewById(R.id.tv_login_agreement);
        agreementTv.setOnClickListener(v -> {
            // needToggle starts false, so the first tap on the text only arms it; later taps flip
            // the box with animation. A span tap clears it, so the next click on the text does not
            // flip the box.
            if (needToggle) {
                mAgreementCheck.setChecked(!mAgreementCheck.isChecked(), true);
            }
            needToggle = true;
        });

        String agreement = getString(R.string.agreement_str);
        SpannableString agreementSpan = new SpannableString(agreement);
        int pinkColor = ResourcesCompat.getColor(getResources(), R.color.color_orange_lite, null);
        // Offsets 10–16 and 17–27 index into agreement_str, and each range gets both a color span
        // and a click span, so editing that string means updating both pairs of offsets.
        agreementSpan.setSpan(new ForegroundColorSpan(pinkColor), 10, 16, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        agreementSpan.setSpan(new ForegroundColorSpan(pinkColor), 17, 27, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        agreementSpan.setSpan(new ThemeColorClickSpan(this, v -> {
            needToggle = false;
            showServerAgreement();
        }), 10, 16, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        agreementSpan.setSpan(new ThemeColorClickSpan(this, v -> {
            needToggle = false;
            showInfoAgreement();
        }), 17, 27, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        agreementTv.setText(agreementSpan);
        // LinkMovementMethod lets the ClickableSpans receive taps; the transparent highlight hides
        // the pressed-link background.
        agreementTv.setMovementMethod(LinkMovementMethod.getInstance());
        agreementTv.setHighlightColor(Color.TRANSPARENT);
    }

    private void initPhoneEdit() {
        mPhoneEdit = findViewById(R.id.et_login_phone_input);
        // onClick calls mPhoneEdit.validate() before sendMsg, so this length rule gates sending.
        mPhoneEdit.addValidator(new LengthValidator("请输入有效的手机号", 11, 11));
        mPhoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The send button is enabled and fully opaque only while the field has text;
                // clearing the field disables it and drops it to 0.3 alpha.
                if (s.length() > 0) {
                    mSendMsgBtn.setEnabled(true);
                    mSendMsgBtn.setAlpha(1.0f);
                } else {
                    mSendMsgBtn.setEnabled(false);
                    mSendMsgBtn.setAlpha(0.3f);
                }
            }
        });
    }

    private void initVerifyViews() {
        mVerifyCodeEt = findViewById(R.id.et_login_verify_code);
        mVerifyTipTv = findViewById(R.id.tv_login_verify_tip);
        mCountDownTv = findViewById(R.id.btn_login_send_count_down);
        mCountDownTv.setOnClickListener(this);
        // Counts down 60 seconds, ticking each second; the listener below rewrites the button text
        // on every tick.
        countDownButtonHelper = new CountDownButtonHelper(mCountDownTv, 60, 1);
        countDownButtonHelper.setOnCountDownListener(new CountDownButtonHelper.OnCountDownListener() {
            @Override
            public void onCountDown(int time) {
                // Disabled during the countdown so resend can't be pressed until onFinished
                // re-enables it.
                mCountDownTv.setEnabled(false);
                mCountDownTv.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_gray_a5, null));
                mCountDownTv.setText(getString(R.string.sent_count_str, time));
            }

            @Override
            public void onFinished() {
                mCountDownTv.setEnabled(true);
                mCountDownTv.setTextColor(ResourcesCompat.getColor(getResources(), R.color.color_orange_lite, null));
                mCountDownTv.setText("重新发送");
            }
        });
        mVerifyCodeEt.setOnInputListener(new VerifyCodeEditText.OnInputListener() {
            @Override
            public void onChange(String content) {

            }

            @Override
            public void onComplete(String content) {
                // Fires once the full code is entered; login uses the current phone value and the
                // smsVerifyToken from the last send.
                login(mPhoneEdit.getEditValue(), mVerifyCodeEt.getInputValue());
            }

            @Override
            public void onClear() {

            }
        });
    }

    private void initSmsHelper() {
        mSmsAuthHelper = new SmsAuthHelper(this, "YOUR_SMS_AUTH_APP_KEY");
        // This activity supplies the helper's credentials through updateToken.
        mSmsAuthHelper.setTokenUpdater(this);
    }

    private void adjustTitleBarForTranslucent() {
        View rootLayout = findViewById(R.id.ll_login_root);
        int paddingLeft = rootLayout.getPaddingLeft();
        int paddingTop = rootLayout.getPaddingTop();
        int paddingRight = rootLayout.getPaddingRight();
        int paddingBottom = rootLayout.getPaddingBottom();
        // needTranslucentStatusBar returns true, so the status bar height is added to the top
        // padding to keep content below it; for example, a top padding of 24 px and a 63 px status
        // bar give 87 px.
        rootLayout.setPadding(paddingLeft, paddingTop + StatusBarUtils.getStatusBarHeight(LoginActivity.this), paddingRight, paddingBottom);
    }

    @Override
    protected boolean needTranslucentStatusBar() {
        return true;
    }

    @Override
    public void onClick(View v) {
        // Sending needs a checked agreement and a phone number that passes the validator; the back
        // icon either steps back from the verify layout or leaves the screen.
        if (v.getId() == R.id.btn_login_send_msg_code) {
            if (mAgreementCheck.isChecked()) {
                if (mPhoneEdit.validate()) {
                    sendMsg();
                }
            }else
            {
                ToastUtil.toast("请先阅读并同意相关协议");
            }
        } else if (v.getId() == R.id.iv_login_back) {
            onBackPressed();
        } else if (v.getId() == R.id.btn_login_send_count_down) {
            // Resend starts the countdown at once, whereas the first send starts it only after a
            // successful result, through showVerifyLayout.
            sendMsg();
            countDownButtonHelper.start();
        }
    }

    private void showServerAgreement() {
        // Opens WebViewActivity with the page address and title in the webUrl and webTitle extras.
        Bundle bundle = new Bundle();
        bundle.putString("webUrl", "https://cdn1.travelapp.example/user_agreement.html");
        bundle.putString("webTitle", "服务协议");
        Intent intent = new Intent(this.getContext(), WebViewActivity.class);
        intent.putExtras(bundle);
        this.getContext().startActivity(intent);
    }

    private void showInfoAgreement() {
        // Same launch as showServerAgreement, with the privacy page and its title.
        Bundle bundle = new Bundle();
        bundle.putString("webUrl", "https://cdn1.travelapp.example/privacy_1.0.1.html");
        bundle.putString("webTitle", "隐私政策");
        Intent intent = new Intent(this.getContext(), WebViewActivity.class);
        intent.putExtras(bundle);
        this.getContext().startActivity(intent);
    }

    private void showVerifyLayout() {
        // The keyboard and focus wait for the slide to end, when the verify layout is fully in
        // place.
        animateOut(mInputLayout, mVerifyLayout, true, animator -> {
            KeyboardUtils.showSoftInputForce(LoginActivity.this);
            mVerifyCodeEt.requestFocus();
        });
        mVerifyTipTv.setText(getString(R.string.sent_tip, mPhoneEdit.getEditValue()));
        countDownButtonHelper.start();
        // The back icon and isVerifying change together, so back now returns to the phone input
        // instead of closing.
        mCloseIv.setImageResource(R.drawable.ic_back_black);
        isVerifying = true;
    }

    private void showInputLayout() {
        animateOut(mVerifyLayout, mInputLayout, false, null);
        mCloseIv.setImageResource(R.drawable.ic_close_black);
        isVerifying = false;
        // The keyboard is closed only if it is showing.
        if (KeyboardUtils.isSoftInputShow(this)) {
            KeyboardUtils.forceCloseKeyboard(mVerifyCodeEt);
        }
    }

    /**
     * Slides both views horizontally by one screen width over 1000 ms. Forward moves out to the
     * left and brings in from the right; for example, with screenWidth 1080, out goes from 0 to
     * -1080 and in goes from 1080 to 0, and backward mirrors this. Both views stay visible during
     * the run; at the end out becomes GONE and callBack, if given, runs.
     */
    private void animateOut(View out, View in, boolean forward, CommonCallBack<Animator> callBack) {
        out.setVisibility(View.VISIBLE);
        in.setVisibility(View.VISIBLE);
        ObjectAnimator animatorIn = ObjectAnimator.ofFloat(out, "translationX", 0, (forward ? -1 : 1) * screenWidth);
        ObjectAnimator animatorOut = ObjectAnimator.ofFloat(in, "translationX", (forward ? 1 : -1) * screenWidth, 0);
        AnimatorSet outSet = new AnimatorSet();
        outSet.playTogether(animatorIn, animatorOut);
        outSet.setDuration(1000).start();
        outSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                out.setVisibility(View.GONE);
                in.setVisibility(View.VISIBLE);
                if (callBack != null) {
                    callBack.callback(animation);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Any non-empty reply is treated as the session token and stored before finishing with
     * RESULT_OK; an empty reply counts as failure and keeps the screen open.
     */
    private void login(String phone, String code) {
        HttpServerHolder.getInstance().getServer()
                .smsLogin(phone, code, smsVerifyToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<String>(getContext()) {
                    @Override
                    public void handleResponseData(String data) {
                        if (!TextUtils.isEmpty(data)) {
                            ToastUtil.success("登录成功");
                            GlobalNetDataHolder.getInstance().setToken(data);
                            Constants.IS_DOING_LOGIN = false;
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            ToastUtil.toast("登录失败，请稍后重试");
                        }
                    }
                });
    }

    private void sendMsg() {
        String phoneNumber = mPhoneEdit.getEditValue();
        // An empty number is stopped here, before any SMS request is made.
        if (StringUtils.isEmpty(phoneNumber)) {
            ToastUtil.warning("请输入手机号");
            return;
        }
        // On the success code the verify layout appears and the token is kept for login; any other
        // code logs and shows the helper's message and clears the token. 3000 is passed to the
        // helper as its last argument.
        mSmsAuthHelper.sendVerifyCode(smsCode, phoneNumber, ret -> {
            if (RET_CODE_SUCCESS.equals(ret.code)) {
                showVerifyLayout();
                smsVerifyToken = ret.smsVerifyToken;
            } else {
                Log.d("sendMsg", "error code = " + ret.getCode() + "\tmsg = " + ret.getMsg());
                ToastUtil.error("短信发送失败：" + ret.getMsg());
                smsVerifyToken = "";
            }
        }, 3000);
    }

    @Override
    public void onBackPressed() {
        // While verifying, back only returns to the phone input; otherwise the login flag is
        // cleared before the default back handling closes the screen.
        if (isVerifying) {
            showInputLayout();
        } else {
            Constants.IS_DOING_LOGIN = false;
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown and releases the helper so its timer no longer updates mCountDownTv
        // after destruction.
        countDownButtonHelper.cancel();
        countDownButtonHelper.recycle();
    }

    @Override
    public Tokens updateToken() {
        UpdateTokenRequest request = new UpdateTokenRequest(getPackageName(), AppUtil.SIGNATURE_MD5);
        Log.d("updateToken", "updateToken http request = " + request);
        String response = OkHttpUtils.post("https://miniapp.travelapp.example/login/getSmsAuthToken", request);
        if (TextUtils.isEmpty(response)) {
            return null;
        }
        // the response carries STS credentials, so its body is not logged
        Log.d("updateToken", "updateToken http result received");
        BaseResponse<UpdateTokenResponse> baseData;
        try {
            baseData = (BaseResponse<UpdateTokenResponse>) JsonUtil.fromJson(response, new TypeToken<BaseResponse<UpdateTokenResponse>>() {
            }.getType());
            if (baseData == null) {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
        if (baseData.success()) {
            Tokens tokens = new Tokens();
            UpdateTokenResponse tokenResponse = baseData.getData();
            tokens.setBizToken(tokenResponse.getBizToken());
            tokens.setStsToken(tokenResponse.getStsToken());
            tokens.setAccessKeyId(tokenResponse.getStsAccessKeyId());
            tokens.setAccessKeySecret(tokenResponse.getStsAccessKeySecret());
            tokens.setExpiredTimeMills(tokenResponse.getExpireTime());
            return tokens;
        } else {
            ToastUtil.error("短信模块初始化失败，请稍后再试");
            return null;
        }
    }
}
