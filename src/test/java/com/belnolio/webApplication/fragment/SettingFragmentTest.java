/*
 * Drives the settings screen end to end under Robolectric, and its public static helpers are
 * imported by the account, security and cancellation tests. Each test starts signed out, signs a
 * phone in through the test backend, goes from the launcher through the Mine tab into settings,
 * and then clicks rows found by their visible title. A screen is never reached by navigation
 * alone: the intent the previous activity queued is taken from its shadow and a fresh
 * BaseFragmentActivity is built from it. So the order "click, take the intent, open" must be kept.
 * Clicks are followed by idling the main looper so that work the app posted there runs before
 * checks.
 */
package com.belnolio.webApplication.fragment;

import static com.belnolio.webApplication.AppTestSupport.idleUntil;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import com.belnolio.comon.base.BaseFragmentActivity;
import com.belnolio.comon.util.DoubleUtils;
import com.belnolio.webApplication.AppTestSupport;
import com.belnolio.webApplication.R;
import com.belnolio.webApplication.activity.home.HomeActivity;
import com.belnolio.webApplication.fragment.home.MineTabTest;
import com.belnolio.webApplication.net.bean.UserInfo;
import com.priredex.network.net.bean.GlobalNetDataHolder;
import com.xuexiang.xui.widget.grouplist.XUICommonListItemView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {

    @Before
    public void setUp() throws Exception {
        // Called before every test so that no token or user from an earlier test in the same
        // process leaks in.
        signedOut();
    }

    @After
    public void tearDown() {
        AppTestSupport.settle();
    }

    public static void signedOut() throws Exception {
        // Called for its side effect only; the returned server is not kept here.
        AppTestSupport.backend();
        GlobalNetDataHolder.init(RuntimeEnvironment.getApplication());
        // The holder is process-wide and outlives activities, so clearing it is what drops any
        // earlier token and user.
        GlobalNetDataHolder.getInstance().clear();
    }

    public static UserInfo user() {
        // Gives null while no user is held, as after signedOut or logout, which is why callers
        // poll it with idleUntil rather than reading it once.
        return (UserInfo) GlobalNetDataHolder.getInstance().getUserInfo();
    }

    /** Signs this phone's user in, starts the app from the launcher, opens the Mine tab and its 设置 entry. */
    public static BaseFragmentActivity openSettings(String phone) throws Exception {
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime"); // the double-tap guard's time, from earlier tests' clocks
        last.setAccessible(true);
        // Halving rather than using Long.MIN_VALUE keeps a now-minus-last difference from
        // overflowing: with a clock of 1000, 1000 - Long.MIN_VALUE wraps to a negative number,
        // while 1000 - Long.MIN_VALUE / 2 stays a large positive one, so the next tap counts as
        // the first.
        last.setLong(null, Long.MIN_VALUE / 2);
        // The backend's login answers with a token, and placing it in the holder is what makes the
        // launched app treat the user as signed in.
        GlobalNetDataHolder.getInstance().setToken(AppTestSupport.backend().login(phone));
        HomeActivity home = MineTabTest.openMineTab().get();
        // The profile arrives after the Mine tab opens; waiting here lets callers and tests rely
        // on user() being non-null afterwards.
        idleUntil(() -> user() != null);
        item(home.findViewById(R.id.glv_mine_function_list), "设置").performClick();
        // Settings is started for a result, so its intent comes from the for-result list rather
        // than the plain one.
        return open(launched(home).intent);
    }

    /** The activity this one started for a result (also taken off the plain list). */
    public static ShadowActivity.IntentForResult launched(Activity from) {
        // Null when nothing was started for a result since the last read, and later code
        // dereferencing it would then fail.
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        // The same start also sits on the plain list; draining it here means a later plain read,
        // as in openRow, sees only newer starts.
        shadowOf(from).getNextStartedActivity();
        return started;
    }

    public static BaseFragmentActivity open(Intent intent) {
        // setup runs the activity through create, start and resume so the fragment named in the
        // intent is attached; the idle then runs the work that attaching posted.
        BaseFragmentActivity activity = Robolectric.buildActivity(BaseFragmentActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The user waits a moment (taps that open screens closer together count as a double tap). */
    public static void pause() {
        // The main looper is paused, so idleFor moves its clock forward one second and runs every
        // task due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    public static BaseFragmentActivity openRow(Activity from, String title) {
        // Without this pause the tap that opened `from` and this tap fall inside the double-tap
        // window and the second is ignored.
        pause();
        item(from.getWindow().getDecorView(), title).performClick();
        // Rows here open their screens with a plain start, unlike the settings entry, so the plain
        // list is read.
        return open(shadowOf(from).getNextStartedActivity());
    }

    /** The list row with this title under root. */
    public static XUICommonListItemView item(View root, String title) {
        ArrayList<View> texts = new ArrayList<>();
        // The match is case-insensitive and by containment, so a title that is part of another
        // view's text can also match; only the first match is used.
        root.findViewsWithText(texts, title, View.FIND_VIEWS_WITH_TEXT);
        // Walks up from the first matching text view to the root; with no match the loop starts at
        // null, is skipped, and the error below is thrown.
        for (ViewParent p = texts.isEmpty() ? null : texts.get(0).getParent(); p != null; p = p.getParent()) {
            if (p instanceof XUICommonListItemView) return (XUICommonListItemView) p;
        }
        throw new AssertionError("no row " + title);
    }

    public static String toastAfter(View view) {
        view.performClick();
        // Idling runs what the click posted before reading; if the click showed no toast, the
        // value is an earlier toast's text or null.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void clearCacheEmptiesTheCacheAndShowsTheNewSize() throws Exception {
        // A 5000-byte file makes the cache non-empty, so the row shows a size ending in KB or MB
        // rather than zero.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "j14-cache.bin");
        Files.write(cached.toPath(), new byte[5000]);
        View settings = openSettings("13955551401").getWindow().getDecorView();
        XUICommonListItemView clear = item(settings, "清理缓存");
        String before = clear.getDetailText().toString();
        assertTrue(before, before.endsWith("KB") || before.endsWith("MB"));

        clear.performClick();
        // Clearing finishes off the click path; the toast is the only signal waited on before
        // checking the file and the size text.
        idleUntil(() -> "缓存已清除".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(cached.exists());
        assertNotEquals(before, clear.getDetailText().toString());
        // The version value is the first child of the row's second child, so this lookup breaks if
        // the row's layout changes.
        TextView version = (TextView) ((ViewGroup) item(settings, "版本号").getChildAt(1)).getChildAt(0);
        assertEquals("1.0.5", version.getText().toString());
    }

    @Test
    public void aboutShowsTheAppVersion() throws Exception {
        BaseFragmentActivity about = openRow(openSettings("13955551402"), "关于我们");
        assertEquals("当前版本 V1.0.5", ((TextView) about.findViewById(R.id.tv_about_app_version)).getText().toString());
    }

    @Test
    public void logOutAfterConfirmingClearsTheSession() throws Exception {
        BaseFragmentActivity settings = openSettings("13955551403");
        settings.findViewById(R.id.btn_setting_exit_login).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // The negative button dismisses the confirmation without logging out, so the screen stays
        // open.
        assertFalse(settings.isFinishing());

        settings.findViewById(R.id.btn_setting_exit_login).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Logging out is completed by posted work, which must run before the holder is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(GlobalNetDataHolder.getInstance().getToken());
        assertNull(user());
        assertTrue(settings.isFinishing());
        // Finishing with RESULT_OK is what the activity that opened settings receives as the
        // result of this screen.
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
    }
}
