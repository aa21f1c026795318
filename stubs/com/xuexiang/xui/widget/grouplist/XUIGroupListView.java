// Stand-in for XUI's XUIGroupListView (no reachable registry serves XUI): a vertical list of titled sections of clickable rows.
package com.xuexiang.xui.widget.grouplist;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class XUIGroupListView extends LinearLayout {

    public XUIGroupListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** height is the row height in px. */
    public XUICommonListItemView createItemView(Drawable drawable, CharSequence title, String detailText,
                                                int orientation, int accessoryType, int height) {
        XUICommonListItemView itemView = new XUICommonListItemView(getContext());
        itemView.setUp(drawable, title, detailText, orientation, accessoryType);
        itemView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, height));
        return itemView;
    }

    public static Section newSection(Context context) {
        return new Section(context);
    }

    /** A group of rows, added to a XUIGroupListView by addTo. */
    public static class Section {

        private final Context mContext;
        private final List<View> mItemViews = new ArrayList<>();
        private final List<OnClickListener> mListeners = new ArrayList<>();
        private CharSequence mTitle;
        private boolean mUseTitleViewForSectionSpace = true;
        private int mLeftIconWidth = -1;
        private int mLeftIconHeight = -1;

        private Section(Context context) {
            mContext = context;
        }

        /** Whether an empty title view is still added as the gap above an untitled section. */
        public Section setUseTitleViewForSectionSpace(boolean use) {
            mUseTitleViewForSectionSpace = use;
            return this;
        }

        public Section setTitle(CharSequence title) {
            mTitle = title;
            return this;
        }

        public Section addItemView(View itemView, OnClickListener listener) {
            mItemViews.add(itemView);
            mListeners.add(listener);
            return this;
        }

        /** Size in px of the rows' left icons. */
        public Section setLeftIconSize(int width, int height) {
            mLeftIconWidth = width;
            mLeftIconHeight = height;
            return this;
        }

        public void addTo(XUIGroupListView groupListView) {
            if (mTitle != null || mUseTitleViewForSectionSpace) {
                TextView titleView = new TextView(mContext);
                int padding = Math.round(16 * mContext.getResources().getDisplayMetrics().density);
                titleView.setPadding(padding, padding / 2, padding, padding / 2);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                titleView.setTextColor(Color.GRAY);
                titleView.setText(mTitle);
                groupListView.addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            for (int i = 0; i < mItemViews.size(); i++) {
                View itemView = mItemViews.get(i);
                if (mLeftIconWidth >= 0 && itemView instanceof XUICommonListItemView) {
                    ((XUICommonListItemView) itemView).setIconSize(mLeftIconWidth, mLeftIconHeight);
                }
                if (mListeners.get(i) != null) {
                    itemView.setOnClickListener(mListeners.get(i));
                }
                // Rows are added bare in this stub, with no separator lines or position-based row
                // backgrounds between them, which XUI's section draws.
                groupListView.addView(itemView);
            }
        }
    }
}
