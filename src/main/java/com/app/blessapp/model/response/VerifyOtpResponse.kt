/*
 * Holds a message, an error string and a UserBean payload together as one immutable value.
 */
package com.app.blessapp.model.response

import com.app.blessapp.model.bean.UserBean

data class VerifyOtpResponse(
    val message: String,
    val data: UserBean,
    val error: String
)
