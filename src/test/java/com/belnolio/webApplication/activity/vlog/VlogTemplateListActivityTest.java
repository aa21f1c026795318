/*
 * Checks the vlog template list's paging, its link to the user's own vlogs, and the
 * storage-permission refusal on create-same. setUp starts the app's clients through VlogScreens,
 * opens the list for template tpl001 and waits for the first page in the ViewPager2. The tests
 * expect the backend to serve 10 templates on the first page and 2 more on the next.
 */
package com.belnolio.webApplication.activity.vlog;

import static com.belnolio.webApplication.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.belnolio.comon.base.BaseFragmentActivity;
import com.belnolio.webApplication.AppTestSupport;
import com.belnolio.webApplication.R;
import com.belnolio.webApplication.fragment.vlog.VlogOwnerListFragment;
import com.belnolio.webApplication.fragment.vlog.VlogScreens;
import com.tbruyelle.rxpermissions3.RxPermissions;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The template list, started with the intent the Experience tab's vlog entry sends. */
@RunWith(RobolectricTestRunner.class)
public class VlogTemplateListActivityTest {

    private VlogTemplateListActivity activity;
    private ViewPager2 pager;

    @Before
    public void setUp() throws Exception {
        VlogScreens.startApp();
        activity = Robolectric.buildActivity(VlogTemplateListActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                VlogTemplateListActivity.class).putExtra("journeyTemplateId", "tpl001")).setup().get();
        pager = activity.findViewById(R.id.list_fragment_video);
        // The first page loads asynchronously.
        idleUntil(() -> pager.getAdapter().getItemCount() > 0);
    }

    @After
    public void tearDown() {
        AppTestSupport.settle();
    }

    @Test
    public void templatesOfTheJourneyPageInNearTheEndAndMyVlogOpensMyVlogs() {
        assertEquals(10, pager.getAdapter().getItemCount());
        assertEquals("川西秋色", ((TextView) activity.findViewById(R.id.tv_video_item_title_por)).getText().toString());
        // Index 6 is 3 pages from the last index 9, not close enough to load more.
        pager.setCurrentItem(6);
        // A condition that is already true just runs the pending work once.
        idleUntil(() -> true);
        assertEquals(10, pager.getAdapter().getItemCount());
        pager.setCurrentItem(7); // within 3 of the end: the next page (the journey's other 2 templates)
        idleUntil(() -> pager.getAdapter().getItemCount() == 12);

        VlogScreens.pause();
        activity.findViewById(R.id.txt_owner_vlog).performClick();
        // The own-vlog list opens as a fragment hosted by BaseFragmentActivity, named in the
        // KEY_FRAGMENT extra.
        assertEquals(VlogOwnerListFragment.class.getName(),
                shadowOf(activity).getNextStartedActivity().getStringExtra(BaseFragmentActivity.KEY_FRAGMENT));
    }

    @Test
    public void swipingOnBeforeTheNextPageArrivesLoadsItOnce() {
        // Three page changes, each near the end, made before the next page can arrive.
        pager.setCurrentItem(7);
        pager.setCurrentItem(8);
        pager.setCurrentItem(9);
        idleUntil(() -> pager.getAdapter().getItemCount() >= 12);
        // Settles all pending requests so a duplicate load would have added its items.
        AppTestSupport.settle();
        // Exactly 12 shows the next page was requested only once.
        assertEquals(12, pager.getAdapter().getItemCount());
    }

    @Test
    public void createSameWithoutStorageOnlyExplains() throws Exception {
        activity.findViewById(R.id.txt_create_same).performClick();
        // RxPermissions adds a headless fragment under this tag to the framework fragment manager;
        // the result is handed to it directly.
        RxPermissions.RequestFragment request = (RxPermissions.RequestFragment) activity.getFragmentManager().findFragmentByTag("RxPermissions");
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        // The request code comes from the permission request Robolectric recorded; write is
        // granted but read denied, and one denial is enough for the explanation.
        request.onRequestPermissionsResult(shadowOf(activity).getNextStartedActivityForResult().requestCode, storage,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        idleUntil(() -> true);
        assertEquals("当前功能需要允许访问相册权限", ShadowToast.getTextOfLatestToast());
        shadowOf(activity).getNextStartedActivity(); // the system's permission dialog
        assertNull(shadowOf(activity).getNextStartedActivity()); // granted, it opens the picker (VlogSelectPictureListFragmentTest)
    }
}
