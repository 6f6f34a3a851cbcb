/*
 * Parcelable comment on a post, carrying its author, replies and likes as nested beans.
 */
package com.app.blessapp.model.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Only the two lists lack defaults, so every construction must supply them.
 */
@Parcelize
data class CommentBean(
    var _id: String? = null,
    var created_at: Long = 0,
    var post_id: String? = null,
    var user_id: String? = null,
    var comment_text: String? = null,
    var user: CommentorUserBean? = null,
    var sub_comment_list: ArrayList<SubCommentBean>,
    var commentLike: ArrayList<CommentLikeBean>
) : Parcelable
