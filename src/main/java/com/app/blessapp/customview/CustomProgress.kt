package com.app.blessapp.customview

import android.app.ProgressDialog
import android.content.Context

class CustomProgress
/**
 * CustomProgress Dialog Constructor
 */
(internal var ctx: Context) {

    internal var progress: ProgressDialog? = ProgressDialog(ctx)

    init {
        progress!!.setMessage("Please Wait")
        progress!!.setCancelable(false)
    }

    /**
     * Indicate whether the progress is in progress or not.
     */
    val isShowing: Boolean
        get() = progress!!.isShowing

    /**
     * Default based progress
     */
    fun showProgress() {
        progress!!.show()
    }

    /**
     * Custom Message based progress.
     */
    fun showProgress(msg: String) {
        progress!!.setMessage("" + msg)
        progress!!.show()
    }


    /**
     * Hide the progress in Common.
     */
    fun hideProgress() {
        if (progress != null) {
            if (progress!!.isShowing == true) {
                progress!!.hide()
                progress!!.dismiss()
            }
        }
    }


}
