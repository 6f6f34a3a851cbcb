/*
 * Holds one post record, with its text, styling, image, counts, like details and owner names, as a
 * single mutable value that Android can parcel between components.
 */
package com.app.blessapp.model.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code from every constructor property, so adding or reordering
 * properties changes the parcel layout. Only _id, intrested_category, post_text and user_id have
 * no default, so they must always be given. The data class compares and copies using all
 * properties.
 */
@Parcelize
data class PostBean (
        var _id:String,
        var created_at: Long = 0,
        var updated_at: Long = 0,
        var is_anonymous: Boolean = false,
        var intrested_category: String,
        var headline: String? = null,
        var post_text: String,
        var post_background_color: String? = null,
        var post_text_color: String? = null,
        var post_image: String? = null,
        var post_type: Int = 0,
        var user_id: String,

        var commentCount: Int = 0,
        var shareCount: Int = 0,
        var likeCount: Int = 0,
        var likeByme: Int = 0,
        var like_type: Int = 0,
        var first_name: String? = null,
        var last_name: String? = null,
        var profile_image: String? = null,

        var like_first_name: String? = null,
        var like_last_name: String? = null,
        var owner_profile_image: String? = null,
        var owner_first_name: String? = null,
        var owner_last_name: String? = null,

        var owner_id: String? = null,
        var parent_post_text: String? = null,
        var is_shared:Int? = 0,

        var scope_id: Int = 0,
        var anonimity: Int = 0,
        var anonimity_image: String? = null

): Parcelable
