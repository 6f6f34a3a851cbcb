/*
 * Holds a message, an error string and a single UserBean as data.
 */
package com.app.blessapp.model.response

import com.app.blessapp.model.bean.UserBean

data class EditUserResponse(val message: String,val data: UserBean, val error: String)
