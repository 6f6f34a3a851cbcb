package com.app.blessapp.adapter

import android.content.Intent
import android.view.View
import com.app.blessapp.activity.ProfileMyActivityMyPost
import com.app.blessapp.activity.ShowUserProfileActivity
import com.app.blessapp.model.bean.PostBean
import com.app.blessapp.utils.SharedPreferenceUtil

/**
 * Opens the profile of the user who shared the post. A tap on an anonymous post does nothing.
 */
class SharedPostUserClick2(val holder: HomeAdapter.SharedPostHolder, val bean: PostBean) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        if (!bean.is_anonymous) {
            // The current user goes to their own profile screen and everyone else to
            // ShowUserProfileActivity. Both screens receive user_id.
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
