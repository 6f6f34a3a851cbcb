/*
 * Forwards a tap on a shared post to the adapter's openDialog, passing the bound position, the
 * holder's root view and the post itself.
 */
package com.app.blessapp.adapter

import android.view.View
import com.app.blessapp.model.bean.PostBean

class SharedPostDialogClickListener(
    private val holder: NotificationLikeAdapter.SharedPostHolder,
    private val position: Int,
    private val bean: PostBean
) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.adapter.openDialog(position, holder.itemView, bean)
    }
}
