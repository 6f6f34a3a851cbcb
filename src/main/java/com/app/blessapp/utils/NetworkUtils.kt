/*
 * Counts the device as online only when an active network exists and is connected; with no active
 * network, the answer is false.
 */
package com.app.blessapp.utils

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtils {

    fun isInternetAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = manager.activeNetworkInfo
        return info != null && info.isConnected
    }
}
