package com.app.blessapp.adapter

import android.content.Intent
import android.view.View
import com.app.blessapp.activity.BaseActivity
import com.app.blessapp.activity.ProfileMyActivityMyPost
import com.app.blessapp.activity.ShowUserProfileActivity
import com.app.blessapp.model.bean.PostBean
import com.app.blessapp.utils.SharedPreferenceUtil
import com.app.blessapp.utils.showShortToast

/**
 * Opens the profile of the shared post's original owner. A tap on an anonymous post does nothing.
 */
class SharedPostOwnerClick2(val holder: HomeAdapter.SharedPostHolder, val bean: PostBean) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        if (!bean.is_anonymous) {
            // Matching owner_id against the signed-in id sends the current user to their own
            // profile screen, which receives user_id, not owner_id.
            if (bean.owner_id == SharedPreferenceUtil.getInstance(holder.adapter.context).id) {
                holder.adapter.context.startActivity(
                    Intent(
                        holder.adapter.context,
                        ProfileMyActivityMyPost::class.java
                    )
                        .putExtra("user_id", bean.user_id)
                )
            } else {
                // The original poster's account is gone
                if (bean.owner_id == null ) {
                    (holder.adapter.context as BaseActivity).showShortToast(
                        "This user is no longer exist"
                    )
                } else {
                    // Reached only when owner_id is not null, so the extra always holds an id.
                    holder.adapter.context.startActivity(
                        Intent(
                            holder.adapter.context,
                            ShowUserProfileActivity::class.java
                        )
                            .putExtra("user_id", bean.owner_id)
                    )
                }
            }
        }
    }
}
