/*
 * Holds a message, an error string and an ArrayList of CommentBean entries as data.
 */
package com.app.blessapp.model.response

import com.app.blessapp.model.bean.CommentBean

import java.util.ArrayList

data class CommentResponse(
    val message: String,
    val `data`: ArrayList<CommentBean>,
    val error: String
)
