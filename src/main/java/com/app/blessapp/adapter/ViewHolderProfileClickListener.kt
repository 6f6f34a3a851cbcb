/*
 * Opens the profile of a post row's user unless the post is anonymous, and picks the own-profile
 * screen for the signed-in user.
 */
package com.app.blessapp.adapter

import android.content.Intent
import android.view.View
import com.app.blessapp.activity.ProfileMyActivityMyPost
import com.app.blessapp.activity.ShowUserProfileActivity
import com.app.blessapp.model.bean.PostBean
import com.app.blessapp.utils.SharedPreferenceUtil

/**
 * NotificationLikeAdapter - View Holder Click Listeners
 */

class ViewHolderProfileClickListener(
    private val holder: NotificationLikeAdapter.ViewHolder,
    private val bean: PostBean
) : View.OnClickListener {
    override fun onClick(view: View) {
        // A tap on an anonymous post has no effect.
        if (!bean.is_anonymous) {
            // Comparing user_id with the id from SharedPreferenceUtil picks
            // ProfileMyActivityMyPost on a match and ShowUserProfileActivity otherwise; both
            // receive user_id.
            if (bean.user_id.equals(SharedPreferenceUtil.getInstance(holder.adapter.context).id)) {
                holder.adapter.context.startActivity(Intent(holder.adapter.context, ProfileMyActivityMyPost::class.java).putExtra("user_id", bean.user_id))
            } else {
                holder.adapter.context.startActivity(Intent(holder.adapter.context, ShowUserProfileActivity::class.java).putExtra("user_id", bean.user_id))
            }
        }
    }
}
