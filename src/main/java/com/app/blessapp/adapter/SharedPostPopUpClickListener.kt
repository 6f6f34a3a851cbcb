/*
 * Forwards a tap to the adapter's openPopUp with the holder's root view and the bound position.
 */
package com.app.blessapp.adapter

import android.view.View

class SharedPostPopUpClickListener(
    private val holder: NotificationLikeAdapter.SharedPostHolder,
    private val position: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.adapter.openPopUp(holder.itemView, position)
    }
}
