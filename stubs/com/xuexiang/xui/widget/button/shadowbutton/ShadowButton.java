// Stand-in for XUI's ShadowButton (no reachable registry serves XUI): a plain Button, so layout text shows (the pressed shadow is not drawn).
package com.xuexiang.xui.widget.button.shadowbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class ShadowButton extends Button {

    public ShadowButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
