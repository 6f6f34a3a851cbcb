/*
 * Holds one comment on a post as plain mutable fields, with a nested holder for the commenting
 * user's id, names and profile image.
 */
package com.app.blessapp

class PostComment {
    var _id: String? = null
    var comment_text: String? = null
    var user_id: String? = null
    var post_id: String? = null
    var created_at: Long = 0
    var user: CommentorUserBean? = null

    class CommentorUserBean {
        var _id: String? = null
        var first_name: String? = null
        var last_name: String? = null
        var profile_image: String? = null
    }
}
