/*
 * Drives the login flow end to end under Robolectric against the test backend: a tap on the Mine
 * tab's nickname opens LoginActivity, then either a phone and SMS code or a stubbed WEIXIN profile
 * logs the user in, and the Mine tab then shows the name the backend gave the account. Each test
 * reaches the login screen through openLoginFromMine, which keeps its controller in loginScreen so
 * tearDown can pause, stop and destroy it. setUp clears the shared token holder so the Mine tab
 * starts logged out, and zeroes the DoubleUtils click clock so early starts are not dropped as
 * repeats. tearDown waits for pending work, then removes the stubbed profile.
 */
package com.belnolio.webApplication.activity.login;

import static com.belnolio.webApplication.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.belnolio.comon.util.DoubleUtils;
import com.belnolio.webApplication.AppTestSupport;
import com.belnolio.webApplication.R;
import com.belnolio.webApplication.activity.home.HomeActivity;
import com.belnolio.webApplication.fragment.home.MineFragment;
import com.belnolio.webApplication.fragment.home.MineTabTest;
import com.priredex.network.net.bean.GlobalNetDataHolder;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class MineLoginTest {

    /**
     * Backend from AppTestSupport; its smsCodes map shows which phones were sent a code and which
     * code, so tests can wait for a send and then type the real code.
     */
    private BackendServer server;
    /**
     * Set only by openLoginFromMine; it stays null when a test never reaches the login screen,
     * which is why tearDown checks it.
     */
    private ActivityController<LoginActivity> loginScreen;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.backend();
        GlobalNetDataHolder.init(RuntimeEnvironment.getApplication());
        // Removes any token a previous test stored, so the Mine tab starts logged out and the
        // null-token check after a wrong code holds.
        GlobalNetDataHolder.getInstance().clear();
        // A fresh process: BaseActivity drops a start within 600 ms of the last one (a static), and the clock restarts per test.
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // The field is static, so the target object is null; 0 puts the last start far enough back
        // that the next one is not dropped.
        last.setLong(null, 0);
    }

    @After
    public void tearDown() {
        AppTestSupport.settle();
        // Clears the WEIXIN profile stub so a later test's third-party login does not get it.
        UMShareAPI.setProfileForTest(SHARE_MEDIA.WEIXIN, null);
        // Leaving the screen, so it stops listening for third-party login results.
        if (loginScreen != null) loginScreen.pause().stop().destroy();
    }

    /** Mine tab, logged out, no SIM: a tap on the name falls back to the SMS login screen. */
    private LoginActivity openLoginFromMine(ActivityController<HomeActivity> home) {
        home.get().findViewById(R.id.tv_mine_nick_name).performClick();
        // The click starts the activity asynchronously, so wait until one is queued; peek leaves
        // it in the queue for the getNextStartedActivity call below.
        idleUntil(() -> shadowOf(home.get()).peekNextStartedActivity() != null);
        Intent next = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Home is paused and stopped but not destroyed, so a test can bring it back later and read
        // the refreshed nickname.
        home.pause().stop();
        // Built from the intent Home actually sent, so the login screen sees the same extras;
        // setup runs it through to resumed.
        loginScreen = Robolectric.buildActivity(LoginActivity.class, next).setup();
        return loginScreen.get();
    }

    /** Waits for a start of this activity class (the started list is app-wide; other starts are passed over). */
    private static Intent started(Activity from, Class<?> target) {
        // A one-element array, because the lambda can only capture effectively final locals.
        Intent[] found = new Intent[1];
        idleUntil(() -> {
            // Drains the started queue until a match turns up; non-matching intents are consumed
            // on the way and cannot be read later, and intents with no component are passed over.
            for (Intent i; found[0] == null && (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && target.getName().equals(i.getComponent().getClassName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * agree clicks the checkbox, which toggles it, so a second true in the same test unticks it
     * again.
     */
    private static void send(Activity login, String phone, boolean agree) {
        ((TextView) login.findViewById(R.id.et_login_phone_input)).setText(phone);
        if (agree) login.findViewById(R.id.check_login_agreement).performClick();
        login.findViewById(R.id.btn_login_send_msg_code).performClick();
    }

    /** Types into the code cells' input field. */
    private static void enterCode(Activity login, String code) {
        // The code view is a container; the whole code is set on each EditText child rather than
        // one digit per cell.
        ViewGroup cells = login.findViewById(R.id.et_login_verify_code);
        for (int i = 0; i < cells.getChildCount(); i++) {
            View child = cells.getChildAt(i);
            if (child instanceof EditText) ((EditText) child).setText(code);
        }
    }

    private static String toast() {
        // Runs pending main-looper work first so a toast posted by the click is recorded; the
        // result is null if no toast was shown.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void newUserLogsInWithAnSmsCodeFromTheMineTabAndSeesTheirName() {
        ActivityController<HomeActivity> home = MineTabTest.openMineTab();
        LoginActivity login = openLoginFromMine(home);

        // A number the backend has not seen, so it becomes a new user whose nickname is expected
        // to be "user" followed by the number.
        send(login, "13766660001", true);
        // Waits both for the backend to issue the code and for the code entry area to show, so the
        // typed code lands in visible cells.
        idleUntil(() -> server.smsCodes().containsKey("13766660001")
                && login.findViewById(R.id.ll_login_code).getVisibility() == View.VISIBLE);
        enterCode(login, server.smsCodes().get("13766660001"));
        // Typing the full code is enough to submit it; on success the login screen finishes with
        // RESULT_OK.
        idleUntil(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());

        // Brings Home back to the front; the nickname is then polled until it matches, since the
        // profile arrives asynchronously.
        home.restart().start().resume();
        TextView name = home.get().findViewById(R.id.tv_mine_nick_name);
        idleUntil(() -> "user13766660001".equals(name.getText().toString()));
    }

    @Test
    public void phoneChecksAgreementAndAWrongCodeAreRefused() {
        LoginActivity login = openLoginFromMine(MineTabTest.openMineTab());
        View agreement = login.findViewById(R.id.check_login_agreement);
        View sendButton = login.findViewById(R.id.btn_login_send_msg_code);

        // Agreement ticked but the phone empty: the empty-phone toast comes first.
        agreement.performClick();
        sendButton.performClick();
        assertEquals("请输入手机号", toast());
        // Unticks the agreement, so the next send fails on it alone.
        agreement.performClick();
        send(login, "13766660002", false);
        assertEquals("请先阅读并同意相关协议", toast());
        // Seven digits with the agreement ticked again: the number is refused by an error on the
        // field, and the backend never gets a request.
        send(login, "1376666", true);
        assertEquals("请输入有效的手机号", ((EditText) login.findViewById(R.id.et_login_phone_input)).getError().toString());
        assertFalse(server.smsCodes().containsKey("1376666"));
        ((TextView) login.findViewById(R.id.et_login_phone_input)).setText("");
        // With the field cleared the send button is disabled.
        assertFalse(sendButton.isEnabled());

        send(login, "13766660002", false);
        idleUntil(() -> server.smsCodes().containsKey("13766660002"));
        String code = server.smsCodes().get("13766660002");
        // Any code but the issued one; 000000 becomes 111111 so the wrong code never matches by
        // chance.
        enterCode(login, code.equals("000000") ? "111111" : "000000");
        // Polls the toast text directly, since toast() idles only once and the verify reply comes
        // back later.
        idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertNull(GlobalNetDataHolder.getInstance().getToken());
        // A wrong attempt leaves the issued code stored on the backend.
        assertTrue(server.smsCodes().containsKey("13766660002"));
    }

    @Test
    public void newWeChatAccountBindsAPhoneThenLogsInDirectly() {
        Map<String, String> profile = new HashMap<>();
        profile.put("unionid", "wx-union-7001");
        profile.put("openid", "wx-open-7001");
        profile.put("name", "小鹿");
        profile.put("gender", "1");
        // The share SDK returns this profile for WEIXIN instead of a real authorization; its union
        // id is new to the backend, so the app asks for a phone to bind.
        UMShareAPI.setProfileForTest(SHARE_MEDIA.WEIXIN, profile);
        // An earlier start, its Mine tab opened, left with back twice.
        ActivityController<HomeActivity> earlier = MineTabTest.openMineTab();
        earlier.get().onBackPressed();
        earlier.get().onBackPressed();
        MineFragment earlierMine = MineTabTest.mine(earlier.get());
        earlier.pause().stop().destroy();
        // Destroying the earlier Home must also take its Mine fragment off the default EventBus.
        assertFalse(EventBus.getDefault().isRegistered(earlierMine));
        ActivityController<HomeActivity> mine = MineTabTest.openMineTab();
        LoginActivity login = openLoginFromMine(mine);

        login.findViewById(R.id.iv_login_wechat).performClick();
        assertEquals("请先阅读并同意相关协议", toast());
        login.findViewById(R.id.check_login_agreement).performClick();
        // Moves the main looper on by a second before the second WEIXIN tap, more than the 600 ms
        // repeat window noted in setUp.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        login.findViewById(R.id.iv_login_wechat).performClick();
        Intent next = started(login, BindPhoneActivity.class);
        // The bind screen receives the platform type as the string "1".
        assertEquals("1", next.getStringExtra("platformType"));

        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, next).setup().get();
        bind.findViewById(R.id.btn_bind).performClick();
        // Bind checks the phone first, then the code.
        assertEquals("请输入手机号", toast());
        ((TextView) bind.findViewById(R.id.et_login_phone_input)).setText("13766660003");
        bind.findViewById(R.id.btn_bind).performClick();
        assertEquals("请输入验证码", toast());
        bind.findViewById(R.id.tv_yzm).performClick();
        idleUntil(() -> server.smsCodes().containsKey("13766660003"));
        ((TextView) bind.findViewById(R.id.ed_yzm)).setText(server.smsCodes().get("13766660003"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        bind.findViewById(R.id.btn_bind).performClick();
        idleUntil(bind::isFinishing);
        Intent home = started(bind, HomeActivity.class);
        // Binding starts Home with exactly NEW_TASK and CLEAR_TOP and no other flags.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());

        // With the token cleared, a second WEIXIN tap must log in afresh; the union id is now
        // bound, so it skips the bind screen and the login screen finishes with RESULT_OK.
        GlobalNetDataHolder.getInstance().clear();
        login.findViewById(R.id.iv_login_wechat).performClick();
        idleUntil(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        mine.restart().start().resume();
        TextView name = mine.get().findViewById(R.id.tv_mine_nick_name);
        // The nickname comes from the phone bound above.
        idleUntil(() -> "user13766660003".equals(name.getText().toString()));
    }
}
