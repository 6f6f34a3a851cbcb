/*
 * Opens the comments screen from a shared post's comment count, passing the post's user_id and _id
 * as the "user_id" and "post_id" extras.
 */
package com.app.blessapp.adapter

import android.content.Intent
import android.view.View
import com.app.blessapp.activity.ShowCommentsActivity
import com.app.blessapp.model.bean.PostBean

class SharedPostCommentCountClick(val holder: HomeAdapter.SharedPostHolder,val bean: PostBean) :View.OnClickListener{
    override fun onClick(v: View?) {
        // Nothing happens while commentCount is zero or below, so the screen only opens when there
        // are comments to show.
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
