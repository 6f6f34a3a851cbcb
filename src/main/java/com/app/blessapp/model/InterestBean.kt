/*
 * Parcelable interest entry; every field has a default, so it can be built without arguments.
 */
package com.app.blessapp.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class InterestBean(
    val code: String = "",
    val meaning: String = "",
    val _id: String = "",
    var isSelected: Boolean = false
) : Parcelable
