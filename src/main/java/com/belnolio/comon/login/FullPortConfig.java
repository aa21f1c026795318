/*
 * Sets up a full-screen portrait phone-number one-key login authorization page through the
 * PhoneNumberAuthHelper handed to BaseUIConfig. configAuthPage first removes any XML and view
 * registrations already on the helper. It then adds custom WeChat and QQ buttons and finally sets
 * the page's AuthUIConfig. Both buttons start third-party login through ShareUtils only when
 * OneKeyLoginUtil reports the agreement box as checked; otherwise they show a warning toast. The
 * class acts through the inherited mAuthHelper and mActivity, which the constructor supplies to
 * the base class.
 */
package com.belnolio.comon.login;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;

import com.mobile.auth.gatewayauth.AuthRegisterViewConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.CustomInterface;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.belnolio.common.R;
import com.belnolio.comon.util.OneKeyLoginUtil;
import com.belnolio.comon.util.ShareUtils;
import com.belnolio.comon.util.ToastUtil;

/*
 *授权页自定义配置：全屏竖屏
 */
public class FullPortConfig extends BaseUIConfig {
    private final String TAG = "全屏竖屏样式";

    /**
     * The activity passed here is the one the button handlers hand to ShareUtils.LoginThird as
     * mActivity.
     */
    public FullPortConfig(Activity activity, PhoneNumberAuthHelper authHelper) {
        super(activity, authHelper);
    }

    /**
     * Each call rebuilds the whole page in a fixed order: clear the old registrations, register
     * the two buttons, then apply the UI config.
     */
    @Override
    public void configAuthPage() {

        // Clearing first stops views registered by an earlier configuration from staying on the
        // page alongside the ones added below.
        mAuthHelper.removeAuthRegisterXmlConfig();
        mAuthHelper.removeAuthRegisterViewConfig();

        //注册布局
        mAuthHelper.addAuthRegistViewConfig("login_wechat", new AuthRegisterViewConfig.Builder()
                .setView(initWeChatView(136))
                .setRootViewId(0)
                .setCustomInterface(new CustomInterface() {
                    @Override
                    public void onClick(Context context) {
                        // The tap is ignored unless the agreement box is checked. An unchecked box
                        // only raises the custom_toast warning, and no login starts.
                        if (OneKeyLoginUtil.getInstance().isChecked()) {
                            ShareUtils.LoginThird(mActivity, SHARE_MEDIA.WEIXIN,null);
                        } else {
                            ToastUtil.warning(R.string.custom_toast);
                        }
                    }
                })
                .build());

        // This button is gated the same way as the WeChat button but starts QQ login. Both views
        // are built with the same argument 136 and root view id 0.
        mAuthHelper.addAuthRegistViewConfig("login_qq", new AuthRegisterViewConfig.Builder()
                .setView(initQQView(136))
                .setRootViewId(0)
                .setCustomInterface(new CustomInterface() {
                    @Override
                    public void onClick(Context context) {
                        if (OneKeyLoginUtil.getInstance().isChecked()) {
                            ShareUtils.LoginThird(mActivity, SHARE_MEDIA.QQ,null);
                        } else {
                            ToastUtil.warning(R.string.custom_toast);
                        }
                    }
                })
                .build());

        // On SDK_INT 26 the page uses SCREEN_ORIENTATION_BEHIND and follows the activity beneath
        // it; any other level, for example 28, gets SENSOR_PORTRAIT. This is the only computed
        // value in the config below. The vertical offsets place the items top to bottom: logo 70,
        // slogan 190, number field 256, login button 310 and switch text 384.
        int screenOrientation=Build.VERSION.SDK_INT == 26 ? ActivityInfo.SCREEN_ORIENTATION_BEHIND : ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;

        //授权页UI配置
        mAuthHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                // ===== 应用隐私协议 =====
                .setAppPrivacyOne("《用户协议》", "https://cdn.app.example/user_agreement.html")
                .setAppPrivacyTwo("《隐私政策》", "https://cdn.app.example/dynamic/privacy.html")

                // ===== 授权页隐藏项 =====
                .setSwitchAccHidden(false)
                .setLogBtnToastHidden(true)

                // ===== 状态栏 =====
                .setNavColor(Color.parseColor("#ffffff"))
                .setStatusBarColor(Color.parseColor("#ffffff"))

                // ===== H5 页样式 =====
                .setNavReturnImgPath("ic_back_black")
                .setWebViewStatusBarColor(Color.parseColor("#ffffff"))
                .setWebNavColor(Color.parseColor("#ffffff"))
                .setWebNavReturnImgPath("ic_back_black")
                .setWebNavTextColor(Color.parseColor("#333333"))
                .setLightColor(true)
                .setWebNavTextSizeDp(20)

                // ===== 页面背景 =====
                .setPageBackgroundPath("white")

                // ===== 页面动画 =====
                .setAuthPageActIn("in_activity", "out_activity")
                .setAuthPageActOut("in_activity", "out_activity")

                // ===== 隐私政策布局 =====
                .setVendorPrivacyPrefix("《").setVendorPrivacySuffix("》")
                .setPrivacyBefore("我已阅读并同意途悦的")
                .setPrivacyEnd("，并授权途悦使用该途悦账号信息(如昵称、头像、收货地址)进行统一管理")
                .setProtocolGravity(Gravity.START)

                // ===== 隐私字体样式 =====
                .setPrivacyTextSizeDp(12)
                .setAppPrivacyColor(Color.parseColor("#333333"), Color.parseColor("#F75D1F"))

                .setCheckedImgPath("bg_checkbox_check_green")
                // ===== LOGO =====
                .setLogoImgPath("ic_launcher")

                .setLogoOffsetY(70)

                // ===== 手机号部分 =====
                .setNumFieldOffsetY(256)
                .setNumberSizeDp(18)
                .setNumberColor(Color.parseColor("#262626"))

                // ===== 登录按钮 =====
                .setSloganOffsetY(190)
                .setLogBtnBackgroundPath("login_btn_bg")
                .setLogBtnOffsetY(310)
                .setLogBtnText("本机号码一键登录/注册")
                .setLogBtnHeight(50)

                // ===== 切换登录方式 =====
                .setSwitchOffsetY(384)
                .setSwitchAccText("切换登录方式")
                .setSwitchAccTextColor(Color.parseColor("#666666"))
                .setSwitchAccTextSizeDp(13)

                // ===== 屏幕方向 =====
                .setScreenOrientation(screenOrientation)

                .create());
    }



}
