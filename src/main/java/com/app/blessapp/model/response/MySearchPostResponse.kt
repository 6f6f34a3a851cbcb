/*
 * Bundles a message text, one MyPostSearchBean payload and an error string.
 */
package com.app.blessapp.model.response

import com.app.blessapp.model.bean.MyPostSearchBean

data class MySearchPostResponse(val message:String,
                                val data:MyPostSearchBean, val error : String)
