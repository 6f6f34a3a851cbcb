/*
 * Forwards a tap on a feed post's more-options control to the adapter's openPopUp, passing the row
 * view and its position.
 */
package com.app.blessapp.adapter

import android.view.View
import android.widget.ImageView
import com.app.blessapp.R
import com.app.blessapp.model.bean.PostBean

class PostMoreOptionClick(val holder: HomeAdapter.ViewHolder,  val position: Int, val bean: PostBean) :View.OnClickListener{
    override fun onClick(v: View?) {
        // The anchor is the row's imgPostMoreOption image, looked up by id, not the tapped view v.
        holder.adapter.openPopUp(
            holder.itemView,
            position,
            holder.itemView.findViewById<ImageView>(R.id.imgPostMoreOption),
            bean
        )
    }

}
