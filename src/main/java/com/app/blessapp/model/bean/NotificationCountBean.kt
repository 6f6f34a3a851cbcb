/*
 * Carries the notification and request counts together, both as non-null strings.
 */
package com.app.blessapp.model.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class NotificationCountBean(
        var notificationCount: String,
        var requestCount:String
) : Parcelable
