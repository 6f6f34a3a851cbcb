/*
 * Single-method callback that lets a caller signal an update is needed.
 */
package com.app.blessapp.callback

interface NeedUpdateListener {
    fun onNeedUpdate();
}
