/*
 * Shows comment rows in a RecyclerView, each inflated from list_item_comment, and lets the user
 * like a comment from its tvLike view. A tap calls doLike, which hides the keyboard, checks for a
 * connection, then sends likeComment with the stored access token on an IO thread. It delivers the
 * result on the main thread, where a toast shows the response message or an error text. The
 * context must be a BaseActivity, because doLike and both callbacks cast it.
 */
package com.app.blessapp.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.app.blessapp.R
import com.app.blessapp.activity.BaseActivity
import com.app.blessapp.model.response.LikeCommentResponse
import com.app.blessapp.utils.KeyboardUtils
import com.app.blessapp.utils.NetworkUtils
import com.app.blessapp.utils.SharedPreferenceUtil
import com.app.blessapp.utils.showShortToast

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class SubCommentsAdapter(private var context: Context) : RecyclerView.Adapter<SubCommentsAdapter.ViewHolder>() {

    /**
     * Holds only the latest like subscription, since each call to doLike overwrites it.
     */
    private var likeApiDisposable: Disposable? = null

    companion object {
        val TAG = SubCommentsAdapter::class.simpleName
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var view = LayoutInflater.from(context).inflate(R.layout.list_item_comment, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(position)
    }

    override fun getItemCount(): Int {
        return 5
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindView(position: Int) {
            // The listener is set again on every bind, so a recycled holder's earlier listener is
            // replaced; the position is captured at bind time.
            itemView.findViewById<TextView>(R.id.tvLike).setOnClickListener { doLike("1", position) }

        }
    }

    internal fun doLike(likeType: String, position: Int) {
        KeyboardUtils.hideKeyboard(context)
        // When offline, nothing is sent and no toast is shown.
        if (NetworkUtils.isInternetAvailable(context)) {

            likeApiDisposable = (context as BaseActivity).apiInterface.likeComment(
                    SharedPreferenceUtil.getInstance(context).access_token,
                    "5b5c366e5bb585693983d78e")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer { commonResponse ->
                        onLikeCommentSuccess(
                                commonResponse
                        )
                    }, Consumer { t -> onLikeCommentError(t) })
        }
    }

    private fun onLikeCommentError(throwable: Throwable) {

        showShortToast(context as BaseActivity,"Error occured")
    }

    private fun onLikeCommentSuccess(commonResponse: LikeCommentResponse) {
       showShortToast(context as BaseActivity,commonResponse.message)
    }
}
