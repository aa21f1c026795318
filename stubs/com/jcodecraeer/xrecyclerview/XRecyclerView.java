// Stand-in for XRecyclerView (no reachable registry serves it): a RecyclerView with header views above its items.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Header views are children of the list laid out, full width, in extra top padding, so they
 * scroll with the items. The app never sets a LoadingListener, so this stand-in has no pull-to-refresh
 * or load-more of its own (the app's SmartRefreshLayout does that).
 */
public class XRecyclerView extends RecyclerView {

    private final List<View> headerViews = new ArrayList<>();
    private final int basePaddingTop;

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        basePaddingTop = getPaddingTop();
        setClipToPadding(false);
    }

    public void addHeaderView(View view) {
        if (headerViews.contains(view)) {
            return;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        headerViews.add(view);
        addView(view);
    }

    public void removeHeaderView(View view) {
        if (headerViews.remove(view)) {
            removeView(view);
        }
    }

    /** Built-in pull-to-refresh is absent here (see the class comment), so it is always off. */
    public void setPullRefreshEnabled(boolean enabled) {
    }

    /** Built-in load-more is absent here (see the class comment), so it is always off. */
    public void setLoadingMoreEnabled(boolean enabled) {
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = Math.max(0, MeasureSpec.getSize(widthSpec) - getPaddingLeft() - getPaddingRight());
        int headersHeight = 0;
        for (View header : headerViews) {
            if (header.getVisibility() == GONE) {
                continue;
            }
            int height = header.getLayoutParams() != null ? header.getLayoutParams().height : ViewGroup.LayoutParams.WRAP_CONTENT;
            int headerHeightSpec = height >= 0
                    ? MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            header.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), headerHeightSpec);
            headersHeight += header.getMeasuredHeight();
        }
        if (getPaddingTop() != basePaddingTop + headersHeight) {
            // The list places its items below its top padding, so the headers get that room.
            setPadding(getPaddingLeft(), basePaddingTop + headersHeight, getPaddingRight(), getPaddingBottom());
        }
        super.onMeasure(widthSpec, heightSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int top = basePaddingTop;
        for (View header : headerViews) {
            if (header.getVisibility() == GONE) {
                continue;
            }
            header.layout(getPaddingLeft(), top, getPaddingLeft() + header.getMeasuredWidth(), top + header.getMeasuredHeight());
            top += header.getMeasuredHeight();
        }
    }
}
