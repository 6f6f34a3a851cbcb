/*
 * Holds one request as immutable values: _id, reciever_id, user_id, request_status and integer ok.
 */
package com.app.blessapp.model.response

data class RequestBean(

	val _id: String,
	val reciever_id: String,
	val user_id: String,
	val request_status: String,
	val ok: Int
)
