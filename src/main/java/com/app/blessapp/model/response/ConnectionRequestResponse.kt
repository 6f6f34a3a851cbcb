/*
 * Holds a message, an error string and a single RequestBean as data.
 */
package com.app.blessapp.model.response

data class ConnectionRequestResponse(val message: String,val data: RequestBean, val error: String)
