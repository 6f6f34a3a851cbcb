/*
 * Parcelable record combining follow and block user ids with status integers; every field is
 * nullable and defaults to null.
 */
package com.app.blessapp.model.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CreateFollowBean(
    var follower_id: String? = null,
    var following_id: String? = null,
    var block_user_id: String? = null,
    var _id: String? = null,
    var created_on: String? = null,
    var ok: Int? = null,
    var block_status: Int? = null
):Parcelable
