// Stand-in for XUI's XUIButton (no reachable registry serves XUI): a plain Button (radius and shadow are not drawn).
package com.xuexiang.xui.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class XUIButton extends Button {

    public XUIButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
