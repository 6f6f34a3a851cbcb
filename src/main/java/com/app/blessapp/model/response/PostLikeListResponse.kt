/*
 * Bundles a list of post likes with a message string and an error string.
 */
package com.app.blessapp.model.response

import com.app.blessapp.model.bean.PostLikeBean

data class PostLikeListResponse (val message: String,
                                 val data: ArrayList<PostLikeBean>,
                                 val error: String)
