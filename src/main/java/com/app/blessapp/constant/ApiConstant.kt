/*
 * Holds the backend's string constants: one base address and many relative endpoint paths, grouped
 * by area (user, follow, follower, post). Only BASE_IMAGE_URL is read at run time; every other
 * value is a compile-time constant. The paths are stored exactly as written, and nothing here
 * joins them to the base address, so callers decide how each full URL is built.
 */
package com.app.blessapp.constant

interface ApiConstant {
    /**
     * Because the constants sit in an interface's companion object, callers reach them as
     * ApiConstant.LOGIN with no instance. Const values are inlined into calling code at compile
     * time, so an edit here only reaches code that is recompiled.
     */
    companion object {
        /**
         * Scheme and port are included, and there is no trailing slash, so a path beginning with
         * "/" joins to it by plain string concatenation.
         */
        const val BASE_URL = "https://203.0.113.10:3002"
        /**
         * This holds the same path as USER_SIGNOUT further down; editing one leaves the other
         * unchanged.
         */
        const val SIGNOUT = "/user/signout"
        // The media address that image paths are appended to: the system property
        // "blessapp.imageUrl", or this host when it is not set.
        val BASE_IMAGE_URL: String
            get() = System.getProperty("blessapp.imageUrl", "https://uploads.example/public")

        const val LOGIN = "/user/social_signin"
        const val SIGN_UP = "/user/social_signup"
        const val verify_otp = "/user/verify_otp"
        const val change_password = "/user/change_password"
        const val get_interests = "/user/get_interests"
        const val set_interests = "/user/set_interests"
        const val EDIT_PROFILE = "/user/edit_profile"
        const val UPDATE_PROFILE = "/user/update_profile"
        const val EDIT_PASSWORD = "/user/edit_password"
        const val SHOW_NOTIFICATION = "/user/show_notification"
        const val SHOW_NOTIFICATION_READ = "/user/read_notification"
        const val SHOW_NOTIFICATION_COUNT = "/user/count_notification"
        const val RATE_US = "/user/rate_us"
        const val BLOCK_USER = "/user/block_user"
        const val REMOVE_ACCOUNT = "/user/remove_account"
        const val USER_SIGNOUT = "/user/signout"
        const val forget_password = "/user/forget_password"
        const val SENT_ATTACHMENT = "/user/save_attach"
        const val APPLICATION_DATA = "/user/get_application_data"
        const val SEND_NOTIFICATION_MESSAGE = "/follow/send_message_notification"

        /**
         * This path and several below it have no leading slash, while most others have one, so
         * plain concatenation with BASE_URL gives a different result for them.
         */
        const val ACCEPT_REJECT_REQUEST = "follow/AcceptRejectRequest"
        const val SEND_REQUEST = "follow/sendRequest"

        const val SET_EDIT_INTEREST = "/user/edit_intrests"
        const val USER_HELP_CENTER = "/user/help_center"

        const val USER_POST_ACTIVITY = "user/post_activity_settings"
        const val SEARCH_USER_POST = "/user/search_user_in_profile"
        const val REPORT_USER = "user/report_user"
        const val SHOW_USER_DETAIL = "user/show_user_profile"
        const val FOLLOW_SHOW_REQUEST = "/follow/showRequest"
        /**
         * The follower group uses the prefix "/follower", which is separate from the "/follow"
         * routes listed above.
         */
        const val GET_FOLLOWER = "/follower/get_follower"
        const val GET_FOLLOWING = "/follower/get_following"
        const val CREATE_FOLLLOW = "/follower/create_follow"

        const val EDIT_DETAILS = "/user/edit_details"
        const val SHOW_CONNECTS_USER = "/follow/show_friends"
        const val UNFRIEND_USER = "/follow/user_unfriend"
        const val GET_POST_LIST = "/post/get_post_list"
        const val FIND_POST = "/post/find_post"
        const val LIKE_POST = "/post/post_like"
        const val POST_LIKE_LIST = "/post/post_like_list"
        const val POST_COMMENT = "/post/post_comment"
        const val POST_COMMENT_LIKE = "/post/comment_like"
        const val GET_COMMENT_LIST = "/post/get_comment_list"
        const val COMPOSE_POST = "/post/create_post"
        const val POST_DELETE = "/post/post_delete"
        const val MY_POST = "/post/my_post"
        const val MY_LIKES = "/post/my_likes"
        const val MY_COMMENTS = "/post/my_comments"
        const val USER_COUNT = "/user/get_count"
        const val POST_SHARE = "/post/post_share"

        const val GET_KEYWORDS = "/user/search_user"
        const val SEARCH_BY_KEYWORD = "/user/search_user_by_name"
        const val POST_HIDE = "post/hide_post"
        const val REPORT_POST = "post/post_report"
        const val NOTIFICATION_USER = "/user/edit_notification_status"
        const val POST_SUB_COMMENT_DELETE = "/post/sub_comment_delete"
        const val POST_COMMENT_DELETE_PARENT = "/post/comment_delete"
        const val SUB_COMMENT_POST = "/post/post_sub_comment"
        const val SUB_COMMENT_LIKE = "/post/sub_comment_like"


    }
}
