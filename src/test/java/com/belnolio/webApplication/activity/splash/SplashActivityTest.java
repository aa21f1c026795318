/*
 * Checks the splash screen's first-launch consent flow against the test backend. With no stored
 * consent a PrivateProtocolDialog shows; agreeing stores the flag, loads the first video page and
 * starts HomeActivity, while disagreeing finishes without starting anything and stores nothing.
 * With the flag already stored, the dialog is skipped and Home starts. setUp clears the shared
 * VideoListHelper list so the non-empty check proves the splash itself loaded it.
 */
package com.belnolio.webApplication.activity.splash;

import static com.belnolio.webApplication.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.belnolio.comon.util.SPUtils;
import com.belnolio.webApplication.AppTestSupport;
import com.belnolio.webApplication.R;
import com.belnolio.webApplication.activity.home.HomeActivity;
import com.belnolio.webApplication.util.VideoListHelper;
import com.belnolio.webApplication.view.PrivateProtocolDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() throws Exception {
        // Starts the backend the splash loads videos from; the returned server is not needed here.
        AppTestSupport.backend();
        VideoListHelper.getInstance().setVideoList(null);
    }

    @After
    public void tearDown() {
        AppTestSupport.settle();
    }

    @Test
    public void firstLaunchAsksConsentAndAgreeOpensHomeWithTheFirstVideoPage() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivateProtocolDialog);
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.btn_dialog_private_agree).performClick();
        // Agreeing leads to the finish asynchronously, so poll rather than assert at once.
        idleUntil(() -> splash.isFinishing());

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(VideoListHelper.getInstance().getVideoList().isEmpty());
        // The consent flag lives under file "private_protocol", key "is_showed".
        assertTrue(SPUtils.getInstance().getBooleanValue(splash, "private_protocol", "is_showed"));
        // A Home built from the splash's own intent must stay open rather than finish straight
        // away.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        assertFalse(home.isFinishing());
    }

    @Test
    public void disagreeClosesTheAppAndAsksAgainNextTime() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_dialog_private_disagree).performClick();

        assertTrue(splash.isFinishing());
        // Disagreeing starts nothing, not even Home.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // The flag stays false, so the next launch shows the dialog again.
        assertFalse(SPUtils.getInstance().getBooleanValue(splash, "private_protocol", "is_showed"));
    }

    @Test
    public void laterLaunchSkipsTheDialog() {
        // Stores the flag that a previous agree would have written.
        SPUtils.getInstance().setBooleanValue(RuntimeEnvironment.getApplication(), "private_protocol", "is_showed", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        // Null because no dialog of any kind was shown in this test.
        assertNull(ShadowDialog.getLatestDialog());
        idleUntil(() -> splash.isFinishing());
        assertEquals(HomeActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
