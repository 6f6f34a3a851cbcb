/*
 * Parcelable request for composing a post; is_anonymous, post_type and intrested_category must be
 * given, and the other fields default to null.
 */
package com.app.blessapp.model.request

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ComposePostRequest(
    val is_anonymous : Boolean,
    val post_type : String,
    val post_text : String? = null,
    val intrested_category: String,
    val headline: String? = null,
    val fb_social_id : String?=null,
    val gl_social_id : String?=null
) : Parcelable {
    companion object {
        /**
         * simpleName is typed nullable, so TAG is too.
         */
        val TAG: String? = ComposePostRequest::class.simpleName
    }
}
