/*
 * Robolectric tests of NotificationActivity. openNotices signs a phone's user in, launches Home,
 * opens the Mine tab and taps the bell. It then builds the activity from the Intent Home started
 * and waits for the view model's first notice list. The row helpers idle the main looper before
 * reading the list's children, so bound rows are in place. The read-dot view tells read from
 * unread. One test covers tapping notices, refreshing and read-all; the other covers a user
 * without notices.
 */
package com.belnolio.webApplication.fragment.notification;

import static com.belnolio.webApplication.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnolio.comon.base.BaseFragmentActivity;
import com.belnolio.comon.util.SPUtils;
import com.belnolio.webApplication.AppTestSupport;
import com.belnolio.webApplication.R;
import com.belnolio.webApplication.activity.home.HomeActivity;
import com.belnolio.webApplication.activity.splash.SplashActivity;
import com.belnolio.webApplication.fragment.vlog.VlogOwnerListFragment;
import com.priredex.network.net.bean.GlobalNetDataHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {

    /**
     * Assigned in setUp and used by openNotices to obtain a login token.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.backend();
        GlobalNetDataHolder.init(RuntimeEnvironment.getApplication());
        SPUtils.getInstance().setBooleanValue(RuntimeEnvironment.getApplication(), "private_protocol", "is_showed", true);
    }

    @After
    public void tearDown() {
        AppTestSupport.settle();
        // Clears the token so the signed-in user does not carry into the next test.
        GlobalNetDataHolder.getInstance().clear();
    }

    /** Signs the phone's user in, starts the app from its launcher, opens Mine and taps the bell. */
    private NotificationActivity openNotices(String phone) {
        GlobalNetDataHolder.getInstance().setToken(backend.login(phone));
        HomeActivity home = AppTestSupport.launchHome()
                .setup().get();
        home.findViewById(R.id.activity_main_5).performClick();
        // The bell only exists once the Mine tab's views are created, so the test waits for it
        // before tapping.
        idleUntil(() -> home.findViewById(R.id.img_notification) != null);
        home.findViewById(R.id.img_notification).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(NotificationActivity.class.getName(), next.getComponent().getClassName());
        // Robolectric records a started Intent without starting the activity, so the test builds
        // the activity itself.
        NotificationActivity notices = Robolectric.buildActivity(NotificationActivity.class, next).setup().get();
        idleUntil(() -> notices.getMViewModel().getNotificationMsg().getValue() != null);
        return notices;
    }

    private static View row(NotificationActivity notices, int position) {
        RecyclerView list = notices.findViewById(R.id.list_base);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Takes the child at this index of the laid-out rows.
        return list.getChildAt(position);
    }

    private static boolean unread(NotificationActivity notices, int position) {
        return row(notices, position).findViewById(R.id.read_dot).getVisibility() == View.VISIBLE;
    }

    @Test
    public void readingANoticeMarksItReadAndOpensItsTargetAndReadAllClearsTheRest() {
        NotificationActivity notices = openNotices("13800000001");
        SmartRefreshLayout refresh = notices.findViewById(R.id.refresh_base_list);
        // Newest first: vlog notice, order notice, welcome (already read); all on the first page.
        assertEquals(3, ((RecyclerView) notices.findViewById(R.id.list_base)).getAdapter().getItemCount());
        assertEquals("行程提醒", ((TextView) row(notices, 1).findViewById(R.id.txt_title)).getText().toString());
        assertTrue(unread(notices, 0) && unread(notices, 1) && !unread(notices, 2));
        // False means no further page is requested.
        assertFalse(refresh.autoLoadMore());

        row(notices, 1).performClick();
        Intent home = shadowOf(notices).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // The order notice opens Home with 2 in INTENT_KEY_DATA and the order's JSON in
        // RESULT_KEY_DATA.
        assertEquals(2, home.getIntExtra("INTENT_KEY_DATA", -1));
        assertTrue(home.getStringExtra("RESULT_KEY_DATA").contains("\"orderId\":\"OD20240001\""));

        // Clearing the value lets the wait below see only the list the refresh loads, not the old
        // one.
        notices.getMViewModel().getNotificationMsg().setValue(null);
        assertTrue(refresh.autoRefresh());
        idleUntil(() -> notices.getMViewModel().getNotificationMsg().getValue() != null);
        assertEquals(3, ((RecyclerView) notices.findViewById(R.id.list_base)).getAdapter().getItemCount());
        assertTrue(unread(notices, 0));
        // After the refresh the tapped order notice comes back read, and the vlog notice stays
        // unread.
        assertFalse(unread(notices, 1));

        notices.findViewById(R.id.txt_right).performClick();
        idleUntil(() -> !unread(notices, 0));
        // Read-all stays visible after clearing the unread notices.
        assertEquals(View.VISIBLE, notices.findViewById(R.id.txt_right).getVisibility());

        row(notices, 0).performClick();
        Intent vlogs = shadowOf(notices).getNextStartedActivity();
        assertEquals(BaseFragmentActivity.class.getName(), vlogs.getComponent().getClassName());
        assertEquals(VlogOwnerListFragment.class.getName(), vlogs.getStringExtra(BaseFragmentActivity.KEY_FRAGMENT));
    }

    @Test
    public void aUserWithoutNoticesSeesNoReadAll() {
        NotificationActivity notices = openNotices("13800001313");
        // With no notices the list is empty and the read-all action is hidden.
        assertEquals(0, ((RecyclerView) notices.findViewById(R.id.list_base)).getAdapter().getItemCount());
        assertEquals(View.GONE, notices.findViewById(R.id.txt_right).getVisibility());
    }
}
