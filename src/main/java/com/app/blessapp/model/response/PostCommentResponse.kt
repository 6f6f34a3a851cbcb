/*
 * Carries one posted comment alongside a message string and an error string.
 */
package com.app.blessapp.model.response

import com.app.blessapp.model.bean.CommentBean

data class PostCommentResponse(val message: String,
                               val data: CommentBean,
                               val error: String)
