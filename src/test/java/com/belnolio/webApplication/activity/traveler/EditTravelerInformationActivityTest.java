/*
 * Checks the traveler form's save validation one rule at a time, then saves a valid traveler and
 * reads it back from the backend. setUp logs a fixed phone into the backend, stores the token and
 * the consent flag, and runs SplashActivity so the app's clients are ready before the form opens.
 * saveRefused clears the recorded toasts, clicks save and requires exactly the listed messages, no
 * more and no fewer.
 */
package com.belnolio.webApplication.activity.traveler;

import static com.belnolio.webApplication.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.belnolio.webApplication.AppTestSupport;
import com.belnolio.webApplication.R;
import com.belnolio.webApplication.databinding.ActivityEditTraveInfoBinding;
import com.priredex.network.net.bean.GlobalNetDataHolder;

import com.belnolio.comon.util.SPUtils;
import com.belnolio.webApplication.activity.splash.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditTravelerInformationActivityTest {

    @Before
    public void setUp() throws Exception {
        GlobalNetDataHolder.init(RuntimeEnvironment.getApplication());
        // Logs in as this phone on the backend and stores the returned token, so the form's save
        // and list requests are made as that user.
        GlobalNetDataHolder.getInstance().setToken(AppTestSupport.backend().login("13800001302"));
        // The app's start, which sets up its clients.
        SPUtils.getInstance().setBooleanValue(RuntimeEnvironment.getApplication(), "private_protocol", "is_showed", true);
        Robolectric.buildActivity(SplashActivity.class).setup();
    }

    @After
    public void tearDown() {
        // Drops the token so the next test starts logged out.
        GlobalNetDataHolder.getInstance().clear();
    }

    /** Saves and checks each of the messages was toasted (and nothing else). */
    private static void saveRefused(EditTravelerInformationActivity edit, String... messages) {
        // Resetting makes the count below cover only this save.
        ShadowToast.reset();
        edit.getMDatabind().butSave.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The count check makes an extra toast fail the test, not just a missing one.
        assertEquals(messages.length, ShadowToast.shownToastCount());
        for (String message : messages) {
            assertTrue(message, ShadowToast.showedToast(message));
        }
    }

    @Test
    public void saveIsRefusedUntilAgreementNamePhoneAndEachIdNumberAreRight() {
        // As the list screen's add button starts it.
        EditTravelerInformationActivity edit = Robolectric.buildActivity(EditTravelerInformationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EditTravelerInformationActivity.class)).setup().get();
        ActivityEditTraveInfoBinding form = edit.getMDatabind();
        // Adds a second document row through the type dialog; child 0 is the ID card row and child
        // 1 the passport row used below.
        form.butCard.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TextView idCard = form.ll2.getChildAt(0).findViewById(R.id.edit_num);
        TextView passport = form.ll2.getChildAt(1).findViewById(R.id.edit_num);

        saveRefused(edit, "请先阅读并同意协议");
        form.ckXieyi.setChecked(true);
        saveRefused(edit, "请输入证件姓名");
        form.editZh.setText("Li Si");
        saveRefused(edit, "证件姓名必须为中文");
        form.editZh.setText("李四");
        form.editPhone.setText("2391234567");
        saveRefused(edit, "请输入正确手机号");
        form.editPhone.setText("13912345678");
        // Both empty number fields are reported in a single save, one toast each.
        saveRefused(edit, "请输入身份证证件号码", "请输入护照证件号码");
        idCard.setText("110105194912310021");
        passport.setText("E12345678");
        // Only the ID card number is refused here; the passport number passes.
        saveRefused(edit, "请输入正确的身份证号");
        assertFalse(edit.isFinishing());

        // Removing the passport row leaves only the ID card to check.
        form.ll2.getChildAt(1).findViewById(R.id.iv_del).performClick();
        // With the passport row gone, this ID number ending in X is accepted and the form closes.
        idCard.setText("11010519491231002X");
        edit.getMDatabind().butSave.performClick();
        idleUntil(edit::isFinishing);

        // A fresh view model queries the backend directly, independent of the finished screen.
        EditTravelerInformationViewModel travelers = new EditTravelerInformationViewModel();
        travelers.getContactsList();
        idleUntil(() -> travelers.getCertificateInfoList().getValue() != null);
        // One traveler, holding one document because the passport row was removed before saving.
        assertEquals(1, travelers.getCertificateInfoList().getValue().size());
        assertEquals(1, travelers.getCertificateInfoList().getValue().get(0).getContactsCertificateResponses().size());
    }
}
