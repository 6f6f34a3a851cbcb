/*
 * Declares the backend's HTTP endpoints as a Retrofit service interface, which Retrofit turns into
 * an implementation where each method maps to one path, HTTP verb and body encoding. Requests are
 * sent in three ways: an object serialized by the configured converter (@Body), URL-encoded form
 * fields, or multipart parts for files and mixed values. Every call except sign-up, sign-in, the
 * interest list, forgot-password and OTP verification carries the session token in the
 * access_token header, so only those five can be made without a token. Each method returns an
 * RxJava Observable that runs the request when subscribed and emits the parsed response model or
 * an error.
 */
package com.app.blessapp.network

import com.app.blessapp.model.request.LoginRequest
import com.app.blessapp.model.request.ShareToBlessRequest
import com.app.blessapp.model.request.SignUpRequest
import com.app.blessapp.model.response.CommentResponse
import com.app.blessapp.model.response.CommonResponse
import com.app.blessapp.model.response.ComposePostResponse
import com.app.blessapp.model.response.ConnectionRequestResponse
import com.app.blessapp.model.response.CreateFollowResponse
import com.app.blessapp.model.response.EditUserResponse
import com.app.blessapp.model.response.FollowersResponse
import com.app.blessapp.model.response.ForgotPasswordResponse
import com.app.blessapp.model.response.FriendCountRequestResponse
import com.app.blessapp.model.response.GetInterestsResponse
import com.app.blessapp.model.response.GetKeywordResponse
import com.app.blessapp.model.response.HelpCenterResponse
import com.app.blessapp.model.response.HidePostResponse
import com.app.blessapp.model.response.HomeResponse
import com.app.blessapp.model.response.LikeCommentResponse
import com.app.blessapp.model.response.LikeSubCommentResponse
import com.app.blessapp.model.response.LoginResponse
import com.app.blessapp.model.response.MyPostsResponse
import com.app.blessapp.model.response.MyProfileMyCommentsResponse
import com.app.blessapp.model.response.MyProfileMyLikesResponse
import com.app.blessapp.model.response.MySearchPostResponse
import com.app.blessapp.model.response.NotificationCountResponse
import com.app.blessapp.model.response.NotificationResponse
import com.app.blessapp.model.response.PendingRequestResponse
import com.app.blessapp.model.response.PostCommentResponse
import com.app.blessapp.model.response.PostLikeListResponse
import com.app.blessapp.model.response.PostLikeResponse
import com.app.blessapp.model.response.PostSubCommentResponse
import com.app.blessapp.model.response.ReportRequestResponse
import com.app.blessapp.model.response.ResetPasswordResponse
import com.app.blessapp.model.response.SearchByKeywordResponse
import com.app.blessapp.model.response.SentAttachmentResponse
import com.app.blessapp.model.response.SetInterestsResponse
import com.app.blessapp.model.response.ShareToBlessResponse
import com.app.blessapp.model.response.ShowUserProfileResponse
import com.app.blessapp.model.response.SignUpResponse
import com.app.blessapp.model.response.TermAndConditionResponse
import com.app.blessapp.model.response.VerifyOtpResponse
import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part

/**
 * interface that has list of all the API calls
 */
interface ApiInterface {

    /*-----------------------------------login singup api start------------------------------------*/
    @POST("/user/social_signup")
    fun signUp(@Body signUpRequest: SignUpRequest): Observable<SignUpResponse>

    /**
     * Like signUp, this sends its request object as the body through the Retrofit converter and
     * carries no access_token header.
     */
    @POST("/user/social_signin")
    fun login(@Body loginRequest: LoginRequest): Observable<LoginResponse>

    /**
     * Each named RequestBody becomes a form-data part under that name. last_name and profile_image
     * default to null, and Retrofit leaves out null parts, so callers may skip them. profile_image
     * has no name in its annotation, so the MultipartBody.Part must carry its own form-data name
     * and filename.
     */
    @Multipart
    @POST("/user/update_profile")
    fun updateProfile(
        @Header("access_token") accessToken: String,
        @Part("tag_lines") tag_line: RequestBody,
        @Part("fb_profile_link") fbId: RequestBody,
        @Part("tw_profile_link") twId: RequestBody,
        @Part("in_profile_link") inId: RequestBody,
        @Part("first_name") first_name: RequestBody,
        @Part("last_name") last_name: RequestBody? = null,
        @Part("latitude") latitude: RequestBody,
        @Part("longitude") longitude: RequestBody,
        @Part("dob") dob: RequestBody,
        @Part("gender") gender: RequestBody,
        @Part profile_image: MultipartBody.Part? = null
    ): Observable<SignUpResponse>

    /**
     * This call is keyed only by user_id and sends no token, so it can be made before the user has
     * a session.
     */
    @FormUrlEncoded
    @POST("/user/forget_password")
    fun forgetPassword(
        @Field("user_id") user_id: String
    ): Observable<ForgotPasswordResponse>

    /**
     * This sends a form-encoded body with PUT rather than POST, and it has no token header.
     */
    @FormUrlEncoded
    @PUT("/user/verify_otp")
    fun verifyOtp(
        @Field("user_id") user_id: String,
        @Field("otp") otp: String
    ): Observable<VerifyOtpResponse>


    /**
     * Unlike changePassword, this call needs no old password: the token header and user_id are
     * sent along with the new value.
     */
    @FormUrlEncoded
    @PUT("/user/change_password")
    fun resetPassword(
        @Header("access_token") access_token: String,
        @Field("user_id") user_id: String,
        @Field("new_password") new_password: String
    ): Observable<ResetPasswordResponse>

    /**
     * This is a GET with no parameters or header, so the interest list can be loaded before
     * sign-in.
     */
    @GET("/user/get_interests")
    fun getIntersts(): Observable<GetInterestsResponse>

    @FormUrlEncoded
    @POST("/user/set_interests")
    fun setIntersts(@Header("access_token") accessToken: String,
                    @Field("interests") interests: List<String>): Observable<SetInterestsResponse>


    /**
     * The body has the same shape as setIntersts and returns the same response type, but it goes
     * to a separate edit path.
     */
    @FormUrlEncoded
    @POST("/user/edit_intrests")
    fun setEditIntersts(@Header("access_token") accessToken: String,
                        @Field("interests") interests: List<String>): Observable<SetInterestsResponse>


    /**
     * Neither part is named in its annotation, so each MultipartBody.Part must be built with its
     * own form-data name. A null thumbnail is dropped from the request.
     */
    @Multipart
    @POST("/user/save_attach")
    fun sendAttachment(@Header("access_token") access_token: String,
                       @Part attach_file: MultipartBody.Part,
                       @Part thumbnail: MultipartBody.Part? = null
    ): Observable<SentAttachmentResponse>

    /**
     * The old and new passwords are sent together, and the reply is parsed into the same model as
     * OTP verification.
     */
    @FormUrlEncoded
    @POST("/user/edit_password")
    fun changePassword(@Header("access_token") access_token: String,
                       @Field("old_password") old_password: String,
                       @Field("new_password") new_password: String): Observable<VerifyOtpResponse>

    /**
     * profilePhoto, coverPhoto and editTag all post to /user/edit_details, and each sends only its
     * own value. Passing null leaves this multipart request with no parts, which OkHttp's
     * multipart builder refuses to build, so an image must be supplied.
     */
    @Multipart
    @POST("/user/edit_details")
    fun profilePhoto(@Header("access_token") accessToken: String,
                    @Part profile_image: MultipartBody.Part? = null): Observable<EditUserResponse>

    /**
     * This posts to the same path as profilePhoto with only the cover image part, and the same
     * non-null need applies.
     */
    @Multipart
    @POST("/user/edit_details")
    fun coverPhoto(@Header("access_token") accessToken: String,
                   @Part cover_image: MultipartBody.Part? = null): Observable<EditUserResponse>

    /**
     * This goes to the same path as the two photo calls, but as a form-encoded body holding only
     * tag_lines.
     */
    @FormUrlEncoded
    @POST("/user/edit_details")
    fun editTag(@Header("access_token") accessToken: String,
                    @Field("tag_lines") tag_lines: String): Observable<EditUserResponse>

    /**
     * The profile to show is chosen by the _id form field, while the token identifies who is
     * asking.
     */
    @FormUrlEncoded
    @POST("user/show_user_profile")
    fun showUserProfile(@Header("access_token") access_token: String,
                        @Field("_id") _id: String): Observable<ShowUserProfileResponse>


    /**
     * Only following_id is sent, with no action flag, so whether this follows or unfollows is
     * decided on the server.
     */
    @FormUrlEncoded
    @POST("/follower/create_follow")
    fun followUnfollow(@Header("access_token") access_token: String,
                       @Field("following_id") following_id: String): Observable<CreateFollowResponse>


    /**
     * The path sits under /follow/ rather than /follower/, and the other user's id goes in
     * follower_id.
     */
    @FormUrlEncoded
    @POST("/follow/user_unfriend")
    fun unfriend(@Header("access_token") access_token: String,
                       @Field("follower_id") follower_id: String): Observable<CreateFollowResponse>

    /**
     * As with followUnfollow, only the target id is sent, with no flag saying block or unblock.
     */
    @FormUrlEncoded
    @POST("/user/block_user")
    fun blockUnBlock(@Header("access_token") access_token: String,
                       @Field("block_user_id") block_user_id: String): Observable<CreateFollowResponse>

    /**
     * The report text and the reported user's id travel as two separate form fields.
     */
    @FormUrlEncoded
    @POST("user/report_user")
    fun reportUser(@Header("access_token") access_token: String,
                     @Field("report_msg") report_msg: String,
                     @Field("report_user_id") report_user_id: String): Observable<ReportRequestResponse>

    /**
     * This POST has no body, only the token header, and its reply reuses the terms-and-conditions
     * model.
     */
    @POST("/user/remove_account")
    fun removeAccount(@Header("access_token") accessToken: String): Observable<TermAndConditionResponse>



    /**
     * The field name reciever_id is sent exactly as spelled in the annotation, so changing that
     * string changes the request the server receives.
     */
    @FormUrlEncoded
    @POST("follow/sendRequest")
    fun sendRequest(@Header("access_token") access_token: String,
                    @Field("reciever_id") reciever_id: String)
    : Observable<ConnectionRequestResponse>

    /**
     * Both user_id and request_id are sent, and request_status is an Int written into the form as
     * its decimal text.
     */
    @FormUrlEncoded
    @POST("follow/AcceptRejectRequest")
    fun accept_rejectRequest(@Header("access_token") access_token: String,
                             @Field("user_id") user_id: String,
                             @Field("request_status") request_status: Int,
                             @Field("request_id") request_id: String)
            : Observable<ConnectionRequestResponse>

    /**
     * This POST has no body. The token alone selects whose pending requests come back.
     */
    @POST("/follow/showRequest")
    fun pendingRequest(@Header("access_token") access_token: String): Observable<PendingRequestResponse>


    /**
     * This takes only the token, and its counts are parsed into FriendCountRequestResponse, the
     * model logout also uses.
     */
    @POST("/user/get_count")
    fun totalCount(@Header("access_token") accessToken: String): Observable<FriendCountRequestResponse>


    /**
     * This is a header-only GET. It shares FollowersResponse with getFollowing and showConnects,
     * so one model parses all three lists.
     */
    @GET("/follower/get_follower")
    fun getFollower(@Header("access_token") access_token: String): Observable<FollowersResponse>

    /**
     * The request is built the same way as getFollower, only to the following path.
     */
    @GET("/follower/get_following")
    fun getFollowing(@Header("access_token") access_token: String): Observable<FollowersResponse>

    /**
     * This is a POST with no body that returns the same FollowersResponse shape as the follower
     * lists.
     */
    @POST("/follow/show_friends")
    fun showConnects(@Header("access_token") access_token: String): Observable<FollowersResponse>



    /**
     * The search text is sent in the first_name field.
     */
    @FormUrlEncoded
    @POST("/user/search_user")
    fun getKeywords(
            @Header("access_token") access_token: String,
            @Field("first_name") first_name: String
    ): Observable<GetKeywordResponse>


    /**
     * The reply is parsed into TermAndConditionResponse, and the item to fetch is chosen by _id.
     */
    @FormUrlEncoded
    @POST("/user/get_application_data")
    fun applicationData(@Header("access_token") accessToken: String,
                        @Field("_id") _id: String): Observable<TermAndConditionResponse>

    /**
     * Non-String fields are written as their toString value, so data_type 2 and is_first 1L go out
     * as data_type=2 and is_first=1.
     */
    @FormUrlEncoded
    @POST("/follow/send_message_notification")
    fun messageNotification( @Header("access_token") accessToken: String,
                             @Field("_id") _id: String,
                             @Field("reciever_id") reciever_id: String,
                             @Field("sender_id") sender_id: String,
                             @Field("message") message: String,
                             @Field("data_type") data_type: Int,
                             @Field("is_first") is_first: Long): Observable<TermAndConditionResponse>




    /**
     * This is a POST with no body, keyed only by the token.
     */
    @POST("/user/show_notification")
    fun showNotification(@Header("access_token") access_token: String
    ): Observable<NotificationResponse>

    /**
     * This takes the same request shape as showNotification but returns only a count model.
     */
    @POST("/user/count_notification")
    fun showNotificationCount(@Header("access_token") access_token: String
    ): Observable<NotificationCountResponse>

    /**
     * Each setting is an Int sent as decimal text. The new_message_sound parameter goes out under
     * the field name new_follower_sound, because the annotation string, not the Kotlin name, sets
     * the key.
     */
    @FormUrlEncoded
    @POST("/user/edit_notification_status")
    fun notificationApi(@Header("access_token") access_token: String,
                             @Field("notification_status") notification_status: Int,
                             @Field("share_sound") share_sound: Int,
                             @Field("comment_sound") comment_sound: Int,
                             @Field("new_follower_sound") new_message_sound: Int,
                             @Field("new_message_req_sound") new_message_req_sound: Int,
                             @Field("new_conn_req_sound") new_conn_req_sound: Int): Observable<LoginResponse>

    /**
     * The notification is chosen by _id, and the reply is parsed as a NotificationResponse.
     */
    @FormUrlEncoded
    @POST("/user/read_notification")
    fun notificationUnRead(@Header("access_token") access_token: String,
                            @Field("_id") _id: String): Observable<NotificationResponse>


    /**
     * The post to hide is chosen by post_id.
     */
    @FormUrlEncoded
    @POST("post/hide_post")
    fun hidePost(@Header("access_token") access_token: String,
              @Field("post_id") post_id: String): Observable<HidePostResponse>

    /**
     * Like reportUser, this sends report_msg, here with post_id as the second field.
     */
    @FormUrlEncoded
    @POST("post/post_report")
    fun reporPost(@Header("access_token") access_token: String,
                 @Field("report_msg") report_msg: String,
                 @Field("post_id") post_id: String): Observable<ReportRequestResponse>

    /**
     * The post is deleted by post_id, and the reply is parsed with the share response model.
     */
    @FormUrlEncoded
    @POST("/post/post_delete")
    fun postDelete(@Header("access_token") access_token: String,
                  @Field("post_id") post_id: String): Observable<ShareToBlessResponse>


    /**
     * is_anonymous, post_type and intrested_category must always be sent. The text, headline,
     * colours and image default to null and are left out when null, so one method covers posts
     * with or without text or an image.
     */
    @Multipart
    @POST("/post/create_post")
    fun composePost(@Header("access_token") accessToken: String,
                    @Part("is_anonymous") is_anonymous: RequestBody,
                    @Part("post_type") post_type: RequestBody,
                    @Part("post_text") post_text: RequestBody? = null,
                    @Part("intrested_category") intrested_category: RequestBody,
                    @Part("headline") headline: RequestBody? = null,
                    @Part("post_text_color") post_text_color: RequestBody? = null,
                    @Part("post_background_color") post_background_color: RequestBody? = null,
                    @Part post_image: MultipartBody.Part? = null): Observable<ComposePostResponse>

    /**
     * myPosts, myLikes and myComments all take user_id plus the token and differ only in path and
     * response model.
     */
    @FormUrlEncoded
    @POST("/post/my_post")
    fun myPosts(@Header("access_token") access_token: String,
                @Field("user_id") user_id: String): Observable<MyPostsResponse>

    /**
     * The request shape matches myPosts, and the reply is parsed into the likes model.
     */
    @FormUrlEncoded
    @POST("/post/my_likes")
    fun myLikes(@Header("access_token") access_token: String,
                @Field("user_id") user_id: String): Observable<MyProfileMyLikesResponse>

    /**
     * The request shape matches myPosts, and the reply is parsed into the comments model.
     */
    @FormUrlEncoded
    @POST("/post/my_comments")
    fun myComments(@Header("access_token") access_token: String,
                @Field("user_id") user_id: String): Observable<MyProfileMyCommentsResponse>


    /**
     * The query goes in the searcher field, as in searchByKeyword, but to a different path and
     * response model.
     */
    @FormUrlEncoded
    @POST("/user/search_user_in_profile")
    fun getPosts(@Header("access_token") access_token: String,
                 @Field("searcher") searcher: String): Observable<MySearchPostResponse>


    /**
     * The searcher field is shared with getPosts, while the reply is parsed into
     * SearchByKeywordResponse.
     */
    @FormUrlEncoded
    @POST("/user/search_user_by_name")
    fun searchByKeyword(@Header("access_token") access_token: String,
                        @Field("searcher") searcher: String): Observable<SearchByKeywordResponse>


    /**
     * Paging values are sent as text: page_no and last_post_time are Strings, and only
     * selection_type is an Int.
     */
    @FormUrlEncoded
    @POST("/post/get_post_list")
    fun getAllPost(@Header("access_token") accessToken: String,
                   @Field("selection_type") selection_type: Int,
                   @Field("page_no") page_no: String,
                   @Field("last_post_time") last_post_time: String): Observable<HomeResponse>

    /**
     * A single post is looked up by post_id, and the reply is parsed into the same HomeResponse
     * model as the feed.
     */
    @FormUrlEncoded
    @POST("/post/find_post")
    fun findPost(@Header("access_token") accessToken: String,
                 @Field("post_id") post_id: String): Observable<HomeResponse>

    /**
     * The comment text is sent as a plain form field next to the post_id it belongs to.
     */
    @FormUrlEncoded
    @POST("/post/post_comment")
    fun postComment(@Header("access_token") access_token: String,
                    @Field("post_id") post_id: String,
                    @Field("comment_text") comment_text: String): Observable<PostCommentResponse>

    /**
     * All comments for one post are fetched by post_id.
     */
    @FormUrlEncoded
    @POST("/post/get_comment_list")
    fun getAllComments(@Header("access_token") access_token: String,
                       @Field("post_id") post_id: String): Observable<CommentResponse>

    /**
     * This uses the same path, field and response as getPostLikeList, so the two produce identical
     * requests.
     */
    @FormUrlEncoded
    @POST("/post/post_like_list")
    fun postLikeList(@Header("access_token") access_token: String,
                     @Field("post_id") post_id: String): Observable<PostLikeListResponse>

    /**
     * A sub-comment is attached by comment_id, not post_id.
     */
    @FormUrlEncoded
    @POST("/post/post_sub_comment")
    fun postSubComment(@Header("access_token") access_token: String,
                       @Field("comment_id") comment_id: String,
                       @Field("sub_comment_text") sub_comment_text: String): Observable<PostSubCommentResponse>


    /**
     * like_type is passed as a String and sent exactly as given.
     */
    @FormUrlEncoded
    @POST("/post/post_like")
    fun likePost(@Header("access_token") access_token: String,
                 @Field("post_id") post_id: String,
                 @Field("like_type") like_type: String) :Observable<PostLikeResponse>


    /**
     * Child comments are deleted by _id, and the reply is parsed with the comment-like model.
     */
    @FormUrlEncoded
    @POST("/post/sub_comment_delete")
    fun deleteChildComment(@Header("access_token") access_token: String,
                           @Field("_id") _id: String) :Observable<LikeCommentResponse>

    /**
     * This takes the same request shape as deleteChildComment but goes to the parent-comment path.
     */
    @FormUrlEncoded
    @POST("/post/comment_delete")
    fun deleteParentComment(@Header("access_token") access_token: String,
                            @Field("_id") _id: String) :Observable<LikeCommentResponse>

    /**
     * Only comment_id is sent, with no flag saying like or unlike.
     */
    @FormUrlEncoded
    @POST("/post/comment_like")
    fun likeComment(@Header("access_token") access_token: String,
                    @Field("comment_id") comment_id: String) :Observable<LikeCommentResponse>

    /**
     * The sub-comment is chosen by sub_comment_id, and the reply has its own response model.
     */
    @FormUrlEncoded
    @POST("/post/sub_comment_like")
    fun likeSubComment(@Header("access_token") access_token: String,
                       @Field("sub_comment_id") sub_comment_id: String) :Observable<LikeSubCommentResponse>


    /**
     * This is identical in path, field and response to postLikeList.
     */
    @FormUrlEncoded
    @POST("/post/post_like_list")
    fun getPostLikeList(@Header("access_token") access_token: String,
                       @Field("post_id") post_id: String) :Observable<PostLikeListResponse>

    /**
     * The request object is serialized as the body by the converter, together with the token
     * header.
     */
    @POST("/post/post_share")
    fun shareToBless(
        @Header("access_token") access_token: String,
        @Body shareToBlessRequest: ShareToBlessRequest
    ) : Observable<ShareToBlessResponse>

    /**
     * The parts match updateProfile, except latitude and longitude are Doubles. For
     * non-RequestBody parts, Retrofit encodes the value through the configured converter instead
     * of taking a ready body.
     */
    @Multipart
    @POST("/user/edit_profile")
    fun editProfile(
        @Header("access_token") accessToken: String,
        @Part("tag_lines") tag_line: RequestBody,
        @Part("fb_profile_link") fbId: RequestBody,
        @Part("tw_profile_link") twId: RequestBody,
        @Part("in_profile_link") inId: RequestBody,
        @Part("first_name") first_name: RequestBody,
        @Part("last_name") last_name: RequestBody? = null,
        @Part("latitude") latitude: Double,
        @Part("longitude") longitude: Double,
        @Part("dob") dob: RequestBody,
        @Part("gender") gender: RequestBody,
        @Part profile_image: MultipartBody.Part? = null
    ): Observable<SignUpResponse>

    /**
     * signout uses PUT and logout uses POST on the same /user/signout path, and the two parse
     * different response models.
     */
    @PUT("/user/signout")
    fun signout(@Header("access_token") access_token: String
    ): Observable<CommonResponse>

    /**
     * The rating is an Int sent as decimal text, alongside the feedback text.
     */
    @FormUrlEncoded
    @POST("/user/rate_us")
    fun rating(@Header("access_token") access_token: String,
               @Field("rating") rating: Int,
               @Field("feedback_message") feedback_message: String
    ): Observable<HelpCenterResponse>


    /**
     * name, email and message are all required Strings, and the reply uses the same model as
     * rating.
     */
    @FormUrlEncoded
    @POST("/user/help_center")
    fun helpCenter(@Header("access_token") access_token: String,
                   @Field("name") name: String,
                   @Field("email") email: String,
                   @Field("message") message: String
    ): Observable<HelpCenterResponse>



    /**
     * Each visibility setting is an Int form field. The keys are taken verbatim from the
     * annotations, including can__see_connects.
     */
    @FormUrlEncoded
    @POST("user/post_activity_settings")
    fun activityFeed(@Header("access_token") access_token: String,
                     @Field("can__see_connects") can_see_connects: Int,
                     @Field("can_search_me") can_search_me: Int,
                     @Field("can_see_hometown") can_see_hometown: Int,
                     @Field("can_see_age_birthday") can_see_age_birthday: Int,
                     @Field("can_see_activitylog") can_see_activitylog: Int):
            Observable<LoginResponse>

    /**
     * This is a POST to the same path signout reaches with PUT, and its reply is parsed as
     * FriendCountRequestResponse.
     */
    @POST("/user/signout")
    fun logout(@Header("access_token") accessToken: String):
            Observable<FriendCountRequestResponse>



}
