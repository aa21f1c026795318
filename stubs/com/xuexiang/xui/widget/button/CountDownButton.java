// Stand-in for XUI's CountDownButton (no reachable registry serves XUI): a Button that, after its click listener ran, counts down 60 s while disabled.
package com.xuexiang.xui.widget.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

import com.xuexiang.xui.utils.CountDownButtonHelper;

public class CountDownButton extends Button {

    private final CountDownButtonHelper mHelper = new CountDownButtonHelper(this, 60, 1);
    private boolean mEnableCountDown = true;

    public CountDownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Whether the next click starts the countdown; the click listener may turn it off to skip it. */
    public void setEnableCountDown(boolean enableCountDown) {
        mEnableCountDown = enableCountDown;
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (mEnableCountDown && isEnabled()) {
            mHelper.start();
        }
        return handled;
    }

    @Override
    protected void onDetachedFromWindow() {
        mHelper.cancel();
        super.onDetachedFromWindow();
    }
}
