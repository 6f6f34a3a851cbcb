/*
 * Bundles the matched users and posts from one search; both lists are required and non-null.
 */
package com.app.blessapp.model.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SearchResultBean(
        var userResults: ArrayList<SearchUserBean>,
        var allData: ArrayList<PostBean>
) : Parcelable
