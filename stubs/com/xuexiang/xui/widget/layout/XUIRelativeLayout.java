// Stand-in for XUI's XUIRelativeLayout (no reachable registry serves XUI): a plain RelativeLayout (radius and shadow are not drawn).
package com.xuexiang.xui.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class XUIRelativeLayout extends RelativeLayout {

    public XUIRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
