/*
 * Tracks activities that have been created but not yet destroyed, using the lifecycle callbacks,
 * and finishes them all on exit(). The single instance must be registered with the Application for
 * the list to fill. Only the created and destroyed callbacks change the list.
 */
package com.belnolio.webApplication.application;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the app's open activities so that exit() can finish them all.
 */
public class ActivityLifecycleCallbacksImpl implements Application.ActivityLifecycleCallbacks {

    private static final ActivityLifecycleCallbacksImpl INSTANCE = new ActivityLifecycleCallbacksImpl();

    private final List<Activity> activities = new ArrayList<>();

    public static ActivityLifecycleCallbacksImpl getInstance() {
        return INSTANCE;
    }

    public void exit() {
        // Iterates over a copy, so removals made by onActivityDestroyed cannot change the list
        // being looped over.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
