/*
 * Robolectric tests of HomeActivity, started the way the app starts. startApp runs the launcher
 * through AppTestSupport.launchHome and sets up the HomeActivity it hands to. It keeps the
 * controller so a later intent can reach that same activity. Each test runs against the shared
 * loopback backend, with the privacy-protocol flag stored as shown before launch. The tests cover
 * tab fragments, double back to exit, network toasts, the forced-update dialog, and push messages
 * that raise an in-app banner and a notification. tearDown settles pending work and undoes state
 * that outlives a test: the user, the bound push account and a code-8 sticky event.
 */
package com.belnolio.webApplication.activity.home;

import static com.belnolio.webApplication.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.belnolio.comon.base.BaseFragmentActivity;
import com.belnolio.comon.event.EventBusBean;
import com.belnolio.comon.util.JsonUtil;
import com.belnolio.comon.util.NetworkChange;
import com.belnolio.comon.util.SPUtils;
import com.belnolio.webApplication.AppTestSupport;
import com.belnolio.webApplication.R;
import com.belnolio.webApplication.activity.splash.SplashActivity;
import com.belnolio.webApplication.fragment.home.DestinationFragment;
import com.belnolio.webApplication.fragment.home.ExperienceFragment;
import com.belnolio.webApplication.fragment.home.HomeFragment;
import com.belnolio.webApplication.fragment.home.MineFragment;
import com.belnolio.webApplication.net.bean.UserInfo;
import com.belnolio.webApplication.view.dialog.AppUpdateDialog;
import com.belnolio.webview.net.bean.DspRequest;
import com.belnolio.webview.ui.WebViewFragment;
import com.priredex.network.net.bean.GlobalNetDataHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private BackendServer server;
    /**
     * Kept from the latest startApp so newIntent can reach the running HomeActivity.
     */
    private ActivityController<HomeActivity> controller;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.backend();
        // Stored before each launch so the launcher starts with consent already given.
        SPUtils.getInstance().setBooleanValue(RuntimeEnvironment.getApplication(), "private_protocol", "is_showed", true);
    }

    @After
    public void tearDown() {
        AppTestSupport.settle();
        GlobalNetDataHolder.getInstance().setUserInfo(null);
        // Unbinds any account that a test's start bound to push.
        PushServiceFactory.getCloudPushService().bindAccount(null, null);
        EventBusBean<?> sticky = EventBus.getDefault().getStickyEvent(EventBusBean.class);
        // Only a code-8 sticky, the one a lost network leaves, is removed; it would otherwise stay
        // posted for later tests.
        if (sticky != null && sticky.getCode() == 8) EventBus.getDefault().removeStickyEvent(sticky);
    }

    /** The launcher with consent stored, then the HomeActivity it starts. */
    private HomeActivity startApp() {
        controller = AppTestSupport.launchHome();
        // launchHome returns the controller not yet set up; setup drives HomeActivity through its
        // start-up lifecycle.
        return controller.setup().get();
    }

    @Test
    public void eachTabOpensItsFragmentOnFirstSelection() {
        HomeActivity home = startApp();
        assertTrue(home.findViewById(R.id.activity_main_RadioGroup).isShown());
        FragmentManager fm = home.getSupportFragmentManager();
        assertTrue(fm.findFragmentByTag("fragment0") instanceof HomeFragment);
        // fragment1 is not added until its tab is first chosen.
        assertNull(fm.findFragmentByTag("fragment1"));
        int[] ids = {R.id.activity_main_2, R.id.activity_main_3, R.id.activity_main_5};
        Class<?>[] types = {DestinationFragment.class, ExperienceFragment.class, MineFragment.class};
        // Tab fragments are tagged by position. For i = 0, the activity_main_2 click adds
        // fragment1 as a DestinationFragment and hides fragment0, and so on up to fragment3, a
        // MineFragment.
        for (int i = 0; i < 3; i++) {
            home.findViewById(ids[i]).performClick();
            // An always-true condition runs the main looper once and returns.
            idleUntil(() -> true);
            Fragment shown = fm.findFragmentByTag("fragment" + (i + 1));
            assertTrue(types[i].isInstance(shown));
            assertFalse(shown.isHidden());
            assertTrue(fm.findFragmentByTag("fragment" + i).isHidden());
        }
        // the carrier-login environment check ran at start and got its answer
        idleUntil(() -> ShadowLog.getLogsForTag("OneKeyLoginUtil").stream().anyMatch(l -> l.msg.startsWith("checkEnvAvailable")));
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws InterruptedException {
        HomeActivity home = startApp();
        // The first back press only shows the toast.
        home.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        Thread.sleep(2100); // the window is measured on the wall clock
        // Cleared so the next assertion sees a fresh toast, not the one from the first back press.
        ShadowToast.reset();
        // After 2.1 s the window has passed, so this press counts as a first one again; the next
        // press, right after it, exits.
        home.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void networkChangesAreToldAndLosingItIsSticky() {
        startApp();
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The NetworkChange instance the app registered with ConnectivityManager, driven directly
        // below.
        NetworkChange change = (NetworkChange) shadowOf(cm).getNetworkCallbacks().stream()
                .filter(c -> c instanceof NetworkChange).findFirst().get();
        // Calls are made in the order lost, cellular, wifi, lost; each wait checks the toast for
        // the step just taken.
        change.onLost(cm.getActiveNetwork());
        change.onCapabilitiesChanged(cm.getActiveNetwork(), caps(NetworkCapabilities.TRANSPORT_CELLULAR));
        idleUntil(() -> "正在使用移动网络".equals(ShadowToast.getTextOfLatestToast()));
        change.onCapabilitiesChanged(cm.getActiveNetwork(), caps(NetworkCapabilities.TRANSPORT_WIFI));
        idleUntil(() -> "正在从移动网络切换到wifi网络".equals(ShadowToast.getTextOfLatestToast()));
        change.onLost(cm.getActiveNetwork());
        idleUntil(() -> "请检查网络设置".equals(ShadowToast.getTextOfLatestToast()));
        // The final loss leaves a sticky event with code 8, which tearDown removes.
        assertEquals(8, EventBus.getDefault().getStickyEvent(EventBusBean.class).getCode());
    }

    private static NetworkCapabilities caps(int transport) {
        // Builds capabilities carrying just the given transport type.
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(transport);
        return caps;
    }

    @Test
    public void updateDialogShowsForANewerForcedVersionOnly() {
        // setVersionsForTest returns the previous list, which finally restores so other tests see
        // the backend's usual versions.
        String seeded = server.setVersionsForTest("[{\"versionNumber\":\"0.9.9\",\"forceUpdate\":1,\"packageUrl\":\"https://img.example/files/v099.apk\"}]");
        try {
            startApp();
            // Absence has no event to wait on, so the looper runs for a fixed 1.5 s of wall time.
            long answered = System.currentTimeMillis() + 1500; // time for the version answer to arrive
            idleUntil(() -> System.currentTimeMillis() > answered);
            // A forced 0.9.9 brings no update dialog; some other dialog may still be the latest.
            assertFalse(ShadowDialog.getLatestDialog() instanceof AppUpdateDialog);

            server.setVersionsForTest("[{\"versionNumber\":\"1.1.0\",\"forceUpdate\":1,\"packageUrl\":\"https://img.example/files/v110.apk\",\"versionDesc\":\"新增行程足迹\"}]");
            // A second launch replaces controller, and this one reads the forced 1.1.0 entry.
            startApp();
            idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AppUpdateDialog);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            // A forced update hides the cancel button, and versionDesc fills the description.
            assertEquals(View.GONE, dialog.findViewById(R.id.sbt_cancel).getVisibility());
            assertEquals("新增行程足迹", ((TextView) dialog.findViewById(R.id.txt_version_desc)).getText().toString());
        } finally {
            server.setVersionsForTest(seeded);
        }
    }

    @Test
    public void noUpdateDialogWhenTheInstalledVersionIsTheNewestForcedOne() {
        String seeded = server.setVersionsForTest("[{\"versionNumber\":\"1.1.0\",\"forceUpdate\":1,\"packageUrl\":\"https://img.example/files/v110.apk\"}]");
        try {
            // The installed versionName becomes 1.1.0, equal to the newest forced entry, so no
            // dialog is expected.
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                    .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "1.1.0";
            startApp();
            long answered = System.currentTimeMillis() + 1500; // time for the version answer to arrive
            idleUntil(() -> System.currentTimeMillis() > answered);
            assertFalse(ShadowDialog.getLatestDialog() instanceof AppUpdateDialog);
        } finally {
            server.setVersionsForTest(seeded);
        }
    }

    @Test
    public void tappedPushNotificationOpensTheOrdersJourneyTab() throws Exception {
        // Set before start so push registration binds u2001.
        GlobalNetDataHolder.getInstance().setUserInfo(JsonUtil.fromJson("{\"userId\":\"u2001\"}", UserInfo.class));
        HomeActivity home = startApp();
        // push registration at start binds the known user's account (sticky code 3)
        assertEquals("u2001", PushServiceFactory.getBoundAccountForTest());

        // orderType 00 with a dspId: a banner titled 出行提醒 appears in the content view.
        deliver("{\"type\":\"orderStatus\",\"data\":{\"orderType\":\"00\",\"dspId\":\"dsp003\"}}");
        idleUntil(() -> hasText(home.findViewById(android.R.id.content), "出行提醒"));
        Journeys journeys = new Journeys();
        // Registered only now, so it collects journey events posted after this point.
        EventBus.getDefault().register(journeys);
        try {
            NotificationManager nm = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
            // Fires the first notification's PendingIntent, which starts HomeActivity again.
            shadowOf(nm).getAllNotifications().get(0).contentIntent.send();
            idleUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
            // Delivered to the running HomeActivity as a new intent.
            controller.newIntent(next);
            idleUntil(() -> home.getSupportFragmentManager().findFragmentByTag("fragment2") instanceof ExperienceFragment);
            // The first journey event carries the dspId from the push.
            assertEquals("dsp003", journeys.got.get(0).getDspId());
            // the Experience tab, never opened before, opens on that journey
            TextView name = home.getSupportFragmentManager().findFragmentByTag("fragment2").getView().findViewById(R.id.txt_jing_dsp_name);
            idleUntil(() -> "峨眉乐山两日游".contentEquals(name.getText()));
        } finally {
            EventBus.getDefault().unregister(journeys);
        }
    }

    @Test
    public void pushBannerTapOpensTheOrderPage() {
        HomeActivity home = startApp();
        // orderType 04 with subOrderId s42 leads to the hotel order detail page.
        deliver("{\"type\":\"orderStatus\",\"data\":{\"orderType\":\"04\",\"subOrderId\":\"s42\"}}");
        ViewGroup content = home.findViewById(android.R.id.content);
        idleUntil(() -> hasText(content, "出行提醒"));
        // The banner is the content view's last child.
        View bar = content.getChildAt(content.getChildCount() - 1);
        bar.performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(BaseFragmentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(WebViewFragment.class.getName(), next.getStringExtra(BaseFragmentActivity.KEY_FRAGMENT));
        assertTrue(next.getStringExtra(WebViewFragment.BUNDLE_KEY_URL).contains("hotelOrderDetail?orderId=s42"));
        // Tapping the banner also removes it.
        assertFalse(hasText(content, "出行提醒"));

        // a later push shows its own text and opens its own target
        PushServiceFactory.deliverForTest(RuntimeEnvironment.getApplication(), "出票提醒", "门票已出票", Map.of("extMapStr", "{\"type\":\"orderStatus\",\"data\":{\"orderType\":\"01\",\"subOrderId\":\"s43\"}}"));
        // The banner now shows the later push's body text.
        idleUntil(() -> hasText(content, "门票已出票"));
        content.getChildAt(content.getChildCount() - 1).performClick();
        // For orderType 01, only the ending ?orderId=s43 is checked.
        assertTrue(shadowOf(home).getNextStartedActivity().getStringExtra(WebViewFragment.BUNDLE_KEY_URL).endsWith("?orderId=s43"));
    }

    private static void deliver(String extMapStr) {
        // The title 出行提醒 is what the tests look for to know the banner is up; the body text is
        // fixed.
        PushServiceFactory.deliverForTest(RuntimeEnvironment.getApplication(), "出行提醒", "订单状态已更新", Map.of("extMapStr", extMapStr));
    }

    private static boolean hasText(View view, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Collects every view in the subtree whose text contains the string, ignoring case.
        view.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    /** Receives the journey events (code 9) Home posts. */
    public static class Journeys {
        final List<DspRequest> got = new ArrayList<>();

        @Subscribe
        public void on(EventBusBean<?> event) {
            // Other codes are ignored; a code-9 payload is cast to DspRequest.
            if (event.getCode() == 9) got.add((DspRequest) event.getData());
        }
    }
}
