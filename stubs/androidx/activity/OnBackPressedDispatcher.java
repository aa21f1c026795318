// Stand-in for AndroidX Activity's OnBackPressedDispatcher (no reachable registry serves it): Back goes to the last added enabled callback whose owner is STARTED, else to the fallback.
package androidx.activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.List;

public final class OnBackPressedDispatcher {

    private final Runnable fallback;
    private final List<Registration> registrations = new ArrayList<>();

    OnBackPressedDispatcher(Runnable fallback) {
        this.fallback = fallback;
    }

    /** The callback takes part while the owner is at least STARTED and is dropped when it is DESTROYED. */
    public void addCallback(LifecycleOwner owner, OnBackPressedCallback callback) {
        Lifecycle lifecycle = owner.getLifecycle();
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            return;
        }
        Registration registration = new Registration(lifecycle, callback);
        registrations.add(registration);
        lifecycle.addObserver(registration);
    }

    void onBackPressed() {
        for (int i = registrations.size() - 1; i >= 0; i--) {
            Registration registration = registrations.get(i);
            if (registration.callback.isEnabled()
                    && registration.lifecycle.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                registration.callback.handleOnBackPressed();
                return;
            }
        }
        fallback.run();
    }

    private final class Registration implements LifecycleEventObserver {
        final Lifecycle lifecycle;
        final OnBackPressedCallback callback;

        Registration(Lifecycle lifecycle, OnBackPressedCallback callback) {
            this.lifecycle = lifecycle;
            this.callback = callback;
        }

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                registrations.remove(this);
                lifecycle.removeObserver(this);
            }
        }
    }
}
