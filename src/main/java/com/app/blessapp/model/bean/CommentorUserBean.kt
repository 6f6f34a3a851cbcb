/*
 * Parcelable record of a commenting user, with a display name computed from the two name fields.
 */
package com.app.blessapp.model.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CommentorUserBean(
    var _id: String? = null,
    var first_name: String? = null,
    var last_name: String? = null,
    var profile_image: String? = null
) :Parcelable
{
    // Rebuilt on each read from the two name fields, and a null part prints as the text "null".
    var fullName: String = ""
        get() = "$first_name $last_name"
}
