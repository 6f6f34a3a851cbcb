/*
 * Closes the report-post dialog through cancel when the bound view is clicked.
 */
package com.app.blessapp.adapter

import android.app.AlertDialog
import android.view.View

class ReportPostCancelListener(private val dialog: AlertDialog) : View.OnClickListener {

    override fun onClick(view: View) {

        dialog.cancel()
    }
}
