/*
 * Walks the travelers list reached from the Mine tab: adds a traveler with an ID card and a
 * passport, checks the reloaded row, edits the phone, then deletes the traveler through its swipe
 * menu. Each form is built from the intent the list started and finishes on save; reloadedRow then
 * pauses and resumes the list and waits until its single row shows the expected text. setUp logs a
 * fixed phone into the backend and stores the consent flag, so launching Home shows no dialog.
 */
package com.belnolio.webApplication.activity.traveler;

import static com.belnolio.webApplication.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belnolio.comon.util.SPUtils;
import com.belnolio.comon.view.recyclerview.SwipeMenuView;
import com.belnolio.comon.view.recyclerview.SwipeRecyclerView;
import com.belnolio.webApplication.AppTestSupport;
import com.belnolio.webApplication.R;
import com.belnolio.webApplication.activity.home.HomeActivity;
import com.belnolio.webApplication.activity.splash.SplashActivity;
import com.belnolio.webApplication.databinding.ActivityEditTraveInfoBinding;
import com.priredex.network.net.bean.GlobalNetDataHolder;
import com.xuexiang.xui.widget.grouplist.XUICommonListItemView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class TravelerInformationActivityTest {

    @Before
    public void setUp() throws Exception {
        GlobalNetDataHolder.init(RuntimeEnvironment.getApplication());
        GlobalNetDataHolder.getInstance().setToken(AppTestSupport.backend().login("13800001301"));
        SPUtils.getInstance().setBooleanValue(RuntimeEnvironment.getApplication(), "private_protocol", "is_showed", true);
    }

    @After
    public void tearDown() {
        GlobalNetDataHolder.getInstance().clear();
    }

    /** From the launcher to Mine's 出行人信息 item. */
    private static Intent travelersFromMine() {
        HomeActivity home = AppTestSupport.launchHome()
                .setup().get();
        // The click switches tabs; the function list exists only once that tab's view is made,
        // hence the wait.
        home.findViewById(R.id.activity_main_5).performClick();
        idleUntil(() -> home.findViewById(R.id.glv_mine_function_list) != null);
        item(home.findViewById(R.id.glv_mine_function_list), "出行人信息").performClick();
        // Clicking the item only queues a start; the intent is returned without building the
        // activity.
        return shadowOf(home).getNextStartedActivity();
    }

    /**
     * Depth-first search for the first XUICommonListItemView whose title equals text, or null; a
     * non-group view ends the loop at once, since the instanceof test sits in the loop condition.
     */
    private static View item(View view, String text) {
        if (view instanceof XUICommonListItemView
                && text.equals(((XUICommonListItemView) view).getTextView().getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = item(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static void confirmLatestDialog() {
        // Accepts whatever the newest AlertDialog proposes: the next document type, or in the date
        // picker the date it opened on.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    private static void save(EditTravelerInformationActivity edit) {
        // Ticks the agreement that save requires, then waits for the form to close.
        edit.getMDatabind().ckXieyi.setChecked(true);
        edit.getMDatabind().butSave.performClick();
        idleUntil(edit::isFinishing);
    }

    private static View reloadedRow(ActivityController<TravelerInformationActivity> list, String text) {
        // Cycles the list through pause and resume, then waits until exactly one row's document
        // text contains text.
        list.pause().resume();
        SwipeRecyclerView rows = list.get().findViewById(R.id.swipe_recycler_view);
        idleUntil(() -> rows.getChildCount() == 1
                && ((TextView) rows.getChildAt(0).findViewById(R.id.tv_sfz)).getText().toString().contains(text));
        return rows.getChildAt(0);
    }

    private static void drag(View view, float fromX, float toX, float y) {
        // All events share one timestamp; the 20-pixel steps give the swipe view moves to track,
        // e.g. a 390-pixel drag yields 19 move events.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, y, 0));
        for (float x = fromX - 20; x > toX; x -= 20) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, toX, y, 0));
    }

    @Test
    public void addSeeEditAndDeleteATraveler() {
        Intent intent = travelersFromMine();
        assertEquals(TravelerInformationActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<TravelerInformationActivity> list =
                Robolectric.buildActivity(TravelerInformationActivity.class, intent).setup();
        TravelerInformationActivity travelers = list.get();
        // A non-null value marks the first load as done; with no travelers the empty view is
        // showing.
        idleUntil(() -> travelers.getMViewModel().getHasCertificateInfoList().getValue() != null);
        assertEquals(View.VISIBLE, travelers.findViewById(R.id.layout_empty_dest).getVisibility());

        // Add: one ID card row to start with; the type picker offers the types not yet present.
        travelers.findViewById(R.id.but_add).performClick();
        EditTravelerInformationActivity add = Robolectric.buildActivity(EditTravelerInformationActivity.class,
                shadowOf(travelers).getNextStartedActivity()).setup().get();
        ActivityEditTraveInfoBinding form = add.getMDatabind();
        form.editZh.setText("李四");
        form.editPhone.setText("13912345678");
        form.rbNv.setChecked(true);
        ((TextView) form.ll2.getChildAt(0).findViewById(R.id.edit_num)).setText("11010519491231002X");
        form.butCard.performClick();
        confirmLatestDialog();
        View passport = form.ll2.getChildAt(1);
        // The type dialog offered a passport as the next type.
        assertEquals("护照", ((TextView) passport.findViewById(R.id.tv_type)).getText().toString());
        ((TextView) passport.findViewById(R.id.edit_num)).setText("E12345678");
        passport.findViewById(R.id.ll_date).performClick();
        // The date dialog's positive button keeps the date it opened on, which the next check
        // expects to be today.
        confirmLatestDialog();
        // Formatted with the default locale so it matches the row's date text.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        assertEquals(today, ((TextView) passport.findViewById(R.id.tv_data)).getText().toString());
        save(add);

        // The row lists the passport entry as type:number.
        View row = reloadedRow(list, "护照:E12345678");
        assertEquals("李四", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        // rbNv, checked above, is shown as this gender text.
        assertEquals("女", ((TextView) row.findViewById(R.id.tv_sex)).getText().toString());
        assertEquals(View.GONE, travelers.findViewById(R.id.layout_empty_dest).getVisibility());

        // Edit: the row opens the form filled in; the change is saved under the same traveler.
        row.performClick();
        EditTravelerInformationActivity edit = Robolectric.buildActivity(EditTravelerInformationActivity.class,
                shadowOf(travelers).getNextStartedActivity()).setup().get();
        assertEquals("李四", edit.getMDatabind().editZh.getText().toString());
        // The form reopens with both document rows.
        assertEquals(2, edit.getMDatabind().ll2.getChildCount());
        edit.getMDatabind().editPhone.setText("13987654321");
        save(edit);
        // Still one row, now with the new phone: the edit updated the traveler rather than adding
        // one.
        row = reloadedRow(list, "手机号:13987654321");

        // Delete: a drag left opens the row's menu; 删除 removes the traveler and the list reloads empty.
        SwipeRecyclerView rows = travelers.findViewById(R.id.swipe_recycler_view);
        float y = row.getTop() + row.getHeight() / 2f;
        // From 10 px inside the right edge to 400 px further left, along the row's vertical
        // centre.
        drag(rows, row.getWidth() - 10f, row.getWidth() - 400f, y);
        assertEquals(1, rows.getChildCount()); // a list's children are its rows only
        // The open menu is drawn in the list's overlay, not as a child; getOverlayView is hidden
        // API, hence the reflection call.
        View menu = ((ViewGroup) ReflectionHelpers.callInstanceMethod(rows.getOverlay(), "getOverlayView")).getChildAt(0);
        assertTrue(menu instanceof SwipeMenuView);
        // The menu's first child holds the delete item, whose second child is the label.
        assertEquals("删除", ((TextView) ((ViewGroup) ((ViewGroup) menu).getChildAt(0)).getChildAt(1)).getText().toString());
        long t = SystemClock.uptimeMillis();
        // A tap where the drag began, now over the open menu, triggers the delete.
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, row.getWidth() - 10f, y, 0));
        rows.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, row.getWidth() - 10f, y, 0));
        idleUntil(() -> travelers.findViewById(R.id.layout_empty_dest).getVisibility() == View.VISIBLE);
    }
}
