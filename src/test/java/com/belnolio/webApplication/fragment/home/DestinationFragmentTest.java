/*
 * Checks the Destination tab of the home screen against the test backend: the first destination's
 * header, its stacked content sections, the paged may-like product list, refresh buttons inside
 * sections, and switching destination through the picker dialog. openTab builds HomeActivity,
 * selects the tab and waits until the named destination is shown, so every test starts from loaded
 * data. Tests that swap the backend's destination tab payload for an empty list restore the
 * previous one in finally, because the backend is shared with later tests. Intents the app starts
 * are read through nextStarted, which keeps only the latest.
 */
package com.belnolio.webApplication.fragment.home;

import static com.belnolio.webApplication.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnolio.comon.Constants;
import com.belnolio.comon.util.SPUtils;
import com.belnolio.webApplication.AppTestSupport;
import com.belnolio.webApplication.R;
import com.belnolio.webApplication.activity.home.HomeActivity;
import com.belnolio.webApplication.activity.splash.SplashActivity;
import com.belnolio.webApplication.net.bean.DestinationMediaResponse;
import com.belnolio.webApplication.view.DestinationItemView;
import com.belnolio.webApplication.view.DestinationSelectDialog;
import com.belnolio.webview.ui.WebViewFragment;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import java.net.ServerSocket;

/** The Destination tab (J8) reached from the launcher (consent already given). */
@RunWith(RobolectricTestRunner.class)
public class DestinationFragmentTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.backend();
        // Written before any activity is built, so the launch goes straight to the home screen.
        SPUtils.getInstance().setBooleanValue(RuntimeEnvironment.getApplication(), "private_protocol", "is_showed", true);
    }

    @After
    public void tearDown() {
        AppTestSupport.settle();
    }

    /** Starts the app, selects the Destination tab and waits for the destination's name. */
    static DestinationFragment openTab(String name) {
        HomeActivity home = AppTestSupport.launchHome().setup().get();
        home.findViewById(R.id.activity_main_2).performClick();
        // The tab's fragment is added under the tag "fragment1" after the click, and the
        // transaction does not complete at once.
        idleUntil(() -> home.getSupportFragmentManager().findFragmentByTag("fragment1") != null);
        DestinationFragment f = (DestinationFragment) home.getSupportFragmentManager().findFragmentByTag("fragment1");
        // The view is null until the fragment creates it, and the name appears only after the
        // backend answers.
        idleUntil(() -> f.getView() != null && name.equals(text(f.getView(), R.id.tv_fragment_dest_name)));
        return f;
    }

    static String text(View root, int id) {
        // A null root gives "" so that polled conditions on sections not yet added (getChildAt out
        // of range gives null) stay false instead of throwing.
        return root == null ? "" : ((TextView) root.findViewById(id)).getText().toString();
    }

    static ViewGroup sections(DestinationFragment f) {
        return f.getView().findViewById(R.id.ll_fragment_dest_content_container);
    }

    private static int products(DestinationFragment f) {
        // Counts the adapter's items, not laid-out rows, so items off screen are counted too.
        return ((RecyclerView) f.getView().findViewById(R.id.list_fragment_dest)).getAdapter().getItemCount();
    }

    /** The last activity the app started since the previous call. */
    static Intent nextStarted() {
        Intent last = null;
        // Drains every start queued on the application and keeps the last; null when nothing was
        // started since the previous drain.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) last = i;
        return last;
    }

    @Test
    public void tabShowsTheFirstDestinationWithItsSectionsAndPagesMayLike() throws Exception {
        DestinationFragment f = openTab("成都");
        assertEquals("天府之国，美食与熊猫之城。", text(f.getView(), R.id.tv_fragment_dest_desc));
        // The shown destination's id is kept in preferences under decs_key.
        assertTrue(SPUtils.getInstance().getStringValue(RuntimeEnvironment.getApplication(), "private_protocol", "decs_key", "").contains("D1001"));
        ViewGroup sections = sections(f);
        // Sections fill in from separate answers, so all are polled in one condition: index 0 is a
        // topic, 1 and 3 media cards, 2 a plain image and 4 routes.
        idleUntil(() -> "熊猫宝宝的一天".equals(text(sections.getChildAt(0), R.id.tv_dest_issue_title))
                && "锦里夜色".equals(text(sections.getChildAt(1), R.id.tv_dest_media_title_2))
                && "熊猫基地避坑指南".equals(text(sections.getChildAt(3), R.id.tv_dest_media_title_2))
                && "大熊猫基地门票".equals(text(sections.getChildAt(4), R.id.tv_dest_lines_title_2))
                && products(f) == 10);
        assertEquals(5, sections.getChildCount());
        assertTrue(sections.getChildAt(2) instanceof ImageView);
        // two topics: the refresh button shows
        assertEquals(View.VISIBLE, sections.getChildAt(0).findViewById(R.id.btn_dest_issue_refresh).getVisibility());
        assertEquals("猜你喜欢", text(f.getView(), R.id.tv_hot_title));

        // may-like pages up to the total of 23, then stops
        SmartRefreshLayout refresh = f.getView().findViewById(R.id.refresh_fragment_dest_list);
        // autoLoadMore returns true when it starts a load; with 10 per page a total of 23 loads as
        // 10, 20, then 23, after which no load starts and it returns false.
        assertTrue(refresh.autoLoadMore());
        idleUntil(() -> products(f) == 20);
        assertTrue(refresh.autoLoadMore());
        idleUntil(() -> products(f) == 23);
        assertFalse(refresh.autoLoadMore());

        // The plain image section opens the destination's detail page in the web view.
        sections.getChildAt(2).performClick();
        assertEquals(Constants.destinationDetail("D1001"), nextStarted().getStringExtra(WebViewFragment.BUNDLE_KEY_URL));

        // a destination whose content is an empty list shows none of 成都's sections or products
        String tabs = AppTestSupport.backend().setDestTabsForTest("[]");
        try {
            f.getView().findViewById(R.id.tv_fragment_dest_name).performClick();
            RecyclerView grid = ShadowDialog.getLatestDialog().findViewById(R.id.list_dialog_destination);
            idleUntil(() -> grid.getChildCount() > 0);
            grid.getChildAt(0).findViewById(R.id.btn_item_destination).performClick();
            // The test takes rl_xui_ll becoming hidden as the end of loading the chosen
            // destination.
            idleUntil(() -> f.getView().findViewById(R.id.rl_xui_ll).getVisibility() == View.GONE);
            assertTrue(sections.getChildCount() == 0 && products(f) == 0);
        } finally {
            AppTestSupport.backend().setDestTabsForTest(tabs);
        }
    }

    @Test
    public void pullToRefreshEndsForADestinationWithoutMayLike() throws Exception {
        DestinationFragment f = openTab("成都");
        idleUntil(() -> products(f) == 10);
        SmartRefreshLayout refresh = f.getView().findViewById(R.id.refresh_fragment_dest_list);
        String tabs = AppTestSupport.backend().setDestTabsForTest("[]");
        try {
            // The refresh reloads with empty content; the second autoRefresh only returns true if
            // this refresh was ended rather than left running.
            assertTrue(refresh.autoRefresh());
            idleUntil(() -> f.getView().findViewById(R.id.rl_xui_ll).getVisibility() == View.GONE);
            assertTrue("the refresh has ended, so a new pull starts one", refresh.autoRefresh());
        } finally {
            AppTestSupport.backend().setDestTabsForTest(tabs);
        }
    }

    @Test
    public void mayLikePageThatFailedLoadsOnTheNextPull() throws Exception {
        DestinationFragment f = openTab("成都");
        idleUntil(() -> products(f) == 10);
        SmartRefreshLayout refresh = f.getView().findViewById(R.id.refresh_fragment_dest_list);
        int closedPort;
        // Port 0 asks the system for a free port; closing the socket leaves nothing listening
        // there, so requests to it fail to connect.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // Every request now goes to the closed port, so the next page load fails.
        RetrofitUrlManager.getInstance().setGlobalDomain("http://127.0.0.1:" + closedPort + "/");
        assertTrue(refresh.autoLoadMore());
        // the next pull starts only once the failed one has ended
        idleUntil(refresh::autoLoadMore);

        // Calling backend() again is expected to point requests back at the working test server.
        AppTestSupport.backend();
        idleUntil(refresh::autoLoadMore);
        // At least 20 shows that the page which failed earlier loaded on a later pull.
        idleUntil(() -> products(f) >= 20);
    }

    @Test
    public void mediaCardWithoutCoversOnItsLaterRecordsStillShows() {
        DestinationFragment f = openTab("成都");
        // The card is built directly so a crafted payload can be fed to it without the backend.
        DestinationItemView card = new DestinationItemView(f.requireContext());
        // The second record has an empty coverUrls list and the third has none at all; the card
        // must still fill the third title.
        card.showMedia(new Gson().fromJson("{\"records\":["
                + "{\"coverUrls\":[\"https://img.example/images/cover-blue.png\"],\"contentText\":\"锦里夜色\",\"contentType\":\"NOTE\",\"articleId\":\"a1\"},"
                + "{\"coverUrls\":[],\"contentText\":\"宽窄巷子\",\"contentType\":\"NOTE\",\"articleId\":\"a2\"},"
                + "{\"contentText\":\"熊猫基地\",\"contentType\":\"NOTE\",\"articleId\":\"a3\"}]}",
                DestinationMediaResponse.class), "RECOM_NOTES");
        assertEquals("熊猫基地", text(card, R.id.tv_dest_media_title_3));
    }

    @Test
    public void refreshButtonsLoadTheNextTopicAndRouteBatch() {
        DestinationFragment f = openTab("成都");
        ViewGroup sections = sections(f);
        idleUntil(() -> "熊猫宝宝的一天".equals(text(sections.getChildAt(0), R.id.tv_dest_issue_title))
                && "大熊猫基地门票".equals(text(sections.getChildAt(4), R.id.tv_dest_lines_title_2)));
        // Both refresh buttons are clicked before waiting, so their loads run side by side.
        sections.getChildAt(0).findViewById(R.id.btn_dest_issue_refresh).performClick();
        sections.getChildAt(4).findViewById(R.id.tv_dest_refresh).performClick();
        idleUntil(() -> "一口火锅一口成都".equals(text(sections.getChildAt(0), R.id.tv_dest_issue_title))
                && "杜甫草堂门票".equals(text(sections.getChildAt(4), R.id.tv_dest_lines_title_1)));
        assertEquals("锦里夜游", text(sections.getChildAt(4), R.id.tv_dest_lines_title_3));
        // the new topic's note item shows its plain cover without the video icon
        ViewGroup banner = sections.getChildAt(0).findViewById(R.id.banner_dest_issue);
        // The first item of the new topic's banner hides its iv_b icon.
        assertEquals(View.GONE, ((ViewGroup) banner.getChildAt(0)).getChildAt(0).findViewById(R.id.iv_b).getVisibility());

        // a route of productType "00" opens its journey in the Experience tab; a note card opens the note page
        sections.getChildAt(4).findViewById(R.id.iv_dest_lines_bg_3).performClick();
        Intent journey = nextStarted();
        assertEquals(HomeActivity.class.getName(), journey.getComponent().getClassName());
        // RESULT_KEY_DATA carries the journey, whose text includes the route's id S1003.
        assertEquals(2, journey.getIntExtra("INTENT_KEY_DATA", 0));
        assertTrue(journey.getStringExtra("RESULT_KEY_DATA").contains("S1003"));
        sections.getChildAt(3).findViewById(R.id.iv_dest_media_cover_1).performClick();
        assertEquals(Constants.getNoteH5Url("A105"), nextStarted().getStringExtra(WebViewFragment.BUNDLE_KEY_URL));
    }

    @Test
    public void pickingAnotherDestinationReloadsItAndDropsShortSections() {
        DestinationFragment f = openTab("成都");
        idleUntil(() -> products(f) == 10);
        f.getView().findViewById(R.id.tv_fragment_dest_name).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DestinationSelectDialog);
        RecyclerView grid = dialog.findViewById(R.id.list_dialog_destination);
        idleUntil(() -> grid.getChildCount() > 0);
        // The dialog lists two destinations: the first can be chosen and the second is disabled.
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals("成都", text(dialog.getWindow().getDecorView(), R.id.btn_dialog_destination_current));

        // a disabled destination only toasts
        grid.getChildAt(1).findViewById(R.id.btn_item_destination).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("该目的地正在开发中，敬请期待", ShadowToast.getTextOfLatestToast());
        // A disabled choice leaves the dialog open.
        assertTrue(dialog.isShowing());

        grid.getChildAt(0).findViewById(R.id.btn_item_destination).performClick();
        // Choosing closes the dialog at once, before the new destination's data has loaded.
        assertFalse(dialog.isShowing());
        idleUntil(() -> "九寨沟".equals(text(f.getView(), R.id.tv_fragment_dest_name))
                && f.getView().findViewById(R.id.layout_empty_dest).getVisibility() == View.VISIBLE);
        ViewGroup sections = sections(f);
        // 2 videos, 0 notes and 2 routes: those sections are removed; one topic: no refresh button
        idleUntil(() -> sections.getChildCount() == 1
                && "秋天的彩林".equals(text(sections.getChildAt(0), R.id.tv_dest_issue_title)));
        assertEquals(View.GONE, sections.getChildAt(0).findViewById(R.id.btn_dest_issue_refresh).getVisibility());
        assertEquals(0, products(f));

        // reopened: the same dialog now lists the others of 九寨沟; the close icon dismisses it
        f.getView().findViewById(R.id.tv_fragment_dest_name).performClick();
        // The earlier reference is checked, so the fragment shows the same dialog object again
        // rather than creating another.
        assertTrue(dialog.isShowing());
        assertEquals("九寨沟", text(dialog.getWindow().getDecorView(), R.id.btn_dialog_destination_current));
        assertEquals(2, grid.getAdapter().getItemCount());
        dialog.findViewById(R.id.iv_dialog_destination_close).performClick();
        assertFalse(dialog.isShowing());

        // the next start shows the stored destination
        openTab("九寨沟");
    }
}
