package com.app.blessapp.adapter

import android.content.Intent
import android.view.View

import com.app.blessapp.activity.ShowCommentsActivity
import com.app.blessapp.model.bean.PostBean

import kotlin.jvm.internal.Ref

class ShowCommentsClickListener(private val holder: NotificationLikeAdapter.ViewHolder, private val bean: Ref.ObjectRef<PostBean>) : View.OnClickListener {
    override fun onClick(view: View?) {
        // A post with zero comments ignores the tap. The ref is read at click time, so it uses
        // whichever post it holds then.
        if (bean.element.commentCount > 0)
            holder.adapter.context.startActivity(Intent(holder.adapter.context, ShowCommentsActivity::class.java).putExtra("post_id", bean.element._id))
    }
}
