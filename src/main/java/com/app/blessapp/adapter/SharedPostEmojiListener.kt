/*
 * Receives the reaction picked in the emoji picker for a shared post and passes it to the
 * adapter's doLike with the row position.
 */
package com.app.blessapp.adapter

import com.app.blessapp.customview.EmojiPickerDialog

class SharedPostEmojiListener(
    val holder: HomeAdapter.SharedPostHolder,
    val position: Int
) :
    EmojiPickerDialog.EmojiSelectedListener {
    override fun onEmojiSelected(likeType: String) {
        holder.adapter.doLike(
            likeType,
            position
        )
    }

}
