/*
 * Parcelable record of a comment like; every field has a default, so it can be built with no
 * arguments.
 */
package com.app.blessapp.model.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CommentLikeBean(
    var _id: String? = null,
    var created_at: Long = 0,
    var comment_id: String? = null,
    var user_id: String? = null
): Parcelable
