/*
 * Passes the emoji chosen in the picker to the adapter's doLike, with the row position fixed when
 * the listener was built.
 */
package com.app.blessapp.adapter

import com.app.blessapp.customview.EmojiPickerDialog

class EmojiSelectionListener(
    private val holder: HomeAdapter.ViewHolder, private val position: Int
) : EmojiPickerDialog.EmojiSelectedListener {

    override fun onEmojiSelected(likeType: String) {

        holder.adapter.doLike(likeType, position)
    }
}
