/*
 * Holds separate PostBean and UserBean lists; both properties are var, so either list can be
 * swapped.
 */
package com.app.blessapp.model.response

import com.app.blessapp.model.bean.PostBean
import com.app.blessapp.model.bean.UserBean

import java.util.ArrayList

data class GetKeywordBean(
    var postResult: ArrayList<PostBean>,
    var userResults: ArrayList<UserBean>
)
