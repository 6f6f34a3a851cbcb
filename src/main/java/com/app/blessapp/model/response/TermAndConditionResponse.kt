/*
 * Holds a message, an error string and a TermConditionBean payload together as one immutable
 * value.
 */
package com.app.blessapp.model.response

import com.app.blessapp.model.bean.TermConditionBean

data class TermAndConditionResponse(
    val message: String,
    val data: TermConditionBean,
    val error: String
)
