/*
 * Four read-only strings linking a post_id to a user_id, plus _id and created_at.
 */
package com.app.blessapp.model.response

data class HidePostBean(
    val created_at: String,
    val _id: String,
    val post_id: String,
    val user_id: String
)
