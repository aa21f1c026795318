// Stand-in for AndroidX ViewPager2's MarginPageTransformer (no reachable registry serves it): the members this app calls.
package androidx.viewpager2.widget;

import android.view.View;
import android.view.ViewParent;

/** Moves each page away from its neighbours by the margin, along the pager's orientation. */
public final class MarginPageTransformer implements ViewPager2.PageTransformer {
    private final int mMarginPx;

    public MarginPageTransformer(int marginPx) {
        if (marginPx < 0) {
            throw new IllegalArgumentException("Margin must be non-negative");
        }
        mMarginPx = marginPx;
    }

    @Override
    public void transformPage(View page, float position) {
        ViewParent list = page.getParent();
        ViewParent pager = list == null ? null : list.getParent();
        if (!(pager instanceof ViewPager2)) {
            throw new IllegalStateException("Expected the page view to be managed by a ViewPager2 instance.");
        }
        float offset = mMarginPx * position;
        if (((ViewPager2) pager).getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL) {
            page.setTranslationX(offset);
        } else {
            page.setTranslationY(offset);
        }
    }
}
