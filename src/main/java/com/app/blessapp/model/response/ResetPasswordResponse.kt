/*
 * Carries a message, an error string and a UserBean as immutable data.
 */
package com.app.blessapp.model.response

import com.app.blessapp.model.bean.UserBean

data class ResetPasswordResponse(
    val message: String,
    val data: UserBean,
    val error: String
)
