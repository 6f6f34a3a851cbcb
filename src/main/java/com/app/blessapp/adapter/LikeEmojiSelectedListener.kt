/*
 * Forwards an emoji chosen in the picker to the holder's adapter as a like for the row position
 * captured at construction.
 */
package com.app.blessapp.adapter

import com.app.blessapp.customview.EmojiPickerDialog

class LikeEmojiSelectedListener(
        private val holder: NotificationLikeAdapter.ViewHolder,
        private val position: Int) : EmojiPickerDialog.EmojiSelectedListener {
    override fun onEmojiSelected(likeType: String) {
        holder.adapter.doLike(likeType, position)
    }
}
