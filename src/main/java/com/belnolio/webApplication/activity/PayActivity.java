/*
 * Payment page for an order passed in the launching intent: it shows the price and a countdown to
 * the pay deadline, lets the user pick one payment method, and starts WeChat or Alipay payment.
 * handleIntent reads the order and starts the timer, whose ticks keep the pay button enabled and
 * whose end disables it. pay() asks the server for payment parameters on an IO thread and hands
 * them to PayUtil on the main thread. Outcomes go back to the web page through
 * WebJavaScriptPresenter.invokeCallback with code 1 for success, 0 for failure and 2 when the user
 * leaves.
 */
package com.belnolio.webApplication.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.belnolio.comon.base.BaseActivity;
import com.belnolio.comon.net.AliPayEntity;
import com.belnolio.comon.net.WeChatInfoRequest;
import com.belnolio.comon.net.WeChatPayEntity;
import com.belnolio.comon.rx.observer.BaseHttpObserver;
import com.belnolio.comon.util.LogUtil;
import com.belnolio.comon.util.PayUtil;
import com.belnolio.comon.util.ToastUtil;
import com.belnolio.webApplication.R;
import com.belnolio.webApplication.net.HttpServerHolder;
import com.belnolio.webApplication.view.dialog.BaseDialogFragment;
import com.belnolio.webApplication.view.dialog.CommonDialog;
import com.belnolio.webApplication.view.dialog.ViewHolder;
import com.belnolio.webview.javascript.WebJavaScriptPresenter;
import com.xuexiang.xui.widget.actionbar.TitleBar;
import com.xuexiang.xui.widget.button.SmoothCheckBox;
import com.xuexiang.xui.widget.button.shadowbutton.ShadowButton;
import com.xuexiang.xui.widget.layout.XUILinearLayout;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.DecimalFormat;

public class PayActivity extends BaseActivity {
    public static final String INTENT_KEY_PRICE = "intent_key_price";
    public static final String INTENT_KEY_ORDER_ID = "intent_key_order_id";
    private SmoothCheckBox weChatCheckBox;
    private TextView priceTv;
    private TextView txt_remaining_time;
    private String price;
    private String orderId;
    /**
     * Order data from the intent and the source of price and orderId, which stay null when it is
     * absent.
     */
    private WeChatInfoRequest info;
    /**
     * Kept so onDestroy can stop the ticks that would otherwise keep writing to this page's views.
     */
    private CountDownTimer countDownTimer;
    private SmoothCheckBox check_ali_pay, check_yunsf_pay;
    private ShadowButton payBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);

        TitleBar titleBar = findViewById(R.id.title_pay);
        titleBar.setLeftClickListener(v -> onBackPressed());

        priceTv = findViewById(R.id.tv_pay_price);
        txt_remaining_time = findViewById(R.id.txt_remaining_time);
        weChatCheckBox = findViewById(R.id.check_wechat_pay);
        XUILinearLayout llYsf = findViewById(R.id.ll_ysf);
        llYsf.setVisibility(View.GONE);
        //新增支付宝，云闪付checkBox
        check_ali_pay = findViewById(R.id.check_ali_pay);
        check_yunsf_pay = findViewById(R.id.check_yunsf_pay);
        payBtn = findViewById(R.id.btn_pay);
        // Must run after the views are looked up, because it sets priceTv and the timer it starts
        // writes to txt_remaining_time and payBtn.
        handleIntent();
        // WeChat is the preselected method.
        weChatCheckBox.setChecked(true);
        // Each of the three click handlers flips its own box and clears the other two, so at most
        // one method is checked; clicking a checked box leaves none checked, which pay() rejects
        // with a toast.
        weChatCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                weChatCheckBox.setChecked(!weChatCheckBox.isChecked());
                check_ali_pay.setChecked(false);
                check_yunsf_pay.setChecked(false);
            }
        });
        check_ali_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check_ali_pay.setChecked(!check_ali_pay.isChecked());
                weChatCheckBox.setChecked(false);
                check_yunsf_pay.setChecked(false);
            }
        });
        check_yunsf_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check_yunsf_pay.setChecked(!check_yunsf_pay.isChecked());
                weChatCheckBox.setChecked(false);
                check_ali_pay.setChecked(false);
            }
        });
        payBtn.setOnClickListener(v -> pay());
    }

    private void handleIntent() {
        // Without an intent nothing is read and no timer starts.
        if (getIntent() == null) return;
        info = (WeChatInfoRequest) getIntent().getSerializableExtra("INTENT_KEY_DATA");
        if (info != null) {
            price = info.getPrice();
            priceTv.setText(price);
            orderId = info.getOrderId();
            // Default window of 15 minutes, 900000 ms, used when no pay time is given or it fails
            // to parse.
            long time = 15 * 60 * 1000;
            if (!TextUtils.isEmpty(info.getPayTime())) {
                try {
                    // The pay time is read as an absolute deadline in epoch milliseconds, and the
                    // countdown is its distance from now: a deadline 600000 ms ahead gives a
                    // ten-minute timer.
                    long extime = Long.parseLong(info.getPayTime());
                    long now = System.currentTimeMillis();
                    time = extime - now;
                    LogUtil.d("JavaScript", "extime = " + extime + "now:" + now);
                } catch (Exception e) {
                    // keep the default countdown when the pay time can't be parsed
                }
            }
            // A deadline already passed gives zero or negative time, and CountDownTimer then calls
            // onFinish at once, so the pay button starts disabled.
            countDownTimer = new CountDownTimer(time, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    String dateDiff = formatDateTime(millisUntilFinished);
                    txt_remaining_time.setText(String.format(getString(R.string.pay_remaining_time_str), dateDiff));
                    txt_remaining_time.setVisibility(View.VISIBLE);
                    // Re-enabled on every tick, so the button stays usable for as long as time
                    // remains.
                    payBtn.setEnabled(true);
                    payBtn.setAlpha(1.0f);
                }

                @Override
                public void onFinish() {
                    txt_remaining_time.setText(String.format(getString(R.string.pay_remaining_time_str), "00:00:00"));
                    txt_remaining_time.setVisibility(View.GONE);
                    // When time runs out the button is disabled and dimmed, blocking payment for
                    // an expired order.
                    payBtn.setEnabled(false);
                    payBtn.setAlpha(0.3f);
                    cancel();
                }
            }.start();
        }
    }

    public static String formatDateTime(long timeMillis) {
        StringBuilder sb = new StringBuilder();
        // Whole seconds only; leftover milliseconds are dropped before splitting into days, hours,
        // minutes and seconds.
        long time = timeMillis / 1000;  //总秒数
        long day = time / (24 * 60 * 60);  //天
        long hour = (time % (24 * 60 * 60)) / (60 * 60); //小时
        long minute = (time % (60 * 60)) / 60;  //分钟
        long second = time % 60;            //秒
        // Pads each part to at least two digits.
        DecimalFormat format = new DecimalFormat("00");
        // Hours appear only from one hour up: 3723000 ms gives 3723 s, so hour 1, minute 2, second
        // 3 and "01:02:03", while 125000 ms gives "02:05". Days choose the long form but are not
        // printed.
        if (day > 0 || hour > 0) {
            sb.append(format.format(hour));
            sb.append(":");
            sb.append(format.format(minute));
            sb.append(":");
            sb.append(format.format(second));
        } else {
            sb.append(format.format(minute));
            sb.append(":");
            sb.append(format.format(second));
        }
        return sb.toString();
    }

    @Override
    protected boolean needTranslucentStatusBar() {
        return true;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Stops the timer before the page goes away so no tick or finish touches its views
        // afterwards.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent closes this page rather than showing another order in it.
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back never closes the page directly; it first asks through a dialog.
        finishpage();
    }

    private void finishpage() {
        CommonDialog.newInstance().setLayoutId(R.layout.dialog_finish_pay).setConvertListener(new CommonDialog.ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, BaseDialogFragment dialog) {
                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                };
                // This button only closes the dialog, keeping the user on the page to pay.
                holder.getView(R.id.but_comit_pay).setOnClickListener(listener);
                View.OnClickListener listener1 = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Leaving reports code 2 to the web page before the page closes.
                        WebJavaScriptPresenter.invokeCallback(WebJavaScriptPresenter.ActionType.pay, 2);
                        finish();
                    }
                };
                holder.getView(R.id.but_cancel).setOnClickListener(listener1);
            }
        }).setMargin(30).setOutCancel(true).setDimAmout(0.5f)
                .setGravity(Gravity.CENTER)
                .show(getSupportFragmentManager());
    }

    private void pay() {
        // With no method selected, no request is sent.
        if (!weChatCheckBox.isChecked() && !check_ali_pay.isChecked() && !check_yunsf_pay.isChecked()) {
            ToastUtil.error("请选择支付方式");
            return;
        }
        if (weChatCheckBox.isChecked()) {
            // The request runs on an IO thread and its result is handled on the main thread, where
            // PayUtil and the toasts run.
            HttpServerHolder.getInstance().getServer().getWechatPayInfo(orderId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseHttpObserver<WeChatPayEntity>(this) {
                        @Override
                        public void handleResponseData(WeChatPayEntity data) {
                            // A null response leaves the page open. WeChat answers at
                            // WXPayEntryActivity, which reports the result to the web page.
                            if (data != null) {
                                PayUtil.weChatPay(data);
                            } else {
                                ToastUtil.error("支付失败，请稍后重试");
                            }
                        }
                    });
        } else if (check_ali_pay.isChecked()) {
            /**
             * 支付宝支付
             */
            HttpServerHolder.getInstance().getServer().getaliPayInfo(orderId, price)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseHttpObserver<AliPayEntity>(this) {

                        @Override
                        public void handleResponseData(AliPayEntity data) {
                            if (data != null) {
                                // Only the order string from the server response is passed to
                                // PayUtil for the Alipay call.
                                PayUtil.aliPay(PayActivity.this, data.getOrderStr(), false, new PayUtil.AlipayCallBack() {
                                    @Override
                                    public void callBack(PayUtil.PayResult result) {
                                        String resultInfo = result.getResult();//获取系统返回的资息
                                        String resultStatus = result.getResultStatus(); //获取系统返回的回码
                                        // 判断resultStatus 为9000则代表支付成功
                                        if (TextUtils.equals(resultStatus, "9000")) {
                                            ToastUtil.success("支付成功");
                                            WebJavaScriptPresenter.invokeCallback(WebJavaScriptPresenter.ActionType.pay, 1);
                                        } else {
                                            WebJavaScriptPresenter.invokeCallback(WebJavaScriptPresenter.ActionType.pay, 0);
                                            ToastUtil.error("支付失败");
                                        }
                                        // Runs for every Alipay result, so the page closes after
                                        // success or failure alike.
                                        finish();
                                    }
                                });
                            } else {
                                // A null response keeps the page open so the user can try again.
                                ToastUtil.error("支付失败，请稍后重试");
                            }
                        }
                    });
        } else if (check_yunsf_pay.isChecked()) {

        }
    }
}
