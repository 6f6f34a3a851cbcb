/*
 * Shows a cancellable attachment picker dialog over a transparent window and passes the chosen
 * option to the caller's listener. Each handled choice dismisses the dialog first and then calls
 * the matching listener method.
 */
package com.app.blessapp.chat

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import com.app.blessapp.R

object DialogUtils {
    val TAG = DialogUtils::class.simpleName
    /**
     * Callbacks the caller implements for each attachment source offered in the dialog.
     */
    interface OnAttachmentItemClickListener {
        fun pickImage()
        fun pickfile()
        fun pickAudio()
        fun pickCameraImage()
    }

    fun showAttachmentDialog(context: Context, attachmentItemClickListener: OnAttachmentItemClickListener) {
      val dialog = Dialog(context)
        dialog.setContentView(R.layout.dialog_attachement)
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        // The transparent window background lets only the layout's own drawing show; `!!` throws
        // if the dialog has no window.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
        dialog.findViewById<TextView>(R.id.iv_gallery).setOnClickListener(View.OnClickListener {
            // Dismissing before the callback means the picker that follows runs with the dialog
            // already closing.
            dialog.dismiss()
            attachmentItemClickListener.pickImage()
        })
        dialog.findViewById<TextView>(R.id.iv_document).setOnClickListener(View.OnClickListener {
            dialog.dismiss()
            attachmentItemClickListener.pickfile()
        })
        dialog.findViewById<TextView>(R.id.iv_camera).setOnClickListener(View.OnClickListener {
            dialog.dismiss()
            attachmentItemClickListener.pickCameraImage()
        })
    }
}
