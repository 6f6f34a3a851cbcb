/*
 * Wraps a single report record with a message string and an error string.
 */
package com.app.blessapp.model.response

data class ReportRequestResponse (val message: String,
                                  val data: ReportBean,
                                  val error: String)
