/*
 * Drives the Experience tab through the real home activity against the test backend, either signed
 * out or signed in, and checks the shown journey, its day-by-day POI rows, the route markers on
 * the map, paid journeys with their vouchers, the edited-journey and vlog entries, and the paging
 * of recommended journeys. openTab launches home, switches to the tab, waits until
 * recommendations, journey rows and markers have loaded, and then drains the queue of started
 * activities, so each test begins from a loaded tab with nothing pending. Static helpers read
 * views by id, count adapter rows, collect marker positions as text and take the last started
 * intent. Tests assert through these helpers, except where they read or set the fragment's view
 * model directly.
 */
package com.belnolio.webApplication.fragment.home;

import static com.belnolio.webApplication.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.Marker;
import com.belnolio.comon.Constants;
import com.belnolio.comon.util.ActivityUtil;
import com.belnolio.comon.util.JsonUtil;
import com.belnolio.comon.util.SPUtils;
import com.belnolio.comon.util.SizeUtil;
import com.belnolio.map.LatLngWrapper;
import com.belnolio.map.activity.LocationActivity;
import com.belnolio.webApplication.AppTestSupport;
import com.belnolio.webApplication.R;
import com.belnolio.webApplication.activity.home.HomeActivity;
import com.belnolio.webApplication.activity.splash.SplashActivity;
import com.belnolio.webApplication.activity.vlog.VlogTemplateListActivity;
import com.belnolio.webApplication.adapter.experience.ExperienceDSPAdapter;
import com.belnolio.webApplication.databinding.DataItemExperienceProductBinding;
import com.belnolio.webApplication.net.bean.experience.PoiBean;
import com.belnolio.webApplication.view.dialog.CommonDialog;
import com.belnolio.webview.ui.WebViewFragment;
import com.priredex.network.net.bean.GlobalNetDataHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/** The Experience tab reached from the launcher (consent already given). */
@RunWith(RobolectricTestRunner.class)
public class ExperienceFragmentTest {

    /**
     * Kept so that later tests can deliver new intents to the running home activity.
     */
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;

    /**
     * Points the app at the test backend and stores the consent flag before any activity starts.
     */
    @Before
    public void setUp() throws Exception {
        AppTestSupport.backend();
        SPUtils.getInstance().setBooleanValue(RuntimeEnvironment.getApplication(), "private_protocol", "is_showed", true);
    }

    /**
     * Clears the global token and user data so that a sign-in from one test does not carry into
     * the next.
     */
    @After
    public void tearDown() {
        AppTestSupport.settle();
        GlobalNetDataHolder.getInstance().clear();
    }

    /**
     * Pass a phone number to sign in before launch, or null to open the tab signed out.
     */
    private ExperienceFragment openTab(String signInPhone) throws Exception {
        if (signInPhone != null) { // a login stored by an earlier run
            GlobalNetDataHolder.init(RuntimeEnvironment.getApplication());
            // The token comes from the backend's login for that phone and must be set before
            // launch, so the first requests are made as that user.
            GlobalNetDataHolder.getInstance().setToken(AppTestSupport.backend().login(signInPhone));
        }
        controller = AppTestSupport.launchHome().setup();
        home = controller.get();
        // activity_main_3 is the tab button that shows the Experience fragment, which is added
        // under the tag "fragment2".
        home.findViewById(R.id.activity_main_3).performClick();
        idleUntil(() -> home.getSupportFragmentManager().findFragmentByTag("fragment2") != null);
        ExperienceFragment f = (ExperienceFragment) home.getSupportFragmentManager().findFragmentByTag("fragment2");
        // Waits for three separate loads in turn: the recommended list, then the rows of either
        // the recommended or the user's own journey, then at least one map marker.
        idleUntil(() -> f.getView() != null && rows(f, R.id.rl_line_recommend) > 0);
        idleUntil(() -> rows(f, R.id.rl_recommend_day_dsp) + rows(f, R.id.rl_mine_day_dsp) > 0);
        idleUntil(() -> !markers(f).isEmpty());
        // Discards whatever the launch itself started, so that the next nextStarted call sees only
        // activities started by the test's own taps.
        nextStarted();
        return f;
    }

    private static View v(ExperienceFragment f, int id) {
        return f.getView().findViewById(id);
    }

    private static String text(ExperienceFragment f, int id) {
        return ((TextView) v(f, id)).getText().toString();
    }

    private static int rows(ExperienceFragment f, int id) {
        RecyclerView list = (RecyclerView) v(f, id);
        // Reports 0 while no adapter is attached, so polling conditions can call this before the
        // list is set up.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    private static View row(ExperienceFragment f, int listId, int position) {
        // Returns the list's attached child at that index, which matches adapter position i only
        // while the list still starts at its first item.
        return ((RecyclerView) v(f, listId)).getChildAt(position);
    }

    /**
     * Each marker becomes the text "lat,lng" built from Java's double-to-string, so 103.6190 is
     * stored as "103.619"; tests must write expected points in that form.
     */
    private static Set<String> markers(ExperienceFragment f) {
        Set<String> points = new HashSet<>();
        for (Marker m : find(f.getView(), TextureMapView.class).getMap().getMapScreenMarkers()) {
            points.add(m.getPosition().latitude + "," + m.getPosition().longitude);
        }
        return points;
    }

    /**
     * Depth-first search that returns the first view of the given type in child order, or null
     * when none is found.
     */
    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** The last activity the app started since the previous call, or null. */
    private static Intent nextStarted() {
        Intent last = null;
        // Empties the application's queue of started activities and keeps only the last one;
        // returns null when nothing was started since the previous drain.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) last = i;
        return last;
    }

    /**
     * Expects that the last tap started a web page, and returns the URL it was opened with.
     */
    private static String startedUrl() {
        return nextStarted().getStringExtra(WebViewFragment.BUNDLE_KEY_URL);
    }

    /**
     * Either name view counts, because a recommended journey shows its name in txt_jing_dsp_name
     * and a paid journey shows it in txt_dsp_name.
     */
    private void showJourney(ExperienceFragment f, String name) {
        idleUntil(() -> name.equals(text(f, R.id.txt_jing_dsp_name)) || name.equals(text(f, R.id.txt_dsp_name)));
    }

    @Test
    public void tabShowsTheJourneyDayByDayWithItsRouteOnTheMap() throws Exception {
        ExperienceFragment f = openTab(null);

        assertEquals("川西环线两日游", text(f, R.id.txt_jing_dsp_name));
        assertEquals(View.VISIBLE, v(f, R.id.ll_jing_line).getVisibility());
        assertEquals(View.VISIBLE, v(f, R.id.ll_bottom_edit).getVisibility());
        assertEquals(4, rows(f, R.id.rl_recommend_day_dsp));
        // A null entry means the day label is hidden: rows 0 and 2 begin a day, and rows 1 and 3
        // continue it.
        String[] days = {"第一天", null, "第二天", null};
        for (int i = 0; i < 4; i++) {
            TextView day = row(f, R.id.rl_recommend_day_dsp, i).findViewById(R.id.txt_days);
            assertEquals(days[i], day.getVisibility() == View.VISIBLE ? day.getText().toString() : null);
        }
        // a titled marker at each POI with coordinates
        assertTrue(markers(f).containsAll(Set.of("31.0021,103.619", "32.6387,103.5994", "33.26,103.918")));
        assertEquals(View.GONE, v(f, R.id.ll_has_pay).getVisibility());
        assertEquals(View.GONE, v(f, R.id.fl_create_video).getVisibility());

        // The map starts at 35% of the screen height and grows to two thirds when expanded; with a
        // 1920-pixel screen that is 672, then 2*1920/3 = 1280.
        int screen = SizeUtil.getPhoneHeightPixels(home);
        assertEquals((int) (0.35 * screen), v(f, R.id.ll_top_map).getLayoutParams().height);
        v(f, R.id.img_expand).performClick();
        assertEquals(2 * screen / 3, v(f, R.id.ll_top_map).getLayoutParams().height);

        // The video tile hands playback to an external viewer through ACTION_VIEW, with the
        // video's address as data.
        v(f, R.id.xfl_video).performClick();
        Intent video = nextStarted();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertTrue(video.getDataString().endsWith("/videos/sample.mp4"));
    }

    @Test
    public void changeLineLoadsAnotherJourneyAndItsRoute() throws Exception {
        ExperienceFragment f = openTab(null);
        v(f, R.id.img_change_line).performClick();
        showJourney(f, "成都城市漫游一日游");
        // Waits for the new route's first marker, because the route loads after the journey name
        // has already appeared.
        idleUntil(() -> markers(f).contains("30.6462,104.0434"));
        assertEquals(3, rows(f, R.id.rl_recommend_day_dsp));
        // The previous journey's marker is gone, so changing the line replaces the markers rather
        // than adding to them.
        assertTrue(!markers(f).contains("31.0021,103.619"));
    }

    @Test
    public void routeWithOneLocatedPointIsDrawnThere() throws Exception {
        ExperienceFragment f = openTab(null);
        ArrayList<LatLngWrapper> route = new ArrayList<>();
        route.add(JsonUtil.fromJson("{\"latitude\":\"30.6637\",\"longitude\":\"104.0537\",\"title\":\"宽窄巷子\"}", LatLngWrapper.class));
        route.add(JsonUtil.fromJson("{\"latitude\":\"\",\"longitude\":\"\",\"title\":\"锦里\"}", LatLngWrapper.class));
        // Setting the view model's route directly skips the network; exactly one marker must
        // remain, so a point with blank coordinates is left off and the earlier route is cleared.
        f.getMViewModel().getNavigationDTOList().setValue(route);
        assertEquals(Set.of("30.6637,104.0537"), markers(f));
    }

    @Test
    public void journeyPagesAndPoiRowActions() throws Exception {
        ExperienceFragment f = openTab(null);
        v(f, R.id.txt_dsp_experience).performClick();
        // dsp001 is the journey shown after launch, so the experience and edit pages open for that
        // id.
        assertEquals(Constants.getDspExperienceH5Url("dsp001"), startedUrl());
        v(f, R.id.txt_dsp_edit).performClick();
        assertEquals(Constants.editDspExperienceH5Url("dsp001"), startedUrl());

        View first = row(f, R.id.rl_recommend_day_dsp, 0);
        // Tapping the row body opens the POI page for poi01.
        first.performClick();
        assertEquals(Constants.getPoiH5Url("poi01", "1"), startedUrl());

        // audio: only rows with audios show it; a tap starts this row, a second tap stops it
        assertEquals(View.GONE, row(f, R.id.rl_recommend_day_dsp, 1).findViewById(R.id.ll_poi_audio).getVisibility());
        RecyclerView list = (RecyclerView) v(f, R.id.rl_recommend_day_dsp);
        // The row's PoiBean is read from the adapter so the test can check its play flag, not just
        // what the view shows.
        PoiBean poi = ((ExperienceDSPAdapter) list.getAdapter()).getItems().get(0);
        first.findViewById(R.id.ll_poi_audio).performClick();
        assertTrue(poi.isPlayAudios());
        // Looks up row 0 again rather than reusing first, so the second tap reaches whatever view
        // now shows that position.
        row(f, R.id.rl_recommend_day_dsp, 0).findViewById(R.id.ll_poi_audio).performClick();
        assertTrue(!poi.isPlayAudios());

        row(f, R.id.rl_recommend_day_dsp, 0).findViewById(R.id.txt_navigation).performClick();
        Intent nav = nextStarted();
        assertEquals(LocationActivity.class.getName(), nav.getComponent().getClassName());
        // The location screen receives the place as JSON in INTENT_KEY_DATA; the coordinates are
        // compared with a tolerance of 1e-9.
        JSONObject place = new JSONObject(nav.getStringExtra("INTENT_KEY_DATA"));
        assertEquals(31.0021, place.getDouble("latitude"), 1e-9);
        assertEquals(103.6190, place.getDouble("longitude"), 1e-9);
        assertEquals("都江堰景区", place.optString("name"));
        // a POI without coordinates opens nothing
        row(f, R.id.rl_recommend_day_dsp, 3).findViewById(R.id.txt_navigation).performClick();
        // Null here means nothing was started at all since the previous drain.
        assertNull(nextStarted());
    }

    @Test
    public void journeyOpenedFromElsewhereReplacesTheShownOne() throws Exception {
        ExperienceFragment f = openTab(null);
        // Switching to another tab hides the Experience fragment.
        home.findViewById(R.id.activity_main_1).performClick();
        idleUntil(f::isHidden);

        // A payload for tab 2 that has no dspId leaves the fragment hidden.
        ActivityUtil.startHomeActivity(home, "{\"title\":\"x\"}", 2);
        // newIntent hands the intent to the existing home activity instead of creating a second
        // one.
        controller.newIntent(nextStarted());
        // An always-true condition only lets pending work run once before the check.
        idleUntil(() -> true);
        assertTrue(f.isHidden());

        ActivityUtil.startHomeActivity(home, "{\"dspId\":\"dsp003\"}", 2);
        controller.newIntent(nextStarted());
        // A payload with a dspId shows the tab again and loads that journey and its route.
        showJourney(f, "峨眉乐山两日游");
        assertTrue(!f.isHidden());
        idleUntil(() -> markers(f).contains("29.5446,103.7733"));
    }

    @Test
    public void paidJourneyOpensAsMyJourneyWithOnlyTheChosenPois() throws Exception {
        ExperienceFragment f = openTab("13800000001");
        // The signed-in user has one paid journey, and its card lists three chosen POIs.
        idleUntil(() -> rows(f, R.id.rl_exp_has_pay) == 1);
        View paid = row(f, R.id.rl_exp_has_pay, 0);
        assertEquals(3, ((RecyclerView) paid.findViewById(R.id.rl_paid_dsp)).getAdapter().getItemCount());

        paid.performClick();
        // Tapping the paid card switches to the user's own view, which hides the recommended
        // header and the edit bar.
        idleUntil(() -> v(f, R.id.ll_mine_line).getVisibility() == View.VISIBLE);
        assertEquals("川西环线两日游", text(f, R.id.txt_dsp_name));
        assertEquals(View.GONE, v(f, R.id.ll_jing_line).getVisibility());
        assertEquals(View.GONE, v(f, R.id.ll_bottom_edit).getVisibility());
        assertEquals(3, rows(f, R.id.rl_mine_day_dsp));
        // In the user's own rows, the audio control is hidden and the purchased goods list is
        // shown.
        assertEquals(View.GONE, row(f, R.id.rl_mine_day_dsp, 0).findViewById(R.id.ll_poi_audio).getVisibility());
        assertEquals(View.VISIBLE, row(f, R.id.rl_mine_day_dsp, 0).findViewById(R.id.rl_poi_goods).getVisibility());
    }

    /**
     * Returns the first goods item under the given row of the user's journey.
     */
    private View goods(ExperienceFragment f, int poiRow) {
        return ((RecyclerView) row(f, R.id.rl_mine_day_dsp, poiRow).findViewById(R.id.rl_poi_goods)).getChildAt(0);
    }

    private DialogFragment dialog(ExperienceFragment f) {
        // The dialog is looked up in the fragment's child manager under its class name as tag;
        // null means no dialog is showing.
        return (DialogFragment) f.getChildFragmentManager().findFragmentByTag(CommonDialog.class.getName());
    }

    @Test
    public void voucherCodesShowOnlyWhenEveryCodeCameBack() throws Exception {
        ExperienceFragment f = openTab("13800000001");
        idleUntil(() -> rows(f, R.id.rl_exp_has_pay) == 1);
        row(f, R.id.rl_exp_has_pay, 0).performClick();
        idleUntil(() -> rows(f, R.id.rl_mine_day_dsp) == 3);

        // instruction type 1: the instruction text only
        goods(f, 1).findViewById(R.id.txt_look_order).performClick();
        // Waits for both the dialog and its view, because the view is created only after the
        // dialog's transaction runs.
        idleUntil(() -> dialog(f) != null && dialog(f).getView() != null);
        assertEquals("到店出示订单号即可用餐",
                ((TextView) dialog(f).getView().findViewById(R.id.txt_tip_content)).getText().toString());
        dialog(f).getView().findViewById(R.id.txt_sure).performClick();
        // Confirming dismisses the dialog, and the test waits until it is removed so the next
        // check starts with no dialog.
        idleUntil(() -> dialog(f) == null);

        // one of two code pictures is missing: no dialog
        goods(f, 0).findViewById(R.id.txt_look_order).performClick();
        // The check code request for this item does complete, with DJY0001, so no dialog appears
        // even though the data came back.
        idleUntil(() -> f.getMViewModel().getCheckCode().getValue() != null);
        assertEquals("DJY0001", f.getMViewModel().getCheckCode().getValue().getCheckCode());
        assertNull(dialog(f));

        View tickets = goods(f, 2);
        // The third item's voucher shows its check label with the used-state text, while the first
        // item's label stays hidden.
        assertEquals(View.VISIBLE, tickets.findViewById(R.id.txt_order_check).getVisibility());
        assertEquals("已使用", ((TextView) tickets.findViewById(R.id.txt_order_check)).getText().toString());
        assertEquals(View.GONE, goods(f, 0).findViewById(R.id.txt_order_check).getVisibility());
        tickets.findViewById(R.id.txt_look_order).performClick();
        idleUntil(() -> dialog(f) != null && dialog(f).getView() != null);
        ViewPager2 codes = dialog(f).getView().findViewById(R.id.banner_code);
        // Two codes give two pages in the code pager.
        assertEquals(2, codes.getAdapter().getItemCount());
        // A ViewPager2's first child is its internal RecyclerView, whose first child is the first
        // page; that page shows its index as "1/2" and a rendered QR image.
        View page = ((ViewGroup) codes.getChildAt(0)).getChildAt(0);
        assertEquals("1/2", ((TextView) page.findViewById(R.id.txt_num_index)).getText().toString());
        assertNotNull(((ImageView) page.findViewById(R.id.img_qrcode)).getDrawable());
    }

    @Test
    public void voucherWithoutACodeListOpensNothing() throws Exception {
        ExperienceFragment f = openTab("13800000001");
        idleUntil(() -> rows(f, R.id.rl_exp_has_pay) == 1);
        row(f, R.id.rl_exp_has_pay, 0).performClick();
        idleUntil(() -> rows(f, R.id.rl_mine_day_dsp) == 3);

        View tickets = goods(f, 2);
        // For a view that is already bound, DataBindingUtil.bind returns the existing binding, so
        // getData is the same bean that the row displays.
        DataItemExperienceProductBinding binding = DataBindingUtil.bind(tickets);
        // Clears the code list on that bean before the tap, so the tap sees a voucher with no
        // codes.
        binding.getData().getVoucherInfoResponse().setCheckCodeInfoList(null);
        tickets.findViewById(R.id.txt_look_order).performClick();
        // A single idle of the main looper is enough, since nothing is expected to load.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(dialog(f));
    }

    @Test
    public void editedJourneyFootprintsAndVlogEntryForTheSignedInUser() throws Exception {
        ExperienceFragment f = openTab("13800000001");
        // The footprint, edited-journey and create-video sections each appear only after the
        // signed-in user's data have loaded, so the test waits for all three.
        idleUntil(() -> v(f, R.id.ll_mine_history).getVisibility() == View.VISIBLE
                && v(f, R.id.ll_has_edit).getVisibility() == View.VISIBLE
                && v(f, R.id.fl_create_video).getVisibility() == View.VISIBLE);
        assertEquals("我的成都一日游", text(f, R.id.txt_has_edit_title));
        assertEquals(View.VISIBLE, v(f, R.id.txt_edit_more).getVisibility());
        assertEquals("宽窄巷子", text(f, R.id.txt_history_start));
        assertEquals(View.GONE, v(f, R.id.txt_history_more).getVisibility());

        v(f, R.id.ll_has_edit).performClick();
        // Tapping the edited journey opens the journey manager web page.
        assertTrue(startedUrl().endsWith("/packageExp/pages/journeyMan/index"));
        v(f, R.id.fl_create_video).performClick();
        Intent vlog = nextStarted();
        assertEquals(VlogTemplateListActivity.class.getName(), vlog.getComponent().getClassName());
        // The vlog screen receives the template id of the user's edited journey.
        assertEquals("tpl001", vlog.getStringExtra("journeyTemplateId"));
    }

    @Test
    public void recommendedJourneysPageUntilTheTotalAndOpenOnTap() throws Exception {
        ExperienceFragment f = openTab(null);
        // Tapping the third recommended row loads that journey.
        row(f, R.id.rl_line_recommend, 2).performClick();
        showJourney(f, "峨眉乐山两日游");

        SmartRefreshLayout refresh = (SmartRefreshLayout) v(f, R.id.refresh_recommend_list);
        // The first page holds 20 journeys; autoLoadMore returns true while more can load, and
        // page 2 adds the last 2 of the 22 in total.
        assertEquals(20, rows(f, R.id.rl_line_recommend));
        assertTrue(refresh.autoLoadMore());
        idleUntil(() -> rows(f, R.id.rl_line_recommend) == 22);
        // Once all 22 are loaded, another load-more is not triggered.
        assertTrue(!refresh.autoLoadMore());
        // pull-to-refresh starts again from page 1
        refresh.autoRefresh();
        // A refresh reloads page 1 and replaces the list, so it drops back to 20 rows.
        idleUntil(() -> rows(f, R.id.rl_line_recommend) == 20);
    }

    @Test
    public void recommendedPageThatFailedLoadsOnTheNextPull() throws Exception {
        ExperienceFragment f = openTab(null);
        SmartRefreshLayout refresh = (SmartRefreshLayout) v(f, R.id.refresh_recommend_list);
        int closedPort;
        // Binding port 0 and closing the socket yields a local port with no listener, so requests
        // sent there fail.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        RetrofitUrlManager.getInstance().setGlobalDomain("http://127.0.0.1:" + closedPort + "/");
        assertTrue(refresh.autoLoadMore());
        // The failed page leaves the recommended list value null.
        idleUntil(() -> f.getMViewModel().getRecommendList().getValue() == null);

        // Calling backend() again before the retry lets the next pull reach the test server.
        AppTestSupport.backend();
        assertTrue(refresh.autoLoadMore());
        // Reaching 22 rows shows that the failed page 2 was requested again rather than skipped.
        idleUntil(() -> rows(f, R.id.rl_line_recommend) == 22);
    }
}
