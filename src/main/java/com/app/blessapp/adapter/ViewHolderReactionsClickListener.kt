/*
 * Opens the reactions list for a post row on every tap, passing its id under "post_id" without
 * checking whether any reactions exist.
 */
package com.app.blessapp.adapter

import android.content.Intent
import android.view.View
import com.app.blessapp.activity.ShowCommentReactionsActivity
import com.app.blessapp.model.bean.PostBean

class ViewHolderReactionsClickListener(
    private val holder: NotificationLikeAdapter.ViewHolder,
    private val bean: PostBean
) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.adapter.context.startActivity(Intent(holder.adapter.context, ShowCommentReactionsActivity::class.java).putExtra("post_id", bean._id))
    }
}
