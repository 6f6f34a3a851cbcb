/*
 * Holds one chat message for Firebase Realtime Database and for passing between Android components
 * as a Parcelable; every property has a default, so a no-argument constructor exists for
 * deserialization.
 */
package com.app.blessapp.chat

import android.os.Parcelable

import com.google.firebase.database.Exclude

import kotlinx.android.parcel.Parcelize

@Parcelize
data class MessageBean(
    var content: String = "",
    var to: String = "",
    var from: String = "",
    var timestamp: Long = 0,
    var attachFile: String? = null,
    var type: String? = null,
    var image: String? = null,
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var fileUrl: String? = null,
    var thumbnailUrl: String? = null,
    var is_deleted: HashMap<String, Boolean> = hashMapOf(),
    @Exclude var key: String = ""
) : Parcelable {
    companion object {
        val TAG: String = MessageBean::class.java.simpleName
    }

    @Exclude
    fun isSender(senderUserId: String): Boolean {
        // A message counts as sent by the given user only when from equals that id exactly.
        return from == senderUserId
    }
}
