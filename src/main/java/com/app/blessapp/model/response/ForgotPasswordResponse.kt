/*
 * Carries only a message and an error string, just like CommonResponse.
 */
package com.app.blessapp.model.response

data class ForgotPasswordResponse(val message : String, val error : String)
