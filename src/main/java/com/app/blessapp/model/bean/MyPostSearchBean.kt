/*
 * Parcelable result holding UserBean matches and PostBean entries as two non-null lists.
 */
package com.app.blessapp.model.bean

import android.os.Parcelable

import java.util.ArrayList

import kotlinx.android.parcel.Parcelize

@Parcelize
data class MyPostSearchBean(
    var userResults: ArrayList<UserBean>,
    var allData: ArrayList<PostBean>
):Parcelable
