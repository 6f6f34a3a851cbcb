/*
 * Opens the comments screen for a shared post's id when tapped, but only if the post has at least
 * one comment.
 */
package com.app.blessapp.adapter

import android.content.Intent
import android.view.View
import com.app.blessapp.activity.ShowCommentsActivity
import com.app.blessapp.model.bean.PostBean

class SharedPostCommentsClickListener(
    private val holder: NotificationLikeAdapter.SharedPostHolder,
    private val bean: PostBean
) : View.OnClickListener {
    override fun onClick(view: View) {
        // A count of zero or less makes the tap a no-op, so no empty comments screen is opened.
        if (bean.commentCount > 0) {
            holder.adapter.context.startActivity(Intent(holder.adapter.context, ShowCommentsActivity::class.java).putExtra("post_id", bean._id))
        }
    }
}
