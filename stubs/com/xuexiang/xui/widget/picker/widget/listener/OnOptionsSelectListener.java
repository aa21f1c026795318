// Stand-in for XUI's OnOptionsSelectListener (no reachable registry serves XUI): called with the confirmed option indices.
package com.xuexiang.xui.widget.picker.widget.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    /** Returns true to keep the picker open after confirming. */
    boolean onOptionsSelect(View view, int options1, int options2, int options3);
}
