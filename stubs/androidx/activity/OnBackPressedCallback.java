// Stand-in for AndroidX Activity's OnBackPressedCallback (no reachable registry serves it).
package androidx.activity;

public abstract class OnBackPressedCallback {

    private final boolean enabled;

    public OnBackPressedCallback(boolean enabled) {
        this.enabled = enabled;
    }

    boolean isEnabled() {
        return enabled;
    }

    public abstract void handleOnBackPressed();
}
