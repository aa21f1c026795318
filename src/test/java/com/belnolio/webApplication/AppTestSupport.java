package com.belnolio.webApplication;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.belnolio.webApplication.activity.home.HomeActivity;
import com.belnolio.webApplication.activity.splash.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;
import server.BackendServer;

/**
 * The backend stand-in for the tests, started once, and the setting that points the app at it.
 */
public final class AppTestSupport {

    private static BackendServer server;

    private AppTestSupport() {
    }

    public static synchronized BackendServer backend() throws IOException {
        if (server == null) {
            server = BackendServer.start(0);
        }
        RetrofitUrlManager.getInstance().setGlobalDomain(server.url());
        settle();
        return server;
    }

    /**
     * The app's start: the launcher, run until it hands on, and the Home it opens (not yet set up).
     */
    public static ActivityController<HomeActivity> launchHome() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idleUntil(splash::isFinishing);
        return Robolectric.buildActivity(HomeActivity.class, shadowOf(splash).getNextStartedActivity());
    }

    /**
     * Lets the app's work on other threads (network answers, image loads) arrive and be handled:
     * runs the main looper until nothing more comes for a while. Each test class with several
     * tests calls it after each one too: an answer posted while Robolectric builds the next test's
     * environment runs there before it has an application.
     */
    public static void settle() {
        for (int round = 0; round < 20; round++) {
            try {
                Thread.sleep(150);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            boolean quiet = shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idle();
            if (quiet) {
                return;
            }
        }
    }

    /**
     * Runs the main looper until the condition holds (network answers arrive from other threads).
     */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
