/*
 * Shows toast messages and does nothing when the context is null, so callers can pass a context
 * that may already be gone.
 */
package com.app.blessapp.chat

import android.content.Context
import android.widget.Toast

import com.app.blessapp.R

object ToastUtils {
    val TAG = ToastUtils::class.simpleName

    fun show(context: Context?, msg: String?, duration: Int = Toast.LENGTH_SHORT) {
        if (context != null) {
            Toast.makeText(context, msg, duration).show()
        }
    }

    fun somethingWentWrong(context: Context?, duration: Int = Toast.LENGTH_SHORT) {
        if (context != null) {
            Toast.makeText(
                context,
                context.getString(R.string.error_something_went_wrong_please_retry),
                duration
            ).show()
        }
    }
}
