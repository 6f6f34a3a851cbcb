package com.app.blessapp.adapter

import android.content.Intent
import android.view.View
import com.app.blessapp.activity.ProfileMyActivityMyPost
import com.app.blessapp.activity.ShowUserProfileActivity
import com.app.blessapp.model.bean.PostBean
import com.app.blessapp.utils.SharedPreferenceUtil

/**
 * Opens the profile of the post's author from a regular post row. A tap on an anonymous post does
 * nothing.
 */
class PostUserClick2(val holder: HomeAdapter.ViewHolder, val bean: PostBean) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (!bean.is_anonymous) {
            // The signed-in user is sent to their own profile screen instead of the public one.
            if (bean.user_id == SharedPreferenceUtil.getInstance(holder.adapter.context).id) {
                holder.adapter.context.startActivity(
                    Intent(
                        holder.adapter.context,
                        ProfileMyActivityMyPost::class.java
                    )
                        .putExtra("user_id", bean.user_id)
                )
            } else {
                holder.adapter.context.startActivity(
                    Intent(
                        holder.adapter.context,
                        ShowUserProfileActivity::class.java
                    )
                        .putExtra("user_id", bean.user_id)
                )
            }
        }
    }

}
