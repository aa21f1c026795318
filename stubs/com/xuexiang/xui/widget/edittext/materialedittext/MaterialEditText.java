// Stand-in for XUI's MaterialEditText (no reachable registry serves XUI): an EditText that runs its validators and shows the first failure as its error.
package com.xuexiang.xui.widget.edittext.materialedittext;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.xuexiang.xui.widget.edittext.materialedittext.validation.METValidator;

import java.util.ArrayList;
import java.util.List;

public class MaterialEditText extends EditText {

    private final List<METValidator> mValidators = new ArrayList<>();

    public MaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialEditText addValidator(METValidator validator) {
        mValidators.add(validator);
        return this;
    }

    /** The text without surrounding blanks. */
    public String getEditValue() {
        return getText().toString().trim();
    }

    /** Runs the validators in order; the first failing one's message becomes the error. */
    public boolean validate() {
        CharSequence text = getText();
        boolean isEmpty = text.length() == 0;
        for (METValidator validator : mValidators) {
            if (!validator.isValid(text, isEmpty)) {
                setError(validator.getErrorMessage());
                return false;
            }
        }
        setError(null);
        return true;
    }
}
