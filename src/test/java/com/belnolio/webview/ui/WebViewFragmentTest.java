package com.belnolio.webview.ui;

import static com.belnolio.webApplication.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.belnolio.comon.Constants;
import com.belnolio.comon.base.BaseFragmentActivity;
import com.belnolio.comon.util.DoubleUtils;
import com.belnolio.comon.util.OneKeyLoginUtil;
import com.belnolio.comon.util.SPUtils;
import com.belnolio.map.activity.LocationActivity;
import com.belnolio.webApplication.AppTestSupport;
import com.belnolio.webApplication.R;
import com.belnolio.webApplication.activity.home.HomeActivity;
import com.belnolio.webApplication.activity.login.LoginActivity;
import com.belnolio.webApplication.activity.splash.SplashActivity;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.priredex.network.net.bean.GlobalNetDataHolder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class WebViewFragmentTest {

    /** Launcher (consent agreed) → Home, once the one-key login set-up Home starts (on a worker thread) has run. */
    public static HomeActivity startApp() throws Exception {
        // a new process: the start-activity guard's last time (static, while each test's clock starts anew) is unset
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        // normal permissions, granted on install
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        SPUtils.getInstance().setBooleanValue(RuntimeEnvironment.getApplication(), "private_protocol", "is_showed", true);
        HomeActivity home = AppTestSupport.launchHome().setup().get();
        Field config = OneKeyLoginUtil.class.getDeclaredField("mUIConfig");
        config.setAccessible(true);
        idleUntil(() -> {
            try {
                return config.get(OneKeyLoginUtil.getInstance()) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
        return home;
    }

    /** Taps the view and builds the web page host it starts. */
    public static BaseFragmentActivity open(HomeActivity home, int viewId) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        home.findViewById(viewId).performClick();
        return Robolectric.buildActivity(BaseFragmentActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    /** The 待支付 orders page of a user who signs in once the app has started: Home → Mine tab → 待支付. */
    public static BaseFragmentActivity openOrderPage() throws Exception {
        HomeActivity home = startApp();
        GlobalNetDataHolder.getInstance().setToken(AppTestSupport.backend().login("13800000001"));
        home.findViewById(R.id.activity_main_5).performClick();
        idleUntil(() -> home.findViewById(R.id.ll_mine_waiting_pay) != null);
        return open(home, R.id.ll_mine_waiting_pay);
    }

    /** The platform WebView the page runs in (inside the X5 stand-in). */
    public static WebView web(BaseFragmentActivity host) {
        return find(host.findViewById(R.id.fragment_activity_container));
    }

    private static WebView find(View view) {
        if (view instanceof WebView) return (WebView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = find(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** What the page's script would do a moment later: _dsbridge.call(method, args) on the object the WebView was given. */
    public static String js(BaseFragmentActivity host, String method, String args) throws Exception {
        // past the 600 ms the app's start-activity guard (DoubleUtils) drops repeats within
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        Object bridge = shadowOf(web(host)).getJavascriptInterface("_dsbridge");
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        return (String) call.invoke(bridge, method, args);
    }

    /** The last script the app ran in the page. */
    private static String lastScript(BaseFragmentActivity host) {
        String script = shadowOf(web(host)).getLastEvaluatedJavascript();
        return script == null ? "" : script;
    }

    @Before
    public void setUp() throws Exception {
        AppTestSupport.backend();
        GlobalNetDataHolder.init(RuntimeEnvironment.getApplication());
        GlobalNetDataHolder.getInstance().clear();
    }

    @After
    public void tearDown() {
        AppTestSupport.settle();
        GlobalNetDataHolder.getInstance().clear();
        PhoneNumberAuthHelper.setSimNumberForTest(null);
    }

    /** J29: the Mine tab's 待支付 opens the orders H5 page, whose script reads the token through the bridge. */
    @Test
    public void ordersPageOpensAndReadsTheToken() throws Exception {
        BaseFragmentActivity host = openOrderPage();
        assertEquals(Constants.getOrderListH5Url("0", "1"), shadowOf(web(host)).getLastLoadedUrl());
        assertTrue(web(host).getSettings().getJavaScriptEnabled());
        String token = GlobalNetDataHolder.getInstance().getToken();
        assertEquals("{\"code\":0,\"data\":\"" + token + "\"}", js(host, "getTokenSyn", "{}"));
    }

    /** isLoggingSyn and isLoginSyn both answer whether a token is held. */
    @Test
    public void loginStateAnswers() throws Exception {
        BaseFragmentActivity host = openOrderPage();
        assertEquals("{\"code\":0,\"data\":true}", js(host, "isLoggingSyn", "{}"));
        assertEquals("{\"code\":0,\"data\":true}", js(host, "isLoginSyn", "{}"));
        GlobalNetDataHolder.getInstance().clear();
        assertEquals("{\"code\":0,\"data\":false}", js(host, "isLoggingSyn", "{}"));
        assertEquals("{\"code\":0,\"data\":false}", js(host, "isLoginSyn", "{}"));
    }

    /** nativeLoginAsyn while signed out: one-key login with the SIM's number, then updateToken into the page. */
    @Test
    public void nativeLoginSignsInAndUpdatesThePagesToken() throws Exception {
        PhoneNumberAuthHelper.setSimNumberForTest("13955550015");
        BaseFragmentActivity host = open(startApp(), R.id.txt_search);
        js(host, "nativeLoginAsyn", "{\"data\":{},\"_dscbstub\":\"login\"}");
        idleUntil(() -> GlobalNetDataHolder.getInstance().getToken() != null && lastScript(host).contains("updateToken"));
        String token = GlobalNetDataHolder.getInstance().getToken();
        assertTrue(lastScript(host), lastScript(host).contains("\\\"" + token + "\\\""));
    }

    /**
     * nativeLoginAsyn with no SIM: the SMS login screen opens for a result in the page's own task (a
     * new-task start would have its result cancelled at once), and signing in there puts the new
     * token into the page.
     */
    @Test
    public void nativeLoginWithoutOneKeySignsInOnTheLoginScreenAndUpdatesThePagesToken() throws Exception {
        BaseFragmentActivity host = open(startApp(), R.id.txt_search);
        js(host, "nativeLoginAsyn", "{\"data\":{},\"_dscbstub\":\"login\"}");
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(0, started.intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);

        Map<String, String> smsCodes = AppTestSupport.backend().smsCodes();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, started.intent).setup().get();
        ((TextView) login.findViewById(R.id.et_login_phone_input)).setText("13766660021");
        login.findViewById(R.id.check_login_agreement).performClick();
        login.findViewById(R.id.btn_login_send_msg_code).performClick();
        idleUntil(() -> smsCodes.containsKey("13766660021")
                && login.findViewById(R.id.ll_login_code).getVisibility() == View.VISIBLE);
        ViewGroup cells = login.findViewById(R.id.et_login_verify_code);
        for (int i = 0; i < cells.getChildCount(); i++) {
            if (cells.getChildAt(i) instanceof EditText) {
                ((EditText) cells.getChildAt(i)).setText(smsCodes.get("13766660021"));
            }
        }
        idleUntil(login::isFinishing);
        shadowOf(host).receiveResult(started.intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        String token = GlobalNetDataHolder.getInstance().getToken();
        idleUntil(() -> lastScript(host).contains("updateToken"));
        assertTrue(lastScript(host), lastScript(host).contains("\\\"" + token + "\\\""));
    }

    /** The page's navigation calls: device info (marks the page loaded: back goes to the page), dial, map, home, toast, journey, back. */
    @Test
    public void pageCallsOpenWhatTheyName() throws Exception {
        BaseFragmentActivity host = openOrderPage();
        js(host, "deviceInfoAsyn", "{\"data\":{},\"_dscbstub\":\"dev\"}");
        idleUntil(() -> lastScript(host).contains("dev("));
        assertTrue(lastScript(host), lastScript(host).matches(".*dev\\(\\{\"code\":0,\"data\":\\{\"navHeight\":\\d+,\"navTop\":\\d+}}\\).*"));
        host.onBackPressed();
        idleUntil(() -> lastScript(host).contains("navigateBack"));
        assertFalse(host.isFinishing());

        js(host, "makePhoneCall", "{\"data\":\"4008001234\"}");
        Intent dial = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4008001234", dial.getDataString());
        js(host, "openLocation", "{\"data\":{\"name\":\"九寨沟\",\"lat\":33.26,\"lng\":103.92}}");
        Intent map = shadowOf(host).getNextStartedActivity();
        assertEquals(LocationActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("{\"name\":\"九寨沟\",\"lat\":33.26,\"lng\":103.92}", map.getStringExtra("INTENT_KEY_DATA"));
        js(host, "goHomePage", "{\"data\":{}}");
        Intent home = shadowOf(host).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(0, home.getIntExtra("INTENT_KEY_DATA", -1));
        js(host, "showToast", "{\"data\":\"已复制\"}");
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());

        js(host, "openDsp", "{\"data\":{\"dspId\":\"d7\",\"orderId\":\"OD20240002\"}}");
        Intent journey = shadowOf(host).getNextStartedActivity();
        assertEquals(2, journey.getIntExtra("INTENT_KEY_DATA", -1));
        assertEquals("{\"dspId\":\"d7\",\"orderId\":\"OD20240002\"}", journey.getStringExtra("RESULT_KEY_DATA"));
        assertTrue(host.isFinishing());

        BaseFragmentActivity again = Robolectric.buildActivity(BaseFragmentActivity.class, host.getIntent()).setup().get();
        js(again, "navigateBack", "{\"data\":{}}");
        assertTrue(again.isFinishing());
    }

    /** A JS alert dismissed with the back key still answers the page, whose script waits for it. */
    @Test
    public void alertDismissedByTheBackKeyAnswersThePage() throws Exception {
        BaseFragmentActivity host = openOrderPage();
        JsResult result = new JsResult(answered -> { });
        shadowOf(web(host)).getWebChromeClient().onJsAlert(web(host), "", "已保存", result);
        ShadowDialog.getLatestDialog().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(result).wasCancelled());
    }
}
