/*
 * Robolectric tests of PayActivity as the H5 order page drives it. pay() sends a nativePayAsyn
 * bridge call with order data and the callback name cb, then builds the PayActivity the page asked
 * to start. Results come back as the script the app evaluates in the order page, which answer()
 * reads: cb with data 0 for unpaid, 1 for paid and 2 for leaving. The PayTask and WXAPIFactory
 * test hooks set what Alipay and WeChat answer, and tearDown resets them along with the holder.
 * Order data comes as a flat object with totalAmount or as an orderId object with price.
 */
package com.belnolio.webApplication.activity;

import static com.belnolio.webApplication.AppTestSupport.idleUntil;
import static com.belnolio.webview.ui.WebViewFragmentTest.js;
import static com.belnolio.webview.ui.WebViewFragmentTest.openOrderPage;
import static com.belnolio.webview.ui.WebViewFragmentTest.web;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.belnolio.comon.base.BaseFragmentActivity;
import com.belnolio.webApplication.AppTestSupport;
import com.belnolio.webApplication.R;
import com.belnolio.webApplication.wxapi.WXPayEntryActivity;
import com.priredex.network.net.bean.GlobalNetDataHolder;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


@RunWith(RobolectricTestRunner.class)
public class PayActivityTest {

    private BaseFragmentActivity page;

    @Before
    public void setUp() throws Exception {
        // Starts or reuses the loopback backend and points the app's requests at it before the
        // page opens.
        AppTestSupport.backend();
        GlobalNetDataHolder.init(RuntimeEnvironment.getApplication());
        page = openOrderPage();
    }

    @After
    public void tearDown() {
        // Lets answers still in flight run now, rather than in the next test's environment.
        AppTestSupport.settle();
        // null clears the preset results for both payment hooks.
        PayTask.setResultForTest(null);
        WXAPIFactory.setPayResultForTest(null);
        GlobalNetDataHolder.getInstance().clear();
    }

    /** The order page's nativePayAsyn opens the pay page for that order. */
    private PayActivity pay(String data) throws Exception {
        // The _dscbstub value names the page callback, which is why answers are looked for as
        // cb(...).
        js(page, "nativePayAsyn", "{\"data\":" + data + ",\"_dscbstub\":\"cb\"}");
        // Robolectric records the start rather than running it, so the intent is read back and
        // built here.
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(PayActivity.class, next).setup().get();
    }

    /** The last script the app ran in the order page. */
    private String answer() {
        // Empty until a script has run, so contains checks used with idleUntil simply keep
        // waiting.
        String script = shadowOf(web(page)).getLastEvaluatedJavascript();
        return script == null ? "" : script;
    }

    private static String text(PayActivity pay, int id) {
        return ((TextView) pay.findViewById(id)).getText().toString();
    }

    private static void payWithAlipay(PayActivity pay) {
        pay.findViewById(R.id.check_ali_pay).performClick();
        pay.findViewById(R.id.btn_pay).performClick();
        idleUntil(pay::isFinishing);
    }

    /** J30: an H5 order is paid with Alipay; the cashier answers unpaid, so the page gets 0. */
    @Test
    public void orderPagePaysWithAlipayAndGetsTheUnpaidResult() throws Exception {
        // Sets a deadline ten minutes ahead in epoch milliseconds, sent as text in expirationTime.
        long deadline = System.currentTimeMillis() + 10 * 60_000;
        PayActivity pay = pay("{\"orderId\":\"OD20240001\",\"totalAmount\":\"169.00\",\"expirationTime\":\"" + deadline + "\"}");
        assertEquals("169.00", text(pay, R.id.tv_pay_price));
        idleUntil(() -> pay.findViewById(R.id.txt_remaining_time).getVisibility() == View.VISIBLE);
        // Shows 10:00 or 09:59, depending on whether a second ticked before this check.
        assertTrue(text(pay, R.id.txt_remaining_time), text(pay, R.id.txt_remaining_time).matches(".*(10:00|09:59).*"));

        payWithAlipay(pay);
        // No Alipay result is preset in this test, so the attempt ends unpaid: toast 支付失败 and data
        // 0.
        idleUntil(() -> answer().contains("cb("));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(answer(), answer().contains("cb({\"code\":0,\"data\":0})"));
    }

    /** Result codes to the page: paid → 1 (Alipay, then WeChat); leaving through the back dialog → 2 (its "continue" keeps the page). */
    @Test
    public void paidAndLeftResultsReachThePage() throws Exception {
        // With the Alipay hook set to "9000", the attempt ends paid and the page gets data 1.
        PayTask.setResultForTest("9000");
        // Nested form: the price comes from orderId.price instead of totalAmount.
        PayActivity paid = pay("{\"orderId\":{\"orderId\":\"OD20240002\",\"price\":\"1280.00\"}}");
        assertEquals("1280.00", text(paid, R.id.tv_pay_price));
        payWithAlipay(paid);
        idleUntil(() -> answer().contains("cb({\"code\":0,\"data\":1})"));
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());

        PayActivity left = pay("{\"orderId\":\"OD20240002\",\"totalAmount\":\"1280.00\"}");
        left.onBackPressed();
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog stay = ShadowDialog.getLatestDialog();
        // but_comit_pay closes the back dialog and keeps the pay page open.
        stay.findViewById(R.id.but_comit_pay).performClick();
        idleUntil(() -> !stay.isShowing());
        assertFalse(left.isFinishing());

        ((ViewGroup) left.findViewById(R.id.title_pay)).getChildAt(0).performClick();
        // Tapping the title bar's first child opens a second dialog, so this waits for one other
        // than stay.
        idleUntil(() -> ShadowDialog.getLatestDialog() != stay && ShadowDialog.getLatestDialog().isShowing());
        // but_cancel leaves: the pay page finishes at once, and the page later gets data 2.
        ShadowDialog.getLatestDialog().findViewById(R.id.but_cancel).performClick();
        assertTrue(left.isFinishing());
        idleUntil(() -> answer().contains("cb({\"code\":0,\"data\":2})"));

        // The WeChat hook is set to 0; this run ends paid and the page gets data 1.
        WXAPIFactory.setPayResultForTest(0);
        PayActivity weChat = pay("{\"orderId\":\"OD20240002\",\"totalAmount\":\"1280.00\"}");
        weChat.findViewById(R.id.btn_pay).performClick();
        idleUntil(() -> shadowOf(weChat).peekNextStartedActivity() != null);
        // The intent the pay page started is built into the app's pay-result entry activity, as on
        // WeChat's return.
        Robolectric.buildActivity(WXPayEntryActivity.class, shadowOf(weChat).getNextStartedActivity()).setup();
        idleUntil(() -> answer().contains("cb({\"code\":0,\"data\":1})"));
        // The entry's follow-up intent goes back to the pay page through onNewIntent, which
        // finishes it.
        weChat.onNewIntent(shadowOf(weChat).getNextStartedActivity());
        assertTrue(weChat.isFinishing());
    }

    /** WeChat, the default choice: the server's pay info goes to WeChat, which answers unpaid at the app's pay-result entry; the page gets 0 and the pay page closes. */
    @Test
    public void weChatPayAnswersThePageThroughItsEntry() throws Exception {
        PayActivity pay = pay("{\"orderId\":\"OD20240001\",\"totalAmount\":\"169.00\"}");
        // no deadline from the page: a 15-minute window
        idleUntil(() -> text(pay, R.id.txt_remaining_time).matches(".*(15:00|14:59)"));
        // Cleared so the null check below only sees toasts from this payment.
        ShadowToast.reset();
        pay.findViewById(R.id.btn_pay).performClick();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        idleUntil(() -> !loading.isShowing());
        // answered with pay info: no failure toast, and still signed in (an expired sign-in ends silently, signed out)
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNotNull(GlobalNetDataHolder.getInstance().getToken());
        assertFalse(pay.isFinishing());
        // The intent the pay page started after the server answered builds the pay-result entry;
        // with no WeChat result preset, it answers unpaid.
        Robolectric.buildActivity(WXPayEntryActivity.class, shadowOf(pay).getNextStartedActivity()).setup();
        idleUntil(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(answer(), answer().contains("cb({\"code\":0,\"data\":0})"));
        pay.onNewIntent(shadowOf(pay).getNextStartedActivity());
        assertTrue(pay.isFinishing());
    }

    /** Checks before paying: no method chosen, an order the server doesn't have for this user, a passed deadline. */
    @Test
    public void payChecks() throws Exception {
        PayActivity pay = pay("{\"orderId\":\"OD99999999\",\"totalAmount\":\"1.00\"}");
        // WeChat starts selected, so this click deselects it and no method is chosen.
        pay.findViewById(R.id.check_wechat_pay).performClick();
        pay.findViewById(R.id.btn_pay).performClick();
        idleUntil(() -> "请选择支付方式".equals(ShadowToast.getTextOfLatestToast()));
        // Selected again. OD99999999 is an order the server does not have for this user, so it
        // answers 订单不存在.
        pay.findViewById(R.id.check_wechat_pay).performClick();
        pay.findViewById(R.id.btn_pay).performClick();
        idleUntil(() -> "订单不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.isFinishing());

        // A deadline one second in the past disables the pay button and hides the countdown.
        String past = String.valueOf(System.currentTimeMillis() - 1000);
        PayActivity late = pay("{\"orderId\":{\"orderId\":\"OD20240001\",\"price\":\"169.00\",\"expirationTime\":\"" + past + "\"}}");
        idleUntil(() -> !late.findViewById(R.id.btn_pay).isEnabled());
        assertEquals(View.GONE, late.findViewById(R.id.txt_remaining_time).getVisibility());
    }
}
