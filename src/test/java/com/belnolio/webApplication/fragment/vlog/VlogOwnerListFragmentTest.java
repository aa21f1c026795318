/*
 * Drives the signed-in owner's vlog list in Robolectric against the local backend. Each test signs
 * in with a phone number, whose backend account decides which vlogs come back, then hosts
 * VlogOwnerListFragment in BaseFragmentActivity. It waits for the first rows to be laid out before
 * touching them. The row helpers turn a video id into its adapter position and use that same index
 * as the RecyclerView child. The tests cover paging with per-state row layouts, a failed page that
 * loads on retry, delete confirmation, rename, a row moved up by a delete, and share and download
 * from the More dialog.
 */
package com.belnolio.webApplication.fragment.vlog;

import static com.belnolio.webApplication.AppTestSupport.idleUntil;
import static com.belnolio.webApplication.fragment.vlog.VlogScreens.tapInDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.ContentUris;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belnolio.comon.base.BaseFragmentActivity;
import com.belnolio.webApplication.AppTestSupport;
import com.belnolio.webApplication.R;
import com.belnolio.webApplication.adapter.vlog.VlogOwnerListAdapter;
import com.belnolio.webApplication.fragment.vlog.VlogScreens.Media;
import com.belnolio.webApplication.net.bean.VlogOwnerBean;
import com.priredex.network.net.bean.GlobalNetDataHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.ServerSocket;
import java.util.List;
import java.util.Map;

/** "My vlogs", opened with the intent the app sends (template list, Mine tab, the made-vlog dialog). */
@RunWith(RobolectricTestRunner.class)
public class VlogOwnerListFragmentTest {

    /**
     * The Robolectric application, used to build the host intent, read the activities it started
     * and grant permissions.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set only by open(); tearDown pauses and destroys it without a null check, so every test must
     * call open().
     */
    private ActivityController<BaseFragmentActivity> controller;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        // the device's external storage is mounted (Aria keeps its crash logs there; unmounted, it writes them to "nulllog/" in the working directory)
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        VlogScreens.startApp();
    }

    @After
    public void tearDown() {
        // Runs the shared settle step before the screen is torn down.
        AppTestSupport.settle();
        controller.pause().stop().destroy(); // unregisters from Aria, which outlives the test
        // Undoes the installed-WeChat profile set by the share test, so later tests do not inherit
        // it.
        UMShareAPI.setProfileForTest(SHARE_MEDIA.WEIXIN_CIRCLE, null);
        // Drops the token stored by signIn, so the next test starts signed out.
        GlobalNetDataHolder.getInstance().clear();
    }

    /**
     * Signs in, builds the host activity for VlogOwnerListFragment, and waits until the adapter
     * has items and at least one child is laid out, because row() reads the RecyclerView's
     * children.
     */
    private void open(String phone) throws Exception {
        VlogScreens.signIn(phone);
        controller = Robolectric.buildActivity(BaseFragmentActivity.class,
                BaseFragmentActivity.getIntent(app, VlogOwnerListFragment.class, true)).setup();
        list = controller.get().findViewById(R.id.list_base);
        idleUntil(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
    }

    /**
     * The adapter's list is the source of truth for row(): its positions are mapped to children.
     */
    private List<VlogOwnerBean> data() {
        return ((VlogOwnerListAdapter) list.getAdapter()).getData();
    }

    /** The row of the vlog with this id, or null. */
    private View row(String videoId) {
        // data() is read again on each pass, so a delete made since the last call is seen. Index i
        // is used both as the data position and as the child index, which assumes the list is
        // unscrolled and the row is attached.
        for (int i = 0; i < data().size(); i++) {
            if (videoId.equals(data().get(i).getVideoId())) return list.getChildAt(i);
        }
        // Null once the id has left the adapter's data; the delete tests wait for this.
        return null;
    }

    /** The row's views on show: C creating, F failed, D date, X delete, M more, P download progress. */
    private String shown(String videoId) {
        // Each id's position matches a letter's index in "CFDXMP", so the two must be kept in the
        // same order.
        int[] ids = {R.id.txt_vlog_creating, R.id.txt_vlog_failed, R.id.txt_vlog_date, R.id.img_vlog_delete, R.id.img_vlog_more, R.id.rl_progress};
        StringBuilder on = new StringBuilder();
        // For example, a failed row showing its delete icon gives "F" (index 1) and "X" (index 3),
        // so "FX". row(videoId) must not be null here.
        for (int i = 0; i < ids.length; i++) if (row(videoId).findViewById(ids[i]).getVisibility() == View.VISIBLE) on.append("CFDXMP".charAt(i));
        return on.toString();
    }

    @Test
    public void pagesOfTwentyWithTheirStatesAndATapPlays() throws Exception {
        // Account 02 holds more than one page; the first load brings twenty.
        open("13800000002");
        assertEquals(20, data().size());
        // One row for each state: vl221 is still being made and shows only its label, vl220 failed
        // and can only be deleted, and vl219 is ready with its date, delete and more.
        assertEquals("C", shown("vl221"));
        assertEquals("FX", shown("vl220"));
        assertEquals("DXM", shown("vl219"));
        // Lets a second pass so the app's double-tap guard does not swallow the row tap.
        VlogScreens.pause();
        row("vl219").performClick();
        // Tapping a ready row starts a VIEW intent on the vlog's mp4.
        Intent play = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertTrue(play.getDataString().endsWith("/vlogs/vl219.mp4"));

        ((SmartRefreshLayout) controller.get().findViewById(R.id.refresh_base_list)).autoLoadMore();
        // The second page holds one more vlog: 20 + 1 = 21.
        idleUntil(() -> data().size() == 21);
    }

    @Test
    public void pageThatFailedLoadsOnTheNextPull() throws Exception {
        open("13800000002");
        SmartRefreshLayout refresh = controller.get().findViewById(R.id.refresh_base_list);
        int closedPort;
        // Binds a free port and closes it when the try ends, so requests to it are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // Sends every request to the closed port, so the next load-more fails.
        RetrofitUrlManager.getInstance().setGlobalDomain("http://127.0.0.1:" + closedPort + "/");
        // Cleared so the wait below matches only this failure's network-error toast.
        ShadowToast.reset();
        assertTrue(refresh.autoLoadMore());
        idleUntil(() -> "请检查网络连接".equals(ShadowToast.getTextOfLatestToast()));

        // Calls backend() again so the clients reach the backend once more. The retried pull must
        // then fetch the page that failed, giving 21 rather than skipping it.
        AppTestSupport.backend();
        assertTrue(refresh.autoLoadMore());
        idleUntil(() -> data().size() == 21);
    }

    @Test
    public void deleteAsksFirstAndRenameIgnoresABlankName() throws Exception {
        // Account 01 owns vl101 and vl102.
        open("13800000001");
        row("vl102").findViewById(R.id.img_vlog_delete).performClick();
        // Cancel first: the row must stay. The second tap then confirms.
        tapInDialog(R.id.txt_cancel);
        row("vl102").findViewById(R.id.img_vlog_delete).performClick();
        tapInDialog(R.id.txt_sure);
        // Waits for both the success toast and the row leaving the data.
        idleUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()) && row("vl102") == null);
        // Cleared so the assertNull after the blank rename sees no earlier toast.
        ShadowToast.reset();

        rename("");
        assertNull(ShadowToast.getTextOfLatestToast()); // a blank name is not sent
        rename("成都慢生活");
        idleUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The new title shows on vl101's row in place.
        idleUntil(() -> "成都慢生活".equals(((TextView) row("vl101").findViewById(R.id.txt_vlog_title)).getText().toString()));
    }

    /**
     * Opens More on vl101, picks modify, types the name into the input dialog and confirms. Each
     * tapInDialog waits for its view to be on a showing dialog.
     */
    private void rename(String name) {
        row("vl101").findViewById(R.id.img_vlog_more).performClick();
        tapInDialog(R.id.txt_action_modify);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_input_name)).setText(name);
        tapInDialog(R.id.txt_sure);
    }

    /** The device: INTERNET granted on install, a Download folder with room to spare, a media store; returns what is saved in it. */
    private ByteArrayOutputStream deviceForDownloads() {
        // Grants the network and storage permissions that the download path needs.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // The download is saved as Download/<id>.mp4, so the folder must exist first.
        new File(Environment.getExternalStorageDirectory(), "Download").mkdirs();
        // Registers StatFs for external storage with 1 << 20 = 1048576 blocks in all and 1 << 19 =
        // 524288 free and available, so any free-space check passes.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 << 20, 1 << 19, 1 << 19);
        // INSERTED is static and shared between tests; cleared so index 0 is this test's insert.
        Media.INSERTED.clear();
        // Installs VlogScreens.Media as the media store, so inserts land in INSERTED.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // Media.insert returns id INSERTED.size(), so the first insert is .../1. Bytes the app
        // writes to that uri are captured here.
        shadowOf(app.getContentResolver()).registerOutputStream(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, 1), saved);
        return saved;
    }

    @Test
    public void rowMovedUpByADeleteShowsItsOwnCoverAndDownload() throws Exception {
        // Only the device setup is needed; the captured stream is not checked.
        deviceForDownloads();
        // Account 03 lists vl301, which has a thumbnail, then vl302, which has none.
        open("13800000003");
        ImageView cover = row("vl301").findViewById(R.id.riv_vlog_cover);
        // Waits for vl301's cover to load, so a stale image is there to be reused.
        idleUntil(() -> cover.getDrawable() != null);
        row("vl301").findViewById(R.id.img_vlog_delete).performClick();
        tapInDialog(R.id.txt_sure);
        idleUntil(() -> row("vl301") == null);
        // After the delete, vl302 moves into the position vl301 had. Its cover must be empty, not
        // the drawable left from vl301.
        assertNull(((ImageView) row("vl302").findViewById(R.id.riv_vlog_cover)).getDrawable()); // it has no thumbnail
        row("vl302").findViewById(R.id.img_vlog_more).performClick();
        tapInDialog(R.id.txt_action_down);
        // The download progress must show on vl302's own row.
        idleUntil(() -> "下载完成".equals(((TextView) row("vl302").findViewById(R.id.txt_progress)).getText().toString()));
    }

    @Test
    public void shareAndDownloadFromTheMoreDialog() throws Exception {
        ByteArrayOutputStream saved = deviceForDownloads();
        // Where the download is expected on external storage.
        File file = new File(Environment.getExternalStorageDirectory(), "Download/vl101.mp4");
        open("13800000001");
        UMShareAPI.setProfileForTest(SHARE_MEDIA.WEIXIN_CIRCLE, Map.of("openid", "wx-1")); // WeChat installed
        row("vl101").findViewById(R.id.img_vlog_more).performClick();
        tapInDialog(R.id.txt_action_share);
        tapInDialog(R.id.btn_dialog_qr_wechat_line); // to Moments
        // The first log under the share tag must be the result callback.
        assertEquals("onResult", ShadowLog.getLogsForTag("shareUM").get(0).msg);

        // Before the download no progress view shows.
        assertEquals("DXM", shown("vl101"));
        row("vl101").findViewById(R.id.img_vlog_more).performClick();
        tapInDialog(R.id.txt_action_down);

        idleUntil(() -> "下载完成".equals(((TextView) row("vl101").findViewById(R.id.txt_progress)).getText().toString()));
        // The progress view stays visible, showing done, after the download ends.
        assertEquals("DXMP", shown("vl101"));
        // The saved file has the same size as the server's sample video.
        assertEquals(new File("stubs/server/videos/sample.mp4").length(), file.length());
        // then copied into the media store (pending until its bytes are in)
        idleUntil(() -> !Media.INSERTED.isEmpty() && Integer.valueOf(0).equals(Media.INSERTED.get(0).getAsInteger(MediaStore.Video.Media.IS_PENDING)));
        // The media store entry is named after the vlog id, and its captured bytes equal the
        // downloaded file's size.
        assertEquals("vl101.mp4", Media.INSERTED.get(0).getAsString(MediaStore.Video.Media.DISPLAY_NAME));
        assertEquals(file.length(), saved.size());
    }
}
