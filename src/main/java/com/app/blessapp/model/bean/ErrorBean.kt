/*
 * Immutable pair of message and error strings, compared by both values.
 */
package com.app.blessapp.model.bean

data class ErrorBean(val message: String, val error: String)
