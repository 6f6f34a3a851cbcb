/*
 * Opens the zoom photo screen for a feed post's image when it is tapped, sending post_image under
 * the "imageUrl" extra, with no condition on the tap.
 */
package com.app.blessapp.adapter

import android.content.Intent
import android.view.View
import com.app.blessapp.activity.ZoomPhotoChatActivity
import com.app.blessapp.model.bean.PostBean

class PostPhotoClick(val holder: HomeAdapter.ViewHolder, val bean: PostBean) :View.OnClickListener{
    override fun onClick(v: View?) {
        holder.adapter.context.startActivity(
            Intent(
                holder.adapter.context,
                ZoomPhotoChatActivity::class.java
            ).putExtra("imageUrl", bean.post_image)
        )
    }
}
