// Stand-in for AndroidX ViewPager2 (no reachable registry serves it): the members this app calls.
package androidx.viewpager2.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages from a RecyclerView.Adapter, shown one at a time. As in the real widget, the pages live in
 * an inner RecyclerView (child 0) whose items fill it; the pager scrolls it to the current page,
 * and a drag that ends between pages settles on the nearest one. Pages within the offscreen limit
 * of the current one count as on screen for the adapter.
 */
public final class ViewPager2 extends ViewGroup {
    public static final int ORIENTATION_HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int ORIENTATION_VERTICAL = RecyclerView.VERTICAL;
    public static final int OFFSCREEN_PAGE_LIMIT_DEFAULT = -1;

    private final RecyclerView mRecyclerView;
    private final LinearLayoutManager mLayoutManager;
    private final List<OnPageChangeCallback> mCallbacks = new ArrayList<>();
    private int mCurrentItem;
    private int mReportedItem = RecyclerView.NO_POSITION;
    private int mOffscreenPageLimit = OFFSCREEN_PAGE_LIMIT_DEFAULT;
    private boolean mUserInputEnabled = true;
    private PageTransformer mPageTransformer;

    public ViewPager2(Context context) {
        this(context, null);
    }

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new PagerRecyclerView(context);
        mLayoutManager = new PagerLayoutManager(context);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.addOnScrollListener(new ScrollListener());
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(RecyclerView.Adapter<?> adapter) {
        mCurrentItem = 0;
        mReportedItem = RecyclerView.NO_POSITION;
        mRecyclerView.setAdapter(adapter);
    }

    public RecyclerView.Adapter<?> getAdapter() {
        return mRecyclerView.getAdapter();
    }

    public void setOrientation(int orientation) {
        mLayoutManager.setOrientation(orientation);
    }

    public int getOrientation() {
        return mLayoutManager.canScrollVertically() ? ORIENTATION_VERTICAL : ORIENTATION_HORIZONTAL;
    }

    public void setOffscreenPageLimit(int limit) {
        if (limit < 1 && limit != OFFSCREEN_PAGE_LIMIT_DEFAULT) {
            throw new IllegalArgumentException("Offscreen page limit must be OFFSCREEN_PAGE_LIMIT_DEFAULT or a number > 0");
        }
        mOffscreenPageLimit = limit;
        mRecyclerView.requestLayout();
    }

    public int getOffscreenPageLimit() {
        return mOffscreenPageLimit;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    /** Pages switch at once; smoothScroll only changes the animation, which is not played. */
    public void setCurrentItem(int item, boolean smoothScroll) {
        RecyclerView.Adapter<?> adapter = getAdapter();
        if (adapter == null || adapter.getItemCount() <= 0) {
            return;
        }
        mCurrentItem = Math.max(0, Math.min(adapter.getItemCount() - 1, item));
        scrollToCurrent();
        reportSelected();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setUserInputEnabled(boolean enabled) {
        mUserInputEnabled = enabled;
    }

    public boolean isUserInputEnabled() {
        return mUserInputEnabled;
    }

    public void setPageTransformer(PageTransformer transformer) {
        mPageTransformer = transformer;
        transformPages();
    }

    public void registerOnPageChangeCallback(OnPageChangeCallback callback) {
        mCallbacks.add(callback);
    }

    public void unregisterOnPageChangeCallback(OnPageChangeCallback callback) {
        mCallbacks.remove(callback);
    }

    private boolean isVertical() {
        return getOrientation() == ORIENTATION_VERTICAL;
    }

    private int pageSize() {
        RecyclerView rv = mRecyclerView;
        return isVertical() ? rv.getMeasuredHeight() - rv.getPaddingTop() - rv.getPaddingBottom()
                : rv.getMeasuredWidth() - rv.getPaddingLeft() - rv.getPaddingRight();
    }

    private int scrollOffset() {
        return isVertical() ? mRecyclerView.getScrollY() : mRecyclerView.getScrollX();
    }

    private void scrollToCurrent() {
        int delta = mCurrentItem * Math.max(0, pageSize()) - scrollOffset();
        mRecyclerView.scrollBy(isVertical() ? 0 : delta, isVertical() ? delta : 0);
    }

    private void reportSelected() {
        if (mReportedItem != mCurrentItem) {
            mReportedItem = mCurrentItem;
            for (OnPageChangeCallback callback : new ArrayList<>(mCallbacks)) {
                callback.onPageSelected(mCurrentItem);
            }
        }
    }

    private void transformPages() {
        int pageSize = pageSize();
        if (mPageTransformer == null || pageSize <= 0) {
            return;
        }
        int paddingStart = isVertical() ? mRecyclerView.getPaddingTop() : mRecyclerView.getPaddingLeft();
        for (int i = 0; i < mRecyclerView.getChildCount(); i++) {
            View page = mRecyclerView.getChildAt(i);
            int pageStart = isVertical() ? page.getTop() : page.getLeft();
            mPageTransformer.transformPage(page, (pageStart - paddingStart - scrollOffset()) / (float) pageSize);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChild(mRecyclerView, widthMeasureSpec, heightMeasureSpec);
        int width = mRecyclerView.getMeasuredWidth() + getPaddingLeft() + getPaddingRight();
        int height = mRecyclerView.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        RecyclerView.Adapter<?> adapter = getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        // The data may have shrunk; the first layout with pages reports the current one.
        mCurrentItem = Math.max(0, Math.min(count - 1, mCurrentItem));
        scrollToCurrent();
        mRecyclerView.layout(getPaddingLeft(), getPaddingTop(),
                getPaddingLeft() + mRecyclerView.getMeasuredWidth(), getPaddingTop() + mRecyclerView.getMeasuredHeight());
        transformPages();
        if (count > 0) {
            reportSelected();
        }
    }

    public abstract static class OnPageChangeCallback {
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageSelected(int position) {
        }

        public void onPageScrollStateChanged(int state) {
        }
    }

    public interface PageTransformer {
        void transformPage(View page, float position);
    }

    /** The inner list: swipes reach it only while user input is enabled. */
    private final class PagerRecyclerView extends RecyclerView {
        PagerRecyclerView(Context context) {
            super(context);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent event) {
            return mUserInputEnabled && super.onInterceptTouchEvent(event);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return mUserInputEnabled && super.onTouchEvent(event);
        }
    }

    /** Counts the pages within the offscreen limit as on screen. */
    private final class PagerLayoutManager extends LinearLayoutManager {
        PagerLayoutManager(Context context) {
            super(context, HORIZONTAL, false);
        }

        @Override
        protected void calculateExtraLayoutSpace(RecyclerView.State state, int[] extraLayoutSpace) {
            if (mOffscreenPageLimit > 0) {
                int space = Math.max(0, pageSize()) * mOffscreenPageLimit;
                extraLayoutSpace[0] = space;
                extraLayoutSpace[1] = space;
            }
        }
    }

    /** Turns the inner list's scrolling into page callbacks; a finished drag settles on a page. */
    private final class ScrollListener extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            int pageSize = pageSize();
            if (pageSize > 0) {
                int position = scrollOffset() / pageSize;
                int offsetPixels = scrollOffset() - position * pageSize;
                for (OnPageChangeCallback callback : new ArrayList<>(mCallbacks)) {
                    callback.onPageScrolled(position, offsetPixels / (float) pageSize, offsetPixels);
                }
            }
            transformPages();
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE && pageSize() > 0) {
                // A finished drag jumps straight to the page nearest the scroll offset, with no
                // animation and no regard to fling direction; the AndroidX widget's
                // PagerSnapHelper animates the settle and picks the target page partly from fling
                // velocity.
                setCurrentItem(Math.round(scrollOffset() / (float) pageSize()), false);
            }
            for (OnPageChangeCallback callback : new ArrayList<>(mCallbacks)) {
                callback.onPageScrollStateChanged(newState);
            }
        }
    }
}
