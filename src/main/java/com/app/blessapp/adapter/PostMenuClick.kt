/*
 * Forwards a tap on a feed post's menu to the adapter's openDialog, together with the row
 * position, the row view and the post.
 */
package com.app.blessapp.adapter

import android.view.View
import com.app.blessapp.model.bean.PostBean

class PostMenuClick(val holder: HomeAdapter.ViewHolder,val position:Int,val bean: PostBean):View.OnClickListener {
    override fun onClick(v: View?) {
        holder.adapter.openDialog(
            position,
            holder.itemView,
            bean
        )
    }

}
