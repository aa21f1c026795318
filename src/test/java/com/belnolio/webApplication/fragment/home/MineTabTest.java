/*
 * Robolectric tests of the Mine tab in HomeActivity: the header's nickname and unread badge,
 * one-key login, the order entries, customer service and the function-list items, all against
 * AppTestSupport's backend. setUp empties GlobalNetDataHolder, so every test starts signed out.
 * openMineAs signs in by storing a backend token there before the tab opens. openMineTab launches
 * Home, selects the tab and waits until it has settled. unreadCount asks the backend directly over
 * OkHttp, so the badge can be compared with the server's own count.
 */
package com.belnolio.webApplication.fragment.home;

import static com.belnolio.webApplication.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnolio.comon.Constants;
import com.belnolio.comon.base.BaseFragmentActivity;
import com.belnolio.comon.util.OneKeyLoginUtil;
import com.belnolio.comon.util.SPUtils;
import com.belnolio.webApplication.AppTestSupport;
import com.belnolio.webApplication.R;
import com.belnolio.webApplication.activity.home.HomeActivity;
import com.belnolio.webApplication.activity.splash.SplashActivity;
import com.belnolio.webApplication.fragment.SettingFragment;
import com.belnolio.webApplication.fragment.vlog.VlogOwnerListFragment;
import com.belnolio.webview.ui.WebViewFragment;
import com.google.gson.JsonParser;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.priredex.network.net.bean.GlobalNetDataHolder;
import com.xuexiang.xui.widget.grouplist.XUICommonListItemView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.backend();
        // The holder is initialised before clear, so each test starts with no token.
        GlobalNetDataHolder.init(RuntimeEnvironment.getApplication());
        GlobalNetDataHolder.getInstance().clear();
    }

    @After
    public void tearDown() {
        AppTestSupport.settle();
        // Removes the SIM number set by the one-key test so that later tests see none.
        PhoneNumberAuthHelper.setSimNumberForTest(null);
    }

    /** From the launcher (consent agreed) to Home, then the Mine tab; waits for the one-key login set-up Home starts. */
    public static ActivityController<HomeActivity> openMineTab() {
        SPUtils.getInstance().setBooleanValue(RuntimeEnvironment.getApplication(), "private_protocol", "is_showed", true);
        ActivityController<HomeActivity> home =
                AppTestSupport.launchHome().setup();
        // Taps the bottom-bar button that shows the fragment tagged "fragment3".
        home.get().findViewById(R.id.activity_main_5).performClick();
        // The wait covers three things: OneKeyLoginUtil's private UI config is set, the Mine
        // fragment exists and is not hidden, and its view model's dismiss-dialog LiveData holds a
        // value.
        idleUntil(() -> oneKeyPageConfigured() && mine(home.get()) != null && !mine(home.get()).isHidden()
                // the tab's first unread-count answer is in (a late "not signed in" answer would drop a new login)
                && mine(home.get()).getMViewModel().getLoadingChange().getDismissDialog().getValue() != null);
        return home;
    }

    /** The Mine tab's fragment, under the tag MainFragmentTabUtils gives tab 3. */
    public static MineFragment mine(HomeActivity home) {
        return (MineFragment) home.getSupportFragmentManager().findFragmentByTag("fragment3");
    }

    private static boolean oneKeyPageConfigured() {
        try {
            // Reads the private field by reflection. If the field is missing or inaccessible, the
            // test fails with an AssertionError instead of waiting forever.
            Field config = OneKeyLoginUtil.class.getDeclaredField("mUIConfig");
            config.setAccessible(true);
            return config.get(OneKeyLoginUtil.getInstance()) != null;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void oneKeyLoginWithTheSimsNumberShowsTheUser() {
        // Set before the tab opens so the one-key login set-up sees this number.
        PhoneNumberAuthHelper.setSimNumberForTest("13955550001");
        HomeActivity home = openMineTab().get();
        TextView name = home.findViewById(R.id.tv_mine_nick_name);
        assertEquals(home.getString(R.string.nick_name_default), name.getText().toString());

        name.performClick();
        // After the tap the header shows "user" followed by the SIM number.
        idleUntil(() -> "user13955550001".equals(name.getText().toString()));
    }

    /** Signs the user of this phone in (as a previous session would have), then opens the Mine tab. */
    private HomeActivity openMineAs(String phone) throws Exception {
        // The backend's login returns a token. Storing it before opening makes the tab load as
        // that user.
        GlobalNetDataHolder.getInstance().setToken(AppTestSupport.backend().login(phone));
        return openMineTab().get();
    }

    /** The unread count the backend gives this token. */
    private static int unreadCount(String token) throws Exception {
        // Posts an empty JSON body with the token in the Authentication header and reads the
        // integer under "data".
        Request request = new Request.Builder().url(AppTestSupport.backend().url() + "app/message/getImMsgCount")
                .header("Authentication", token).post(RequestBody.create("{}", MediaType.get("application/json"))).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject().get("data").getAsInt();
        }
    }

    private static View item(HomeActivity home, String title) {
        ViewGroup list = home.findViewById(R.id.glv_mine_function_list);
        // Only direct children of the function list are checked. An unknown title fails with an
        // AssertionError rather than returning null.
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (child instanceof XUICommonListItemView
                    && title.equals(((XUICommonListItemView) child).getTextView().getText().toString())) return child;
        }
        throw new AssertionError("no item " + title);
    }

    @Test
    public void headerShowsTheSignedInUserAndTheUnreadBadge() throws Exception {
        HomeActivity home = openMineAs("13800000001");
        int unread = unreadCount(GlobalNetDataHolder.getInstance().getToken());
        TextView name = home.findViewById(R.id.tv_mine_nick_name);
        TextView badge = home.findViewById(R.id.txt_notification_num);
        idleUntil(() -> "traveler1001".equals(name.getText().toString()));
        // With unread > 0 the badge must show that exact number; with 0 it must be GONE.
        idleUntil(() -> unread > 0 ? badge.getVisibility() == View.VISIBLE && badge.getText().toString().equals("" + unread)
                : badge.getVisibility() == View.GONE);
    }

    @Test
    public void orderEntriesOpenTheOrderListPageWithTheirStatus() throws Exception {
        HomeActivity home = openMineAs("13955550002");
        // The three arrays are parallel: index 1, for example, pairs the waiting-pay entry with
        // "?status=0&key=1" and the label "待支付".
        int[] entries = {R.id.ll_order_all, R.id.ll_mine_waiting_pay, R.id.ll_mine_waiting_use, R.id.ll_mine_used, R.id.ll_mine_all};
        String[] queries = {"?status=-1&key=-1", "?status=0&key=1", "?status=1&key=3", "?status=2&key=4", "?status=3&key=5"};
        String[] words = {"全部订单", "待支付", "待使用", "已使用", "退款/售后"};
        for (int i = 0; i < entries.length; i++) {
            ViewGroup entry = home.findViewById(entries[i]);
            assertEquals(words[i], ((TextView) entry.getChildAt(0)).getText().toString());
            entry.performClick();
            // Each click's Intent is taken before the next click, so every entry is checked
            // against its own page.
            Intent page = shadowOf(home).getNextStartedActivity();
            assertEquals(WebViewFragment.class.getName(), page.getStringExtra(BaseFragmentActivity.KEY_FRAGMENT));
            assertEquals(Constants.ORDER_LIST_H5_URL + queries[i], page.getStringExtra(WebViewFragment.BUNDLE_KEY_URL));
        }
    }

    @Test
    public void customerServiceDialsWithoutLogin() {
        HomeActivity home = openMineTab().get();
        // Runs while signed out: the dialog and its call button work without a login.
        item(home, "联系客服").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.but_call).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000000", dial.getDataString());
        // Tapping the call button also dismisses the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void myVideosAndSettingsOpenOnceSignedIn() throws Exception {
        HomeActivity home = openMineAs("13955550003");
        item(home, "我的专属视频").performClick();
        assertEquals(VlogOwnerListFragment.class.getName(),
                shadowOf(home).getNextStartedActivity().getStringExtra(BaseFragmentActivity.KEY_FRAGMENT));
        item(home, "设置").performClick();
        // Settings is started for a result, so its Intent sits in the for-result queue together
        // with request code 0x00FFFFFF.
        ShadowActivity.IntentForResult settings = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(SettingFragment.class.getName(), settings.intent.getStringExtra(BaseFragmentActivity.KEY_FRAGMENT));
        assertEquals(0x00FFFFFF, settings.requestCode);
    }
}
