/*
 * Parcelable record of a connection request between two user ids, with an optional nested UserBean
 * of details.
 */
package com.app.blessapp.model.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ConnectionBean(
    var _id: String? = null,
    var reciever_id: String? = null,
    var user_id: String? = null,
    var request_status: Long? = 0,
    var user_details: UserBean? = null
): Parcelable
