/*
 * Parcelable user record that can travel in Intent extras. The defaults allow construction with no
 * arguments.
 */
package com.app.blessapp.chat

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FcmUserBean constructor(val id: String = "",
                                   var name: String = "",
                                   var profilePic: String = "",
                                   var blockUser: ArrayList<String>? = null,
                                   var isOnline: Boolean = false

)
    : Parcelable {
    companion object {
        /**
         * Used as the Intent extra key under which the adapter sends this bean.
         */
        val TAG = FcmUserBean::class.simpleName
    }
}
