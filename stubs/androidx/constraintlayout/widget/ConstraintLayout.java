// Stand-in for AndroidX ConstraintLayout (no reachable registry serves it): a container that lays children out like a FrameLayout.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Constraints are not solved: children sit where a FrameLayout puts them (margins and
 * layout_gravity honoured); the app: constraint attributes are ignored.
 */
public class ConstraintLayout extends FrameLayout {
    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A 0dp ("match constraints") size stretches the child across the layout. */
    @Override
    public FrameLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
        FrameLayout.LayoutParams params = super.generateLayoutParams(attrs);
        if (params.width == 0) {
            params.width = LayoutParams.MATCH_PARENT;
        }
        if (params.height == 0) {
            params.height = LayoutParams.MATCH_PARENT;
        }
        return params;
    }
}
