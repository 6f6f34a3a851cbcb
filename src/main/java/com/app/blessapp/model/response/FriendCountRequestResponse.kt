/*
 * Holds a message, an error string and a single FriendBean as data.
 */
package com.app.blessapp.model.response

import com.app.blessapp.model.bean.FriendBean

data class FriendCountRequestResponse(val message: String,val data: FriendBean, val error: String)
