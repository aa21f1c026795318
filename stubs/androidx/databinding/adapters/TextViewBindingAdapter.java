// Stand-in for the AndroidX data-binding adapters (no reachable registry serves them): the android:text adapter generated bindings call.
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {
    private TextViewBindingAdapter() {
    }

    /** Sets the text unless it already reads the same (keeps cursor and selection of edit fields). */
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        if (TextUtils.equals(text == null ? "" : text, old)) {
            return;
        }
        view.setText(text);
    }
}
