/*
 * Login request; device_type defaults to the EnumUtils Android value, and all other fields also
 * have defaults.
 */
package com.app.blessapp.model.request

import com.app.blessapp.utils.EnumUtils

data class LoginRequest(
    val email: String? = null,
    val password: String? = null,
    val device_type: String = EnumUtils.DeviceType.ANDROID.value,
    val device_token: String = "",
    val fb_social_id : String?=null,
    val gl_social_id : String?=null,
    )
