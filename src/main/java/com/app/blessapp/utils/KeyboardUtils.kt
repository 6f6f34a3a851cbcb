/*
 * Hides the soft keyboard for an Activity; any other context, or null, is silently ignored.
 */
package com.app.blessapp.utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

internal object KeyboardUtils {

    // public constant
    val TAG: String? = KeyboardUtils::class.simpleName

    /**
     * function to hide keyboard from given context
     * @param context [Context]
     */
    fun hideKeyboard(context: Context?) {
        // The type check is needed because the focused view comes from the Activity.
        if (context is Activity) {
            val view: View? = context.currentFocus
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The view is null when nothing has focus, so the token passed may be null.
            imm.hideSoftInputFromWindow(view?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }
}
