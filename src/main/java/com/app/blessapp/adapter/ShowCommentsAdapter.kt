/*
 * Shows a list of comments in a RecyclerView, each with its author, relative time, like count, a
 * Like/Liked toggle, an optional delete action and up to three sub comment previews. bindView
 * fills each row from commentsList and wires its clicks. A like goes through doLike, an API call,
 * then onLikeCommentSuccess, which edits the shared commentsList in place and redraws everything.
 * A delete goes through the confirmation dialog, then doDelete, then onDeleteCommentSuccess, which
 * asks the hosting ShowCommentsActivity to reload all comments instead of editing the list
 * locally.
 */
package com.app.blessapp.adapter

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.app.blessapp.R
import com.app.blessapp.activity.BaseActivity
import com.app.blessapp.activity.ProfileMyActivityMyPost
import com.app.blessapp.activity.ShowCommentsActivity
import com.app.blessapp.activity.ShowSubCommentsActivity
import com.app.blessapp.activity.ShowUserProfileActivity
import com.app.blessapp.constant.ApiConstant
import com.app.blessapp.model.bean.CommentBean
import com.app.blessapp.model.response.LikeCommentResponse
import com.app.blessapp.utils.ErrorUtil
import com.app.blessapp.utils.KeyboardUtils
import com.app.blessapp.utils.NetworkUtils
import com.app.blessapp.utils.SharedPreferenceUtil
import com.app.blessapp.utils.TimeAgo
import com.app.blessapp.utils.loadImage
import com.app.blessapp.utils.showShortToast
import com.app.blessapp.utils.underLine
import com.makeramen.roundedimageview.RoundedImageView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.Date

/**
 * The context is cast to both ShowCommentsActivity and BaseActivity in several places, so it must
 * be an instance of both or those casts throw a ClassCastException. commentsList is the list
 * passed in, not a copy, so like toggles change the caller's data too.
 */
class ShowCommentsAdapter(
        private var context: Context,
        private var commentsList: ArrayList<CommentBean>
) : RecyclerView.Adapter<ShowCommentsAdapter.ViewHolder>() {

    /**
     * Holds the subscription from the most recent like request; each call to doLike overwrites it.
     */
    private var likeApiDisposable: Disposable? = null
    private var deleteApiDisposable: Disposable? = null
    /**
     * Ids equal positions, so an item's id changes whenever items before it are inserted or
     * removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    // Every position gets its own view type
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Every view type inflates the same list_item_comment layout, so the per-position types only
     * stop rows from being shared between positions.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.list_item_comment, parent, false)
        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return commentsList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(position)
    }

    // Shows at most three sub comments and a "more" counter for the rest
    private fun showSubComments(itemView: View, commentBean: CommentBean, position: Int) {
        // An empty sub comment list hides the whole preview block, and tvSubCommentsCount is left
        // as it was.
        if (commentBean.sub_comment_list.size > 0) {
            itemView.findViewById<LinearLayout>(R.id.ll_sub_comments).visibility = View.VISIBLE
            // ll_sub_comments is expected to hold three row children, each with an image, a name
            // and a text child in that order. Child i shows sub comment i when it exists and is
            // hidden otherwise. For example, with 2 sub comments, children 0 and 1 are filled and
            // child 2 is GONE.
            for (i in 0..2) {
                if (commentBean.sub_comment_list.size - 1 >= i) {
                    Log.e(TAG, "i=$i")
                    val subCommentBean = commentBean.sub_comment_list[i]
                    val itemLinearlayout = itemView.findViewById<LinearLayout>(R.id.ll_sub_comments).getChildAt(i) as LinearLayout
                    itemLinearlayout.visibility = View.VISIBLE
                    val imgUser = itemLinearlayout.getChildAt(0) as ImageView
                    val tvUserName = itemLinearlayout.getChildAt(1) as TextView
                    val tvComment = itemLinearlayout.getChildAt(2) as TextView
                    imgUser.loadImage(ApiConstant.BASE_IMAGE_URL + subCommentBean.sub_comment_user_detail?.profile_image)
                    tvUserName.text = subCommentBean.sub_comment_user_detail?.fullName
                    tvComment.text = subCommentBean.sub_comment_text
                    // This is set on the whole container once per filled row, with the same effect
                    // each time. It opens the sub comment screen for result with request code 123
                    // and passes the full bean and the activity's user_id.
                    itemView.findViewById<LinearLayout>(R.id.ll_sub_comments).setOnClickListener {
                        val intent = Intent(context, ShowSubCommentsActivity::class.java)
                        intent.putExtra("comment_bean", commentBean)
                        intent.putExtra("user_id", (context as ShowCommentsActivity).user_id)
                        (context as ShowCommentsActivity).startActivityForResult(intent, 123)
                    }
                    imgUser.setOnClickListener {
                        // If the tapped author is the logged-in user, their own profile opens.
                        // Otherwise the other user's profile opens with that author's id.
                        if (SharedPreferenceUtil.getInstance(context).id == subCommentBean.sub_comment_user_detail?._id) {
                            context.startActivity(Intent(context, ProfileMyActivityMyPost::class.java))
                        } else {
                            context.startActivity(Intent(context, ShowUserProfileActivity::class.java).putExtra("user_id", subCommentBean.sub_comment_user_detail?._id))
                        }
                    }
                } else {
                    (itemView.findViewById<LinearLayout>(R.id.ll_sub_comments).getChildAt(i) as LinearLayout).visibility = View.GONE
                }
            }
            // Only the first three are previewed, so the counter shows the remainder. For example,
            // 5 sub comments give "2 more".
            if (commentBean.sub_comment_list.size > 3) {
                itemView.findViewById<TextView>(R.id.tvSubCommentsCount).underLine()
                itemView.findViewById<TextView>(R.id.tvSubCommentsCount).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tvSubCommentsCount).text = (commentBean.sub_comment_list.size - 3).toString() + " more"
            } else {
                itemView.findViewById<TextView>(R.id.tvSubCommentsCount).visibility = View.GONE
            }
        } else {
            itemView.findViewById<LinearLayout>(R.id.ll_sub_comments).visibility = View.GONE
        }
    }


    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindView(position: Int) {
            val commentBeanInstance = commentsList[position]

            // The delete action is shown when the viewer wrote this comment, or when the viewer's
            // id matches the user_id held by ShowCommentsActivity. The user!! throws if the
            // comment has no user object.
            if (SharedPreferenceUtil.getInstance(context).id == commentsList[position].user!!._id) {
                itemView.findViewById<TextView>(R.id.tvDelete).visibility = View.VISIBLE
                Log.e("abc", "my check >>> $position ${commentsList[position].user_id} ${SharedPreferenceUtil.getInstance(context).id}");
            } else if (SharedPreferenceUtil.getInstance(context).id == (context as ShowCommentsActivity).user_id) {
                itemView.findViewById<TextView>(R.id.tvDelete).visibility = View.VISIBLE
                Log.e("abc", "1");
            }
            itemView.findViewById<TextView>(R.id.tvDelete).setOnClickListener {
                openDialogDeleteComment(position)
            }

            // A created_at equal to or later than the device clock, for example a server clock
            // running ahead, shows "Just Now" instead of a relative time.
            if (System.currentTimeMillis() - commentBeanInstance.created_at <= 0) {

                itemView.findViewById<TextView>(R.id.tvCommentTime).text = "Just Now"
            } else {
                itemView.findViewById<TextView>(R.id.tvCommentTime).text = "" + TimeAgo.toRelative(Date(commentBeanInstance.created_at), Date(System.currentTimeMillis()), 1)
            }
            itemView.findViewById<TextView>(R.id.tvComment).text = commentBeanInstance.comment_text
            itemView.findViewById<TextView>(R.id.tvCommenterName).text = commentBeanInstance.user?.fullName
            val likeCount = commentBeanInstance.commentLike.size

            // Uses a singular label only for exactly one like. For example, 1 gives "1 Like", 3
            // gives "3 Likes", and 0 leaves the text empty.
            if (likeCount > 0) {
                itemView.findViewById<TextView>(R.id.tvLikeCount).text = ("" + likeCount + if (likeCount == 1) {
                    " Like"
                } else {
                    " Likes"
                })
            } else {
                itemView.findViewById<TextView>(R.id.tvLikeCount).text = ""
            }
            // The button reads "Liked" in red when any like entry carries the logged-in user's id,
            // and "Like" in the tab colour otherwise.
            if (commentBeanInstance.commentLike.filter {
                        it.user_id == SharedPreferenceUtil.getInstance(context).id
                    }.size == 0) {
                itemView.findViewById<TextView>(R.id.tvLike).text = "Like"

                itemView.findViewById<TextView>(R.id.tvLike).setTextColor(context.resources.getColor(R.color.tabTextColor))
            } else {
                itemView.findViewById<TextView>(R.id.tvLike).text = "Liked"
                itemView.findViewById<TextView>(R.id.tvLike).setTextColor(Color.RED)
            }


            itemView.findViewById<RoundedImageView>(R.id.imgCommenterProfilePic).loadImage(ApiConstant.BASE_IMAGE_URL + commentBeanInstance.user?.profile_image, false, false, false, false, 0, R.mipmap.profile_icon, R.mipmap.profile_icon)

            itemView.findViewById<RoundedImageView>(R.id.imgCommenterProfilePic).setOnClickListener {
                // This check uses the comment's user_id field, while the delete check above uses
                // user._id.
                if (SharedPreferenceUtil.getInstance(context).id == commentBeanInstance.user_id) {
                    context.startActivity(Intent(context, ProfileMyActivityMyPost::class.java))
                } else {
                    context.startActivity(Intent(context, ShowUserProfileActivity::class.java).putExtra("user_id", commentsList[position].user_id))
                }

            }
            showSubComments(itemView, commentBeanInstance, position)
            itemView.findViewById<TextView>(R.id.tvLike).setOnClickListener {
                doLike(position)
            }
            // Reply opens the same sub comment screen, with the same extras and request code, as
            // tapping the sub comment previews.
            itemView.findViewById<TextView>(R.id.tvReply).setOnClickListener {
                val intent = Intent(context, ShowSubCommentsActivity::class.java)
                intent.putExtra("comment_bean", commentBeanInstance)
                intent.putExtra("user_id", (context as ShowCommentsActivity).user_id)
                (context as ShowCommentsActivity).startActivityForResult(intent, 123)
            }
        }
    }

    /**
     * Hides the keyboard and does nothing further when there is no connection. The request runs on
     * the io scheduler and its result is handled on the main thread. If likeComment returns null,
     * the safe calls skip the subscription. The same endpoint is used for both liking and
     * unliking.
     */
    fun doLike(position: Int) {
        KeyboardUtils.hideKeyboard(context)
        if (NetworkUtils.isInternetAvailable(context)) {

            likeApiDisposable = (context as BaseActivity).apiInterface.likeComment(SharedPreferenceUtil.getInstance(context).access_token, commentsList[position]._id!!)
                    ?.subscribeOn(Schedulers.io())
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe({ response -> onLikeCommentSuccess(response, position) }, { throwable -> onLikeCommentError(throwable) })
        }
    }

    /**
     * Every like failure shows the same fixed toast, whatever the throwable is.
     */
    private fun onLikeCommentError(it: Throwable) {
        (context as BaseActivity).showShortToast("User Blocked by you")
    }

    companion object {
        val TAG = ShowCommentsAdapter::class.simpleName
    }

    /**
     * Mirrors the server toggle in the local list. If the user had no like here, response.data is
     * stamped with their id and added. Otherwise all of their entries are removed. For example, 2
     * likes with none by the user become 3 likes and "Liked". The full notifyDataSetChanged then
     * rebinds every row.
     */
    private fun onLikeCommentSuccess(response: LikeCommentResponse, position: Int) {

        (context as BaseActivity).showShortToast(response.message)
        if (commentsList[position].commentLike.filter {
                    it.user_id == SharedPreferenceUtil.getInstance(context).id
                }.size == 0) {
            response.data.user_id = SharedPreferenceUtil.getInstance(context).id
            commentsList[position].commentLike.add(response.data)
        } else {
            commentsList[position].commentLike.removeAll { it.user_id == SharedPreferenceUtil.getInstance(context).id }
        }
        notifyDataSetChanged()
    }

    /**
     * Like doLike, this silently does nothing when offline.
     */
    private fun doDelete(position: Int) {
        KeyboardUtils.hideKeyboard(context)
        if (NetworkUtils.isInternetAvailable(context)) {

            deleteApiDisposable = (context as BaseActivity).apiInterface.deleteParentComment(SharedPreferenceUtil.getInstance(context).access_token, commentsList[position]._id!!)
                    ?.subscribeOn(Schedulers.io())
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe({ response -> onDeleteCommentSuccess(response) }, { throwable -> onDeleteCommentError(throwable) })
        }
    }

    /**
     * Errors are passed to ErrorUtil together with the activity's rl_parent layout.
     */
    private fun onDeleteCommentError(throwable: Throwable) {
        ErrorUtil.handlerGeneralError(context, (context as ShowCommentsActivity).findViewById<RelativeLayout>(R.id.rl_parent), throwable)
    }

    /**
     * The deleted comment is not removed locally. The list is refreshed only once
     * getAllCommentsApi reloads the comments in the activity.
     */
    private fun onDeleteCommentSuccess(response: LikeCommentResponse) {
        notifyDataSetChanged()
        (context as ShowCommentsActivity).getAllCommentsApi()

    }

    /**
     * Yes starts the delete request and closes the dialog at once, without waiting for the
     * response. No only closes the dialog.
     */
    fun openDialogDeleteComment(position: Int) {
        val aleratDialog = AlertDialog.Builder(context)
        val inflater = LayoutInflater.from(context)
        val promptsView = inflater.inflate(R.layout.dialog_delete_comment, null)
        aleratDialog.setView(promptsView)

        val dialog = aleratDialog.create()
        val tvNo = promptsView.findViewById<TextView>(R.id.tvNo)
        val tvYes = promptsView.findViewById<TextView>(R.id.tvYes)
        tvNo.setOnClickListener {
            dialog.cancel()
        }
        tvYes.setOnClickListener {
            doDelete(position)
            dialog.cancel()
        }
        dialog.show()
    }


}
