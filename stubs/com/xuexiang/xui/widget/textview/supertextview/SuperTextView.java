// Stand-in for XUI's SuperTextView (no reachable registry serves XUI): a plain RelativeLayout (its left/center/right texts are not built).
package com.xuexiang.xui.widget.textview.supertextview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SuperTextView extends RelativeLayout {

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
