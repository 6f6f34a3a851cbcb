/*
 * Holds a single process-wide store for the app's flags, in the private "app_flags" preferences
 * file, reached through getInstance. putData chooses the typed setter from the value's runtime
 * type, and getData returns whatever is stored under the key, cast to the caller's type.
 */
package com.app.blessapp.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * Key/value flags shared by the screens (which lists need a reload, whether the profile is set
 * up), kept apart from SharedPreferenceUtil's user data.
 */
class AppPrefs private constructor(context: Context) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences("app_flags", Context.MODE_PRIVATE)

    companion object {
        private var instance: AppPrefs? = null

        fun getInstance(context: Context): AppPrefs {
            if (instance == null) {
                // Built from the application context on first use, so later calls with any context
                // share one instance.
                instance = AppPrefs(context.applicationContext)
            }
            return instance!!
        }
    }

    fun putData(key: String, value: Any?) {
        val editor = preferences.edit()
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            // A null value removes the key, so a later getData returns its default.
            null -> editor.remove(key)
            else -> editor.putString(key, value.toString())
        }
        editor.apply()
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> getData(key: String, defaultValue: T): T {
        // The cast is unchecked: a key stored as Int read with a Long default fails only where the
        // caller uses the result.
        return (preferences.all[key] ?: defaultValue) as T
    }
}
