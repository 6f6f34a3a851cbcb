/*
 * Parcelable record of name and content; send has no default and must be given.
 */
package com.app.blessapp.model.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TermConditionBean(
    var _id: String? = null,
    var name: String? = null,
    var content: String? = null,
    var send: String
) : Parcelable
