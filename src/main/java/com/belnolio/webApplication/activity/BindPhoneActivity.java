/*
 * Binds a phone number to a third-party sign-in: onCreate reads the third-party request bean and
 * platform type from the intent, sets up the SMS auth helper, then the views. Tapping the code
 * button runs sendMsg, which asks the SMS SDK to send a code using the area code chosen in the
 * spinner; on success it keeps smsVerifyToken and starts the countdown. Tapping bind sends the
 * number, the typed code, that token, the platform type and the bean to smsLogin, and a non-empty
 * reply becomes the global token before the home screen opens. The activity is also the helper's
 * TokenUpdater, so the SDK calls updateToken to fetch its credentials over HTTP.
 */
package com.belnolio.webApplication.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.google.gson.reflect.TypeToken;
import com.nirvana.prd.sms.auth.SmsAuthHelper;
import com.nirvana.prd.sms.auth.TokenUpdater;
import com.nirvana.prd.sms.auth.Tokens;
import com.priredex.network.net.bean.GlobalNetDataHolder;
import com.belnolio.comon.base.BaseActivity;
import com.belnolio.comon.net.BaseResponse;
import com.belnolio.comon.net.ThirdPartyLoginRequestBean;
import com.belnolio.comon.rx.observer.BaseHttpObserver;
import com.belnolio.comon.util.AppUtil;
import com.belnolio.comon.util.JsonUtil;
import com.belnolio.comon.util.ToastUtil;
import com.belnolio.webApplication.R;
import com.belnolio.webApplication.net.HttpServerHolder;
import com.belnolio.webApplication.net.bean.UpdateTokenRequest;
import com.belnolio.webApplication.net.bean.UpdateTokenResponse;
import com.belnolio.webApplication.util.OkHttpUtils;
import com.belnolio.webApplication.validator.LengthValidator;
import com.xuexiang.xui.utils.CountDownButtonHelper;
import com.xuexiang.xui.widget.button.shadowbutton.ShadowButton;
import com.xuexiang.xui.widget.edittext.materialedittext.MaterialEditText;
import com.xuexiang.xui.widget.spinner.materialspinner.MaterialSpinner;
import com.xuexiang.xutil.common.StringUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 绑定账号
 */
public class BindPhoneActivity extends BaseActivity implements TokenUpdater {
    /**
     * 短信返回值，若"600000"，则发送成功
     */
    public static final String RET_CODE_SUCCESS = "600000";
    /**
     * Area code passed as the first argument of sendVerifyCode; starts at 86 and is replaced by
     * the spinner listener, e.g. selecting "+852" strips the plus and stores 852.
     */
    private int smsCode = 86;
    private MaterialSpinner phone_area;


    /**
     * 短信验证码
     */
    private MaterialEditText ed_yzm;
    /**
     * 获取验证码按钮
     */
    private TextView mCountDownTv;
    /**
     * 手机号输入框
     */
    private MaterialEditText mPhoneEdit;
    /**
     * 绑定按钮
     */
    private ShadowButton btn_bind;
    /**
     * 短信验证服务sdk核心类
     */
    private SmsAuthHelper mSmsAuthHelper;
    /**
     * 短信验证token
     */
    private String smsVerifyToken;
    /**
     * 用于短信验证码的按钮计时
     */
    private CountDownButtonHelper mSmsButtonHelper;
    /**
     * Both come from intent extras ("platformType" and "thireBean") and are forwarded unchanged to
     * smsLogin; they are null if the launching intent did not set them.
     */
    private String platformType;
    private ThirdPartyLoginRequestBean thirdPartybean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        thirdPartybean = (ThirdPartyLoginRequestBean) getIntent().getSerializableExtra("thireBean");
        platformType = getIntent().getStringExtra("platformType");
        // The SMS helper is built before the views. mPhoneEdit is assigned only in initPhoneEdit,
        // so the click handlers that read it depend on this call finishing in onCreate before any
        // tap.
        initSmsHelper();
        initView();
        initPhoneEdit();
    }

    /**
     * 初始化控件
     */
    private void initView() {
        btn_bind = findViewById(R.id.btn_bind);
        ed_yzm = findViewById(R.id.ed_yzm);
        // Accepts 4 to 6 characters, though bindAccout itself only checks that the field is
        // non-empty.
        ed_yzm.addValidator(new LengthValidator("请输入有效的验证码", 4, 6));

        //返回
        findViewById(R.id.iv_login_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        mCountDownTv = findViewById(R.id.tv_yzm);
        mCountDownTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendMsg();
            }
        });


        btn_bind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bindAccout();
            }
        });

        phone_area = findViewById(R.id.spinner_login_phone_area);
        phone_area.setOnItemSelectedListener(new MaterialSpinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(MaterialSpinner materialSpinner, int position, long id, Object item) {
                String city = (String) phone_area.getItems().get(position);
                try {
                    // Any item that does not parse as an integer after removing "+" falls back to
                    // 86 instead of keeping the previous choice.
                    smsCode = Integer.valueOf(city.replace("+", ""));
                } catch (Exception e) {
                    smsCode = 86;
                }
            }
        });

        /**
         * 点击发送验证码，按钮进行倒数计时
         */
        mSmsButtonHelper = new CountDownButtonHelper(mCountDownTv, 60, 1);
        mSmsButtonHelper.setOnCountDownListener(new CountDownButtonHelper.OnCountDownListener() {
            @Override
            public void onCountDown(int time) {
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
    }


    private void bindAccout() {
        String mobile = mPhoneEdit.getEditValue();
        // This local shadows the area-code field of the same name; here it is the typed
        // verification code.
        String smsCode = ed_yzm.getText().toString().trim();
        if (StringUtils.isEmpty(mobile)) {
            ToastUtil.warning("请输入手机号");
            return;
        }
        if (StringUtils.isEmpty(smsCode)) {
            ToastUtil.warning("请输入验证码");
            return;
        }
        // smsVerifyToken is null if no code was ever sent and "" after a failed send; both are
        // passed to smsLogin as they are.
        HttpServerHolder.getInstance().getServer()
                .smsLogin(mobile, smsCode, smsVerifyToken, platformType, thirdPartybean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<String>(getContext()) {
                    @Override
                    public void handleResponseData(String response) {
                        // A non-empty response string is taken as the session token and stored
                        // globally before navigating.
                        if (!TextUtils.isEmpty(response)) {
                            ToastUtil.success("登录成功");
                            GlobalNetDataHolder.getInstance().setToken(response);
                            Intent intent = new Intent(BindPhoneActivity.this, HomeActivity.class);
                            // CLEAR_TOP plus finish() removes this screen, so Back from home does
                            // not return to the binding form.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                        } else {
                            ToastUtil.toast("登录失败，请稍后重试");
                        }
                    }
                });

    }


    /**
     * 发送短信验证码
     */
    private void sendMsg() {
        String mobileNum = mPhoneEdit.getEditValue();
        if (StringUtils.isEmpty(mobileNum)) {
            ToastUtil.warning("请输入手机号");
            return;
        }
        // The callback reads ret.code against RET_CODE_SUCCESS; only on a match is a new token
        // kept and the countdown begun.
        mSmsAuthHelper.sendVerifyCode(smsCode, mobileNum, ret -> {
            if (RET_CODE_SUCCESS.equals(ret.code)) {
                smsVerifyToken = ret.smsVerifyToken;
                mSmsButtonHelper.start();
            } else {
                Log.e("sendMsg", "error code = " + ret.getCode() + "\tmsg = " + ret.getMsg());
                ToastUtil.error("短信发送失败：" + ret.getMsg());
                // Cleared so a token from an earlier successful send is not submitted with a code
                // from a failed one.
                smsVerifyToken = "";
            }
        }, 3000L);
    }


    /**
     * 初始化短信验证服务的相关代码
     * 1.初始化SdkHelper
     * 2.设置凭证更新器
     */
    private void initSmsHelper() {

        mSmsAuthHelper = new SmsAuthHelper(this, "YOUR_SMS_AUTH_APP_ID");
        /*
         * 凭证更新器，需要实现对应接口，在接口中完成更新的网络请求并将返回的凭证信息返回
         */
        mSmsAuthHelper.setTokenUpdater(this);
    }

    /**
     * 电话号码输入框相关代码：
     * 添加手机号长度校验
     */
    private void initPhoneEdit() {
        mPhoneEdit = findViewById(R.id.et_login_phone_input);
        // Min and max of 11 mean the number must be exactly 11 characters.
        mPhoneEdit.addValidator(new LengthValidator("请输入有效的手机号", 11, 11));//必须是11位
    }

    @Override
    public Tokens updateToken() {
        String url = "https://api.example/login/getSmsAuthToken";
        UpdateTokenRequest updateTokenRequest = new UpdateTokenRequest(getPackageName(), AppUtil.SIGNATURE_MD5, 2);
        Log.d("updateToken", "updateToken http request = " + updateTokenRequest);
        // Returns the response body as a string, which is then parsed as a BaseResponse wrapping
        // UpdateTokenResponse.
        String token = OkHttpUtils.post(url, updateTokenRequest);
        if (TextUtils.isEmpty(token)) {
            return null;
        }
        // 返回内容包含访问凭证，不写入日志
        Log.d("updateToken", "updateToken http result received");
        BaseResponse<UpdateTokenResponse> baseResponse;
        try {
            baseResponse = (BaseResponse<UpdateTokenResponse>) JsonUtil.fromJson(token,
                    new TypeToken<BaseResponse<UpdateTokenResponse>>() {
                    }.getType());
            if (baseResponse == null) {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
        if (baseResponse.success()) {
            Tokens tokens = new Tokens();
            UpdateTokenResponse data = baseResponse.getData();
            tokens.setBizToken(data.getBizToken());
            tokens.setStsToken(data.getStsToken());
            tokens.setAccessKeyId(data.getStsAccessKeyId());
            tokens.setAccessKeySecret(data.getStsAccessKeySecret());
            tokens.setExpiredTimeMills(data.getExpireTime());
            return tokens;
        }
        ToastUtil.error("短信模块初始化失败，请稍后再试");
        return null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the running countdown and releases the helper so its timer does not keep updating
        // the view after destroy.
        mSmsButtonHelper.cancel();
        mSmsButtonHelper.recycle();
    }

    @Override
    protected boolean needTranslucentStatusBar() {
        return true;
    }
}
