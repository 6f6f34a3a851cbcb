/*
 * Holds one notification record as a Parcelable value so it can be passed between Android
 * components.
 */
package com.app.blessapp.model.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Every field has a default, so an empty instance can be built, with is_raed and created_at
 * starting at 0.
 */
@Parcelize
data class NotificationBean(
    var _id: String? = null,
    var user_id: String? = null,
    var send_by: String? = null,
    var send_to: String? = null,
    var notification_text: String? = null,
    var notification_type: String? = null,
    var image: String? = null,
    var is_raed: Int? = 0,
    var created_at: Long = 0,
    var post_id: String? = null
) : Parcelable
