/*
 * Runs the SMS verification step of account cancellation for the logged-in user's mobile number,
 * read from GlobalNetDataHolder. Tapping the verification text asks SmsAuthHelper to send a code.
 * A success code from the helper stores smsVerifyToken and starts a 60-second countdown that
 * disables the text. The next button checks that both the token and the typed code exist. It then
 * sends the user id, phone and code to the cancellation endpoint. Any boolean result, or any error
 * as false, opens AccountCancellationResultFragment with cancell_flag and finishes this activity.
 * The class is also the helper's TokenUpdater: updateToken posts the package name and signature to
 * a server and maps the reply into Tokens.
 */
package com.belnolio.webApplication.fragment.cancellation;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.res.ResourcesCompat;

import com.google.gson.reflect.TypeToken;
import com.nirvana.prd.sms.auth.SmsAuthHelper;
import com.nirvana.prd.sms.auth.TokenUpdater;
import com.nirvana.prd.sms.auth.Tokens;
import com.priredex.network.net.bean.GlobalNetDataHolder;
import com.belnolio.comon.base.BaseFragment;
import com.belnolio.comon.base.BaseFragmentActivity;
import com.belnolio.comon.net.BaseResponse;
import com.belnolio.comon.rx.observer.BaseHttpObserver;
import com.belnolio.comon.util.AppUtil;
import com.belnolio.comon.util.JsonUtil;
import com.belnolio.comon.util.LogUtil;
import com.belnolio.comon.util.ToastUtil;
import com.belnolio.webApplication.R;
import com.belnolio.webApplication.net.HttpServerHolder;
import com.belnolio.webApplication.net.bean.UpdateTokenRequest;
import com.belnolio.webApplication.net.bean.UpdateTokenResponse;
import com.belnolio.webApplication.net.bean.UserInfo;
import com.belnolio.webApplication.util.OkHttpUtils;
import com.xuexiang.xui.utils.CountDownButtonHelper;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;
import com.xuexiang.xutil.common.StringUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * @description:短信验证
 */
public class AccountCancellationVerificationFragment extends BaseFragment implements TokenUpdater {
    /**
     * Input holding the typed verification code, read when the user submits.
     */
    private AppCompatEditText edYzm;
    /**
     * 成功码
     */
    public static final String RET_CODE_SUCCESS = "600000";
    /**
     * Created in initSmsHelper from onViewCreated; getSMS depends on it being set.
     */
    private SmsAuthHelper mSmsAuthHelper;
    /**
     * Empty or null until a send succeeds; cleared again when a send fails, which blocks
     * submission.
     */
    private String smsVerifyToken;
    private String phoneNumber;
    /**
     * Drives the resend countdown; it is cancelled and recycled in onDestroyView.
     */
    private CountDownButtonHelper countDownButtonHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_accout_cancell_two, container, false);
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtils.setStatusBarLightMode(getActivity());
        initTitleBar();
        initSmsHelper();
    }

    /**
     * 初始化短信服务
     */
    private void initSmsHelper() {
        mSmsAuthHelper = new SmsAuthHelper(getContext(), "FC100000158702033");
        // Registers this fragment so the helper can obtain credentials through updateToken.
        mSmsAuthHelper.setTokenUpdater(this);
    }
    @Override
    protected void initView() {
        UserInfo userInfo = (UserInfo) GlobalNetDataHolder.getInstance().getUserInfo();
        TextView tv_phone=mRootView.findViewById(R.id.tv_bind_phone);
        edYzm=mRootView.findViewById(R.id.ed_yzm);
        // The same number is shown, used as the SMS target and sent with the cancellation request.
        phoneNumber=userInfo.getMobile();

        tv_phone.setText(phoneNumber);
        RoundButton mButnext = mRootView.findViewById(R.id.but_next);
        mButnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendCancellationAccount();
            }
        });
        TextView txt_yzm=mRootView.findViewById(R.id.tv_verification);
        txt_yzm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSMS();
            }
        });
        // Counts from 60 seconds in steps of 1, so onCountDown receives 60, 59 and so on, and then
        // onFinished runs.
        countDownButtonHelper=new CountDownButtonHelper(txt_yzm,60,1);
        countDownButtonHelper.setOnCountDownListener(new CountDownButtonHelper.OnCountDownListener() {
            @Override
            public void onCountDown(int time) {
                // Disabling the text during the countdown stops a second send until it finishes.
                txt_yzm.setEnabled(false);
                txt_yzm.setTextColor(ResourcesCompat.getColor(getResources(),
                        R.color.color_gray_a5, null));
                txt_yzm.setText(getString(R.string.sent_count_str, time));
            }

            @Override
            public void onFinished() {
                // Re-enables sending and shows the resend label in the accent color.
                txt_yzm.setEnabled(true);
                txt_yzm.setTextColor(ResourcesCompat.getColor(getResources(),
                        R.color.color_orange_f7, null));
                txt_yzm.setText("重新发送");
            }
        });
    }

    /**
     * 发送验证码并获取sms_verify_token
     */
    private void getSMS() {

        // 86 is the country calling code. The token from the callback must be held before the typed
        // code is sent with the user id and phone.
        mSmsAuthHelper.sendVerifyCode(86, phoneNumber, ret -> {
            // Only the success code stores the token and starts the countdown; any other code logs
            // it, shows the message and clears the token.
            if (RET_CODE_SUCCESS.equals(ret.code)) {
                smsVerifyToken = ret.smsVerifyToken;
                countDownButtonHelper.start();
            } else {
                Log.d("sendMsg", "error code = " + ret.getCode() + "\tmsg = " + ret.getMsg());
                ToastUtil.error("短信发送失败：" + ret.getMsg());
                // Clearing the token stops a token from an earlier send from passing the submit
                // check.
                smsVerifyToken = "";
            }
        }, 3000);
    }

    /**
     *获取提交注销验证
     *
     */
    private void sendCancellationAccount(){
         // Trimmed, so a code of only spaces counts as empty.
         String smscode=edYzm.getText().toString().trim();
        // Both values are required; the same prompt appears even when only the typed code is
        // missing.
        if(StringUtils.isEmpty(smsVerifyToken)||StringUtils.isEmpty(smscode)){
            ToastUtil.toast("请先获取验证码");
            return;
        }

        // The request runs on the io scheduler and results arrive on the main thread, where the
        // handlers start activities.
        HttpServerHolder.getInstance().getServer()
                .getCancellationAccount(GlobalNetDataHolder.getInstance().getUserInfo().getUserId(),phoneNumber,smscode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseHttpObserver<Boolean>(getContext()) {
                    @Override
                    public void handleResponseData(Boolean data) {
                        LogUtil.d("ddddddddddddddddddd","data:"+data);
                        // Passes the server's boolean straight through as the result screen's
                        // outcome.
                        startResult(data);
                    }

                    // Every error is shown as a failed cancellation instead of keeping the user on
                    // this screen.
                    @Override
                    public boolean handleError(Throwable error) {
                        //注销失败
                        Intent intent= BaseFragmentActivity.getIntent(getContext(), AccountCancellationResultFragment.class, true);
                        intent.putExtra("cancell_flag",false);
                        startActivity(intent);
                        getActivity().finish();
                        return true;
                    }
                });
    }
    /**
     * Opens the result screen with the outcome as cancell_flag and finishes this activity, so back
     * does not return to verification.
     */
    private void startResult(Boolean succ){
        Intent intent= BaseFragmentActivity.getIntent(getContext(), AccountCancellationResultFragment.class, true);
        intent.putExtra("cancell_flag",succ.booleanValue());
        startActivity(intent);
        requireActivity().finish();

    }
    /**
     * Stops the countdown so its callbacks do not touch the destroyed view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        countDownButtonHelper.cancel();
        countDownButtonHelper.recycle();
    }
    private void initTitleBar(){
        TitleBar titleBar = mRootView.findViewById(R.id.title_bar);
        titleBar.setLeftClickListener(view -> {
            onBackPress();
        });
    }

    /**
     * Finishes the hosting activity if still alive, then returns the base class result.
     */
    @Override
    public boolean onBackPress() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().finish();
        }
        return super.onBackPress();
    }

    /**
     * Called by SmsAuthHelper for credentials. It returns null when the reply is empty, fails to
     * parse, parses to null or is not a success. Otherwise it copies the five credential fields
     * from the response into Tokens.
     */
    @Override
    public Tokens updateToken() {
        //构建获取Token的请求
        UpdateTokenRequest updateTokenRequest = new UpdateTokenRequest(getActivity().getPackageName(),
                AppUtil.SIGNATURE_MD5, 2);
        // The request carries the package name, the signature constant and a type value of 2.
        Log.d("updateToken", "updateToken http request = " + updateTokenRequest);
        //请求远程服务拿到配置
        String result = OkHttpUtils.post("https://miniapp.service.example/login/getSmsAuthToken", updateTokenRequest);
        if (TextUtils.isEmpty(result)) {
            return null;
        }
        Log.d("updateToken", "updateToken http result received");
        BaseResponse<UpdateTokenResponse> baseResponse = null;
        try {
            //解析json
            baseResponse = JsonUtil.fromJson(result,
                    new TypeToken<BaseResponse<UpdateTokenResponse>>() {
                    }.getType());
            if (baseResponse == null) {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
        // The response's stsAccessKeyId and stsAccessKeySecret go into the access key fields, and
        // expireTime becomes the expiry in milliseconds.
        if (baseResponse.success()) {
            Tokens tokens = new Tokens();
            UpdateTokenResponse updateTokenResponse = baseResponse.getData();
            tokens.setBizToken(updateTokenResponse.getBizToken());
            tokens.setStsToken(updateTokenResponse.getStsToken());
            tokens.setAccessKeyId(updateTokenResponse.getStsAccessKeyId());
            tokens.setAccessKeySecret(updateTokenResponse.getStsAccessKeySecret());
            tokens.setExpiredTimeMills(updateTokenResponse.getExpireTime());
            return tokens;
        }
        // A reply that parses but reports failure also warns the user before returning null.
        ToastUtil.error("短信模块初始化失败，请稍后再试");
        return null;
    }
}
