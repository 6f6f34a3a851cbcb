/*
 * Holds a post's id, text and owner id as a Parcelable, so it can travel in a Bundle or Intent.
 */
package com.app.blessapp.model.request

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ShareToBlessRequest(
    val post_id: String? = null,
    val post_text: String? = null,
    val owner_id: String? = null
) : Parcelable {
    companion object {
        /**
         * TAG is nullable because simpleName returns null for anonymous classes.
         */
        val TAG: String? = ShareToBlessRequest::class.simpleName
    }
}
