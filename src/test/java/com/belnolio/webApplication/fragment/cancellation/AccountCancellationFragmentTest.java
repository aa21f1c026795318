/*
 * Walks the account cancellation flow from settings: the agreement notice, SMS verification of the
 * bound phone, and the result page. cancel drives the whole chain; each step opens the next screen
 * from the intent the previous one queued, pausing before taps so the double-tap guard lets them
 * through. One test expects the account to be deleted, the session cleared and a route back to the
 * home screen. The other uses an account for which the backend refuses cancellation because of
 * trips still to come, so the session stays.
 */
package com.belnolio.webApplication.fragment.cancellation;

import static com.belnolio.webApplication.AppTestSupport.idleUntil;
import static com.belnolio.webApplication.fragment.SettingFragmentTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.belnolio.comon.base.BaseFragmentActivity;
import com.belnolio.webApplication.AppTestSupport;
import com.belnolio.webApplication.R;
import com.belnolio.webApplication.activity.home.HomeActivity;
import com.priredex.network.net.bean.GlobalNetDataHolder;
import com.xuexiang.xui.widget.button.SmoothCheckBox;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class AccountCancellationFragmentTest {

    private static BackendServer server;

    @Before
    public void setUp() throws Exception {
        signedOut();
        server = AppTestSupport.backend();
    }

    @After
    public void tearDown() {
        AppTestSupport.settle();
    }

    /** Ticks the agreement, goes on to verification, has the code texted and submits it; the result page. */
    private static BaseFragmentActivity cancel(BaseFragmentActivity settings, String phone) {
        BaseFragmentActivity notice = openRow(settings, "申请账号注销");
        ((SmoothCheckBox) notice.findViewById(R.id.ck_xy)).setChecked(true);
        pause();
        notice.findViewById(R.id.but_next).performClick();
        // The notice closes itself as it starts verification.
        assertTrue(notice.isFinishing());
        BaseFragmentActivity verify = open(shadowOf(notice).getNextStartedActivity());
        // Verification shows the bound phone in full, not masked.
        assertEquals(phone, ((TextView) verify.findViewById(R.id.tv_bind_phone)).getText().toString());
        View send = verify.findViewById(R.id.tv_verification);
        send.performClick();
        // Waits both for the backend to record the code and for the send button to be disabled
        // after sending.
        idleUntil(() -> server.smsCodes().containsKey(phone) && !send.isEnabled());
        ((EditText) verify.findViewById(R.id.ed_yzm)).setText(server.smsCodes().get(phone));
        pause();
        verify.findViewById(R.id.but_next).performClick();
        // Verification finishes only after the submitted code is answered, and then it has queued
        // the result page.
        idleUntil(verify::isFinishing);
        return open(shadowOf(verify).getNextStartedActivity());
    }

    @Test
    public void cancelWithTheTextedCodeDeletesTheAccountAndGoesToTheMineTab() throws Exception {
        BaseFragmentActivity settings = openSettings("13955551431");
        BaseFragmentActivity result = cancel(settings, "13955551431");
        assertEquals("账号成功注销", ((TextView) result.findViewById(R.id.tv_one)).getText().toString());
        // A cleared token shows that cancelling also signed the user out.
        assertNull(GlobalNetDataHolder.getInstance().getToken());

        pause();
        result.findViewById(R.id.but_next).performClick();
        Intent home = shadowOf(result).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The home screen is asked to open tab index 3, which the test's name ties to the Mine
        // tab.
        assertEquals(3, home.getIntExtra("INTENT_KEY_DATA", -1));
    }

    @Test
    public void agreementMustBeTickedAndOpenTripsKeepTheAccount() throws Exception {
        BaseFragmentActivity settings = openSettings("13800000001");
        BaseFragmentActivity notice = openRow(settings, "申请账号注销");
        // Without the tick the next button toasts and the notice stays open.
        assertEquals("请先阅读并同意相关协议", toastAfter(notice.findViewById(R.id.but_next)));
        assertFalse(notice.isFinishing());

        BaseFragmentActivity result = cancel(settings, "13800000001");
        assertEquals("注销无法完成", ((TextView) result.findViewById(R.id.tv_one)).getText().toString());
        assertEquals("您的账号还有待出行的订单，请在出行完成后再申请注销", ((TextView) result.findViewById(R.id.tv_err_r)).getText().toString());
        // On refusal the result page hides its continue button and the token stays in place.
        assertEquals(View.GONE, result.findViewById(R.id.but_next).getVisibility());
        assertNotNull(GlobalNetDataHolder.getInstance().getToken());
    }
}
