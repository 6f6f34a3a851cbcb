/*
 * Parcelable reply to a comment with its text, author, creation time and likes; every field except
 * the like list has a default.
 */
package com.app.blessapp.model.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SubCommentBean(
    var _id : String? = null,
    var created_at : Long = 0,
    var sub_comment_text : String?= null,
    var sub_comment_user_detail : CommentorUserBean? = null,
    var sub_comment_like : ArrayList<SubCommentLikeBean>
) : Parcelable
