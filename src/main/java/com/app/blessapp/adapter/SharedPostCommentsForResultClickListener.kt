/*
 * Opens the comments screen for a shared post and expects a result back, sending the post id as a
 * string under "post_id".
 */
package com.app.blessapp.adapter

import android.app.Activity
import android.content.Intent
import android.view.View
import com.app.blessapp.activity.ShowCommentsActivity
import com.app.blessapp.model.bean.PostBean

class SharedPostCommentsForResultClickListener(
    private val holder: NotificationLikeAdapter.SharedPostHolder,
    private val bean: PostBean
) : View.OnClickListener {
    /**
     * Requires the adapter's context to be an Activity; any other context makes the cast throw
     * ClassCastException.
     */
    override fun onClick(view: View) {
        // 22 is the request code for the comments screen result
        (holder.adapter.context as Activity).startActivityForResult(
            Intent(holder.adapter.context, ShowCommentsActivity::class.java)
                .putExtra("post_id", bean._id.toString() + ""), 22
        )
    }
}
