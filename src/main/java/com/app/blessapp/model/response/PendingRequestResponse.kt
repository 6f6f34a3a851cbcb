/*
 * Wraps a list of pending connection entries with a message string and an error string.
 */
package com.app.blessapp.model.response

import com.app.blessapp.model.bean.ConnectionBean

data class PendingRequestResponse(val message: String,
                                  val data: ArrayList<ConnectionBean>,
                                  val error: String)
