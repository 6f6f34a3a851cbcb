/*
 * Handles the like button on a shared post, either resending its current reaction or opening the
 * emoji picker.
 */
package com.app.blessapp.adapter

import android.view.View
import com.app.blessapp.customview.EmojiPickerDialog
import com.app.blessapp.model.bean.PostBean

/**
 * NotificationLikeAdapter - Shared Post Holder Click Listeners
 */

class SharedPostLikeClickListener(
    private val holder: NotificationLikeAdapter.SharedPostHolder,
    private val bean: PostBean,
    private val position: Int,
    private val listener: EmojiPickerDialog.EmojiSelectedListener
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Only likeByme equal to 1 reuses the stored like_type through doLike; any other value
        // opens the picker, whose choice comes back through listener.
        if (bean.likeByme == 1) {
            holder.adapter.doLike(bean.like_type.toString(), position)
        } else {
            EmojiPickerDialog(holder.adapter.context, view, 0, listener).showDialog()
        }
    }
}
