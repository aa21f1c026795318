/*
 * Changes the account's phone number, using an SMS verification helper to send the code.
 * initSmsHelper sets up the country-code spinner and a token updater that fetches SMS credentials
 * from the app server. initCountDown wires the send-code button, which calls getCode, and getCode
 * stores the smsVerifyToken the helper returns. Submitting sends the number, the typed code and
 * that token to updateMemberMobile. On a true reply the activity returns result code 101 with the
 * number under "value", then closes.
 */
package com.belnolio.webApplication.fragment.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.gson.reflect.TypeToken;
import com.nirvana.prd.sms.auth.SmsAuthHelper;
import com.nirvana.prd.sms.auth.Tokens;
import com.belnolio.comon.base.BaseFragment;
import com.belnolio.comon.net.BaseResponse;
import com.belnolio.comon.rx.observer.BaseHttpObserver;
import com.belnolio.comon.util.AppUtil;
import com.belnolio.comon.util.JsonUtil;
import com.belnolio.comon.util.ToastUtil;
import com.belnolio.comon.util.ValidateUtils;
import com.belnolio.webApplication.R;
import com.belnolio.webApplication.net.HttpServerHolder;
import com.belnolio.webApplication.net.bean.SmsLoginRequest;
import com.belnolio.webApplication.net.bean.UpdateTokenRequest;
import com.belnolio.webApplication.net.bean.UpdateTokenResponse;
import com.belnolio.webApplication.util.OkHttpUtils;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.button.CountDownButton;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xui.widget.spinner.materialspinner.MaterialSpinner;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class AccountBindMobileFragment extends BaseFragment {

    private TitleBar title_bar;

    private CountDownButton countDownButton;
    private EditText et_inout_mobile;
    private EditText et_inout_code;
    private RoundButton but_submit;

    /**
     * Return code that getCode treats as a successful send; any other code counts as a failure.
     */
    public final static String RET_CODE_SUCCESS = "600000";
    /**
     * Null until the first send finishes; it holds the helper's token after a success and "" after
     * a failure, and is sent as-is on submit.
     */
    private String smsVerifyToken;
    private SmsAuthHelper mSmsAuthHelper;
    private MaterialSpinner spinner_mobile;
    /**
     * Country calling code passed to sendVerifyCode; it defaults to 86 and follows the spinner's
     * selection.
     */
    private int smsCode = 86;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup root, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_account_bind_mobile, root, false);
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtils.setStatusBarLightMode(getActivity());
        title_bar = mRootView.findViewById(R.id.title_bar);
        countDownButton = mRootView.findViewById(R.id.cdb_code);
        et_inout_mobile = mRootView.findViewById(R.id.et_inout_mobile);
        et_inout_code = mRootView.findViewById(R.id.et_inout_code);
        but_submit = mRootView.findViewById(R.id.but_submit);
        spinner_mobile = mRootView.findViewById(R.id.spinner_mobile);
        title_bar.setLeftClickListener(v -> onBackPress());

        //提交
        but_submit.setOnClickListener(v -> {
            String mobile = et_inout_mobile.getText().toString();
            if (!ValidateUtils.isMobilPhone(mobile)) {
                ToastUtil.toast("请输入正确的手机号！");
                return;
            }
            String code = et_inout_code.getText().toString();
            if (!ValidateUtils.isVerificationCode(code)) {
                ToastUtil.toast("请输入正确的验证码！");
                return;
            }
            sendEmailCode();
        });

        // The helper is created before the send-code button is wired, so a click always finds
        // mSmsAuthHelper set.
        initSmsHelper();
        initCountDown();
    }

    private void initCountDown() {
        // Starts disabled; the watcher below enables it once the field holds a valid mobile
        // number.
        countDownButton.setEnabled(false);
        countDownButton.setClickable(false);
        countDownButton.setOnClickListener(v -> {
            String mobile = et_inout_mobile.getText().toString();
            // Re-checks the number at click time and turns the countdown off when it fails, so no
            // code is sent.
            if (!ValidateUtils.isMobilPhone(mobile)) {
                ToastUtil.toast("请输入正确的手机号！");
                countDownButton.setEnableCountDown(false);
                return;
            }
            getCode(et_inout_mobile.getText().toString());
        });
        et_inout_mobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Enabled, clickable and countdown always move together with the number's
                // validity.
                boolean isMobile = ValidateUtils.isMobilPhone(s.toString());
                if (isMobile) {
                    countDownButton.setEnabled(true);
                    countDownButton.setClickable(true);
                    countDownButton.setEnableCountDown(true);
                } else {
                    countDownButton.setEnabled(false);
                    countDownButton.setClickable(false);
                    countDownButton.setEnableCountDown(false);
                }
            }
        });
    }

    private void initSmsHelper() {
        spinner_mobile.setOnItemSelectedListener((spinner, position, id, item) -> {
            // Strips "+" and parses the rest; e.g. "+852" gives 852, and any entry that cannot be
            // parsed falls back to 86.
            String code = (String) spinner_mobile.getItems().get(position);
            try {
                smsCode = Integer.parseInt(code.replace("+",""));
            } catch (Exception e) {
                smsCode = 86;
            }
        });
        mSmsAuthHelper = new SmsAuthHelper(requireContext(), "YOUR_SMS_AUTH_APP_ID");
        // When the helper needs credentials, this builds a request from the package name and the
        // app signature MD5 and posts it synchronously. It parses the reply as a
        // BaseResponse<UpdateTokenResponse>. It returns null for an empty body, a parse failure, a
        // null result or an unsuccessful response.
        mSmsAuthHelper.setTokenUpdater(() -> {
            UpdateTokenRequest request = new UpdateTokenRequest(
                    requireActivity().getPackageName(),
                    AppUtil.SIGNATURE_MD5);
            Log.d("updateToken", "updateToken http request = " + request);
            // 向应用服务器请求短信认证凭证
            String responseData = OkHttpUtils.post("https://api.example/login/getSmsAuthToken",request);
            if (TextUtils.isEmpty(responseData)){
                return null;
            }
            Log.d("updateToken", "updateToken http result received");
            BaseResponse<UpdateTokenResponse> response;
            try {
                response = JsonUtil.fromJson(responseData,
                        (new TypeToken<BaseResponse<UpdateTokenResponse>>(){}).getType());
                if (response == null) {
                    return null;
                }
            } catch (Exception e) {
                return null;
            }
            // An unsuccessful response also shows an error toast before returning null.
            if (!response.success()){
                ToastUtil.error("短信模块初始化失败，请稍后再试");
                return null;
            }
            // Copies each credential field from the response into the Tokens object the helper
            // consumes, including the expiry time.
            Tokens tokens = new Tokens();
            UpdateTokenResponse data = response.getData();
            tokens.setBizToken(data.getBizToken());
            tokens.setStsToken(data.getStsToken());
            tokens.setAccessKeyId(data.getStsAccessKeyId());
            tokens.setAccessKeySecret(data.getStsAccessKeySecret());
            tokens.setExpiredTimeMills(data.getExpireTime());
            return tokens;
        });
    }

    private void getCode(String phone) {
        // Sends the code for the selected country code and number; the callback replaces
        // smsVerifyToken on every result, so a failed resend clears an earlier token.
        mSmsAuthHelper.sendVerifyCode(smsCode,phone, ret -> {
            if (RET_CODE_SUCCESS.equals(ret.code)) {
                smsVerifyToken = ret.smsVerifyToken;
            } else {
                // Failures are logged with the helper's code and message, and the message is also
                // shown to the user.
                Log.d("sendMsg", "error code = " + ret.getCode() + "\tmsg = "
                        + ret.getMsg());
                ToastUtil.error("短信发送失败：" + ret.getMsg());
                smsVerifyToken = "";
            }
        },3000);

    }

    //发起手机号更换
    private void sendEmailCode() {
        // Bundles the typed number, the typed code and the token from the last send; the token is
        // null if no send has completed.
        SmsLoginRequest request = new SmsLoginRequest();
        request.setPhoneNumber(et_inout_mobile.getText().toString());
        request.setSmsCode(et_inout_code.getText().toString());
        request.setSmsToken(smsVerifyToken);

        HttpServerHolder.getInstance()
                    .getServer()
                    .updateMemberMobile(request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseHttpObserver<Boolean>(getActivity(),false) {
                @Override
                public void handleResponseData(Boolean result) {
                    // Only an explicit true closes the screen; a false or null reply leaves it
                    // open with no message.
                    if (Boolean.TRUE.equals(result)) {
                        ToastUtil.toast("更换成功");
                        Intent intent = new Intent();
                        intent.putExtra("value", et_inout_mobile.getText().toString());
                        // Result code 101 and the "value" extra are how the calling activity
                        // receives the new number.
                        requireActivity().setResult(101, intent);
                        onBackPress();
                    }
                }

                @Override
                public boolean handleError(Throwable e) {
                    return super.handleError(e);
                }
            });
    }

    /**
     * Finishes the host activity unless it is already finishing, then defers to the base class.
     */
    @Override
    public boolean onBackPress() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().finish();
        }
        return super.onBackPress();
    }
}
