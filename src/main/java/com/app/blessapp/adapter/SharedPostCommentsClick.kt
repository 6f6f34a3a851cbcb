/*
 * Starts the comments screen from a shared post's comment control for a result, so the hosting
 * activity gets the reply under request code 22.
 */
package com.app.blessapp.adapter

import android.app.Activity
import android.content.Intent
import android.view.View
import com.app.blessapp.activity.ShowCommentsActivity
import com.app.blessapp.model.bean.PostBean

class SharedPostCommentsClick(val holder: HomeAdapter.SharedPostHolder,val bean: PostBean) :View.OnClickListener{
    /**
     * The context is cast to Activity because startActivityForResult needs one. The "" + prefix
     * sends _id as a String, so a null id arrives as "null".
     */
    override fun onClick(v: View?){
        (holder.adapter.context as Activity).startActivityForResult(
            Intent(
                holder.adapter.context,
                ShowCommentsActivity::class.java
            ).putExtra(
                "user_id", bean.user_id
            ).putExtra(
                "post_id",
                "" + bean._id
            ), 22
        )
    }
}
