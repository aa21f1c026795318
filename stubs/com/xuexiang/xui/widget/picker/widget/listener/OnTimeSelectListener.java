// Stand-in for XUI's OnTimeSelectListener (no reachable registry serves XUI): called with the confirmed date.
package com.xuexiang.xui.widget.picker.widget.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelected(Date date, View view);
}
