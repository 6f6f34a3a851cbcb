/*
 * Record of six nullable strings, each defaulting to null, so it can be built empty and passed
 * through a Parcel.
 */
package com.app.blessapp.model.bean

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class HelpCenterBean(
    var _id: String ? =null,
    var user_id: String?=null,
    var created_on: String?=null,
    var message: String ?=null,
    var name: String ?=null,
    var  email: String ?=null
) :Parcelable
