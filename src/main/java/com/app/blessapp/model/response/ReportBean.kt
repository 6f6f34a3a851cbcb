/*
 * Holds one report record as five strings: reported_by, report_user_id, report_msg, _id and
 * reported_on.
 */
package com.app.blessapp.model.response

data class ReportBean  (val reported_by: String,
                        val report_user_id: String,
                        val report_msg: String,
                        val _id: String,
                        val reported_on: String)
