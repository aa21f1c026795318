// Stand-in for XUI's DividerItemDecoration (no reachable registry serves XUI): a fixed gap after each item, painted in one colour.
package com.xuexiang.xui.adapter.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Reserves dividerHeight px below each child when the orientation is VERTICAL, and to its right
 * for any other value, the last child included. onDraw fills that strip with the single colour.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int mOrientation;
    private final int mDividerHeight;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** orientation is the list's (LinearLayout.VERTICAL = 1 or HORIZONTAL = 0); dividerHeight in px. */
    public DividerItemDecoration(Context context, int orientation, int dividerHeight, int color) {
        mOrientation = orientation;
        mDividerHeight = dividerHeight;
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == LinearLayout.VERTICAL) {
            outRect.set(0, 0, 0, mDividerHeight);
        } else {
            outRect.set(0, 0, mDividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (mOrientation == LinearLayout.VERTICAL) {
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + mDividerHeight, mPaint);
            } else {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + mDividerHeight, child.getBottom(), mPaint);
            }
        }
    }
}
