/*
 * Robolectric tests that open the destination tab for a city, tap either a video card or a
 * hot-topic banner item, and check the intent that leads to the vertical video pager. Opening the
 * tab, finding its sections, reading texts and taking the started intent are done by helpers
 * imported from DestinationFragmentTest. The first test then builds the started host activity from
 * that intent, checks which page it selects and plays, and closes it.
 */
package com.belnolio.webApplication.fragment.home;

import static com.belnolio.webApplication.AppTestSupport.idleUntil;
import static com.belnolio.webApplication.fragment.home.DestinationFragmentTest.nextStarted;
import static com.belnolio.webApplication.fragment.home.DestinationFragmentTest.openTab;
import static com.belnolio.webApplication.fragment.home.DestinationFragmentTest.sections;
import static com.belnolio.webApplication.fragment.home.DestinationFragmentTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.belnolio.comon.base.BaseFragmentActivity;
import com.belnolio.comon.util.SPUtils;
import com.belnolio.webApplication.AppTestSupport;
import com.belnolio.webApplication.R;
import com.belnolio.webApplication.fragment.VideoDetailsListFragment;
import com.tencent.liteav.superplayer.adapter.VideoListAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

/** J9: destination videos open the vertical video pager at the tapped position. */
@RunWith(RobolectricTestRunner.class)
public class DestinationVideoPagerTest {

    /**
     * Before each test, points the app at the test backend and stores the
     * private_protocol/is_showed flag, so the tests run as a user who has already accepted the
     * consent prompt.
     */
    @Before
    public void setUp() throws Exception {
        AppTestSupport.backend();
        SPUtils.getInstance().setBooleanValue(RuntimeEnvironment.getApplication(), "private_protocol", "is_showed", true);
    }

    /**
     * Runs after every test, whether it passed or failed.
     */
    @After
    public void tearDown() {
        AppTestSupport.settle();
    }

    @Test
    public void videoCardOpensThePagerAtItsPositionAndPlaysIt() {
        DestinationFragment f = openTab("成都");
        ViewGroup sections = sections(f);
        // The second section fills its media asynchronously, so the test waits for its second
        // title before clicking the cover beside it.
        idleUntil(() -> "锦里夜色".equals(text(sections.getChildAt(1), R.id.tv_dest_media_title_2)));
        sections.getChildAt(1).findViewById(R.id.iv_dest_media_cover_2).performClick();
        Intent intent = nextStarted();
        // The pager is not its own activity: the intent targets the generic fragment host and
        // names the fragment class in the KEY_FRAGMENT extra.
        assertEquals(VideoDetailsListFragment.class.getName(), intent.getStringExtra(BaseFragmentActivity.KEY_FRAGMENT));

        // Robolectric records started intents without launching them, so the test builds the host
        // activity from that intent itself to reach the pager.
        BaseFragmentActivity pagerActivity = Robolectric.buildActivity(BaseFragmentActivity.class, intent).setup().get();
        ViewPager2 pager = pagerActivity.findViewById(R.id.list_fragment_video);
        VideoListAdapter adapter = (VideoListAdapter) pager.getAdapter();
        // There are four videos and page 1 is selected, so the tapped second card opens at its own
        // index rather than at the start.
        assertEquals(4, adapter.getItemCount());
        assertEquals(1, pager.getCurrentItem());
        // Running the main looper's clock 250 ms lets delayed playback start before polling for
        // it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        idleUntil(() -> adapter.getPlayer(1).isPlaying());
        // Only the selected page plays; its neighbour at index 0 stays stopped.
        assertFalse(adapter.getPlayer(0).isPlaying());

        ((ViewGroup) pagerActivity.findViewById(R.id.title_bar)).getChildAt(0).performClick();
        // The title bar's first child acts as back and finishes the pager activity.
        assertTrue(pagerActivity.isFinishing());
    }

    @Test
    public void hotTopicItemOpensThePagerOverTheTopicContents() {
        DestinationFragment f = openTab("成都");
        ViewGroup sections = sections(f);
        idleUntil(() -> "熊猫宝宝的一天".equals(text(sections.getChildAt(0), R.id.tv_dest_issue_title)));
        ViewGroup topic = (ViewGroup) sections.getChildAt(0);
        // The banner's first child is the RecyclerView that holds the topic items.
        RecyclerView banner = (RecyclerView) ((ViewGroup) topic.findViewById(R.id.banner_dest_issue)).getChildAt(0);
        // The test waits until both topic items are attached before reading the second one.
        idleUntil(() -> banner.getChildCount() == 2);
        assertEquals("吃竹子的花花", text(banner.getChildAt(1), R.id.tv_item_dest_issue_title));
        assertEquals(View.VISIBLE, banner.getChildAt(1).findViewById(R.id.iv_b).getVisibility());
        banner.getChildAt(1).performClick();
        Intent intent = nextStarted();
        // The intent carries the tapped index 1 and the topic's full list of two videos, so the
        // pager can page across the whole topic.
        assertEquals(1, intent.getIntExtra("position", -1));
        assertEquals(2, ((List<?>) intent.getSerializableExtra("videoList")).size());
    }
}
