/*
 * Shows one post's comments and reactions. On creation it starts two independent RxJava requests,
 * one for the post's likes and one for its comments. Both run on the io scheduler, deliver on the
 * main thread, and are keyed by the stored access token and the "post_id" intent extra. Responses
 * replace the contents of commentList and postLikeList, which the adapter and showLikeData render.
 * Sending a comment or picking an emoji edits those lists locally instead of reloading them.
 * Handlers set the "isLikeUpdateNeed", "isCommentUpdateNeed" and "isHomeUpdateNeed" flags in
 * prefs, and onActivityResult reads the first two to choose what to refetch.
 */
package com.app.blessapp.activity

import android.content.Intent
import android.content.SharedPreferences
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.AppCompatEditText
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.app.blessapp.R
import com.app.blessapp.adapter.ShowCommentsAdapter
import com.app.blessapp.constant.Constant
import com.app.blessapp.customview.CustomProgress
import com.app.blessapp.customview.EmojiPickerDialog
import com.app.blessapp.databinding.ActivityShowCommentsBinding
import com.app.blessapp.model.bean.CommentBean
import com.app.blessapp.model.bean.CommentorUserBean
import com.app.blessapp.model.bean.PostLikeBean
import com.app.blessapp.model.response.CommentResponse
import com.app.blessapp.model.response.PostCommentResponse
import com.app.blessapp.model.response.PostLikeListResponse
import com.app.blessapp.model.response.PostLikeResponse
import com.app.blessapp.utils.ErrorUtil
import com.app.blessapp.utils.KeyboardUtils
import com.app.blessapp.utils.NetworkUtils
import com.app.blessapp.utils.SharedPreferenceUtil
import com.app.blessapp.utils.getString
import com.app.blessapp.utils.setAsBackButton
import com.app.blessapp.utils.showShortToast

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Acts as its own click listener, so onClick dispatches by view id for the four views wired in
 * initControl.
 */
class ShowCommentsActivity : BaseActivity(), View.OnClickListener {
    companion object {
        var TAG: String? = ShowCommentsActivity::class.simpleName
    }

    private lateinit var binding: ActivityShowCommentsBinding
    private lateinit var commentsAdapter: ShowCommentsAdapter
    /**
     * One disposable reference is kept per request type, and starting the same request again
     * replaces the stored reference.
     */
    private var likePostApiDisposable: Disposable? = null
    private var postLikeListDisposable: Disposable? = null
    private var sentCommentDisposable: Disposable? = null
    private var showCommentsDisposable: Disposable? = null
    private var sp: SharedPreferences? = null
    /**
     * The same list instance is handed to ShowCommentsAdapter, so it is only mutated in place and
     * then followed by notifyDataSetChanged, never reassigned.
     */
    private var commentList = arrayListOf<CommentBean>()
    private var postLikeList = arrayListOf<PostLikeBean>()
    /**
     * Built lazily on first use; both start-up requests show this one dialog, and whichever
     * response arrives first hides it.
     */
    private val progressDialog by lazy { CustomProgress(this) }
    /**
     * Read from the intent on every access rather than cached; getStringExtra yields null if the
     * extra is absent.
     */
    val post_id
        get() = intent.getStringExtra("post_id")
    val user_id
        get() = intent.getStringExtra("user_id")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(
                this,
                R.layout.activity_show_comments
            )
        init(savedInstanceState)

        // initControl must run before any response handler, because it creates the lateinit
        // commentsAdapter that onShowCommentSuccess notifies.
        initControl()
        getPostLikesListApi()
        getAllCommentsApi()
    }

    override fun initControl() {
        val imgBack = findViewById<ImageView>(R.id.imgBack)
        imgBack.setAsBackButton();
        commentsAdapter = ShowCommentsAdapter(this, commentList)
        val rvComments = findViewById<RecyclerView>(R.id.rv_comments)
        rvComments.adapter = commentsAdapter
        findViewById<ImageView>(R.id.imgCommentSent).setOnClickListener(this)
        findViewById<ImageView>(R.id.imgCommentEmojiSent).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_like_emoji_preview).setOnClickListener(this)
        findViewById<TextView>(R.id.tvTitleComments).setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.imgCommentSent -> {
                if (isValidInput()) {
                    sentCommentApi()
                }
            }
            R.id.imgCommentEmojiSent -> {
                // The chosen emoji comes back through emojilistener, not through this call.
                EmojiPickerDialog(this, v, 0, emojilistener).showDialog()
            }
            R.id.ll_like_emoji_preview -> {
                startActivity(Intent(this, SubCommentActivity::class.java))
            }
            R.id.tvTitleComments -> {
                val intent = Intent(this, ShowCommentReactionsActivity::class.java)
                // Passes the likes as they stand at click time; later changes here do not reach
                // the opened screen.
                intent.putParcelableArrayListExtra("data", postLikeList)
                startActivity(intent)
            }
        }
    }

    /**
     * Updates the icon optimistically before the server replies. likeType is a numeric string used
     * as an index, so "2" selects Constant.emojiArray[2]; it is then sent by likePostApi.
     */
    var emojilistener: EmojiPickerDialog.EmojiSelectedListener =
        object : EmojiPickerDialog.EmojiSelectedListener {
            override fun onEmojiSelected(likeType: String) {
                findViewById<ImageView>(R.id.imgCommentEmojiSent).setImageResource(
                    Constant.emojiArray[likeType.toInt()]
                )
                likePostApi(likeType)
            }
        }

    override fun init(savedInstanceState: Bundle?) {
    }

    fun isValidInput(): Boolean {
        // isBlank rejects both empty and whitespace-only text, so "   " is refused and focus
        // returns to the field. text!! assumes the field holds an Editable.
        if (findViewById<AppCompatEditText>(R.id.etComment).text!!.isBlank()) {
            findViewById<AppCompatEditText>(R.id.etComment).requestFocus()
            showShortToast(this, getString(R.string.error_empty_comment))
            return false
        }
        return true
    }

    fun getAllCommentsApi() {
        KeyboardUtils.hideKeyboard(this)
        // Without a connection nothing is requested and no message is shown.
        if (NetworkUtils.isInternetAvailable(this)) {
            progressDialog.showProgress()

            showCommentsDisposable =
                apiInterface.getAllComments(
                    SharedPreferenceUtil.getInstance(this).access_token,
                    post_id
                )
                    .subscribeOn(
                        Schedulers.io()
                    )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { response -> onShowCommentSuccess(response) },
                        { e -> onShowCommentError(e) })

        }
    }

    private fun getPostLikesListApi() {
        KeyboardUtils.hideKeyboard(this)
        if (NetworkUtils.isInternetAvailable(this)) {
            progressDialog.showProgress()
            postLikeListDisposable =
                apiInterface.getPostLikeList(
                    SharedPreferenceUtil.getInstance(this).access_token,
                    post_id
                )
                    .subscribeOn(
                        Schedulers.io()
                    )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { response -> onGetLikeListSuccess(response) },
                        { e -> onGetLikeListError(e) })

        }
    }

    private fun onGetLikeListError(throwable: Throwable) {
        progressDialog.hideProgress()
        ErrorUtil.handlerGeneralError(this,
            findViewById(R.id.rl_parent), throwable)
    }

    /**
     * Replaces the whole list with the server's data, then clears isLikeUpdateNeed so
     * onActivityResult does not refetch likes again.
     */
    private fun onGetLikeListSuccess(postLikeListResponse: PostLikeListResponse) {
        progressDialog.hideProgress()
        postLikeList.clear()
        postLikeList.addAll(postLikeListResponse.data)
        showLikeData()
        prefs!!.putData("isLikeUpdateNeed",false)
    }

    private fun showLikeData() {
        // If the current user (id from SharedPreferenceUtil) appears among the likes, the send
        // icon shows that user's like_type. Otherwise the icon keeps whatever it had. Every branch
        // ends with the icon visible.
        if (postLikeList.size > 0) {
            if (postLikeList.filter { it.user!!._id == SharedPreferenceUtil.getInstance(this).id }.isNotEmpty()) {
                findViewById<ImageView>(R.id.imgCommentEmojiSent).setImageResource(
                    Constant.emojiArray[postLikeList.filter {
                        it.user!!._id == SharedPreferenceUtil.getInstance(
                            this
                        ).id
                    }.first().like_type!!]
                )
                findViewById<ImageView>(R.id.imgCommentEmojiSent).visibility = View.VISIBLE
            } else {
                findViewById<ImageView>(R.id.imgCommentEmojiSent).visibility = View.VISIBLE
            }
        } else {
            findViewById<ImageView>(R.id.imgCommentEmojiSent).visibility = View.VISIBLE
        }
        if (postLikeList.size > 0) {
            findViewById<LinearLayout>(R.id.ll_like_emoji_preview).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvTitleComments).visibility = View.VISIBLE
            // Fills the first three children of the preview layout with the emoji of the first
            // three likes and hides unused slots. With 2 likes, slots 0 and 1 show and slot 2 is
            // GONE. The layout needs at least three ImageView children.
            for (i in 0..2) {
                if (postLikeList.size - 1 >= i) {
                    (findViewById<LinearLayout>(R.id.ll_like_emoji_preview).getChildAt(i) as ImageView).setImageResource(
                        Constant.emojiArray[postLikeList[i].like_type!!]
                    )
                    (findViewById<LinearLayout>(R.id.ll_like_emoji_preview).getChildAt(i) as ImageView).visibility =
                        View.VISIBLE
                } else {
                    (findViewById<LinearLayout>(R.id.ll_like_emoji_preview).getChildAt(i) as ImageView).visibility =
                        View.GONE
                }
            }
            // The title names the last user in the list. One like gives "First Last"; four likes
            // give "First Last and 3 Others".
            val user = postLikeList[postLikeList.size - 1].user
            if (postLikeList.size - 1 == 0) {
                findViewById<TextView>(R.id.tvTitleComments).text =
                    "${user?.first_name} ${user?.last_name}"
            } else {
                findViewById<TextView>(R.id.tvTitleComments).text =
                    "${user?.first_name} ${user?.last_name} and ${postLikeList.size - 1} Others"
            }
        } else {
            // With no likes the preview row is hidden, while the title stays visible with empty
            // text.
            findViewById<LinearLayout>(R.id.ll_like_emoji_preview).visibility = View.GONE
            findViewById<TextView>(R.id.tvTitleComments).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvTitleComments).text = ""
        }
    }

    private fun onShowCommentError(throwable: Throwable) {
        progressDialog.hideProgress()
        ErrorUtil.handlerGeneralError(this,
            findViewById(R.id.rl_parent), throwable)
    }

    private fun onShowCommentSuccess(commentResponse: CommentResponse) {
        progressDialog.hideProgress()
        commentList.clear()
        commentList.addAll(commentResponse.data)
        commentsAdapter.notifyDataSetChanged()
        // Clearing the flag marks the comment list as fresh for onActivityResult.
        prefs!!.putData("isCommentUpdateNeed",false)
    }

    private fun sentCommentApi() {
        KeyboardUtils.hideKeyboard(this)
        if (NetworkUtils.isInternetAvailable(this)) {
            progressDialog.showProgress()
            sentCommentDisposable =
                apiInterface.postComment(
                    SharedPreferenceUtil.getInstance(this).access_token,
                    post_id, findViewById<AppCompatEditText>(R.id.etComment).getString()
                )
                    .subscribeOn(
                        Schedulers.io()
                    )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { response -> onSentCommentSuccess(response) },
                        { e -> onSentCommentError(e) })

        }
    }

    private fun onSentCommentError(throwable: Throwable) {
        progressDialog.hideProgress()
        ErrorUtil.handlerGeneralError(this,
            findViewById(R.id.rl_parent), throwable)
    }

    /**
     * The server's comment lacks the fields the adapter renders. They are filled here from the
     * locally stored profile and empty sub-comment and like lists, so the comment can be shown
     * without a reload.
     */
    private fun onSentCommentSuccess(commentResponse: PostCommentResponse) {
        progressDialog.hideProgress()
        findViewById<AppCompatEditText>(R.id.etComment).setText("")
        commentResponse.data.user = CommentorUserBean(
            SharedPreferenceUtil.getInstance(this).id,
            SharedPreferenceUtil.getInstance(this).first_name,
            SharedPreferenceUtil.getInstance(this).last_name,
            SharedPreferenceUtil.getInstance(this).profile_image
        )
        commentResponse.data.sub_comment_list = ArrayList()
        commentResponse.data.commentLike = ArrayList()
        // New comments are appended at the end, after the fetched ones.
        commentList.add(commentResponse.data)
        commentsAdapter.notifyDataSetChanged()
        findViewById<RecyclerView>(R.id.rv_comments).smoothScrollToPosition(commentList.size + 1)
        // Signals another screen, through prefs, that its data changed.
        prefs!!.putData("isHomeUpdateNeed",true)
    }

    /**
     * Unlike the other requests, this one shows no progress dialog.
     */
    private fun likePostApi(likeType: String) {
        KeyboardUtils.hideKeyboard(this)
        if (NetworkUtils.isInternetAvailable(this)) {
            likePostApiDisposable =
                apiInterface.likePost(
                    SharedPreferenceUtil.getInstance(this).access_token,
                    post_id, likeType
                )
                    .subscribeOn(
                        Schedulers.io()
                    )
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { response -> onLikeSuccess(response) },
                        { e -> onLikeError(e) })

        }
    }

    private fun onLikeError(throwable: Throwable) {
        showShortToast(this, "Error occured")
    }

    /**
     * Works as a local toggle. If the current user has no like in the list, the returned like gets
     * the local profile and is appended. Otherwise the user's existing entry is removed and the
     * icon reset to the default, whichever emoji was picked this time.
     */
    private fun onLikeSuccess(commonResponse: PostLikeResponse) {
        showShortToast(this, commonResponse.message)
        if (postLikeList.filter { it.user!!._id== SharedPreferenceUtil.getInstance(this).id }.isEmpty()){
            commonResponse.data.user = CommentorUserBean(
                SharedPreferenceUtil.getInstance(this).id,
                SharedPreferenceUtil.getInstance(this).first_name,
                SharedPreferenceUtil.getInstance(this).last_name,
                SharedPreferenceUtil.getInstance(this).profile_image
            )
            postLikeList.add(commonResponse.data)
        } else {
            postLikeList.remove(postLikeList.filter { it.user!!._id== SharedPreferenceUtil.getInstance(this).id }.first())
            findViewById<ImageView>(R.id.imgCommentEmojiSent).setImageResource(R.mipmap.comment_likebutton)
        }
        showLikeData()
        prefs!!.putData("isHomeUpdateNeed",true)
    }

    /**
     * Only one branch runs per call, with the comment flag checked first. If both flags are true,
     * only comments reload and the like flag stays set until a later call. Request code 123
     * reloads comments only when neither flag is set.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (prefs!!.getData("isCommentUpdateNeed", false)){
            getAllCommentsApi()
        } else if (prefs!!.getData("isLikeUpdateNeed", false)){
            getPostLikesListApi()
        } else if (requestCode == 123) {
            getAllCommentsApi()
        }
    }
}
