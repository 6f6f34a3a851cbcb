/*
 * Bundles a message text, one NotificationCountBean payload and an error string together.
 */
package com.app.blessapp.model.response

import com.app.blessapp.model.bean.NotificationCountBean

data class NotificationCountResponse(val message:String,
                                     val data: NotificationCountBean,val error : String)
