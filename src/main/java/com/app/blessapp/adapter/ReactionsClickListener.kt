/*
 * Opens the reactions screen for the bound post when clicked, passing its _id as post_id and
 * starting from the adapter's context without waiting for a result.
 */
package com.app.blessapp.adapter

import android.content.Intent
import android.view.View

import com.app.blessapp.activity.ShowCommentReactionsActivity
import com.app.blessapp.model.bean.PostBean

class ReactionsClickListener(
    private val holder: HomeAdapter.ViewHolder,
    private val bean: PostBean
) : View.OnClickListener {

    override fun onClick(view: View) {

        holder.adapter.context.startActivity(
            Intent(
                holder.adapter.context,
                ShowCommentReactionsActivity::class.java
            ).putExtra("post_id", bean._id)
        )
    }
}
