/*
 * Holds the items for one side's menu in the order they were added, duplicates included.
 */
package com.belnolio.comon.view.recyclerview;

import java.util.ArrayList;
import java.util.List;

/**
 * 一侧的侧滑菜单，由 SwipeRecyclerView.SwipeMenuCreator 填充
 */
public class SwipeMenu {
    private final List<SwipeMenuItem> items = new ArrayList<>();

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }

    List<SwipeMenuItem> getMenuItems() {
        // Returns the live list rather than a copy.
        return items;
    }
}
