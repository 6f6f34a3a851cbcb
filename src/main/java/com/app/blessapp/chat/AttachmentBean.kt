/*
 * Parcelable attachment record that @Parcelize can write to a Parcel, with defaults on every field
 * so it can be built without arguments.
 */
package com.app.blessapp.chat

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class AttachmentBean( val id: Int = 0, val feed_id: Int = 0, val attachment: String="",
                          val attachment_type: String= "", val thumbnail_path: String = "",
                          var base_path: String="",
                          var selected:Boolean = false) : Parcelable {

    /**
     * Joins the two strings with no separator, so "a/" and "b.jpg" give "a/b.jpg".
     */
    val completeUrl: String get() {
        return base_path + attachment
    }

    companion object {
        val TAG = AttachmentBean::class.simpleName
    }
}
