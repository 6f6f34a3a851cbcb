/*
 * Holds a message, an error string and a single CreateFollowBean as data.
 */
package com.app.blessapp.model.response

import com.app.blessapp.model.bean.CreateFollowBean

data class CreateFollowResponse(val message: String,val data: CreateFollowBean, val error: String)
