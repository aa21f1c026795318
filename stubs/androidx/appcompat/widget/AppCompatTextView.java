// Stand-in for AndroidX AppCompat's AppCompatTextView (no reachable registry serves it): the platform TextView, as the layouts inflate it.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AppCompatTextView extends TextView {

    public AppCompatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
