/*
 * Covers the account security screen: binding an email and changing the phone number with codes
 * issued by the test backend, and binding then unbinding WeChat through a profile the share
 * library is told to return. Each binding page is started for a result and run as its own
 * activity, and its answer is fed back to the security screen so the row's text can be checked
 * before the saved user is polled. The backend is held in a static field so helpers can read the
 * codes it recorded. tearDown removes the injected WeChat profile so it does not carry into other
 * tests.
 */
package com.belnolio.webApplication.fragment.account;

import static com.belnolio.webApplication.AppTestSupport.idleUntil;
import static com.belnolio.webApplication.fragment.SettingFragmentTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.belnolio.comon.base.BaseFragmentActivity;
import com.belnolio.webApplication.AppTestSupport;
import com.belnolio.webApplication.R;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.xuexiang.xui.widget.grouplist.XUICommonListItemView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Collections;

import server.BackendServer;
import server.ProfileEndpoints;

@RunWith(RobolectricTestRunner.class)
public class AccountSecurityFragmentTest {

    /**
     * Static so the static helper mailCode can reach it; it is set again in every setUp.
     */
    private static BackendServer server;

    @Before
    public void setUp() throws Exception {
        signedOut();
        server = AppTestSupport.backend();
    }

    @After
    public void tearDown() {
        AppTestSupport.settle();
        // Without this reset the injected profile would stay in place for later tests in the same
        // process.
        UMShareAPI.setProfileForTest(SHARE_MEDIA.WEIXIN, null);
    }

    private static ShadowActivity.IntentForResult launch(Activity security, String row) {
        item(security.getWindow().getDecorView(), row).performClick();
        // Each row opens its page for a result, and launched also drains the plain list of that
        // start.
        return launched(security);
    }

    private static void finish(Activity security, ShadowActivity.IntentForResult started, Activity page) {
        // The page finishes itself only after its submit request is answered, so its result code
        // and intent are not read before then.
        idleUntil(page::isFinishing);
        // Delivers the page's answer to the security screen as the result of the request made from
        // the row.
        shadowOf(security).receiveResult(started.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
    }

    /** Sends the mail, waits for the page to hold the answered key (not on screen); the mailed code. */
    private static String mailCode(BaseFragmentActivity page, String email) throws Exception {
        page.findViewById(R.id.cdb_code).performClick();
        // The page's first fragment is a host whose private "owner" field holds the
        // AccountBindEmailFragment, reached by reflection.
        Object host = page.getFragmentManager().getFragments().get(0);
        Field owner = host.getClass().getDeclaredField("owner");
        Field key = AccountBindEmailFragment.class.getDeclaredField("emailCaptchaKey");
        owner.setAccessible(true);
        key.setAccessible(true);
        Object fragment = owner.get(host);
        // Polls until the captcha key is no longer the empty string, meaning the send request has
        // been answered; a null key would also end the wait.
        idleUntil(() -> {
            try {
                return !"".equals(key.get(fragment));
            } catch (IllegalAccessException e) {
                // Lambdas passed to idleUntil cannot throw checked exceptions, so a reflection
                // failure becomes a test failure.
                throw new AssertionError(e);
            }
        });
        // The backend keeps the code it mailed for each address, and the test reads it directly.
        return ProfileEndpoints.emailCode(server, email);
    }

    @Test
    public void bindAnEmailWithTheMailedCodeAfterFormatChecks() throws Exception {
        BaseFragmentActivity security = openRow(openSettings("13955551421"), "账号安全");
        XUICommonListItemView row = item(security.getWindow().getDecorView(), "邮箱号");
        assertEquals("未绑定", row.getDetailText().toString());
        ShadowActivity.IntentForResult started = launch(security, "邮箱号");
        BaseFragmentActivity page = open(started.intent);
        EditText email = page.findViewById(R.id.et_inout_email);
        EditText code = page.findViewById(R.id.et_inout_code);
        View submit = page.findViewById(R.id.but_submit);
        // This address fails the format check: the send button stays disabled and submitting only
        // toasts.
        email.setText("shan@mail");
        assertFalse(page.findViewById(R.id.cdb_code).isEnabled());
        assertEquals("请输入正确的邮箱地址！", toastAfter(submit));
        email.setText("shan@mail.example");
        // A well-formed address with a code containing a letter is rejected by the code check
        // instead.
        code.setText("12a4");
        assertEquals("请输入正确的验证码！", toastAfter(submit));

        code.setText(mailCode(page, "shan@mail.example"));
        submit.performClick();
        finish(security, started, page);
        assertEquals("shan@mail.example", row.getDetailText().toString());
        idleUntil(() -> "shan@mail.example".equals(user().getEmail()));
    }

    @Test
    public void changeThePhoneWithTheTextedCodeAfterFormatChecks() throws Exception {
        BaseFragmentActivity security = openRow(openSettings("13955551423"), "账号安全");
        XUICommonListItemView row = item(security.getWindow().getDecorView(), "手机号");
        // The bound phone is shown masked, keeping the first three and last four digits.
        assertEquals("139****1423", row.getDetailText().toString());
        ShadowActivity.IntentForResult started = launch(security, "手机号");
        BaseFragmentActivity page = open(started.intent);
        EditText mobile = page.findViewById(R.id.et_inout_mobile);
        EditText code = page.findViewById(R.id.et_inout_code);
        View submit = page.findViewById(R.id.but_submit);
        // Ten digits not starting with 1 are rejected, and the send button stays disabled.
        mobile.setText("2395555142");
        assertFalse(page.findViewById(R.id.cdb_code).isEnabled());
        assertEquals("请输入正确的手机号！", toastAfter(submit));
        mobile.setText("13955551499");
        // A three-digit code is rejected even with a valid number.
        code.setText("123");
        assertEquals("请输入正确的验证码！", toastAfter(submit));

        page.findViewById(R.id.cdb_code).performClick();
        // The backend records the texted code under the new number once the send request arrives.
        idleUntil(() -> server.smsCodes().containsKey("13955551499"));
        code.setText(server.smsCodes().get("13955551499"));
        submit.performClick();
        finish(security, started, page);
        assertEquals("13955551499", row.getDetailText().toString());
        idleUntil(() -> "13955551499".equals(user().getMobile()));
    }

    @Test
    public void bindAndUnbindWeChat() throws Exception {
        // The injected profile supplies an openid, so authorisation completes without a WeChat
        // app.
        UMShareAPI.setProfileForTest(SHARE_MEDIA.WEIXIN, Collections.singletonMap("openid", "wx-openid-1425"));
        BaseFragmentActivity security = openRow(openSettings("13955551425"), "账号安全");
        XUICommonListItemView wechat = item(security.getWindow().getDecorView(), "微信");
        assertEquals("未绑定", wechat.getDetailText().toString());
        wechat.performClick();
        // Both the saved flag and the row text are waited on, because each changes only after the
        // binding request is answered.
        idleUntil(() -> "1".equals(user().getWechatBind()) && "已绑定".equals(wechat.getDetailText().toString()));
        assertEquals("wx-openid-1425", user().getWechatOpenid());

        wechat.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The unbinding confirmation dialog is accepted through its txt_sure view.
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_sure).performClick();
        idleUntil(() -> "0".equals(user().getWechatBind()) && "未绑定".equals(wechat.getDetailText().toString()));
        assertEquals("解绑成功", ShadowToast.getTextOfLatestToast());
    }
}
