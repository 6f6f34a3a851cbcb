/*
 * Forwards a tap on a shared post's more-options control to openPopUp. The popup is anchored on
 * the row's imgPostMoreOptionShared image, found by id, instead of the tapped view.
 */
package com.app.blessapp.adapter

import android.view.View
import android.widget.ImageView
import com.app.blessapp.R
import com.app.blessapp.model.bean.PostBean

class SharedPostMoreOptionClick(val holder: HomeAdapter.SharedPostHolder,val position:Int,val bean: PostBean) :View.OnClickListener{
    override fun onClick(v: View?) {
        holder.adapter.openPopUp(
            holder.itemView,
            position,
            holder.itemView.findViewById<ImageView>(R.id.imgPostMoreOptionShared),
            bean
        )
    }
}
