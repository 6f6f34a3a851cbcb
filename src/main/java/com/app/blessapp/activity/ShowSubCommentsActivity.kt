/*
 * Shows one parent comment and its replies, and lets the user reply, like the comment, react to
 * its post or delete it. onCreate binds the layout, then initControl reads the "comment_bean"
 * extra into bean, fills the header, wires the listeners and gives the reply list to the adapter,
 * and then getPostLikesListApi loads the post's reactions. Every network action has the same
 * shape: hide the keyboard, check connectivity, run the request on the io scheduler and handle the
 * result on the main thread. Success handlers change the local lists and views in place instead of
 * reloading, and set preference flags. bean must be set before any request, since each one reads
 * its ids.
 */
package com.app.blessapp.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.databinding.DataBindingUtil
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.app.blessapp.R
import com.app.blessapp.adapter.ShowSubCommentsAdapter
import com.app.blessapp.constant.ApiConstant
import com.app.blessapp.constant.Constant
import com.app.blessapp.customview.CustomProgress
import com.app.blessapp.customview.EmojiPickerDialog
import com.app.blessapp.databinding.ActivitySubCommentBinding
import com.app.blessapp.model.bean.CommentBean
import com.app.blessapp.model.bean.CommentorUserBean
import com.app.blessapp.model.bean.PostLikeBean
import com.app.blessapp.model.bean.SubCommentBean
import com.app.blessapp.model.response.CommentResponse
import com.app.blessapp.model.response.LikeCommentResponse
import com.app.blessapp.model.response.PostLikeListResponse
import com.app.blessapp.model.response.PostLikeResponse
import com.app.blessapp.model.response.PostSubCommentResponse
import com.app.blessapp.utils.ErrorUtil
import com.app.blessapp.utils.KeyboardUtils
import com.app.blessapp.utils.NetworkUtils
import com.app.blessapp.utils.SharedPreferenceUtil
import com.app.blessapp.utils.TimeAgo
import com.app.blessapp.utils.getString
import com.app.blessapp.utils.loadImage
import com.app.blessapp.utils.showShortToast

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_sub_comment.*

import java.util.ArrayList
import java.util.Date

/**
 * Only ShowSubCommentsAdapter's list, the comment bean and the reaction list hold state. Views are
 * reached through synthetic properties and data binding.
 */
class ShowSubCommentsActivity : BaseActivity(), View.OnClickListener {

    /**
     * Filled from the intent in initControl. Later code changes its commentLike list in place when
     * the like state toggles.
     */
    lateinit var bean: CommentBean
    private lateinit var binding: ActivitySubCommentBinding
    private lateinit var commentsAdapter: ShowSubCommentsAdapter

    /**
     * Replaced by the bean's own reply list in initControl before the adapter is built from it.
     * New replies are appended here, so the adapter must be notified after every add.
     */
    private var subcommentList: ArrayList<SubCommentBean> = ArrayList()
    /**
     * Reactions to the whole post, not to this comment. The list is filled by getPostLikesListApi
     * and changed locally when the user reacts.
     */
    private var postLikeList: ArrayList<PostLikeBean> = ArrayList()

    private var showCommentsDisposable: Disposable? = null
    private var sentCommentDisposable: Disposable? = null
    var deleteApiDisposable: Disposable? = null
    private var likePostApiDisposable: Disposable? = null
    private var likeCommentApiDisposable: Disposable? = null
    private var postLikeListDisposable: Disposable? = null

    /**
     * Created on first use. The post-like, comment-like and delete requests never show it.
     */
    private val progressDialog: CustomProgress by lazy {
        CustomProgress(this)
    }

    /**
     * likeType is the decimal index of the chosen emoji in Constant.getEmojiArray(). The icon is
     * set before the request runs, and onLikeSuccess may then replace it.
     */
    var emojilistener: EmojiPickerDialog.EmojiSelectedListener = object : EmojiPickerDialog.EmojiSelectedListener {
        override fun onEmojiSelected(likeType: String) {
            imgCommentEmojiSent.setImageResource(Constant.getEmojiArray()[Integer.parseInt(likeType)])
            likePostApi(likeType)
        }
    }

    /**
     * Read from the intent on every access. It is compared with the stored id to decide whether
     * the delete action is shown.
     */
    val user_id : String? get() = intent.getStringExtra("user_id")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sub_comment)
        init(savedInstanceState)
        initControl()
        // Runs after initControl because the request needs bean.post_id.
        getPostLikesListApi()
    }

    override fun init(savedInstanceState: Bundle?) {
    }

    override fun initControl() {
        // This must come first, because showMainCommentData and every request below read bean.
        bean = intent.getParcelableExtra("comment_bean")
        showMainCommentData()
        subcommentList = bean.sub_comment_list

        // Delete is made visible when the stored user id matches the comment's author, or matches
        // the "user_id" extra. bean.user must be non-null here.
        if(SharedPreferenceUtil.getInstance(this).id == bean.user!!._id){
            tvDelete.visibility = View.VISIBLE
        }else if(SharedPreferenceUtil.getInstance(this).id == user_id){
            tvDelete.visibility = View.VISIBLE
        }

        tvDelete.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                openDialogDeleteComment()
            }
        })

        imgBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                onBackPressed()
            }
        })

        commentsAdapter = ShowSubCommentsAdapter(this, subcommentList)
        rv_comments.adapter = commentsAdapter
        imgCommentSent.setOnClickListener(this)
        ll_like_emoji_preview.setOnClickListener(this)
        tvTitleComments.setOnClickListener(this)
        tvLike.setOnClickListener(this)

        imgCommenterProfilePic.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Tapping your own avatar opens your profile screen. Any other avatar opens that
                // user's profile with their id.
                if (SharedPreferenceUtil.getInstance(this@ShowSubCommentsActivity).id == bean.user_id) {
                    startActivity(Intent(this@ShowSubCommentsActivity, ProfileMyActivityMyPost::class.java))
                } else {
                    startActivity(Intent(this@ShowSubCommentsActivity, ShowUserProfileActivity::class.java).putExtra("user_id", bean.user_id))
                }
            }
        })

    }

    private fun showMainCommentData() {
        tvCommentTime.text =  "" + TimeAgo.toRelative(Date(bean.created_at), Date(System.currentTimeMillis()), 1)

        imgCommenterProfilePic.loadImage(ApiConstant.BASE_IMAGE_URL+bean.user?.profile_image, placeholderResId = R.mipmap.profile_icon, errorResId = R.mipmap.profile_icon)
        tvComment.text = bean.comment_text
        tvCommenterName.text = bean.user?.fullName

        // Counts the comment likes made by the stored user id. Zero means not yet liked, which
        // gives the grey "Like"; any other count gives a red "Liked".
        if (bean.commentLike.count { commentUser -> commentUser.user_id == SharedPreferenceUtil.getInstance(this).id } == 0) {
            tvLike.text = "Like"
            tvLike.setTextColor(resources.getColor(R.color.tabTextColor))

        } else {
            tvLike.text = "Liked"
            tvLike.setTextColor(Color.RED)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.imgCommentSent -> {
                if (isValidInput())
                    sentSubCommentApi()
            }

            R.id.tvLike -> {
                doCommentLike()
            }

            R.id.ll_like_emoji_preview -> {
                // Opens SubCommentActivity with no extras.
                startActivity(Intent(this, SubCommentActivity::class.java))
            }

            R.id.tvTitleComments -> {
                var intent = Intent(this, ShowCommentReactionsActivity::class.java)
                // Passes the reaction list as it stands now, so reactions made on this screen are
                // included.
                intent.putParcelableArrayListExtra("data", postLikeList)
                startActivity(intent)
            }
        }
    }

    fun isValidInput(): Boolean {
        // isBlank also rejects input that holds only spaces or line breaks, so no request is sent
        // for it.
        if (etComment.text!!.isBlank()) {
            etComment.requestFocus()
            showShortToast(getString(R.string.error_empty_comment))
            return false
        }
        return true
    }

    /**
     * Sends the access token and an empty string. On success only the adapter is refreshed, and
     * the response body is not read.
     */
    fun getAllCommentsApi() {
        KeyboardUtils.hideKeyboard(this)
        if (NetworkUtils.isInternetAvailable(this)) {
            progressDialog.showProgress()
            showCommentsDisposable = apiInterface.getAllComments(SharedPreferenceUtil.getInstance(this).access_token, "")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { showCommentsResponse -> onShowCommentSuccess(showCommentsResponse) },
                            { throwable -> onShowCommentError(throwable) }
                    )
        }
    }

    private fun getPostLikesListApi() {
        KeyboardUtils.hideKeyboard(this)
        if (NetworkUtils.isInternetAvailable(this)) {
            progressDialog.showProgress()

            // Asks for the reactions on the parent post by post_id, which must be non-null.
            postLikeListDisposable = apiInterface.getPostLikeList(
                    SharedPreferenceUtil.getInstance(this).access_token, bean.post_id!!)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { postLikeListResponse -> onGetLikeListSuccess(postLikeListResponse) },
                            { throwable -> onGetLikeListError(throwable) }
                    )
        }
    }

    private fun onGetLikeListError(throwable: Throwable) {
        progressDialog.hideProgress()
        ErrorUtil.handlerGeneralError(this, rl_parent, throwable)
    }

    /**
     * Clears the list before adding all so that a repeat call does not duplicate entries.
     */
    private fun onGetLikeListSuccess(postLikeListResponse: PostLikeListResponse) {
        progressDialog.hideProgress()
        postLikeList.clear()
        postLikeList.addAll(postLikeListResponse.data)
        showLikeData()
    }

    /**
     * Makes two passes over postLikeList. The first sets the user's own reaction icon beside the
     * input, and the second fills the three preview slots and the summary title.
     */
    private fun showLikeData() {
        if (postLikeList.size > 0) {

            if (postLikeList.filter {
                        postLike ->
                    postLike.user!!._id == SharedPreferenceUtil.getInstance(this).id
                    }.size > 0)
            {
                // Takes the first reaction by the stored user and uses its like_type, parsed as an
                // int, as an index into the emoji array.
                imgCommentEmojiSent.setImageResource(Constant.getEmojiArray()[postLikeList.filter {
                    postLike ->
                    postLike.user!!._id == SharedPreferenceUtil.getInstance(this).id
                }.first().like_type!!.toInt()])
                imgCommentEmojiSent.visibility = View.VISIBLE
            }else{
                imgCommentEmojiSent.visibility = View.GONE
            }
        } else  {
            imgCommentEmojiSent.visibility = View.GONE
        }


        if (postLikeList.size > 0) {
            ll_like_emoji_preview.visibility = View.VISIBLE
            tvTitleComments.visibility = View.VISIBLE
            // The preview layout is expected to hold at least three ImageView children. For
            // example, with 2 reactions slots 0 and 1 show them and slot 2 is hidden.
            for (i in 0..2) {
                if (postLikeList.size - 1 >= i) {
                    (ll_like_emoji_preview.getChildAt(i) as ImageView).apply {
                        setImageResource(Constant.getEmojiArray()[postLikeList.get(i).like_type!!.toInt()])
                        visibility = View.VISIBLE
                    }
                } else {
                    (ll_like_emoji_preview.getChildAt(i) as ImageView).visibility = View.GONE
                }
            }


            // Names the user of the last reaction in the list. With 4 reactions the title reads
            // "First Last and 3 Others", and with 1 reaction only the name appears.
            val lastData = postLikeList[postLikeList.size - 1].user
            if (postLikeList.size - 1 == 0) {
                tvTitleComments.text = "${lastData?.first_name} ${lastData?.last_name}"
            } else {
                tvTitleComments.text = "${lastData?.first_name} ${lastData?.last_name} and ${postLikeList.size - 1} Others"
            }

        } else {
            ll_like_emoji_preview.visibility = View.GONE
            // With no reactions the title stays visible but blank, while the emoji previews are
            // hidden.
            tvTitleComments.visibility = View.VISIBLE
            tvTitleComments.text = ""
        }
    }

    private fun onShowCommentError(throwable: Throwable) {
        progressDialog.hideProgress()
        ErrorUtil.handlerGeneralError(this, rl_parent, throwable)
    }

    private fun onShowCommentSuccess(showCommentsResponse: CommentResponse) {
        progressDialog.hideProgress()
        commentsAdapter.notifyDataSetChanged()
    }


    /**
     * Posts the input text as a reply to this comment, identified by bean._id.
     */
    private fun sentSubCommentApi() {
        KeyboardUtils.hideKeyboard(this)
        if (NetworkUtils.isInternetAvailable(this)) {
            progressDialog.showProgress()
            sentCommentDisposable = apiInterface.postSubComment(SharedPreferenceUtil.getInstance(this).access_token, bean._id!!,
                    etComment.getString())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { commonResponse -> onSentCommentSuccess(commonResponse) },
                            { throwable -> onSentCommentError(throwable) })
        }
    }

    private fun onSentCommentError(throwable: Throwable) {
        progressDialog.hideProgress()
        ErrorUtil.handlerGeneralError(this, rl_parent, throwable)
    }

    private fun onSentCommentSuccess(commentResponse: PostSubCommentResponse) {
        progressDialog.hideProgress()
        etComment.setText("")

        //forcefully adding some data
        // The author is filled from the stored profile so that the new row can show a name and
        // picture straight away. Its like list starts empty.
        commentResponse.data.sub_comment_user_detail = CommentorUserBean(SharedPreferenceUtil.getInstance(this).id, SharedPreferenceUtil.getInstance(this).first_name,
                SharedPreferenceUtil.getInstance(this).last_name, SharedPreferenceUtil.getInstance(this).profile_image)

        commentResponse.data.sub_comment_like = java.util.ArrayList()

        // Appends the returned reply to the same list the adapter was built with, so that it
        // appears without reloading.
        subcommentList.add(commentResponse.data)
        commentsAdapter.notifyDataSetChanged()
        rv_comments.smoothScrollToPosition(subcommentList.size + 1)
        // Records in preferences that the comment data changed.
        prefs!!.putData("isCommentUpdateNeed", true)
    }


    /**
     * Sends the chosen reaction for the parent post. No progress dialog is shown, and errors give
     * only a toast.
     */
    private fun likePostApi(likeType: String) {
        KeyboardUtils.hideKeyboard(this)
        if (NetworkUtils.isInternetAvailable(this)) {
            likePostApiDisposable = apiInterface.likePost(
                    SharedPreferenceUtil.getInstance(this).access_token, bean.post_id!!, likeType)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { commonResponse -> onLikeSuccess(commonResponse) },
                            { throwable -> onLikeError(throwable) })
        }
    }


    private fun onLikeError(throwable: Throwable) {
        showShortToast("Error occured")
    }

    /**
     * Treats every success as a toggle. If the stored user has no reaction in the list, the
     * returned one is added with the author taken from the stored profile. Otherwise the user's
     * first reaction is removed and the plain like icon is restored.
     */
    private fun onLikeSuccess(commonResponse: PostLikeResponse) {
        showShortToast(commonResponse.message)

        if (postLikeList.none { it.user!!._id == SharedPreferenceUtil.getInstance(this).id }) {
            postLikeList.add(
                    commonResponse.data.apply {
                        user = CommentorUserBean(SharedPreferenceUtil.getInstance(this@ShowSubCommentsActivity).id,
                                SharedPreferenceUtil.getInstance(this@ShowSubCommentsActivity).first_name,
                                SharedPreferenceUtil.getInstance(this@ShowSubCommentsActivity).last_name,
                                SharedPreferenceUtil.getInstance(this@ShowSubCommentsActivity).profile_image)
                    })
        } else {
            postLikeList.remove(postLikeList.filter { like -> like.user!!._id == SharedPreferenceUtil.getInstance(this).id }.first())
            imgCommentEmojiSent.setImageResource(R.mipmap.comment_likebutton)
        }
        // Redraws the previews and the title from the updated list.
        showLikeData()
        prefs!!.getData("isHomeUpdateNeed", true)
        // Records in preferences that the like data changed.
        prefs!!.putData("isLikeUpdateNeed", true)
    }

    /**
     * Toggles the current user's like on this comment, by bean._id, on the server.
     */
    private fun doCommentLike() {
        KeyboardUtils.hideKeyboard(this)
        if (NetworkUtils.isInternetAvailable(this)) {
            likeCommentApiDisposable = apiInterface.likeComment(
                    SharedPreferenceUtil.getInstance(this).access_token, bean._id!!)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { commonResponse -> onLikeCommentSuccess(commonResponse) },
                            { throwable -> onLikeCommentError(throwable) })
        }
    }

    private fun onLikeCommentError(throwable: Throwable) {
        showShortToast("Error occured")

    }

    /**
     * Mirrors the toggle locally. If the user has no entry, the returned like is added and the
     * label turns red; otherwise the user's first entry is removed and the label goes back to grey
     * "Like".
     */
    private fun onLikeCommentSuccess(likeCommentResponse: LikeCommentResponse) {
        showShortToast(likeCommentResponse.message)

        prefs!!.putData("isCommentUpdateNeed", true)
        if (bean.commentLike.none { it.user_id == SharedPreferenceUtil.getInstance(this).id }) {
            bean.commentLike.add(likeCommentResponse.data)
            tvLike.text = "Liked"
            tvLike.setTextColor(Color.RED)
        } else {
            bean.commentLike.remove(bean.commentLike.filter { it.user_id == SharedPreferenceUtil.getInstance(this).id }.first())
            tvLike.text = "Like"
            tvLike.setTextColor(resources.getColor(R.color.tabTextColor))

        }
    }


    /**
     * Deletes the parent comment. On success the screen closes through onBackPressed.
     */
    private fun doDelete() {
        KeyboardUtils.hideKeyboard(this)
        if (NetworkUtils.isInternetAvailable(this)) {
            deleteApiDisposable = apiInterface.deleteParentComment(
                    SharedPreferenceUtil.getInstance(this).access_token, bean._id!!)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { commonResponse -> onDeleteCommentSuccess(commonResponse) },
                            { throwable -> onDeleteCommentError(throwable) })
        }
    }

    private fun onDeleteCommentError(throwable: Throwable) {
        ErrorUtil.handlerGeneralError(this, rl_parent, throwable)
    }

    private fun onDeleteCommentSuccess(response: LikeCommentResponse) {
        onBackPressed()
    }

    /**
     * Both back navigation and a finished delete return RESULT_OK. The caller therefore cannot
     * tell the two apart from the result code alone.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_OK)
        finish()
    }
    /**
     * Builds a confirm dialog from R.layout.dialog_delete_comment, which must contain tvNo and
     * tvYes.
     */
    private fun openDialogDeleteComment() {
        val builder = AlertDialog.Builder(this)
        val inflater = LayoutInflater.from(this)
        val dialogView = inflater.inflate(R.layout.dialog_delete_comment, null)
        builder.setView(dialogView)
        val dialog = builder.create()

        val tvNo = dialogView.findViewById(R.id.tvNo) as TextView
        val tvYes = dialogView.findViewById(R.id.tvYes) as TextView



        tvNo.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
              dialog.cancel()
            }
        })



        tvYes.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The request is started before the dialog closes, and it goes on by itself after
                // the cancel.
                doDelete()
                dialog.cancel()


            }
        })
        dialog.show()
    }


    companion object {
        /**
         * The simple class name, kept in a mutable nullable companion field.
         */
        var TAG: String? = ShowSubCommentsActivity::class.simpleName
    }
}
