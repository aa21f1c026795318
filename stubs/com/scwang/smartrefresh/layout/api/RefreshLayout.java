// Stand-in for SmartRefreshLayout (no reachable registry serves it): the layout handed to refresh and load-more listeners.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
