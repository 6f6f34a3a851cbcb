/*
 * Carries a message, an error string and a ProfileBean as immutable data.
 */
package com.app.blessapp.model.response

import com.app.blessapp.model.bean.ProfileBean

data class ShowUserProfileResponse(
    val message: String,
    val data: ProfileBean,
    val error: String
)
