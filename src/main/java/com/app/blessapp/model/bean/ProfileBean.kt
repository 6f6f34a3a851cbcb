/*
 * Holds a user's profile as a Parcelable data class so it can be passed between Android
 * components, and derives display values from its fields: a full name, an age from the birth year,
 * and a profile image URL built on a base URL.
 */
package com.app.blessapp.model.bean

import android.os.Parcelable
import com.app.blessapp.constant.ApiConstant
import java.util.Calendar
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProfileBean(
    val _id: String,
    val user_id: String,
    val email: String,
    var first_name: String,
    var last_name: String,
    val access_token: String,
    var is_email_verify: Int,
    var is_profile_create: Int,
    var show_activity: Int,
    var profile_image: String?,
    var deviceToken: String? = "",
    var latitude: String,
    var longitude: String,
    var dob: String,
    var tag_lines: String,
    var cover_image: String,
    var gender: String,
    var request_status: Int,
    var request_id: String,
    var is_follow: Int,
    var is_blocked: Int,
    var is_reciever: Int,
    var fb_profile_link: String,
    var in_profile_link: String,
    var tw_profile_link: String,
    var interests: ArrayList<String>? = null

) : Parcelable {

    val fullName: String get() {
        return "$first_name $last_name"
    }

    // The birth year is the third dash-separated part of dob.
    val age: String get() {
        val year: Int = Calendar.getInstance().get(Calendar.YEAR)
        val before: String = dob.split("-")[2]
        // Only the year difference counts: dob "05-12-1990" in 2024 gives "34"; fewer than three
        // parts or a non-numeric year throws.
        return (year - before.trim().toInt()).toString()
    }

    fun getCompleteProfileUrl(): String {
        return ApiConstant.BASE_IMAGE_URL + profile_image
    }
}
