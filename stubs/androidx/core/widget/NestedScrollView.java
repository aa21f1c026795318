// Stand-in for AndroidX Core's NestedScrollView (no reachable registry serves it): the platform ScrollView, a FrameLayout that scrolls its one child vertically.
package androidx.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class NestedScrollView extends ScrollView {

    public NestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
