/*
 * Pairs read-only message and error strings with an ArrayList of InterestBean values.
 */
package com.app.blessapp.model.response

import com.app.blessapp.model.InterestBean

import java.util.ArrayList

data class GetInterestsResponse(
    val message: String,
    val data: ArrayList<InterestBean>,
    val error: String
)
