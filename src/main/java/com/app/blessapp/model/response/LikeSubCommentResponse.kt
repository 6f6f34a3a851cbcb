/*
 * Bundles a message text, one SubCommentLikeBean payload and an error string together.
 */
package com.app.blessapp.model.response

import com.app.blessapp.model.bean.SubCommentLikeBean

data class LikeSubCommentResponse(val message:String,
                                  val data:SubCommentLikeBean,val error : String)
