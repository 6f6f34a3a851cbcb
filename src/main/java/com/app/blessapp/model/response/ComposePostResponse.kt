/*
 * Has the same two-field shape as CommonResponse: a message and an error string.
 */
package com.app.blessapp.model.response

data class ComposePostResponse(val message : String, val error : String)
