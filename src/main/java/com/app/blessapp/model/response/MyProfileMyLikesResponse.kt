/*
 * Bundles a message text, a list of PostBean items and an error string.
 */
package com.app.blessapp.model.response

import com.app.blessapp.model.bean.PostBean

data class MyProfileMyLikesResponse(val message:String,
                                    val data:ArrayList<PostBean>, val error : String)
