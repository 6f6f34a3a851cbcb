/*
 * Wraps one GetKeywordBean together with read-only message and error strings.
 */
package com.app.blessapp.model.response

data class GetKeywordResponse(
    val message: String,
    val data: GetKeywordBean,
    val error: String
)
