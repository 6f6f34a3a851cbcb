/*
 * Pairs read-only message and error strings with an ArrayList of PostBean values.
 */
package com.app.blessapp.model.response

import com.app.blessapp.model.bean.PostBean

import java.util.ArrayList

data class HomeResponse(
    val message: String,
    val data: ArrayList<PostBean>,
    val error: String
)
