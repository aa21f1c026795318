// Stand-in for AndroidX ViewPager (no reachable registry serves it): the members this app calls.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one page at a time, pages side by side and scrolled so the current one fills the pager.
 * Pages within the offscreen limit of the current one are kept; a horizontal drag moves between
 * pages.
 */
public class ViewPager extends ViewGroup {
    private static final int SCROLL_STATE_IDLE = 0;
    private static final int SCROLL_STATE_DRAGGING = 1;

    private PagerAdapter mAdapter;
    private final List<ItemInfo> mItems = new ArrayList<>();
    private final List<OnPageChangeListener> mListeners = new ArrayList<>();
    private final int mTouchSlop;
    private int mCurItem;
    private int mOffscreenPageLimit = 1;
    private int mPageMargin;
    private PageTransformer mPageTransformer;
    private boolean mDragging;
    private float mLastX;

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(PagerAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.setViewPager(null);
            mAdapter.startUpdate(this);
            for (ItemInfo item : mItems) {
                mAdapter.destroyItem(this, item.position, item.object);
            }
            mAdapter.finishUpdate(this);
            mItems.clear();
        }
        mAdapter = adapter;
        mCurItem = 0;
        scrollTo(0, 0);
        if (adapter != null) {
            adapter.setViewPager(this);
            populate();
        }
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        mListeners.add(listener);
    }

    /**
     * smoothScroll is ignored in this stub, which always jumps straight to the page, while
     * AndroidX ViewPager animates the scroll when it is true.
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (mAdapter == null || mAdapter.getCount() <= 0) {
            return;
        }
        item = Math.max(0, Math.min(mAdapter.getCount() - 1, item));
        boolean changed = item != mCurItem;
        mCurItem = item;
        populate();
        scrollToCurrent();
        if (changed) {
            for (OnPageChangeListener listener : new ArrayList<>(mListeners)) {
                listener.onPageSelected(item);
            }
        }
    }

    public void setOffscreenPageLimit(int limit) {
        mOffscreenPageLimit = Math.max(1, limit);
        populate();
    }

    public void setPageMargin(int marginPixels) {
        mPageMargin = marginPixels;
        requestLayout();
    }

    /** reverseDrawingOrder only concerns drawing order, which this stand-in leaves as is. */
    public void setPageTransformer(boolean reverseDrawingOrder, PageTransformer transformer) {
        mPageTransformer = transformer;
        transformPages();
    }

    void dataSetChanged() {
        mAdapter.startUpdate(this);
        for (ItemInfo item : new ArrayList<>(mItems)) {
            // Only POSITION_NONE is acted on in this stub; AndroidX ViewPager also moves a page to
            // any other new position the adapter returns, which this stub ignores.
            if (mAdapter.getItemPosition(item.object) == PagerAdapter.POSITION_NONE) {
                mItems.remove(item);
                mAdapter.destroyItem(this, item.position, item.object);
            }
        }
        mAdapter.finishUpdate(this);
        int count = mAdapter.getCount();
        int item = Math.max(0, Math.min(count - 1, mCurItem));
        if (item != mCurItem) {
            setCurrentItem(item, false);
        } else {
            populate();
        }
    }

    /** Makes the pages within the offscreen limit exist, drops the others. */
    private void populate() {
        if (mAdapter == null) {
            return;
        }
        // The count is taken as is, while AndroidX ViewPager throws IllegalStateException when the
        // adapter's count changed without a call to notifyDataSetChanged.
        int count = mAdapter.getCount();
        int first = Math.max(0, mCurItem - mOffscreenPageLimit);
        int last = Math.min(count - 1, mCurItem + mOffscreenPageLimit);
        mAdapter.startUpdate(this);
        for (ItemInfo item : new ArrayList<>(mItems)) {
            if (item.position < first || item.position > last) {
                mItems.remove(item);
                mAdapter.destroyItem(this, item.position, item.object);
            }
        }
        for (int position = first; position <= last; position++) {
            if (itemAt(position) == null) {
                mItems.add(new ItemInfo(mAdapter.instantiateItem(this, position), position));
            }
        }
        ItemInfo current = itemAt(mCurItem);
        if (current != null) {
            mAdapter.setPrimaryItem(this, mCurItem, current.object);
        }
        mAdapter.finishUpdate(this);
        requestLayout();
    }

    private ItemInfo itemAt(int position) {
        for (ItemInfo item : mItems) {
            if (item.position == position) {
                return item;
            }
        }
        return null;
    }

    private ItemInfo infoForChild(View child) {
        for (ItemInfo item : mItems) {
            if (mAdapter.isViewFromObject(child, item.object)) {
                return item;
            }
        }
        return null;
    }

    private int clientWidth() {
        return getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int pageStride() {
        return clientWidth() + mPageMargin;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        int width = MeasureSpec.makeMeasureSpec(Math.max(0, clientWidth()), MeasureSpec.EXACTLY);
        int height = MeasureSpec.makeMeasureSpec(
                Math.max(0, getMeasuredHeight() - getPaddingTop() - getPaddingBottom()), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                child.measure(width, height);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ItemInfo item = mAdapter == null ? null : infoForChild(child);
            if (child.getVisibility() != GONE && item != null) {
                int left = getPaddingLeft() + item.position * pageStride();
                child.layout(left, getPaddingTop(), left + child.getMeasuredWidth(),
                        getPaddingTop() + child.getMeasuredHeight());
            }
        }
        if (!mDragging) {
            scrollToCurrent();
        }
        transformPages();
    }

    private void scrollToCurrent() {
        int target = mCurItem * pageStride();
        if (getScrollX() != target) {
            scrollTo(target, 0);
            pageScrolled();
        }
    }

    /** Reports the scroll position to the listeners and the page transformer. */
    private void pageScrolled() {
        int stride = pageStride();
        if (stride <= 0) {
            return;
        }
        int position = getScrollX() / stride;
        int offsetPixels = getScrollX() - position * stride;
        for (OnPageChangeListener listener : new ArrayList<>(mListeners)) {
            listener.onPageScrolled(position, offsetPixels / (float) stride, offsetPixels);
        }
        transformPages();
    }

    private void transformPages() {
        if (mPageTransformer == null || mAdapter == null || clientWidth() <= 0) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (infoForChild(child) != null) {
                float position = (child.getLeft() - getPaddingLeft() - getScrollX()) / (float) clientWidth();
                mPageTransformer.transformPage(child, position);
            }
        }
    }

    private void setScrollState(int state) {
        for (OnPageChangeListener listener : new ArrayList<>(mListeners)) {
            listener.onPageScrollStateChanged(state);
        }
    }

    /** Follows a horizontal drag; on release settles on the nearest page. */
    private boolean drag(MotionEvent event) {
        if (mAdapter == null || mAdapter.getCount() == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                int delta = (int) (mLastX - event.getX());
                if (!mDragging && Math.abs(delta) > mTouchSlop) {
                    mDragging = true;
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    setScrollState(SCROLL_STATE_DRAGGING);
                }
                if (mDragging && delta != 0) {
                    int max = (mAdapter.getCount() - 1) * pageStride();
                    scrollTo(Math.max(0, Math.min(max, getScrollX() + delta)), 0);
                    mLastX -= delta;
                    pageScrolled();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    // This stub picks the nearest page by scroll offset alone, while AndroidX
                    // ViewPager also weighs fling velocity and drag distance and reports a
                    // settling state before idle.
                    int page = pageStride() > 0 ? Math.round(getScrollX() / (float) pageStride()) : mCurItem;
                    setCurrentItem(page, true);
                    setScrollState(SCROLL_STATE_IDLE);
                    return true;
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return drag(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        drag(event);
        return mAdapter != null && mAdapter.getCount() > 0;
    }

    private static final class ItemInfo {
        final Object object;
        final int position;

        ItemInfo(Object object, int position) {
            this.object = object;
            this.position = position;
        }
    }

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    public interface PageTransformer {
        void transformPage(View page, float position);
    }
}
