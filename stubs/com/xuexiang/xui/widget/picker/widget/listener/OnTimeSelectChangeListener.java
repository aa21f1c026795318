// Stand-in for XUI's OnTimeSelectChangeListener (no reachable registry serves XUI): called whenever the shown date changes.
package com.xuexiang.xui.widget.picker.widget.listener;

import java.util.Date;

public interface OnTimeSelectChangeListener {
    void onTimeSelectChanged(Date date);
}
