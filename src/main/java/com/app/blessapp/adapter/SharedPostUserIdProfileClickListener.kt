/*
 * Opens the profile of a shared post's user_id unless the post is anonymous, and routes to the
 * own-profile screen when that id is the signed-in user.
 */
package com.app.blessapp.adapter

import android.content.Intent
import android.view.View
import com.app.blessapp.activity.ProfileMyActivityMyPost
import com.app.blessapp.activity.ShowUserProfileActivity
import com.app.blessapp.model.bean.PostBean
import com.app.blessapp.utils.SharedPreferenceUtil

class SharedPostUserIdProfileClickListener(
    private val holder: NotificationLikeAdapter.SharedPostHolder,
    private val bean: PostBean
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (!bean.is_anonymous) {
            // Both branches pass the same user_id, so only the target activity differs, chosen by
            // comparing it with the id from SharedPreferenceUtil.
            if (bean.user_id == SharedPreferenceUtil.getInstance(holder.adapter.context).id) {
                holder.adapter.context.startActivity(Intent(holder.adapter.context, ProfileMyActivityMyPost::class.java).putExtra("user_id", bean.user_id))
            } else {
                holder.adapter.context.startActivity(Intent(holder.adapter.context, ShowUserProfileActivity::class.java).putExtra("user_id", bean.user_id))
            }
        }
    }
}
