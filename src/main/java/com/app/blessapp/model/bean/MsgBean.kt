/*
 * Same shape as ErrorBean: an immutable pair of message and error strings.
 */
package com.app.blessapp.model.bean

data class MsgBean(val message: String, val error: String)
