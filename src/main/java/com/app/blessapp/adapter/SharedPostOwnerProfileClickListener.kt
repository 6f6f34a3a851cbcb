/*
 * Sends a tap on a shared post's owner to a profile screen, using the own-profile screen when that
 * owner is the signed-in user, and does nothing for anonymous posts.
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

class SharedPostOwnerProfileClickListener(
    private val holder: NotificationLikeAdapter.SharedPostHolder,
    private val bean: PostBean
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (!bean.is_anonymous) {
            // equals compares the owner id with the id stored by SharedPreferenceUtil; a match
            // passes user_id to ProfileMyActivityMyPost, and a mismatch passes owner_id to
            // ShowUserProfileActivity.
            if (bean.owner_id.equals(SharedPreferenceUtil.getInstance(holder.adapter.context).id)) {
                holder.adapter.context.startActivity(Intent(holder.adapter.context, ProfileMyActivityMyPost::class.java).putExtra("user_id", bean.user_id))
            } else {
                holder.adapter.context.startActivity(Intent(holder.adapter.context, ShowUserProfileActivity::class.java).putExtra("user_id", bean.owner_id))
            }
        }
    }
}
