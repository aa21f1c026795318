// Stand-in for AndroidX Core's ActivityCompat (no reachable registry serves it): hands on to the platform.
package androidx.core.app;

import android.content.Context;

public final class ActivityCompat {

    private ActivityCompat() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
