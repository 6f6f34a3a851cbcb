/*
 * Records one like on a post, pairing the liking user with a numeric like_type that defaults to 0.
 */
package com.app.blessapp.model.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PostLikeBean(
    var _id: String? = null,
    var created_at: Long=0,
    var post_id: String? = null,
    var user: CommentorUserBean? = null,
    var like_type: Int? = 0
) : Parcelable
