/*
 * Opens the comments screen for a feed post when its comment control is tapped, passing the post's
 * user_id and _id as the "user_id" and "post_id" extras.
 */
package com.app.blessapp.adapter

import android.content.Intent
import android.view.View
import com.app.blessapp.activity.ShowCommentsActivity
import com.app.blessapp.model.bean.PostBean

class PostCommentsClick(val holder: HomeAdapter.ViewHolder,  val bean: PostBean) :View.OnClickListener{
    override fun onClick(v: View?) {
        // Taps do nothing while commentCount is zero or below, so a post with no comments never
        // opens the screen.
        if (bean.commentCount > 0) {
            holder.adapter.context.startActivity(
                Intent(
                    holder.adapter.context,
                    ShowCommentsActivity::class.java
                ).putExtra(
                    "user_id", bean.user_id
                ).putExtra(
                    "post_id",
                    bean._id
                )
            )
        }
    }
}
