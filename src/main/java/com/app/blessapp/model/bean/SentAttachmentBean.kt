/*
 * Parcelable record of a sent attachment whose fields all default to null, so it can be built
 * empty.
 */
package com.app.blessapp.model.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SentAttachmentBean (
    var _id : String? = null,
    var attach_file : String? = null,
    var thumbnail : String? = null,
    var user_id : String?=null,
    var created_on : String? = null
) : Parcelable
