/*
 * Binds an email address to the account in two server calls. Tapping the countdown button requests
 * a code for the typed address, and the server's reply is kept in emailCaptchaKey. Submitting
 * sends the address, the typed code and that key in a BindEmailRequest. A text watcher keeps the
 * send-code button enabled only while the field holds a valid address. On a true reply the
 * activity returns result code 100 with the address under "value", then closes.
 */
package com.belnolio.webApplication.fragment.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.belnolio.comon.base.BaseFragment;
import com.belnolio.comon.rx.observer.BaseHttpObserver;
import com.belnolio.comon.util.ToastUtil;
import com.belnolio.comon.util.ValidateUtils;
import com.belnolio.webApplication.R;
import com.belnolio.webApplication.net.HttpServerHolder;
import com.belnolio.webApplication.net.bean.BindEmailRequest;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.button.CountDownButton;
import com.xuexiang.xui.widget.button.roundbutton.RoundButton;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class AccountBindEmailFragment extends BaseFragment {

    private TitleBar title_bar;

    private CountDownButton countDownButton;
    private EditText et_inout_email;
    private EditText et_inout_code;
    private RoundButton but_submit;
    //保存邮箱验证码的key
    private String emailCaptchaKey = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup root, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_account_bind_email, root, false);
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        StatusBarUtils.setStatusBarLightMode(getActivity());
        title_bar = mRootView.findViewById(R.id.title_bar);
        countDownButton = mRootView.findViewById(R.id.cdb_code);
        et_inout_email = mRootView.findViewById(R.id.et_inout_email);
        et_inout_code = mRootView.findViewById(R.id.et_inout_code);
        but_submit = mRootView.findViewById(R.id.but_submit);
        title_bar.setLeftClickListener(v -> onBackPress());
        //发送验证码
        countDownButton.setEnabled(false);
        countDownButton.setClickable(false);
        countDownButton.setOnClickListener(v -> {
            String email = et_inout_email.getText().toString();
            // Re-checks the address at click time and turns the countdown off when it fails, so no
            // code request is made.
            if (!ValidateUtils.isEmail(email)) {
                ToastUtil.toast("请输入正确的邮箱地址！");
                countDownButton.setEnableCountDown(false);
                return;
            }
            getEmailCode();
        });

        //输入邮箱
        et_inout_email.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                boolean isEmail = ValidateUtils.isEmail(s.toString());
                if (isEmail) {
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

        //提交
        but_submit.setOnClickListener(v -> {
            // Both fields must pass validation before any request is sent; the first failure shows
            // its own message and stops.
            String email = et_inout_email.getText().toString();
            if (!ValidateUtils.isEmail(email)) {
                ToastUtil.toast("请输入正确的邮箱地址！");
                return;
            }
            String code = et_inout_code.getText().toString();
            if (!ValidateUtils.isVerificationCode(code)) {
                ToastUtil.toast("请输入正确的验证码！");
                return;
            }
            sendEmailCode();
        });
    }

    //获取邮箱验证码
    private void getEmailCode() {
        // The typed address is appended to the request path. The call runs on the IO scheduler and
        // its result arrives on the main thread, where the returned string becomes the captcha
        // key.
        HttpServerHolder.getInstance()
                .getServer()
                .getEmailKey("https://api.example/user/sendEmail/" + et_inout_email.getText().toString())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseHttpObserver<String>(getActivity(),false) {
                @Override
                public void handleResponseData(String result) {
                    emailCaptchaKey = result;
                }

                @Override
                public boolean handleError(Throwable e) {
                    return super.handleError(e);
                }
            });
    }

    //发起绑定
    private void sendEmailCode() {
        // The code is parsed as an int, relying on the submit handler having checked it with
        // isVerificationCode first.
        BindEmailRequest request = new BindEmailRequest();
        request.setEmail(et_inout_email.getText().toString());
        request.setEmailCaptchaCode(Integer.parseInt(et_inout_code.getText().toString()));
        request.setEmailCaptchaKey(emailCaptchaKey);
        HttpServerHolder.getInstance()
                    .getServer()
                    .bindEmail(request)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new BaseHttpObserver<Boolean>(getActivity(),false) {
                @Override
                public void handleResponseData(Boolean result) {
                    // Only an explicit true closes the screen; a false or null reply leaves it
                    // open with no message.
                    if (Boolean.TRUE.equals(result)) {
                        ToastUtil.toast("绑定成功");
                        Intent intent = new Intent();
                        intent.putExtra("value", et_inout_email.getText().toString());
                        // Result code 100 and the "value" extra are how the calling activity
                        // receives the newly bound address.
                        requireActivity().setResult(100, intent);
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
