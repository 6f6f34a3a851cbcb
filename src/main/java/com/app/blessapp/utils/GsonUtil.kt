/*
 * Keeps one shared, nullable Gson instance that callers assign before use.
 */
package com.app.blessapp.utils

import com.google.gson.Gson

internal object GsonUtil {

    // public variable
    var mGsonInstance: Gson? = null

}
