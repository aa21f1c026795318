package com.belnolio.webApplication.fragment.vlog;

import static com.belnolio.webApplication.AppTestSupport.idleUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;

import com.belnolio.comon.util.DoubleUtils;
import com.belnolio.comon.util.SPUtils;
import com.belnolio.webApplication.AppTestSupport;
import com.belnolio.webApplication.activity.splash.SplashActivity;
import com.priredex.network.net.bean.GlobalNetDataHolder;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Shared steps of the vlog screens' tests. */
public final class VlogScreens {

    private VlogScreens() {
    }

    /**
     * The app's start, consent given earlier (it sets up the app's clients); returns the home
     * screen's intent. The app's double-tap guard keeps a time from earlier tests: cleared.
     */
    public static Intent startApp() throws Exception {
        AppTestSupport.backend();
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, Long.MIN_VALUE / 2);
        SPUtils.getInstance().setBooleanValue(RuntimeEnvironment.getApplication(), "private_protocol", "is_showed", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idleUntil(splash::isFinishing);
        return shadowOf(splash).getNextStartedActivity();
    }

    public static void signIn(String phone) throws Exception {
        GlobalNetDataHolder.init(RuntimeEnvironment.getApplication());
        GlobalNetDataHolder.getInstance().setToken(AppTestSupport.backend().login(phone));
    }

    /** The last activity started since the previous call. */
    public static Intent nextStarted() {
        Intent last = null;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) last = i;
        return last;
    }

    /** The user waits (taps opening screens closer together count as a double tap). */
    public static void pause() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Taps this view of the dialog on screen, once it shows. */
    public static void tapInDialog(int id) {
        idleUntil(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(id) != null;
        });
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
        idleUntil(() -> true);
    }

    /** The device's media store: queries answer ROWS (in the query's column order); inserts are kept, with their updates. */
    public static class Media extends ContentProvider {
        static final List<Object[]> ROWS = new CopyOnWriteArrayList<>();
        static final List<ContentValues> INSERTED = new CopyOnWriteArrayList<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            ROWS.forEach(cursor::addRow);
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            INSERTED.add(new ContentValues(values));
            return ContentUris.withAppendedId(uri, INSERTED.size());
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            INSERTED.get((int) ContentUris.parseId(uri) - 1).putAll(values);
            return 1;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
    }
}
