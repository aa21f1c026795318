// Stand-in for XUI's ShadowImageView (no reachable registry serves XUI): a plain ImageView (the pressed shadow is not drawn).
package com.xuexiang.xui.widget.button.shadowbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ShadowImageView extends ImageView {

    public ShadowImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
