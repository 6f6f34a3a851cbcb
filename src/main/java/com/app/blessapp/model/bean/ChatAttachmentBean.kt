/*
 * Parcelable record of one chat attachment; every field is required and non-null.
 */
package com.app.blessapp.model.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ChatAttachmentBean(
    var _id: String,
    var created_on: Long,
    var attach_file: String,
    var user_id: String
) : Parcelable
