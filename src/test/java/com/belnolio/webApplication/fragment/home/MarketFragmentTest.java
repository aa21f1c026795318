/*
 * Robolectric tests that start the app at its splash screen, follow it into Home, switch the home
 * fragment's inner pager to the market page, and check that page's destination tabs, paged product
 * grid, theme tiles, empty and disabled panels and failed/retry views against the AppTestSupport
 * backend. Each test first calls startHomeIntent for the Intent the splash screen launches, then
 * openMarket, which builds HomeActivity from it and stores the MarketFragment in the shared market
 * field that every view helper reads. Requests are made to fail by pointing RetrofitUrlManager's
 * global domain at a port that was just released. Calling AppTestSupport.backend() again makes
 * later loads succeed.
 */
package com.belnolio.webApplication.fragment.home;

import static com.belnolio.webApplication.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.belnolio.comon.event.EventBusBean;
import com.belnolio.comon.util.NetworkChange;
import com.belnolio.comon.util.SPUtils;
import com.belnolio.webApplication.AppTestSupport;
import com.belnolio.webApplication.R;
import com.belnolio.webApplication.activity.home.HomeActivity;
import com.belnolio.webApplication.activity.splash.SplashActivity;
import com.belnolio.webApplication.adapter.ProductListAdapter;
import com.belnolio.webview.ui.WebViewFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MarketFragmentTest {

    /**
     * Set by openMarket and null until then, so openMarket must run before any helper below.
     */
    private MarketFragment market;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.backend();
        // Records the privacy-protocol prompt as already shown so that launching goes on as with
        // consent agreed.
        SPUtils.getInstance().setBooleanValue(RuntimeEnvironment.getApplication(), "private_protocol", "is_showed", true);
    }

    @After
    public void tearDown() throws Exception {
        // Waits for outstanding work before the test ends.
        AppTestSupport.settle();
        // The default EventBus outlives a test, and a sticky event stays until removed. The code-8
        // event left by the network-loss test would otherwise reach a market fragment that
        // subscribes in a later test.
        EventBusBean<?> sticky = EventBus.getDefault().getStickyEvent(EventBusBean.class);
        if (sticky != null && sticky.getCode() == 8) EventBus.getDefault().removeStickyEvent(sticky);
    }

    @Test
    public void destinationsBecomeTabsAndTheGridPagesToTheEnd() {
        openMarket(startHomeIntent());
        // The first page holds 20 products.
        idleUntil(() -> adapter().getItemCount() == 20);

        assertEquals(List.of("成都", "九寨沟", "稻城亚丁"), tabTitles());
        View tiles = view(R.id.ll_tj);
        // The theme tiles sit directly inside the product RecyclerView, not in a separate header.
        assertSame(list(), tiles.getParent());
        view(R.id.iv_market_top_image_2).performClick();
        assertTrue(openedUrl().endsWith("?destId=D1001&subjectId=3102"));
        assertEquals(View.GONE, view(R.id.layout_empty_dest).getVisibility());
        assertEquals("大熊猫基地门票", adapter().getItem(0).getProductName());

        // autoLoadMore returns true when it starts a load. The second page adds 3, giving 23; once
        // the total is reached it returns false.
        assertTrue(refreshLayout().autoLoadMore());
        idleUntil(() -> adapter().getItemCount() == 23);
        assertFalse("no load-more once total is reached", refreshLayout().autoLoadMore());
        // Tab 0 is already selected. A reload would reset the grid to the 20-item first page, so
        // the count stays at 23.
        tab(0).performClick();
        assertEquals("the selected tab again does not reload", 23, adapter().getItemCount());

        // A tap opens the product page; the "…" sheet hides that row locally.
        shadowOf(Looper.getMainLooper()).idle();
        // Child index and adapter position can differ, so the loop scans children for the one
        // bound to position 0.
        View first = null;
        for (int i = 0; first == null; i++) {
            if (list().getChildAdapterPosition(list().getChildAt(i)) == 0) first = list().getChildAt(i);
        }
        first.performClick();
        assertTrue(openedUrl().contains("S1001"));

        first.findViewById(R.id.iv_item_product_extra).performClick();
        // The sheet's row is found by its tag, not by its text.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("屏蔽这件商品").performClick();
        // 23 minus the hidden row gives 22, and the next product moves up to index 0.
        assertEquals(22, adapter().getItemCount());
        assertEquals("宽窄巷子导览", adapter().getItem(0).getProductName());
    }

    @Test
    public void loadMoreAfterAFailedOneFetchesTheSamePage() throws Exception {
        openMarket(startHomeIntent());
        idleUntil(() -> adapter().getItemCount() == 20);
        int closedPort;
        // Port 0 binds a free port. try-with-resources closes the socket again, so connections to
        // that port are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        RetrofitUrlManager.getInstance().setGlobalDomain("http://127.0.0.1:" + closedPort + "/");
        assertTrue(refreshLayout().autoLoadMore());
        AppTestSupport.settle();
        // The failed load leaves the first 20 products unchanged.
        assertEquals(20, adapter().getItemCount());

        AppTestSupport.backend();
        assertTrue(refreshLayout().autoLoadMore());
        // Reaching 23 (20 + 3) after the failure shows that page 2 was requested again rather than
        // a later page.
        idleUntil(() -> adapter().getItemCount() == 23);
    }

    @Test
    public void disabledDestinationShowsItsPanelAndAnEmptyOneTheEmptyLayout() {
        openMarket(startHomeIntent());
        idleUntil(() -> adapter().getItemCount() == 20);

        // Tab 2 is a disabled destination. Its panel replaces the refresh layout.
        tab(2).performClick();
        assertEquals(View.VISIBLE, view(R.id.rl_eable).getVisibility());
        assertEquals(View.GONE, refreshLayout().getVisibility());

        tab(1).performClick();
        assertEquals(View.GONE, view(R.id.rl_eable).getVisibility());
        assertEquals(View.VISIBLE, refreshLayout().getVisibility());
        // Tab 1 has no products, so the empty layout appears instead of a grid.
        idleUntil(() -> view(R.id.layout_empty_dest).getVisibility() == View.VISIBLE);
        assertEquals(0, adapter().getItemCount());
        assertNull("no theme tiles for fewer than 3 subjects", view(R.id.ll_tj));
    }

    @Test
    public void failedDestinationListShowsTheFailedViewAndRetryLoads() throws Exception {
        // The splash flow runs while the backend is still reachable; only Home's requests go to
        // the closed port.
        Intent home = startHomeIntent();
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        RetrofitUrlManager.getInstance().setGlobalDomain("http://127.0.0.1:" + closedPort + "/");
        openMarket(home);
        // statusView treats a hidden view as absent, so this waits until the failed text is
        // actually shown.
        idleUntil(() -> statusView("加载失败，点击重试") != null);

        AppTestSupport.backend();
        statusView("加载失败，点击重试").performClick();
        idleUntil(() -> adapter().getItemCount() == 20);
        // The retry loads both the tab list and the first product page.
        assertEquals(3, tabTitles().size());
        assertNull(statusView("加载失败，点击重试"));

        // Losing the network: HomeActivity posts the sticky code 8; the market, unsubscribed since the
        // pager hid it at start, gets it when a destination tab re-subscribes it, and shows the failed view.
        Network network = ShadowNetwork.newInstance(1);
        // The network is first reported as Wi-Fi through onCapabilitiesChanged, and only then
        // lost.
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        NetworkChange.getInstance().onCapabilitiesChanged(network, wifi);
        NetworkChange.getInstance().onLost(network);
        // Reselecting a tab is what re-subscribes the market and delivers the sticky event.
        tab(1).performClick();
        assertNotNull(statusView("加载失败，点击重试"));
    }

    // ---- from the start to Home page 0 ----

    private Intent startHomeIntent() {
        // Waits for the splash screen to finish, then takes the Intent it started, which must
        // target HomeActivity.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idleUntil(splash::isFinishing);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    private void openMarket(Intent intent) {
        // visible() attaches the window, which the isShown checks in these tests depend on.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().visible().get();
        Fragment homeFragment = home.getSupportFragmentManager().findFragmentByTag("fragment0");
        // The "商城" text may not be clickable itself, so the loop climbs parents until one has a
        // click listener.
        View title = findText(homeFragment.getView(), "商城");
        while (!title.hasOnClickListeners()) title = (View) title.getParent();
        title.performClick();
        // Idling lets the pager create and attach the market page before it is looked up under tag
        // "f0".
        shadowOf(Looper.getMainLooper()).idle();
        market = (MarketFragment) homeFragment.getChildFragmentManager().findFragmentByTag("f0");
        assertTrue(market.getView().isShown());
    }

    /** The URL of the web page the last tap opened. */
    private String openedUrl() {
        // getNextStartedActivity removes the Intent it returns, so each call reads the next start
        // not yet read.
        return shadowOf(market.requireActivity()).getNextStartedActivity().getStringExtra(WebViewFragment.BUNDLE_KEY_URL);
    }

    private ProductListAdapter adapter() {
        return market.getMAdapter();
    }

    private RecyclerView list() {
        return market.getView().findViewById(R.id.list_fragment_dest);
    }

    private SmartRefreshLayout refreshLayout() {
        return market.getView().findViewById(R.id.refresh_fragment_dest_list);
    }

    private View view(int id) {
        return market.getView().findViewById(id);
    }

    private ViewGroup tabContainer() {
        // The indicator's first child is the CommonNavigator. Its title container holds one view
        // per tab, in tab order.
        return ((CommonNavigator) ((ViewGroup) view(R.id.indicator_market_bottom)).getChildAt(0)).getTitleContainer();
    }

    private View tab(int index) {
        return tabContainer().getChildAt(index);
    }

    private List<String> tabTitles() {
        List<String> titles = new ArrayList<>();
        collectTexts(tabContainer(), titles);
        return titles;
    }

    private View statusView(String text) {
        View v = findText(market.getView(), text);
        return v != null && v.isShown() ? v : null;
    }

    private static void collectTexts(View v, List<String> out) {
        // Depth-first, so titles come out in layout order. Only shown TextViews are collected, so
        // hidden ones are skipped.
        if (v instanceof TextView && v.isShown()) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectTexts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private static View findText(View v, String text) {
        // Returns the first depth-first match even when it is hidden. contentEquals compares
        // characters, so styled text still matches.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
