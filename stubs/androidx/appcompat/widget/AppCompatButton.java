// Stand-in for AndroidX AppCompat's AppCompatButton (no reachable registry serves it): the platform Button, as the layouts inflate it.
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class AppCompatButton extends Button {

    public AppCompatButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
