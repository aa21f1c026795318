// Stand-in for AndroidX CardView (no reachable registry serves it): a FrameLayout; corner radius and elevation attributes are not drawn.
package androidx.cardview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CardView extends FrameLayout {
    public CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
