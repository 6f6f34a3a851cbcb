/*
 * Holds a user's profile, privacy and notification settings as a Parcelable value that can be
 * passed between Android components. Derived members build the display name, compute age from the
 * dob string split on "-", and form the profile image URL.
 */
package com.app.blessapp.model.bean

import android.os.Parcelable
import com.app.blessapp.constant.ApiConstant
import java.util.ArrayList
import java.util.Calendar
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties, so any field added
 * there is parcelled too.
 */
@Parcelize
data class UserBean(
    val _id: String,
    val user_id: String,
    val email: String,
    val in_profile_link: String?=null,
    val tw_profile_link: String?=null,
    val fb_profile_link: String?=null,
    val notification_status: Int?,
    val share_sound: Int?,
    val comment_sound: Int?,
    val new_follower_sound: Int?,
    val new_message_req_sound: Int?,
    val new_conn_req_sound: Int?,
    val can_like_post: Int,
    val can_camment_post: Int,
    val can__see_connects: Int,
    val can_search_me: Int,
    val can_see_hometown: Int,
    val can_see_age_birthday: Int,
    val can_see_activitylog: Int,
    var first_name: String,
    var last_name: String,
    val access_token: String,
    var is_email_verify: Int,
    var is_profile_create: Int,
    var profile_image: String?,
    var cover_image: String?=null,
    var deviceToken: String? = "",
    var latitude: String,
    var longitude: String,
    var dob: String,
    var connection_status: Int,
    var is_follower: Int,
    var is_reciever: Int,
    var is_following: Int,
    var gender: String,
    var tag_lines: String?=null,
    var follower_id: String?=null,
    var interests: ArrayList<String>? = null,
) : Parcelable {

    val fullName get() = "$first_name $last_name"
    /**
     * Subtracts only the third dob field (the year) from the current year, ignoring month and day;
     * dob "12-31-2000" in 2024 gives "24" all year.
     */
    val age: String get() {
        val day = Calendar.getInstance()
        val year: Int = day.get(Calendar.YEAR)
        val myear = year - dob.split("-").toTypedArray()[2].trim().toInt()
        return myear.toString()
    }

    // dob is stored as month-day-year
    fun completeAge() :String {
        val day = Calendar.getInstance()
        val month = day.get(Calendar.MONTH)
        val myear = day.get(Calendar.YEAR)
        val mday = day.get(Calendar.DATE)

        val birthM = dob.split("-").toTypedArray()[0].trim()
        val birthD = dob.split("-").toTypedArray()[1].trim()
        val birthY = dob.split("-").toTypedArray()[2].trim()
        // Calendar.MONTH is zero-based, hence the +1; today March 5 2024 with dob "03-10-2000"
        // fails both tests and returns 2024-2000-1 = "23".
        if (month + 1 > birthM.toInt() || (month + 1 == birthM.toInt() && mday >= birthD.toInt())) {
            return (myear - birthY.toInt()).toString()
        } else {
            return (myear - birthY.toInt() - 1).toString()
        }
    }

    fun getCompleteProfileUrl(): String {
        // Joins the stored image path to BASE_IMAGE_URL by plain concatenation, adding no
        // separator.
        return ApiConstant.BASE_IMAGE_URL + profile_image
    }

    companion object {
        /**
         * simpleName is nullable in Kotlin reflection, so TAG is typed String?.
         */
        val TAG: String? = UserBean::class.simpleName
    }
}
