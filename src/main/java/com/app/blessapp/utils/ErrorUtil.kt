/*
 * Central failure handler: it logs the throwable, then picks a snackbar message by exception type.
 * An HTTP 401 also triggers forceLogout, which clears the stored preferences and restarts the app
 * at LoginActivity.
 */
package com.app.blessapp.utils

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import com.app.blessapp.activity.LoginActivity
import java.net.ConnectException
import java.net.SocketTimeoutException
import retrofit2.HttpException

/**
 * This class handles errors globally
 */
object ErrorUtil {

    val TAG = ErrorUtil::class.simpleName

    /**
     * This method handles errors generically
     */
    fun handlerGeneralError(context: Context?, view: View?, throwable: Throwable) {
        Log.e(TAG, "Error: " + throwable.message)
        throwable.printStackTrace()
        // Without a context there is no snackbar and no logout; the failure is only logged.
        if (context == null) {
            return
        }
       if (throwable is HttpException) {
                 try {
                     when {
                         // The error is shown before logging out, so the snackbar is requested
                         // while the current screen is still present.
                         throwable.code() == 401 -> {
                             SnackbarUtils.displayError(view, throwable)
                             forceLogout(context)
                         }
                         else -> {
                             SnackbarUtils.displayError(view, throwable)
                         }
                     }
                 } catch (e: Exception) {
                     SnackbarUtils.somethingWentWrong(view)
                     e.printStackTrace()
                 }
        } else if (throwable is ConnectException) {
           SnackbarUtils.displayError(view, throwable)
       } else if (throwable is SocketTimeoutException) {
           SnackbarUtils.displayError(view, throwable)
       } else {
           // Any other throwable type gets the generic message.
           SnackbarUtils.somethingWentWrong(view)
       }
    }

    /**
     * This method removes data from saved Shared Preferences
     * And also opens LoginActivity
     */
    private fun forceLogout(context: Context) {
        // Preferences are cleared before LoginActivity starts, so that screen opens with no saved
        // session.
        SharedPreferenceUtil.getInstance(context).deletePreferences()
        val loginIntent = Intent(context, LoginActivity::class.java)
        // CLEAR_TASK together with NEW_TASK removes the existing task, so Back cannot return to
        // the logged-in screens. NEW_TASK also lets a non-Activity context start the activity.
        loginIntent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TASK
                or Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(loginIntent)
    }

}
