// Stand-in for AndroidX RecyclerView's GridLayoutManager (no reachable registry serves it): the members this app calls.
package androidx.recyclerview.widget;

import android.content.Context;
import android.view.View;

import java.util.Arrays;

/** A vertical grid: items fill the columns row by row, each row below the tallest item above. */
public class GridLayoutManager extends LinearLayoutManager {
    private final int mSpanCount;

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        if (spanCount < 1) {
            throw new IllegalArgumentException("Span count should be at least 1. Provided " + spanCount);
        }
        mSpanCount = spanCount;
    }

    @Override
    int spanCount() {
        return mSpanCount;
    }

    @Override
    int laneFor(int position, View child, int[] laneEnds) {
        int column = position % mSpanCount;
        if (column == 0) {
            Arrays.fill(laneEnds, max(laneEnds));
        }
        return column;
    }
}
