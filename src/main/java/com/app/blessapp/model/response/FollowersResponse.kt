/*
 * Holds a message, an error string and an ArrayList of UserBean entries.
 */
package com.app.blessapp.model.response

import com.app.blessapp.model.bean.UserBean

import java.util.ArrayList

data class FollowersResponse(val message: String,val data: ArrayList<UserBean>, val error: String)
