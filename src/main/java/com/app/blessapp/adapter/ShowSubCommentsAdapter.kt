/*
 * Shows a list of sub-comments and lets the logged-in user like or unlike each one, and delete
 * those they wrote or that sit under their own post. ViewHolder.bindView fills each row. It
 * compares the stored user id from SharedPreferenceUtil with the comment author and with the
 * hosting activity's user_id. Taps on like and delete go through doLike and doDelete. These run
 * the API call on an IO thread and handle the result on the main thread, where the success
 * handlers change subcommentsList in place and notify the adapter. The context is cast to
 * BaseActivity and to ShowSubCommentsActivity, so it must be both or those casts throw.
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
import android.widget.RelativeLayout
import android.widget.TextView

import com.app.blessapp.R
import com.app.blessapp.activity.BaseActivity
import com.app.blessapp.activity.ProfileMyActivityMyPost
import com.app.blessapp.activity.ShowSubCommentsActivity
import com.app.blessapp.activity.ShowUserProfileActivity
import com.app.blessapp.constant.ApiConstant
import com.app.blessapp.model.bean.SubCommentBean
import com.app.blessapp.model.response.LikeCommentResponse
import com.app.blessapp.model.response.LikeSubCommentResponse
import com.app.blessapp.utils.ErrorUtil
import com.app.blessapp.utils.KeyboardUtils
import com.app.blessapp.utils.NetworkUtils
import com.app.blessapp.utils.SharedPreferenceUtil
import com.app.blessapp.utils.TimeAgo
import com.app.blessapp.utils.loadImage
import com.app.blessapp.utils.showShortToast

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.list_item_subcomment.view.*

import java.util.Date

class ShowSubCommentsAdapter(var context: Context, private var subcommentsList: ArrayList<SubCommentBean>) : RecyclerView.Adapter<ShowSubCommentsAdapter.ViewHolder>() {

    companion object {
        val TAG: String? = ShowSubCommentsAdapter::class.simpleName
    }
    /**
     * Each new like or delete request overwrites these fields, so only the latest subscription of
     * each kind is kept.
     */
    private var likeApiDisposable: Disposable? = null
    private var deleteApiDisposable: Disposable? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.list_item_subcomment, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return subcommentsList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(position)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The click listeners below capture this bind-time position. It stays correct only because
         * rows are rebound whenever the list changes: a full rebind after a like, and a range
         * rebind after a delete.
         */
        fun bindView(position: Int) {
            val bean = subcommentsList[position]
            // The author of the sub-comment or the owner of the parent post may delete it
            if (SharedPreferenceUtil.getInstance(context).id == bean.sub_comment_user_detail!!._id) {
                itemView.tvDelete.visibility = View.VISIBLE
            } else if (SharedPreferenceUtil.getInstance(context).id == (context as ShowSubCommentsActivity).user_id) {
                itemView.tvDelete.visibility = View.VISIBLE
                Log.e("abc","1")
            } else {
                // a recycled row may still show it from another comment
                itemView.tvDelete.visibility = View.GONE
            }

            itemView.tvDelete.setOnClickListener {
                openDialogDeleteComment(position)
            }

            itemView.imgCommenterProfilePic.setOnClickListener {
                if (SharedPreferenceUtil.getInstance(context).id == bean.sub_comment_user_detail!!._id) {
                    context.startActivity(Intent(context, ProfileMyActivityMyPost::class.java))
                } else {
                    context.startActivity(Intent(context, ShowUserProfileActivity::class.java).putExtra("user_id",bean.sub_comment_user_detail!!._id))
                }
            }

            // created_at is compared in milliseconds with the device clock. A timestamp equal to
            // now or in the future gives a difference of 0 or less and shows "Just Now". Anything
            // older is formatted by TimeAgo.
            val currentTimeMillis = System.currentTimeMillis()
            val createdAtDifference = currentTimeMillis - bean.created_at
            if (createdAtDifference <= 0) {
                itemView.tvCommentTime.text = "Just Now"
            } else {
                itemView.tvCommentTime.text =
                    "" + TimeAgo.toRelative(Date(bean.created_at), Date(System.currentTimeMillis()), 1)
            }
            itemView.tvComment.text = bean.sub_comment_text
            itemView.tvCommenterName.text = bean.sub_comment_user_detail?.fullName
            // For example, 1 like shows "1 Like", 3 likes show "3 Likes", and 0 hides the label
            // entirely.
            val likeCount = bean.sub_comment_like.size
            if (likeCount > 0) {
                itemView.tvLikeCount.text = "" + likeCount + " " + if (likeCount == 1) "Like" else "Likes"
                itemView.tvLikeCount.visibility = View.VISIBLE
            } else {
                itemView.tvLikeCount.visibility = View.GONE
            }
            // The row shows "Liked" when any entry in sub_comment_like carries the current user's
            // id, and "Like" otherwise.
            if (bean.sub_comment_like.filter { like ->
                    like.user_id == SharedPreferenceUtil.getInstance(context).id
                }.size == 0) {
                itemView.tvLike.text = "Like"
                itemView.tvLike.setTextColor(context.resources.getColor(R.color.tabTextColor))
            } else {
                itemView.tvLike.text = "Liked"
                itemView.tvLike.setTextColor(Color.RED)
            }
            itemView.imgCommenterProfilePic.loadImage(ApiConstant.BASE_IMAGE_URL + bean.sub_comment_user_detail?.profile_image,
                false,
                false,
                false,
                false,
                0,
                R.mipmap.profile_icon,
                R.mipmap.profile_icon)

            itemView.tvLike.setOnClickListener {
                doLike(position)
            }
        }
    }

    private fun doLike(position: Int) {
        KeyboardUtils.hideKeyboard(context)
        // With no connection the tap does nothing and shows no message.
        if (NetworkUtils.isInternetAvailable(context)) {
            likeApiDisposable = (context as BaseActivity).apiInterface.likeSubComment(SharedPreferenceUtil.getInstance(context).access_token, subcommentsList[position]._id!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onLikeCommentSuccess(it,position) }, { onLikeCommentError(it) })
        }
    }

    /**
     * The throwable is ignored and only a generic toast is shown.
     */
    private fun onLikeCommentError(e: Throwable) {
        (context as BaseActivity).showShortToast("Error occured")
    }

    /**
     * The response is not checked to decide between like and unlike. The local list is toggled
     * instead: if the user has no entry, the returned data is added, and if they already have one,
     * their first matching entry is removed.
     */
    private fun onLikeCommentSuccess(likeCommentResponse: LikeSubCommentResponse,position:Int) {
        (context as BaseActivity).showShortToast(likeCommentResponse.message)
        if (subcommentsList[position].sub_comment_like.filter { like ->
                like.user_id == SharedPreferenceUtil.getInstance(context).id
            }.size == 0) {
            subcommentsList[position].sub_comment_like.add(likeCommentResponse.data)
        } else {
            subcommentsList[position].sub_comment_like.remove(subcommentsList[position].sub_comment_like.filter { like ->
                like.user_id == SharedPreferenceUtil.getInstance(context).id
            }.first())
        }
        // Rebinds every row so the count and the Liked state refresh. The flag is then stored as
        // true under "isCommentUpdateNeed", and BaseActivity.prefs must be non-null here.
        notifyDataSetChanged()
        BaseActivity.prefs!!.putData("isCommentUpdateNeed",true)
    }
    private fun doDelete(position: Int) {
        KeyboardUtils.hideKeyboard(context)
        if (NetworkUtils.isInternetAvailable(context)) {
            deleteApiDisposable = (context as BaseActivity).apiInterface.deleteChildComment(SharedPreferenceUtil.getInstance(context).access_token, subcommentsList[position]._id!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ onDeleteCommentSuccess(it,position) }, { onDeleteCommentError(it) })
        }
    }

    /**
     * Failures go to ErrorUtil, using the activity's rl_parent layout as the view to report
     * against. The list is left unchanged.
     */
    private fun onDeleteCommentError(throwable: Throwable) {
        ErrorUtil.handlerGeneralError(
            context,
            (context as ShowSubCommentsActivity).findViewById<RelativeLayout>(R.id.rl_parent),
            throwable
        )
    }

    /**
     * The removal is announced, and then the item is dropped from the backing list. For example,
     * deleting position 1 from 5 items leaves 4, and rows 1 to 3 are rebound with their new
     * positions. The response body is not used.
     */
    private fun onDeleteCommentSuccess(response: LikeCommentResponse, position: Int) {
        notifyItemRemoved(position)
        subcommentsList.removeAt(position)
        // Rebind the following rows so their click listeners use the shifted positions
        notifyItemRangeChanged(position, subcommentsList.size - position)
    }

    /**
     * Builds a confirmation dialog from dialog_delete_comment. "No" only closes it. "Yes" starts
     * the delete request and closes the dialog at once, without waiting for the server's answer.
     */
    fun openDialogDeleteComment(position: Int) {
        var dialog: AlertDialog
        val builder = AlertDialog.Builder(context)
        val inflater = LayoutInflater.from(context)
        val dialogView = inflater.inflate(R.layout.dialog_delete_comment, null)
        builder.setView(dialogView)
        dialog = builder.create()
        val tvNo = dialogView.findViewById<View>(R.id.tvNo) as TextView
        val tvYes = dialogView.findViewById<View>(R.id.tvYes) as TextView
        tvNo.setOnClickListener { view: View? ->
            dialog.cancel()
        }
        // Tapping "Yes" again on a new dialog before the first request finishes would send a
        // second delete for the same position.
        tvYes.setOnClickListener { view: View? ->
            doDelete(position)
            dialog.cancel()
        }
        dialog.show()
    }
}
