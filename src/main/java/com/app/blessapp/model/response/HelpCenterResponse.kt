/*
 * Wraps one HelpCenterBean together with read-only message and error strings.
 */
package com.app.blessapp.model.response

import com.app.blessapp.model.bean.HelpCenterBean

data class HelpCenterResponse(
    val message: String,
    val data: HelpCenterBean,
    val error: String
)
