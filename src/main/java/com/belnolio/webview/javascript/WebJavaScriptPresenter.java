/*
 * Bridges an embedded web page to native code. Query methods answer straight from
 * GlobalNetDataHolder. UI requests become an ActionType plus a string payload, which is passed to
 * the host's WebJsCallBack. Async calls either complete their handler at once or, for payment,
 * park it in the static mHandlers map until the host calls invokeCallback. Most object parameters
 * are cast to JSONObject, so the page must send JSON objects to those methods.
 */
package com.belnolio.webview.javascript;

import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.priredex.network.net.bean.GlobalNetDataHolder;
import com.belnolio.comon.net.WeChatInfoRequest;
import com.belnolio.comon.util.JsonUtil;
import com.belnolio.comon.util.SizeUtil;
import com.belnolio.webview.bridge.CompletionHandler;
import com.xuexiang.xui.utils.StatusBarUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WebJavaScriptPresenter implements WebJavaScriptInterface {
    private final FragmentActivity mActivity;
    /**
     * The map is static and keyed by action, so all presenters share it and it holds at most one
     * pending handler per action. A newer pay request overwrites an older, uncompleted one.
     */
    public static Map<ActionType, CompletionHandler> mHandlers = new HashMap<>();
    /**
     * May be null; every dispatch checks it first.
     */
    private final WebJsCallBack mCallBack;

    public WebJavaScriptPresenter(FragmentActivity activity, WebJsCallBack callBack) {
        mActivity = activity;
        mCallBack = callBack;
    }

    /**
     * These values are the commands sent to the host and the keys for pending handlers in
     * mHandlers.
     */
    public enum ActionType {
        hideTab,
        showTab,
        login,
        back,
        homePage,
        mapLocation,
        pay,
        init,
        openDsp,
        makePhoneCall,
        getSpmParam
    }

    @JavascriptInterface
    public String testSyn(Object msg) {
        return msg + "［syn call］";
    }

    @Override
    @JavascriptInterface
    public boolean selectImage(Object params) {
        return false;
    }

    @Override
    @JavascriptInterface
    public void showToast(String message) {
        Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
    }

    @JavascriptInterface
    @Override
    public String getTokenSyn(Object o) {
        Log.d("JavaScript", "getTokenSyn start");
        return GlobalNetDataHolder.getInstance().getToken();

    }

    @JavascriptInterface
    @Override
    public String getAppSpmParam(Object o) {
        String spm = GlobalNetDataHolder.getInstance().getAppSpmParam();
        Log.d("JavaScript", "getAppSpmParam: " + spm);
        return spm;
    }

    @Override
    @JavascriptInterface
    public void changeTab(Object o) {
        // optBoolean gives false when isHide is absent, so a missing flag shows the tab bar.
        boolean isHide = ((JSONObject) o).optBoolean("isHide");
        if (mCallBack != null) {
            // This callback runs on the bridge thread. Only nativeLoginAsyn switches to
            // runOnUiThread, so the host must handle threading for the other actions.
            mCallBack.callBack(isHide ? ActionType.hideTab : ActionType.showTab, "");
        }
    }

    @JavascriptInterface
    @Override
    public void deviceInfoAsyn(Object o, CompletionHandler<JSONObject> handler) {
        Log.d("JavaScript", "deviceInfoAsyn start");
        // Converts the status bar height from px to dp and adds a fixed 45 dp bar. For example, a
        // 24 dp status bar gives navTop 24 and navHeight 69.
        int dp = SizeUtil.px2dp(StatusBarUtils.getStatusBarHeight(mActivity));
        int navHeight = 45;
        navHeight += dp;
        JSONObject json = new JSONObject();
        try {
            json.put("navHeight", navHeight);
            json.put("navTop", dp);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d("JavaScript", "deviceInfoAsyn end return = " + json);
        // The handler completes before the host receives init, so the page has the layout values
        // first.
        handler.complete(json);
        if (mCallBack != null) {
            mCallBack.callBack(ActionType.init, "");
        }
    }

    @JavascriptInterface
    @Override
    public boolean isLoginSyn(Object o) {
        Log.d("JavaScript", "isLoginSyn start");
        // A non-empty token counts as logged in; both null and an empty token give false.
        return !TextUtils.isEmpty(GlobalNetDataHolder.getInstance().getToken());

    }

    @JavascriptInterface
    @Override
    public boolean isLoggingSyn(Object o) {
        Log.d("JavaScript", "isLoggingSyn start");
        return !TextUtils.isEmpty(GlobalNetDataHolder.getInstance().getToken());
    }

    @JavascriptInterface
    @Override
    public void nativeLoginAsyn(Object o, CompletionHandler<Boolean> handler) {
        Log.d("JavaScript", "nativeLoginAsyn start");
        if (mCallBack != null) {
            // Login is only posted to the UI thread. The handler below completes right away with
            // the token state at call time, not with the login result.
            mActivity.runOnUiThread(() -> mCallBack.callBack(ActionType.login, ""));
        }

        boolean isLog = !TextUtils.isEmpty(GlobalNetDataHolder.getInstance().getToken());
        handler.complete(isLog);

    }

    @Override
    @JavascriptInterface
    public void setTabBarIsHiden(Object params) {
        Log.d("JavaScript", "setTabBarIsHiden start param = " + params.toString());
        // This method reads the key isHidden, while changeTab reads isHide.
        boolean isHiden = ((JSONObject) params).optBoolean("isHidden");
        if (mCallBack != null) {
            mCallBack.callBack(isHiden ? ActionType.hideTab : ActionType.showTab, "");
        }
    }

    @JavascriptInterface
    @Override
    public void navigateBack(Object o) {
        Log.d("JavaScript", "navigateBack start param = " + o.toString());
        if (mCallBack != null) {
            mCallBack.callBack(ActionType.back, "");
        }
    }

    @JavascriptInterface
    @Override
    public void goHomePage(Object o) {
        Log.d("JavaScript", "goHomePage start param = " + o.toString());
        if (mCallBack != null) {
            mCallBack.callBack(ActionType.homePage, "");
        }
    }

    @JavascriptInterface
    @Override
    public void openLocation(Object o) {
        Log.d("JavaScript", "openLocation start param = " + o.toString());
        JSONObject json = (JSONObject) o;
        if (mCallBack != null) {
            // The whole JSON object is forwarded as a string for the host to parse.
            mCallBack.callBack(ActionType.mapLocation, json.toString());
        }
    }

    @JavascriptInterface
    @Override
    public void openDsp(Object o) {
        JSONObject json = (JSONObject) o;
        if (mCallBack != null) {
            Log.d("JavaScript", json.toString());
            mCallBack.callBack(ActionType.openDsp, json.toString());
        }
    }

    @JavascriptInterface
    @Override
    public void makePhoneCall(Object o) {
        if (mCallBack != null) {
            Log.d("JavaScript", o + "");
            // o + "" turns a null argument into the string "null" instead of throwing.
            mCallBack.callBack(ActionType.makePhoneCall, o + "");
        }
    }

    @Override
    @JavascriptInterface
    public void nativePayAsyn(Object params, CompletionHandler<Integer> handler) {
        Log.d("JavaScript", "nativePayAsyn start param = " + params.toString());
        JSONObject json = (JSONObject) params;
        String orderId = "";
        String totalAmount = "";
        String expirationTime = "";
        // opt returns null when orderId is absent, and then all three fields stay empty.
        Object o = json.opt("orderId");
        // orderId 可能是字符串，也可能是包含订单信息的对象
        if (o instanceof String) {
            orderId = (String) o;
            totalAmount = json.optString("totalAmount");
            expirationTime = json.optString("expirationTime");
        } else if (o instanceof JSONObject) {
            JSONObject obj = (JSONObject) o;
            orderId = obj.optString("orderId");
            totalAmount = obj.optString("price");
            expirationTime = obj.optString("expirationTime");
        }
        WeChatInfoRequest request = new WeChatInfoRequest(orderId);
        request.setPrice(totalAmount);
        request.setPayTime(expirationTime);
        // The handler is stored before the host is notified, so an invokeCallback triggered by
        // that notification finds it.
        mHandlers.put(ActionType.pay, handler);

        if (mCallBack != null) {
            mCallBack.callBack(ActionType.pay, JsonUtil.toJson(request));
        }
    }

    public interface WebJsCallBack {
        void callBack(ActionType action, String params);
    }

    public static <T> void invokeCallback(ActionType id, Object result) {
        // Removing the entry means each stored handler completes at most once. A repeat result, or
        // an action with no pending handler, is dropped. The raw types let any result object
        // through unchecked.
        CompletionHandler completionHandler = mHandlers.remove(id);
        if (completionHandler != null) {
            completionHandler.complete(result);
        }
    }

}
