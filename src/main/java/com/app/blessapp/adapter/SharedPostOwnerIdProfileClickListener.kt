/*
 * Opens a profile for a shared post's owner unless the post is anonymous, and uses the own-profile
 * screen when that owner is the signed-in user.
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

class SharedPostOwnerIdProfileClickListener(
    private val holder: NotificationLikeAdapter.SharedPostHolder,
    private val bean: PostBean
) : View.OnClickListener {
    override fun onClick(view: View) {
        // Anonymous posts make the tap a no-op.
        if (!bean.is_anonymous) {
            // A match with the stored current user id opens ProfileMyActivityMyPost with user_id;
            // any other owner opens ShowUserProfileActivity with owner_id.
            if (bean.owner_id == SharedPreferenceUtil.getInstance(holder.adapter.context).id) {
                holder.adapter.context.startActivity(Intent(holder.adapter.context, ProfileMyActivityMyPost::class.java).putExtra("user_id", bean.user_id))
            } else {
                holder.adapter.context.startActivity(Intent(holder.adapter.context, ShowUserProfileActivity::class.java).putExtra("user_id", bean.owner_id))
            }
        }
    }
}
