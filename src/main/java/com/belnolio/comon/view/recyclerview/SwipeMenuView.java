/*
 * Builds a row of tappable cells from a SwipeMenu. setMenu first clears the old cells, then for
 * each item makes a vertical cell with an optional image above optional text. Each cell is added
 * with the item's own width and height. A click on a cell passes that item's list index to the
 * callback, and the caller maps the index to its own action.
 */
package com.belnolio.comon.view.recyclerview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;
import java.util.function.IntConsumer;

/**
 * 侧滑菜单：菜单项从左到右排成一行，每项是图标在上、文字在下
 */
public class SwipeMenuView extends LinearLayout {

    public SwipeMenuView(Context context) {
        this(context, null);
    }

    public SwipeMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Replaces the items shown; a tap on an item reports its index in the menu. */
    void setMenu(SwipeMenu menu, IntConsumer onItemClick) {
        // Clearing first makes a second setMenu call replace the cells rather than append to them.
        removeAllViews();
        List<SwipeMenuItem> items = menu.getMenuItems();
        for (int i = 0; i < items.size(); i++) {
            SwipeMenuItem item = items.get(i);
            LinearLayout cell = new LinearLayout(getContext());
            cell.setOrientation(VERTICAL);
            cell.setGravity(Gravity.CENTER);
            cell.setBackground(item.getBackground());
            Drawable image = item.getImage();
            if (image != null) {
                ImageView imageView = new ImageView(getContext());
                imageView.setImageDrawable(image);
                cell.addView(imageView);
            }
            // Text is added only when it is non-empty, so an item with neither image nor text
            // still gives a blank cell that takes clicks.
            if (!TextUtils.isEmpty(item.getText())) {
                TextView textView = new TextView(getContext());
                textView.setText(item.getText());
                textView.setTextColor(item.getTextColor());
                // A size of zero or less keeps the TextView's default size; any positive value is
                // applied in sp.
                if (item.getTextSize() > 0) {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTextSize());
                }
                cell.addView(textView);
            }
            // The loop counter is copied into a final local so each lambda captures its own index,
            // e.g. the third cell reports 2.
            final int index = i;
            cell.setOnClickListener(v -> onItemClick.accept(index));
            addView(cell, new LayoutParams(item.getWidth(), item.getHeight()));
        }
    }
}
