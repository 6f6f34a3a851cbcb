/*
 * Carries one sub-comment record plus a message string and an error string.
 */
package com.app.blessapp.model.response

import com.app.blessapp.model.bean.SubCommentBean

data class PostSubCommentResponse(val message: String,
                                  val data: SubCommentBean,
                                  val error: String)
