/*
 * Handles a tap on a feed post's like control, either resending the reaction already stored on the
 * post or letting the user pick one.
 */
package com.app.blessapp.adapter

import android.view.View
import com.app.blessapp.customview.EmojiPickerDialog
import com.app.blessapp.model.bean.PostBean

class PostLikeClick(val holder: HomeAdapter.ViewHolder,val bean: PostBean,
                    val position:Int,val listener:EmojiSelectionListener):View.OnClickListener{
    override fun onClick(v: View) {
        // A likeByme of 1 sends like_type to doLike for this row. Any other value opens the emoji
        // picker, which is handed the given listener.
        if (bean.likeByme == 1) {
            holder.adapter.doLike(
                bean.like_type.toString(),
                position
            )
        } else {
            EmojiPickerDialog(
                holder.adapter.context,
                v,
                0, listener
            ).showDialog()
        }
    }
}
