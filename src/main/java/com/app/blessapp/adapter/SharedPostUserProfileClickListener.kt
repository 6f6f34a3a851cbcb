/*
 * Opens a profile for a shared post's user, skips anonymous posts, and routes the signed-in user
 * to their own profile screen.
 */
package com.app.blessapp.adapter

import android.content.Intent
import android.view.View
import com.app.blessapp.activity.ProfileMyActivityMyPost
import com.app.blessapp.activity.ShowUserProfileActivity
import com.app.blessapp.model.bean.PostBean
import com.app.blessapp.utils.SharedPreferenceUtil

/**
 * NotificationLikeAdapter - Shared Post Holder Click Listeners
 */

class SharedPostUserProfileClickListener(
    private val holder: NotificationLikeAdapter.SharedPostHolder,
    private val bean: PostBean
) : View.OnClickListener {
    override fun onClick(view: View) {
        // When is_anonymous is true, the tap does nothing.
        if (!bean.is_anonymous) {
            // The id kept by SharedPreferenceUtil is the current user; equality picks
            // ProfileMyActivityMyPost, otherwise ShowUserProfileActivity, and both receive
            // user_id.
            if (bean.user_id.equals(SharedPreferenceUtil.getInstance(holder.adapter.context).id)) {
                holder.adapter.context.startActivity(Intent(holder.adapter.context, ProfileMyActivityMyPost::class.java).putExtra("user_id", bean.user_id))
            } else {
                holder.adapter.context.startActivity(Intent(holder.adapter.context, ShowUserProfileActivity::class.java).putExtra("user_id", bean.user_id))
            }
        }
    }
}
