/*
 * Parcelable record of a user's like on a sub comment; created_at defaults to zero.
 */
package com.app.blessapp.model.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SubCommentLikeBean(
    var _id: String? = null,
    var created_at: Long = 0,
    var sub_comment_id: String? = null,
    var user_id: String? = null
) : Parcelable {
}
