/*
 * Wraps one CommentLikeBean together with read-only message and error strings.
 */
package com.app.blessapp.model.response

import com.app.blessapp.model.bean.CommentLikeBean

data class LikeCommentResponse(
    val message: String,
    val data: CommentLikeBean,
    val error: String
)
