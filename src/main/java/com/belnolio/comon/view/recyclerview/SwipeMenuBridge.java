/*
 * Pairs the index of a tapped menu item with a callback that closes its menu.
 */
package com.belnolio.comon.view.recyclerview;

/**
 * 菜单项点击时交给监听者：position 是被点的菜单项下标，closeMenu() 收起菜单
 */
public class SwipeMenuBridge {
    private final Runnable closer;
    private final int position;

    SwipeMenuBridge(Runnable closer, int position) {
        this.closer = closer;
        this.position = position;
    }

    public void closeMenu() {
        // Runs the closer the list supplied; SwipeRecyclerView passes its own closeMenu.
        closer.run();
    }

    public int getPosition() {
        return position;
    }
}
