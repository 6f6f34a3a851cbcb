/*
 * Holds one user returned by search and makes it parcelable, so it can pass between Android
 * components; it derives a display name, an age string and a full image URL.
 */
package com.app.blessapp.model.bean

import android.os.Parcelable
import com.app.blessapp.constant.ApiConstant
import java.util.Calendar
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SearchUserBean(
    val _id : String,
    var first_name : String,
    var last_name : String,
    var profile_image : String?,
    var dob : String,
    var gender : String,
    var request_status : Int,
    var is_reciever : Int

) : Parcelable {
    val fullName: String get() {
        return first_name + " " + last_name
    }

    val age: String get() {
        //check age
        val thisYear = Calendar.getInstance()[Calendar.YEAR]
        // The third dash-separated part of dob is read as the birth year, so "12-05-1990" gives
        // the current year minus 1990, and month and day are ignored.
        val age = thisYear - dob.split("-")[2].trim().toInt()
        return age.toString()
    }

    fun getCompleteProfileUrl() : String {
        return ApiConstant.BASE_IMAGE_URL+profile_image
    }


}
