/*
 * Opens the reactions screen for a shared post's comments when tapped. It sends only the post's
 * _id as "post_id", and unlike the comment handlers it makes no count check.
 */
package com.app.blessapp.adapter

import android.content.Intent
import android.view.View
import com.app.blessapp.activity.ShowCommentReactionsActivity
import com.app.blessapp.model.bean.PostBean

class SharedPostCommentReactionsClick(val holder: HomeAdapter.SharedPostHolder,val bean: PostBean) :View.OnClickListener{
    override fun onClick(v: View?) {
        holder.adapter.context.startActivity(
            Intent(
                holder.adapter.context,
                ShowCommentReactionsActivity::class.java
            )
                .putExtra("post_id", bean._id)
        )
    }
}
