/*
 * Covers the template picker, where the device's media fills a template's slots. setUp puts one
 * video and two pictures, copied from the backend's stub files into the cache, into the shared
 * Media provider. It installs that provider as the media store and starts the app. Tests either
 * walk from the home tab through the template list to the picker, or open the picker directly with
 * a two-slot templateJson. Badge taps on grid items fill the current slot, and slot() and
 * badgeText() read the result. generate() then uploads, and the tests read the cached upload token
 * around that step.
 */
package com.belnolio.webApplication.fragment.vlog;

import static com.belnolio.webApplication.AppTestSupport.idleUntil;
import static com.belnolio.webApplication.fragment.vlog.VlogScreens.nextStarted;
import static com.belnolio.webApplication.fragment.vlog.VlogScreens.pause;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnolio.comon.base.BaseFragmentActivity;
import com.belnolio.comon.util.SPUtils;
import com.belnolio.webApplication.AppTestSupport;
import com.belnolio.webApplication.R;
import com.belnolio.webApplication.activity.home.HomeActivity;
import com.belnolio.webApplication.activity.vlog.VlogTemplateListActivity;
import com.belnolio.webApplication.adapter.vlog.VlogOwnerListAdapter;
import com.belnolio.webApplication.net.bean.OSSUploadFile;
import com.belnolio.webApplication.util.OssUtils;
import com.google.gson.Gson;
import com.priredex.network.net.bean.GlobalNetDataHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.liteav.superplayer.ui.VlogPlayerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/** Making a vlog: the device's pictures and videos in the template's slots, then generate. */
@RunWith(RobolectricTestRunner.class)
public class VlogSelectPictureListFragmentTest {

    /**
     * The Robolectric application, used for intents, preferences, the cache dir and permissions.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The activity hosting the picker, set by openPicker().
     */
    private Activity picker;
    /**
     * The home screen intent that the splash started, used by the full walk-through.
     */
    private Intent home;

    @Before
    public void setUp() throws Exception {
        // a video (media type 3) and two pictures (1) in the "Camera" album
        VlogScreens.Media.ROWS.clear();
        // The tests treat grid child 0 as the video and children 1 and 2 as the pictures, the
        // order of these rows.
        addMedia(1, "videos/sample.mp4", "video/mp4", 3);
        addMedia(2, "images/cover-blue.png", "image/png", 1);
        addMedia(3, "images/cover-green.png", "image/png", 1);
        // Installed after ROWS is filled; query answers every row whatever the selection.
        Robolectric.setupContentProvider(VlogScreens.Media.class, MediaStore.AUTHORITY);
        // Starting the app also clears the double-tap guard and marks consent as given.
        home = VlogScreens.startApp();
    }

    @After
    public void tearDown() {
        AppTestSupport.settle();
        GlobalNetDataHolder.getInstance().clear();
    }

    /**
     * Copies the stub file into the cache so _data points at a readable path. It adds a row in the
     * column order listed, with duration 3000 for a video and 0 otherwise, and every item goes in
     * bucket 7.
     */
    private void addMedia(long id, String source, String mime, int type) throws Exception {
        File file = new File(app.getCacheDir(), new File(source).getName());
        Files.copy(new File("stubs/server", source).toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // _id, _data, mime_type, width, height, duration, _size, _display_name, bucket_id, bucket_display_name, media_type
        VlogScreens.Media.ROWS.add(new Object[]{id, file.getPath(), mime, 720, 1280, type == 3 ? 3000 : 0, file.length(), file.getName(), 7, "Camera", type});
    }

    /**
     * Stores an OSSUploadFile built through Gson under the preferences name and key that OssUtils
     * uses. The expiration is a "yyyy-MM-dd HH:mm:ss" string, so a past date stands for an expired
     * token.
     */
    private void cacheToken(String securityToken, String expiration) {
        SPUtils.getInstance().savaObject(app, OssUtils.spName, OssUtils.spKey, new Gson().fromJson(
                "{\"securityToken\":\"" + securityToken + "\",\"expiration\":\"" + expiration + "\"}", OSSUploadFile.class));
    }

    /**
     * Read after generating, to tell whether the upload replaced the cached token.
     */
    private String cachedToken() {
        return ((OSSUploadFile) SPUtils.getInstance().getObject(app, OssUtils.spName, OssUtils.spKey)).getSecurityToken();
    }

    /**
     * Waits for all three media items and both template slots to be laid out before any tap.
     */
    private void openPicker(Intent intent) {
        picker = Robolectric.buildActivity(BaseFragmentActivity.class, intent).setup().get();
        idleUntil(() -> list(R.id.rl_picture).getChildCount() == 3 && list(R.id.rl_picture_selected).getChildCount() == 2);
    }

    private RecyclerView list(int id) {
        return picker.findViewById(id);
    }

    /**
     * Taps the badge of grid item `item`, which places that item in the current slot or, when it
     * already has one, empties it.
     */
    private void badge(int item) {
        list(R.id.rl_picture).getChildAt(item).findViewById(R.id.fl_select).performClick();
        idleUntil(() -> true);
    }

    /**
     * The badge shows the 1-based slot an item fills, or "" when it fills none. For example, a
     * picture placed in slot index 1 reads "2".
     */
    private String badgeText(int item) {
        return ((TextView) list(R.id.rl_picture).getChildAt(item).findViewById(R.id.txt_select)).getText().toString();
    }

    /**
     * img_delete visible means the slot is filled; view_selected visible marks the current slot.
     */
    private boolean slot(int slot, int viewId) {
        return list(R.id.rl_picture_selected).getChildAt(slot).findViewById(viewId).getVisibility() == View.VISIBLE;
    }

    private void generate() {
        picker.findViewById(R.id.btn_create_video).performClick();
        idleUntil(() -> true);
    }

    /**
     * The done dialog is recognised by its look-video button.
     */
    private static void awaitDoneDialog() {
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.txt_look_video) != null);
    }

    @Test
    public void whiteListedUserMakesAVlogFromTheStartAndFindsItInMyVlogs() throws Exception {
        // Account 01 is the one the test name calls white-listed.
        VlogScreens.signIn("13800000001");
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The expiration is in the past, so generating must fetch a new token.
        cacheToken("old", "2020-01-01 00:00:00");

        HomeActivity tabs = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        // The third tab shows the create-video entry.
        tabs.findViewById(R.id.activity_main_3).performClick();
        idleUntil(() -> tabs.findViewById(R.id.fl_create_video) != null
                && tabs.findViewById(R.id.fl_create_video).getVisibility() == View.VISIBLE);
        // Drains activities started so far, so the next nextStarted() returns the template screen.
        nextStarted();
        // Pauses between taps so the double-tap guard lets them through.
        pause();
        tabs.findViewById(R.id.fl_create_video).performClick();
        Activity templates = Robolectric.buildActivity(VlogTemplateListActivity.class, nextStarted()).setup().get();
        idleUntil(() -> templates.findViewById(R.id.txt_create_same) != null);
        pause();
        templates.findViewById(R.id.txt_create_same).performClick();

        // The picker is built from the intent that the create-same tap started.
        openPicker(nextStarted());
        badge(0); // the video into the video slot
        badge(1); // a picture into the picture slot
        generate();
        awaitDoneDialog();
        assertNotEquals("old", cachedToken()); // an expired token is replaced

        pause();
        // Look-video opens My vlogs.
        ShadowDialog.getLatestDialog().findViewById(R.id.txt_look_video).performClick();
        Activity mine = Robolectric.buildActivity(BaseFragmentActivity.class, nextStarted()).setup().get();
        RecyclerView list = mine.findViewById(R.id.list_base);
        idleUntil(() -> list.getAdapter().getItemCount() > 0);
        // The new vlog is first in the list and shows as still being made.
        assertEquals("川西秋色", ((TextView) list.getChildAt(0).findViewById(R.id.txt_vlog_title)).getText().toString());
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.txt_vlog_creating).getVisibility());
        ((SmartRefreshLayout) mine.findViewById(R.id.refresh_base_list)).autoRefresh();
        // made from the uploaded materials: ready on the next read
        idleUntil(() -> "2".equals(((VlogOwnerListAdapter) list.getAdapter()).getData().get(0).getStatus()));
        // After the refresh it is ready, and its duration reads 00:05.
        assertEquals("00:05", ((TextView) list.getChildAt(0).findViewById(R.id.txt_video_distance)).getText().toString());
    }

    @Test
    public void slotsTakeOnlyTheirKindAndGenerateNeedsEverySlot() throws Exception {
        // Account 16 has no vlogs of its own in these checks.
        VlogScreens.signIn("13800000016");
        // Slot 0 takes a video (type "1", 3 seconds) and slot 1 takes a picture (type "2").
        openPicker(BaseFragmentActivity.getIntent(app, VlogSelectPictureListFragment.class, true).putExtra("templateJson",
                "{\"templateId\":\"vt01\",\"videoTemplateMaterialResponseList\":[{\"type\":\"1\",\"duration\":\"3\"},{\"type\":\"2\"}]}"));
        badge(1); // a picture for the video slot
        assertEquals("请选择视频", ShadowToast.getTextOfLatestToast());
        badge(0);
        // The video fills slot 0, and slot 1 becomes current.
        assertTrue(slot(0, R.id.img_delete) && slot(1, R.id.view_selected));
        badge(0); // a second tap on a filled badge empties its slot
        assertTrue(!slot(0, R.id.img_delete) && slot(0, R.id.view_selected) && "".equals(badgeText(0)));
        // Tapping slot 1 makes it the current slot.
        list(R.id.rl_picture_selected).getChildAt(1).performClick();
        badge(0); // a video for the picture slot
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());

        // the preview's confirm fills the current slot
        pause();
        // Tapping a picture itself, not its badge, opens the preview for a result.
        list(R.id.rl_picture).getChildAt(2).performClick();
        Intent preview = shadowOf(picker).getNextStartedActivityForResult().intent;
        assertEquals(VlogPreviewFragment.class.getName(), preview.getStringExtra(BaseFragmentActivity.KEY_FRAGMENT));
        Activity previewScreen = Robolectric.buildActivity(BaseFragmentActivity.class, preview).setup().get();
        previewScreen.findViewById(R.id.btn_create_video).performClick();
        // Robolectric does not route the result back by itself, so the preview's result is passed
        // to the picker here.
        shadowOf(picker).receiveResult(preview, shadowOf(previewScreen).getResultCode(), shadowOf(previewScreen).getResultIntent());
        idleUntil(() -> true);
        assertTrue(slot(1, R.id.img_delete));
        // Picture 2 now fills slot index 1, so its badge reads "2".
        assertEquals("2", badgeText(2));

        ShadowToast.reset();
        generate();
        assertEquals("有资源未选择", ShadowToast.getTextOfLatestToast());
        // Generate refuses while slot 0 is empty and moves the current mark to that slot.
        assertTrue(slot(0, R.id.view_selected) && !slot(1, R.id.view_selected));

        // a cached token still valid is used as it is
        cacheToken("cached", "2999-01-01 00:00:00");
        badge(0);
        generate();
        awaitDoneDialog();
        // The unexpired token is kept, not fetched again.
        assertEquals("cached", cachedToken());
    }

    @Test
    public void aVideoPreviewPlays() throws Exception {
        VlogScreens.signIn("13800000016");
        openPicker(BaseFragmentActivity.getIntent(app, VlogSelectPictureListFragment.class, true).putExtra("templateJson",
                "{\"templateId\":\"vt01\",\"videoTemplateMaterialResponseList\":[{\"type\":\"1\",\"duration\":\"3\"},{\"type\":\"2\"}]}"));
        pause();
        // Child 0 is the video, so the preview plays it.
        list(R.id.rl_picture).getChildAt(0).performClick();
        Activity previewScreen = Robolectric.buildActivity(BaseFragmentActivity.class,
                shadowOf(picker).getNextStartedActivityForResult().intent).setup().get();
        VlogPlayerView player = previewScreen.findViewById(R.id.player_view);
        idleUntil(player::isPlaying);
    }

    @Test
    public void aClearedSlotTakesTheNextPick() throws Exception {
        VlogScreens.signIn("13800000016");
        // The order is reversed: slot 0 takes a picture and slot 1 the video.
        openPicker(BaseFragmentActivity.getIntent(app, VlogSelectPictureListFragment.class, true).putExtra("templateJson",
                "{\"templateId\":\"vt01\",\"videoTemplateMaterialResponseList\":[{\"type\":\"2\"},{\"type\":\"1\",\"duration\":\"3\"}]}"));
        badge(1); // a picture into the picture slot
        badge(0); // the video into the video slot, which stays current
        // Clears slot 0 while slot 1 is still current.
        list(R.id.rl_picture_selected).getChildAt(0).findViewById(R.id.img_delete).performClick();
        idleUntil(() -> true);
        badge(2); // the other picture goes into the cleared slot
        assertTrue(slot(0, R.id.img_delete) && slot(1, R.id.img_delete));
        // The cleared slot is index 0, so the badge reads "1".
        assertEquals("1", badgeText(2));
    }
}
