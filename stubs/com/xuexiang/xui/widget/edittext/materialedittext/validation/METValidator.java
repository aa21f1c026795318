// Stand-in for XUI's METValidator (no reachable registry serves XUI): a text check with the error message MaterialEditText shows when it fails.
package com.xuexiang.xui.widget.edittext.materialedittext.validation;

public abstract class METValidator {

    private final String mErrorMessage;

    public METValidator(String errorMessage) {
        mErrorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }

    /** isEmpty tells whether text has length 0. */
    public abstract boolean isValid(CharSequence text, boolean isEmpty);
}
