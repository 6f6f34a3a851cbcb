/*
 * Holds sign-up fields; callers must pass first_name, email, dob, social_type and gender, and the
 * rest take defaults.
 */
package com.app.blessapp.model.request

import com.app.blessapp.utils.EnumUtils

data class SignUpRequest(

    val first_name: String,
    val last_name: String? = null,
    val email: String?,
    val password: String? = null,
    val device_type: String = EnumUtils.DeviceType.ANDROID.value,
    val device_token: String? = null,
    val latitude: String = "0",
    val longitude: String = "0",
    val dob: String,
    val social_type: String,
    val gender: String,
    var fb_social_id: String? = null,
    var gl_social_id: String? = null
)
