/*
 * Bundles a message text, one UserBean payload and an error string.
 */
package com.app.blessapp.model.response

import com.app.blessapp.model.bean.UserBean

data class LoginResponse(val message:String,
                         val data:UserBean,val error : String)
