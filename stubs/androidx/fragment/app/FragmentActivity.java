// Stand-in for AndroidX FragmentActivity (no reachable registry serves it): getSupportFragmentManager over the activity's platform FragmentManager.
package androidx.fragment.app;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

public class FragmentActivity extends ComponentActivity {

    private FragmentManager supportFragmentManager;

    /**
     * Saved fragments are dropped rather than restored: a restored platform Host would have no
     * Fragment behind it. The activity's own onCreate adds its fragments again.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            savedInstanceState.remove("android:fragments");
        }
        super.onCreate(savedInstanceState);
    }

    public FragmentManager getSupportFragmentManager() {
        if (supportFragmentManager == null) {
            supportFragmentManager = new FragmentManager(getFragmentManager());
        }
        return supportFragmentManager;
    }
}
