/*
 * Carries a single post like together with a message string and an error string.
 */
package com.app.blessapp.model.response

import com.app.blessapp.model.bean.PostLikeBean

data class PostLikeResponse(val message: String,
                            val data: PostLikeBean,
                            val error: String)
