// Stand-in for AndroidX AppCompatActivity (no reachable registry serves it): a FragmentActivity; the app uses nothing of AppCompat's own on it.
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
}
