/*
 * Holds view helpers; hideSoftKeyboard closes the input method through the window of the focused
 * view.
 */
package com.belnolio.comon.ext

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

/**
 * 隐藏软键盘
 */
fun hideSoftKeyboard(activity: Activity?) {
    activity?.let {
        // When nothing has focus, there is no window token to close against, so the method
        // returns.
        val view = it.currentFocus ?: return
        val imm = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }
}
