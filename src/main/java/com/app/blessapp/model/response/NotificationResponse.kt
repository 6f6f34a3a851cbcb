/*
 * Bundles a message text, a list of NotificationBean items and an error string.
 */
package com.app.blessapp.model.response

import com.app.blessapp.model.bean.NotificationBean

data class NotificationResponse(val message:String,
                                val data:ArrayList<NotificationBean>,val error : String)
