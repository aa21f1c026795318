/*
 * Checks, under Robolectric, that tapping the privacy-policy link in the splash screen's consent
 * dialog starts WebViewActivity. That page shows the policy title, loads the policy URL with
 * JavaScript on, and finishes when its title bar's first child is clicked.
 */
package com.belnolio.webview.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.belnolio.webApplication.AppTestSupport;
import com.belnolio.webApplication.R;
import com.belnolio.webApplication.activity.splash.SplashActivity;
import com.xuexiang.xui.widget.actionbar.TitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    /** J2: the consent dialog's 《隐私政策》 link opens the agreement page; the title bar's back closes it. */
    @Test
    public void consentLinkOpensTheAgreementPage() throws Exception {
        AppTestSupport.backend();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Building the splash activity shows the consent dialog, and the test takes the latest
        // dialog to be that one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView content = dialog.findViewById(R.id.tv_dialog_private_content);
        Spanned text = (Spanned) content.getText();
        // The index of the link's first character is enough, because getSpans with the range
        // [privacy, privacy + 1) returns the spans covering that character. Index [0] throws if
        // none is there.
        int privacy = text.toString().indexOf("《隐私政策》");
        text.getSpans(privacy, privacy + 1, ClickableSpan.class)[0].onClick(content);

        // The span's click starts the next activity from the splash activity, so the intent is
        // read from its shadow. A null here fails on the next line.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        // The page is built from the captured intent so that it receives the same extras the link
        // put in.
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
        TitleBar bar = page.findViewById(com.belnolio.webview.R.id.text_activity_web_title);
        // Relies on the TitleBar child order: index 1 holds the title text, and index 0, clicked
        // below, is the back view.
        assertEquals("隐私政策", ((TextView) bar.getChildAt(1)).getText().toString());
        WebView web = (WebView) ((ViewGroup) page.findViewById(com.belnolio.webview.R.id.layout_activity_web_container)).getChildAt(0);
        // Robolectric's WebView shadow records the argument of the last loadUrl call.
        assertEquals("https://cdn1.app-docs.example/dynamic/privacy.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());

        bar.getChildAt(0).performClick();
        assertTrue(page.isFinishing());
    }
}
