/*
 * Opens the comments screen for a post when its view is tapped, using the adapter context held by
 * the given holder and passing the post's id as post_id.
 */
package com.app.blessapp.adapter

import android.content.Intent
import android.view.View

import com.app.blessapp.activity.ShowCommentsActivity
import com.app.blessapp.model.bean.PostBean

class ShowCommentsClickListener(private val holder: NotificationLikeAdapter.ViewHolder, private val bean: PostBean) : View.OnClickListener {
    override fun onClick(view: View?) {
        // A post with zero comments ignores the tap.
        if (bean.commentCount > 0)
            holder.adapter.context.startActivity(Intent(holder.adapter.context, ShowCommentsActivity::class.java).putExtra("post_id", bean._id))
    }
}
