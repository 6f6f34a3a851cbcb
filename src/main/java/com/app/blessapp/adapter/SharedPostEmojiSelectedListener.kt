/*
 * Relays an emoji picked in the picker dialog to the adapter's doLike for the bound row position.
 */
package com.app.blessapp.adapter

import com.app.blessapp.customview.EmojiPickerDialog

class SharedPostEmojiSelectedListener(
    val holder: NotificationLikeAdapter.SharedPostHolder,
    val position: Int
) : EmojiPickerDialog.EmojiSelectedListener {
    override fun onEmojiSelected(likeType: String) {
        holder.adapter.doLike(likeType, position)
    }
}
