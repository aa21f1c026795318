/*
 * Accepts a field's text when the field is empty or when the text's length is within an inclusive
 * minimum and maximum.
 */
package com.belnolio.webApplication.validator;

import com.xuexiang.xui.widget.edittext.materialedittext.validation.METValidator;

public class LengthValidator extends METValidator {
    private int minLength;
    private int maxLength;

    public LengthValidator(String errorMessage, int minLength, int maxLength) {
        super(errorMessage);
        this.minLength = minLength;
        this.maxLength = maxLength;
    }

    @Override
    public boolean isValid(CharSequence text, boolean isEmpty) {
        // Empty input passes whatever minLength is. Otherwise both bounds are inclusive: with min
        // 2 and max 4, lengths 2, 3 and 4 pass and 5 fails.
        return isEmpty || (text.length() <= this.maxLength && text.length() >= this.minLength);
    }
}
