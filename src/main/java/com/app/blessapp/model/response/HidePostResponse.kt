/*
 * Wraps one HidePostBean together with read-only message and error strings.
 */
package com.app.blessapp.model.response

data class HidePostResponse(
    val message: String,
    val data: HidePostBean,
    val error: String
)
