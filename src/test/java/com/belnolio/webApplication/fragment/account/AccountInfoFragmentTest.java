/*
 * Exercises the profile screen reached from settings: nickname editing with its input checks,
 * replacing the avatar from the gallery or the camera via the crop screen, and saving gender,
 * birthday and place. Screens that return data are built as separate activities, and each answer
 * is handed back by hand with receiveResult, since the built activities are not linked to one
 * another. A shadow for ImageView turns a file Uri into a decoded bitmap so the cropped image can
 * be shown. Saved changes are confirmed by polling the globally held user until the new values
 * appear.
 */
package com.belnolio.webApplication.fragment.account;

import static com.belnolio.webApplication.AppTestSupport.idleUntil;
import static com.belnolio.webApplication.fragment.SettingFragmentTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;

import com.belnolio.comon.base.BaseFragmentActivity;
import com.belnolio.comon.base.ClipImageActivity;
import com.belnolio.webApplication.AppTestSupport;
import com.belnolio.webApplication.R;
import com.xuexiang.xui.widget.grouplist.XUICommonListItemView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;

import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class AccountInfoFragmentTest {

    @Before
    public void setUp() throws Exception {
        signedOut();
    }

    @After
    public void tearDown() {
        AppTestSupport.settle();
    }

    private static <T extends View> T first(View root, Class<T> type) {
        // A depth-first search in child order that checks the root itself first; it returns the
        // first match found or null.
        if (type.isInstance(root)) return type.cast(root);
        // The ViewGroup test sits in the loop condition, so a leaf that is not of the wanted type
        // simply runs no iterations and yields null.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = first(((ViewGroup) root).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void nicknameChecksThenSavesAndRecachesTheNewOne() throws Exception {
        BaseFragmentActivity info = openRow(openSettings("13955551411"), "个人资料");
        XUICommonListItemView nick = item(info.getWindow().getDecorView(), "昵称");
        nick.performClick();
        // The nickname editor is started for a result, and its intent is kept so the answer can be
        // delivered against it later.
        ShadowActivity.IntentForResult edit = launched(info);
        BaseFragmentActivity editor = open(edit.intent);
        EditText input = editor.findViewById(R.id.et_inout);
        View submit = editor.findViewById(R.id.but_submit);
        // The editor opens pre-filled with the current nickname.
        assertEquals("旅行者1411", input.getText().toString());
        input.setText("");
        // An empty field fails the first check, and each rejected submit leaves the editor open
        // with only a toast.
        assertEquals("请输入10字以内的中英文或者数字", toastAfter(submit));
        // This input is 11 characters, one over the limit of 10.
        input.setText("一二三四五六七八九十A");
        assertEquals("昵称已达最大字数", toastAfter(submit));
        // The space between the Chinese and Latin parts counts as a special symbol.
        input.setText("山海 Go");
        assertEquals("昵称不能使用特殊符号", toastAfter(submit));
        assertFalse(editor.isFinishing());
        // This input is exactly 10 characters (2 Chinese, 2 Latin, 6 Chinese), so it passes the
        // length check and the editor finishes.
        input.setText("山海Go十个字十个字");
        submit.performClick();
        assertTrue(editor.isFinishing());

        // Delivers the editor's code and intent to the profile screen as the result for the
        // request it made.
        shadowOf(info).receiveResult(edit.intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        // The row text changes straight from the returned result, while the saved nickname only
        // appears once the update request completes, hence the wait that follows.
        assertEquals("山海Go十个字十个字", nick.getDetailText().toString());
        idleUntil(() -> "山海Go十个字十个字".equals(user().getNickname()));
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
    }

    /** Robolectric's legacy graphics cannot decode a file Uri through ImageDecoder: shows the file as a device would. */
    @Implements(ImageView.class)
    public static class FileUriImageView extends ShadowView {
        @RealObject
        private ImageView image;

        @Implementation
        protected void setImageURI(Uri uri) {
            // decodeFile reads the Uri's path as a file path, so it only shows an image when that
            // path names a readable file.
            image.setImageBitmap(BitmapFactory.decodeFile(uri.getPath()));
        }
    }

    @Test
    @Config(shadows = FileUriImageView.class)
    public void avatarFromTheGalleryIsCroppedUploadedAndSaved() throws Exception {
        // Granting every permission the avatar flow may ask for up front keeps a permission
        // request from stopping the flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        BaseFragmentActivity info = openRow(openSettings("13955551412"), "个人资料");
        info.findViewById(R.id.radiusImg).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The options in the chooser dialog are found by their tag rather than by id.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("从相册选择").performClick();

        ShadowActivity.IntentForResult pick = launched(info);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        Uri photo = Uri.parse("content://media/external/images/media/1412");
        byte[] png = Files.readAllBytes(Paths.get("stubs/server/images/cover-green.png"));
        // Each open of the picked content Uri gets a new stream over the same PNG bytes, so it can
        // be read more than once.
        shadowOf(info.getContentResolver()).registerInputStreamSupplier(photo, () -> new ByteArrayInputStream(png));
        // Answers the gallery pick the way a picker app would: RESULT_OK with the chosen image's
        // Uri as data.
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(photo));

        // Handling the picked image starts the crop screen for a result.
        ShadowActivity.IntentForResult crop = launched(info);
        ClipImageActivity clip = Robolectric.buildActivity(ClipImageActivity.class, crop.intent).setup().get();
        // The first Button in the crop screen's content is the one that confirms; this depends on
        // that layout's order.
        first(clip.findViewById(android.R.id.content), Button.class).performClick();
        // The crop screen answers with code 999 rather than RESULT_OK, and that same code is
        // passed on to the profile screen.
        assertEquals(999, shadowOf(clip).getResultCode());
        shadowOf(info).receiveResult(crop.intent, 999, shadowOf(clip).getResultIntent());

        // Success is seen only when the saved avatar becomes an address under the upload location,
        // which needs the crop, the upload and the profile save to have completed.
        idleUntil(() -> user().getAvatar().startsWith("https://your-oss-bucket.oss-cn-shenzhen.aliyuncs.com/avatar/"));
    }

    @Test
    public void cameraShotReturnedWithAnEmptyIntentIsCropped() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        BaseFragmentActivity info = openRow(openSettings("13955551414"), "个人资料");
        info.findViewById(R.id.radiusImg).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("拍照").performClick();

        ShadowActivity.IntentForResult shot = launched(info);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        // The camera answers with an empty intent and no data Uri, so the screen has to fall back
        // on the output Uri it gave the camera.
        shadowOf(info).receiveResult(shot.intent, Activity.RESULT_OK, new Intent());

        ShadowActivity.IntentForResult crop = launched(info);
        assertNotNull(crop);
        assertEquals(ClipImageActivity.class.getName(), crop.intent.getComponent().getClassName());
        // The crop request must carry the exact Uri the camera was told to write to.
        assertEquals(shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT), crop.intent.getData());
    }

    @Test
    public void genderBirthdayAndPlaceAreSavedAndShownNextTime() throws Exception {
        BaseFragmentActivity settings = openSettings("13955551413");
        View page = openRow(settings, "个人资料").getWindow().getDecorView();
        item(page, "性别").performClick();
        // Choosing female is saved as gender "1".
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_female).performClick();
        idleUntil(() -> "1".equals(user().getGender()));

        item(page, "生日").performClick();
        AlertDialog date = (AlertDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so month 2 here is March and the saved date reads
        // 1992-03-14.
        first(date.getWindow().getDecorView(), DatePicker.class).updateDate(1992, 2, 14);
        date.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // String.valueOf turns a birthday still null into "null", so the wait keeps polling
        // instead of throwing.
        idleUntil(() -> String.valueOf(user().getBirthday()).startsWith("1992-03-14"));

        item(page, "所在地").performClick();
        AlertDialog place = (AlertDialog) ShadowDialog.getLatestDialog();
        // The first picker found is the province column, with 四川省 at index 1.
        assertEquals("四川省", first(place.getWindow().getDecorView(), NumberPicker.class).getDisplayedValues()[1]);
        // Selecting 四川省 and confirming is expected to save 成都市 as the city.
        first(place.getWindow().getDecorView(), NumberPicker.class).setValue(1);
        place.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleUntil(() -> "成都市".equals(user().getCity()));

        // A newly opened profile screen shows the three details, so they come from saved state and
        // not from the earlier screen's views.
        View again = openRow(settings, "个人资料").getWindow().getDecorView();
        assertEquals("女", item(again, "性别").getDetailText().toString());
        assertEquals("1992-03-14", item(again, "生日").getDetailText().toString());
        assertEquals("四川省-成都市", item(again, "所在地").getDetailText().toString());
    }
}
