/*
 * Opens the app's login, home, pay and bind-phone screens through Activity classes held in static
 * fields, so shared code can navigate without naming the app's screens. registerLoginActivityClass
 * must run before any start method, because each one builds its Intent from those fields. The
 * logout variant asks for confirmation, runs the caller's callback and then opens login. The
 * one-argument variant opens login at once and waits for a result.
 */
package com.belnolio.comon.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.belnolio.comon.Constants;
import com.belnolio.comon.net.ThirdPartyLoginRequestBean;
import com.belnolio.comon.net.WeChatInfoRequest;
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog;

/**
 * 用来打开已注册的Activity
 * <br>比如登录、主页、支付
 * <p>
 */
public class ActivityUtil {

    /**
     * Static and filled only by registerLoginActivityClass; each stays null until then.
     */
    private static Class<? extends Activity> mLoginActivityClass;
    private static Class<? extends Activity> mHomeActivityClass;
    private static Class<? extends Activity> mPayActivity;
    private static Class<? extends Activity> mBindPhoneActivity;

    //注册活动类
    public static void registerLoginActivityClass(Class<? extends Activity> loginActivityClass,
                                                  Class<? extends Activity> homeActivityClass,
                                                  Class<? extends Activity> payActivity,
                                                  Class<? extends Activity> bindPhoneActivity) {
        mLoginActivityClass = loginActivityClass;
        mHomeActivityClass = homeActivityClass;
        mBindPhoneActivity = bindPhoneActivity;
        mPayActivity = payActivity;
    }

    public static void startBindPhoneActivity(Activity activity, String platformType, ThirdPartyLoginRequestBean bean) {
        Intent intent = new Intent(activity, mBindPhoneActivity);
        intent.putExtra("thireBean", bean);
        intent.putExtra("platformType", platformType);
        // With CLEAR_TOP, if the bind-phone screen already runs in the task, the Activities above
        // it are finished rather than a second copy being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    /**
     * 退出登录，到登录
     *
     * @param activity
     */
    public static void startLoginActivity(Activity activity, MaterialDialog.SingleButtonCallback callback) {
        DialogUtil.showConfirmDialog(activity, "提示", "是否登出账号",
                "登出", (materialDialog, dialogAction) -> {
                    // A null callback is allowed, and the callback runs before the login screen
                    // starts.
                    if (callback != null) {
                        callback.onClick(materialDialog, dialogAction);
                    }
                    Intent intent = new Intent(activity, mLoginActivityClass);
                    activity.startActivity(intent);
                }, "取消");
    }

    /**
     * 用来跳转到登录页
     * <p>
     * 不弹窗直接跳转
     *
     * @param activity
     */
    public static void startLoginActivity(Activity activity) {
        Intent intent = new Intent(activity, mLoginActivityClass);
        // CLEAR_TOP closes screens above an existing login screen; the result comes back to the
        // caller's onActivityResult under INTENT_REQUEST_CODE_LOGIN.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivityForResult(intent, Constants.INTENT_REQUEST_CODE_LOGIN);
    }

    public static void startHomeActivity(Activity activity) {
        Intent mainActivityIntent = new Intent(activity, mHomeActivityClass);
        // Passes 0 as the main id under the same key that the three-argument overload fills with
        // mainId.
        mainActivityIntent.putExtra(Constants.INTENT_KEY_DATA, 0);
        activity.startActivity(mainActivityIntent);
    }

    /**
     * 跳转主页面
     *
     * @param context
     * @param resultData 附带的结果数据
     * @param mainId     主界面的id
     */
    public static void startHomeActivity(Context context, String resultData, int mainId) {
        Intent mainActivityIntent = new Intent(context, mHomeActivityClass);
        mainActivityIntent.putExtra(Constants.INTENT_KEY_DATA, mainId);
        // A null or empty resultData adds no extra, so the home screen sees the key absent rather
        // than empty.
        if (!TextUtils.isEmpty(resultData)) {
            mainActivityIntent.putExtra(Constants.RESULT_KEY_DATA, resultData);
        }
        context.startActivity(mainActivityIntent);
    }

    /**
     * 跳转支付页
     *
     * @param activity 上下文
     */
    public static void startPayActivity(Activity activity, WeChatInfoRequest weChatInfoRequest) {
        Intent payActivityIntent = new Intent(activity, mPayActivity);
        // The request is stored under the literal key "INTENT_KEY_DATA", which the pay screen must
        // use to read it back.
        payActivityIntent.putExtra("INTENT_KEY_DATA", weChatInfoRequest);
        activity.startActivity(payActivityIntent);
    }

}
