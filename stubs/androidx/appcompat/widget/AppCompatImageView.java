// Stand-in for AndroidX AppCompat's AppCompatImageView (no reachable registry serves it): the platform ImageView, as the layouts inflate it.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AppCompatImageView extends ImageView {

    public AppCompatImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
