/*
 * Pairs a message string with an error string, with no data field.
 */
package com.app.blessapp.model.response

data class CommonResponse(val message : String, val error : String)
