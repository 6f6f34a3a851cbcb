/*
 * Opens the comments screen for a post when its view is clicked, and the hosting activity gets the
 * result back under request code 22.
 */
package com.app.blessapp.adapter

import android.app.Activity
import android.content.Intent
import android.view.View

import com.app.blessapp.activity.ShowCommentsActivity
import com.app.blessapp.model.bean.PostBean

class CommentsClickListener(private val holder: HomeAdapter.ViewHolder, private val bean: PostBean) : View.OnClickListener {

    override fun onClick(view: View) {
        (holder.adapter.context as Activity).startActivityForResult(
            Intent(
                holder.adapter.context,
                ShowCommentsActivity::class.java
            ).putExtra("user_id", bean.user_id)
                .putExtra("post_id", "" + bean._id), 22
        )
    }
}
