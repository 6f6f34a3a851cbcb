/*
 * Carries a message, an error string and a SearchResultBean as immutable data.
 */
package com.app.blessapp.model.response

import com.app.blessapp.model.bean.SearchResultBean

data class SearchByKeywordResponse(
    val message: String,
    val data: SearchResultBean,
    val error: String
)
