/*
 * Launches the app with consent stored and checks the Home tab's vertical video feed: what the
 * first video shows, playback following the selected page, appending the next page near the end,
 * the waiting-order notice for a signed-in user, full-screen mode, taps on recommended items, and
 * the share, scan and shop-page actions. startApp sets up home, keeps the feed pager and waits
 * until the first video plays. The helpers player, advance, withText and bannerRow then locate
 * views and move the looper clock. Started activities are read from the home activity's shadow,
 * and permission prompts are answered by passing results straight to the RxPermissions request
 * fragment.
 */
package com.belnolio.webApplication.fragment.home;

import static com.belnolio.webApplication.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.belnolio.comon.Constants;
import com.belnolio.comon.util.JsonUtil;
import com.belnolio.comon.util.SPUtils;
import com.belnolio.webApplication.AppTestSupport;
import com.belnolio.webApplication.R;
import com.belnolio.webApplication.activity.QRScanActivity;
import com.belnolio.webApplication.activity.home.HomeActivity;
import com.belnolio.webApplication.activity.splash.SplashActivity;
import com.belnolio.webApplication.net.bean.UserInfo;
import com.belnolio.webApplication.util.VideoListHelper;
import com.belnolio.webApplication.view.VideoShareDialog;
import com.belnolio.webview.ui.WebViewFragment;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.priredex.network.net.bean.GlobalNetDataHolder;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.tencent.liteav.superplayer.adapter.VideoListAdapter;
import com.tencent.liteav.superplayer.ui.VideoPlayerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

import server.BackendServer;

/** The Home tab's video feed (page 1 of HomeFragment), reached from the launcher with consent stored. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    /**
     * The exact text of the waiting-order notice; withText matches it in full against each
     * TextView.
     */
    private static final String NOTICE = "您近期有2笔待出行订单 >";
    private BackendServer server;
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;
    private ViewPager2 feed;

    @Before
    public void setUp() throws Exception {
        server = AppTestSupport.backend();
        SPUtils.getInstance().setBooleanValue(RuntimeEnvironment.getApplication(), "private_protocol", "is_showed", true);
        // Clears the shared video list before each launch, so one test's list cannot carry into
        // the next.
        VideoListHelper.getInstance().setVideoList(null);
    }

    @After
    public void tearDown() {
        AppTestSupport.settle();
        // The holder is shared across tests, so the user and token that one test signed in with
        // are cleared here.
        GlobalNetDataHolder.getInstance().setUserInfo(null);
        GlobalNetDataHolder.getInstance().setToken(null);
    }

    /** Splash (it fills VideoListHelper) → HomeActivity from the intent it sends; Home is the default tab. */
    private void startApp() {
        controller = AppTestSupport.launchHome().setup();
        home = controller.get();
        // The feed pager is kept in a field because player() reads the adapter from it.
        feed = home.findViewById(R.id.list_fragment_video);
        // Video playback starts after a delay, so the clock is moved 300 ms before polling for the
        // first player.
        advance(300);
        idleUntil(() -> player(0).isPlaying());
    }

    private VideoPlayerView player(int position) {
        // Returns the player view the adapter holds for that feed position.
        return ((VideoListAdapter) feed.getAdapter()).getPlayer(position);
    }

    /** Runs the main looper's clock on (delayed plays, the order check), then lets answers arrive. */
    private static void advance(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        idleUntil(() -> true);
    }

    private static View withText(View view, String text) {
        // contentEquals compares the CharSequence without converting it to a String; the search
        // goes depth first and returns the first match, or null.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The banner row showing text (the click listener sits on the row, the text's parent). */
    private View bannerRow(int position, String text) {
        return (View) withText(player(position), text).getParent();
    }

    private String nextWebUrl() {
        // Reads the next activity started from the home activity and returns the web URL it
        // carries; it assumes a web page was started.
        Intent next = shadowOf(home).getNextStartedActivity();
        return next.getStringExtra(WebViewFragment.BUNDLE_KEY_URL);
    }

    @Test
    public void feedShowsTheSplashPagePlaysTheSelectedVideoAndFetchesTheNextPageNearTheEnd() {
        startApp();
        // pager_home is on page 1, the feed, after launch.
        assertEquals(1, ((ViewPager2) home.findViewById(R.id.pager_home)).getCurrentItem());
        // The first feed page holds 10 videos.
        assertEquals(10, feed.getAdapter().getItemCount());
        VideoPlayerView first = player(0);
        assertEquals("九寨沟的秋天", ((TextView) first.findViewById(R.id.tv_video_item_title_por)).getText().toString());
        // The first video shows a banner of recommendations below its title, and one of them is
        // the POI that bannerRow taps later.
        assertEquals(View.VISIBLE, first.findViewById(R.id.banner_video_item_below_title).getVisibility());
        assertTrue(withText(first.findViewById(R.id.banner_video_item_below_title), "五花海") != null);
        // Not signed in: no waiting-order notice.
        advance(2500);
        // After 2500 ms on the clock, no notice has appeared for a signed-out user.
        assertNull(withText(home.getWindow().getDecorView(), NOTICE));

        // Within 3 of the end: page 2 (2 more videos) is appended; the selected video plays, the others pause.
        feed.setCurrentItem(7);
        // With 10 items, position 7 is 3 from the end, which triggers loading page 2 and grows the
        // list to 12.
        idleUntil(() -> feed.getAdapter().getItemCount() == 12);
        advance(300);
        idleUntil(() -> player(7).isPlaying());
        // Selecting a new page pauses the video that played before.
        assertFalse(player(0).isPlaying());
        // Position 11 is the last of the two appended videos.
        feed.setCurrentItem(11);
        advance(300);
        assertEquals("泸沽湖环湖", ((TextView) player(11).findViewById(R.id.tv_video_item_title_por)).getText().toString());
    }

    @Test
    public void swipingOnNearTheEndBeforeThePageArrivesAppendsItOnce() {
        startApp();
        // Three selections in a row all fall within 3 of the end before page 2 arrives.
        feed.setCurrentItem(7);
        feed.setCurrentItem(8);
        feed.setCurrentItem(9);
        idleUntil(() -> feed.getAdapter().getItemCount() >= 12);
        // After everything settles the count is still exactly 12, so the page was appended once
        // despite the three triggers.
        AppTestSupport.settle();
        assertEquals(12, feed.getAdapter().getItemCount());
    }

    @Test
    public void signedInUserWithWaitingOrdersSeesTheNoticeThatOpensTheOrderList() {
        GlobalNetDataHolder.init(RuntimeEnvironment.getApplication());
        // Signing in needs both a token and a user id before launch, because the order check runs
        // during start-up.
        GlobalNetDataHolder.getInstance().setToken(server.login("13800000001"));
        GlobalNetDataHolder.getInstance().setUserInfo(JsonUtil.fromJson("{\"userId\":\"u1001\"}", UserInfo.class));
        startApp();

        // The order check runs on a delay, so the clock is moved 2000 ms before waiting for the
        // notice.
        advance(2000);
        idleUntil(() -> withText(home.getWindow().getDecorView(), NOTICE) != null);
        ((View) withText(home.getWindow().getDecorView(), NOTICE).getParent().getParent()).performClick();
        // Tapping the notice opens the order list page with the arguments "1" and "3".
        assertEquals(Constants.getOrderListH5Url("1", "3"), nextWebUrl());
    }

    @Test
    public void fullScreenTurnsLandscapeAndBackRestoresThePortraitControls() {
        startApp();
        View fullScreen = player(0).findViewById(R.id.tv_video_item_full_screen);
        // The first video offers full screen, while the third does not.
        assertEquals(View.VISIBLE, fullScreen.getVisibility());
        // A video that may not go full screen offers no button.
        assertEquals(View.GONE, player(2).findViewById(R.id.tv_video_item_full_screen).getVisibility());

        fullScreen.performClick();
        // Full screen asks for landscape and swaps the portrait controls for the landscape ones.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, home.getRequestedOrientation());
        assertEquals(View.VISIBLE, player(0).findViewById(R.id.rl_video_item_land).getVisibility());
        assertEquals(View.GONE, player(0).findViewById(R.id.rl_video_item_por).getVisibility());
        // The top indicator, bottom tabs and share button are hidden, and swiping is turned off in
        // both pagers, so the video keeps the screen to itself.
        assertEquals(View.GONE, home.findViewById(R.id.indicator_home).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.activity_main_RadioGroup).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.btn_home_share).getVisibility());
        assertFalse(((ViewPager2) home.findViewById(R.id.pager_home)).isUserInputEnabled());
        assertFalse(feed.isUserInputEnabled());

        // The landscape back button returns to portrait and restores all of these.
        player(0).findViewById(R.id.iv_video_item_back_land).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, home.getRequestedOrientation());
        assertEquals(View.VISIBLE, player(0).findViewById(R.id.rl_video_item_por).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.indicator_home).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.activity_main_RadioGroup).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.btn_home_share).getVisibility());
        assertTrue(((ViewPager2) home.findViewById(R.id.pager_home)).isUserInputEnabled());
        assertTrue(feed.isUserInputEnabled());
    }

    @Test
    public void recommendedItemsOpenThePoiTheProductAndTheJourney() {
        startApp();
        bannerRow(0, "五花海").performClick();
        // A POI banner row opens the POI page for p001.
        assertEquals(Constants.getPoiH5Url("p001", "1"), nextWebUrl());

        feed.setCurrentItem(2);
        bannerRow(2, "都江堰景区门票").performClick();
        // A product row opens the product page with its goods, type, POI, flag and supplier ids.
        assertEquals(Constants.getProductH5Url("g001", "01", "p002", "1", "sp001"), nextWebUrl());

        // A journey opens the Experience tab of the (single-task) home with its dspId.
        feed.setCurrentItem(1);
        // The third kind of row, a journey, starts the home activity again instead of opening a
        // web page.
        bannerRow(1, "川西三日游").performClick();
        Intent toHome = shadowOf(home).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), toHome.getComponent().getClassName());
        // The journey is passed as JSON carrying only its dspId under RESULT_KEY_DATA.
        assertEquals("{\"dspId\":\"d001\"}", toHome.getStringExtra("RESULT_KEY_DATA"));
        // Delivering the intent to the running home activity switches it to the Experience tab
        // button.
        controller.newIntent(toHome);
        assertTrue(((RadioButton) home.findViewById(R.id.activity_main_3)).isChecked());
    }

    /** The user's answer in the system's permission dialog to the app's pending request. */
    private void answerPermissionRequest(boolean granted, String... permissions) {
        // RxPermissions adds a headless fragment tagged "RxPermissions" to the framework fragment
        // manager; waiting for it means a request is pending.
        idleUntil(() -> home.getFragmentManager().findFragmentByTag("RxPermissions") != null);
        // Robolectric records the permission request as an activity started for result with
        // ACTION_REQUEST_PERMISSIONS; its request code is needed to answer it.
        ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.intent.getAction());
        // The same request also sits in the plain queue of started activities; taking it off keeps
        // later checks of that queue accurate.
        shadowOf(home).getNextStartedActivity();
        int[] results = new int[permissions.length];
        // Every permission gets the same answer, all granted or all denied.
        java.util.Arrays.fill(results, granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        ((RxPermissions.RequestFragment) home.getFragmentManager().findFragmentByTag("RxPermissions"))
                .onRequestPermissionsResult(request.requestCode, permissions, results);
        // Lets the code that reacts to the answer run before the caller checks the result.
        idleUntil(() -> true);
    }

    @Test
    public void shareFetchesTheVideosShareDataAndShowsItsPosterOnceStorageIsAllowed() throws Exception {
        startApp();
        View share = home.findViewById(R.id.btn_home_share);
        share.performClick();
        answerPermissionRequest(false, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // With storage denied, no share dialog is shown.
        assertFalse(ShadowDialog.getLatestDialog() instanceof VideoShareDialog);

        // Once the permissions are granted beforehand, the second tap is not prompted and goes on
        // to fetch the share data.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        share.performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof VideoShareDialog && ShadowDialog.getLatestDialog().isShowing());
        ImageView qr = ShadowDialog.getLatestDialog().findViewById(R.id.iv_qr);
        // The poster's QR image arrives after the dialog is shown, so the test waits for a bitmap.
        idleUntil(() -> qr.getDrawable() instanceof BitmapDrawable);
        Bitmap bitmap = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        // The bitmap's pixels are decoded with ZXing; PURE_BARCODE tells the reader that the image
        // holds only the code.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        Result link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                        new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, Boolean.TRUE));
        // The code links to the detail page of video v001, the one playing when share was tapped.
        assertEquals("https://hybrid.travelapp.example/#/packageApp/pages/videoDetail/index?articleId=v001", link.getText());
    }

    @Test
    public void scanShowsAfterFullScreenAsksForTheCameraAndToastsTheScannedText() {
        startApp();
        View scan = home.findViewById(R.id.btn_home_scan);
        // The scan button starts hidden and appears only after a round trip through full screen.
        assertEquals(View.GONE, scan.getVisibility());
        player(0).findViewById(R.id.tv_video_item_full_screen).performClick();
        player(0).findViewById(R.id.iv_video_item_back_land).performClick();
        assertEquals(View.VISIBLE, scan.getVisibility());

        scan.performClick();
        answerPermissionRequest(false, Manifest.permission.CAMERA);
        // Denying the camera shows a toast and starts no scanner.
        assertEquals("权限获取失败，无法启动摄像头~", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        scan.performClick();
        // The scanner is started for a result, which arrives after the permission check, so the
        // test peeks until it is queued.
        idleUntil(() -> shadowOf(home).peekNextStartedActivityForResult() != null);
        Intent toScan = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(QRScanActivity.class.getName(), toScan.getComponent().getClassName());
        // The scanner's result is delivered to home with the scanned text in RESULT_KEY_DATA, and
        // home shows that text as a toast.
        shadowOf(home).receiveResult(toScan, Activity.RESULT_OK, new Intent().putExtra("RESULT_KEY_DATA", "TRIP-QR-0001"));
        idleUntil(() -> "TRIP-QR-0001".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void shopPageShowsSearchThatOpensTheSearchPageAndPausesTheFeed() {
        startApp();
        View search = home.findViewById(R.id.txt_search);
        // The search box is present but invisible on the feed page.
        assertEquals(View.INVISIBLE, search.getVisibility());
        // The user taps the "商城" title of the top indicator.
        ((View) withText(home.findViewById(R.id.indicator_home), "商城").getParent().getParent()).performClick();
        assertEquals(View.VISIBLE, search.getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.btn_home_share).getVisibility());
        // Leaving the feed hides share and pauses the playing video.
        assertFalse(player(0).isPlaying());

        search.performClick();
        // Tapping search opens the search web page.
        assertEquals("https://hybrid-app.vendor.example/#/packageA/pages/search/search", nextWebUrl());
    }
}
