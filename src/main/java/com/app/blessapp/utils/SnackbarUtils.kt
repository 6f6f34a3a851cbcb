package com.app.blessapp.utils

import android.graphics.Color
import android.support.design.widget.Snackbar
import android.util.Log
import android.view.View
import android.widget.TextView
import com.app.blessapp.R
import com.app.blessapp.model.bean.ErrorBean
import com.google.gson.Gson
import java.net.ConnectException
import java.net.SocketTimeoutException
import retrofit2.HttpException

internal object SnackbarUtils {

    // log tag
    val TAG = SnackbarUtils::class.simpleName

    /**
     * fun to display snackbar to user
     * @param view [View] nothing is shown if null
     * @param message [String]
     * @param duration [Int]
     */
    fun displaySnackbar(view: View?, message: String?, duration: Int = Snackbar.LENGTH_SHORT) {
        // A null view shows nothing. The local is reassigned inside apply below.
        var view: View? = view ?: return
        // A null message falls back to the generic error text. That path passes a non-null string,
        // so it cannot loop back here.
        message ?: return somethingWentWrong(view!!)

        val snackbar = Snackbar.make(view!!, message, duration).apply {
            // Inside apply the local view is rebound to the snackbar's own layout, so the lookup
            // finds the snackbar's text view rather than one in the caller's hierarchy.
            view = this.view
            (view!!.findViewById(R.id.snackbar_text) as TextView)
                .setTextColor(Color.WHITE)
        }
        snackbar.show()
    }

    /**
     * display something went wrong to user
     * @param view [View]
     */
    fun somethingWentWrong(view: View?) {
        // A null view shows nothing and reads no string resource.
        view ?: return
        displaySnackbar(
                view,
                view.context.getString(R.string.error_something_went_wrong_please_retry)
        )
    }

    /**
     * fun to display SocketTimeExceptionError
     * @param view [View]
     * @param socketTimeoutException [SocketTimeoutException]
     */
    fun displayError(view: View?, socketTimeoutException: SocketTimeoutException) {
        // Timeouts share the connection message with ConnectException below.
        view ?: return
        displaySnackbar(
                view,
                view.context.getString(R.string.error_connection_please_check_internet)
        )
    }

    /**
     * fun to display ConnectionExceptionError
     * @param view [View]
     * @param connectionException [ConnectException]
     */
    fun displayError(view: View?, connectionException: ConnectException) {
        view ?: return
        displaySnackbar(
                view,
                view.context.getString(R.string.error_connection_please_check_internet)
        )
    }

    /**
     * fun to display HTTPExceptionError
     * @param view [View]
     * @param exception [HttpException]
     */
    fun displayError(view: View?, exception: HttpException) {
        Log.i(TAG, "displayError()")
        // Any failure falls into the catch and shows the generic message. This covers a missing or
        // unreadable error body, JSON that does not parse, or a null result.
        try {
            GsonUtil.mGsonInstance = Gson()

            // The error body is consumed by string() and can be read only once.
            val apiException: ErrorBean = GsonUtil.mGsonInstance!!.fromJson(
                    exception.response().errorBody()?.string(), ErrorBean::class.java
            )
            // A null error field falls back to the generic message inside displaySnackbar.
            displaySnackbar(view, apiException.error)
        } catch (e: Exception) {
            somethingWentWrong(view)
        }
    }

    /**
     * display snack bar publicly
     */
    fun show(view: View?, message: String?, duration: Int = Snackbar.LENGTH_SHORT) {
        // Behaves the same as displaySnackbar, including the null fallbacks.
        var view: View? = view ?: return
        message ?: return somethingWentWrong(view!!)

        val snackbar = Snackbar.make(view!!, message, duration).apply {
            view = this.view
            (view!!.findViewById(R.id.snackbar_text) as TextView)
                .setTextColor(Color.WHITE)
        }
        snackbar.show()
    }

}
