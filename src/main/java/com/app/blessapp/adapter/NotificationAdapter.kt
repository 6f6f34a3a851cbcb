/*
 * Binds notification rows to a RecyclerView and turns a tap into navigation plus a request that
 * marks the notification read on the server. Each row shows an avatar, the notification text and a
 * relative time, and its background follows the read flag. Taps on the avatar or on a handled row
 * type call readUnReadApi first, which shows a shared progress dialog and keeps the request's
 * Disposable; the success and error handlers hide that dialog, and release ends both. The context
 * must be a BaseActivity for the API call, and a NotificationActivity for type 1 rows.
 */
package com.app.blessapp.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.app.blessapp.R
import com.app.blessapp.activity.BaseActivity
import com.app.blessapp.activity.LikeNotificationActivity
import com.app.blessapp.activity.NotificationActivity
import com.app.blessapp.activity.ShowCommentsActivity
import com.app.blessapp.activity.ShowUserProfileActivity
import com.app.blessapp.constant.ApiConstant
import com.app.blessapp.customview.CustomProgress
import com.app.blessapp.model.bean.NotificationBean
import com.app.blessapp.model.response.NotificationResponse
import com.app.blessapp.utils.KeyboardUtils
import com.app.blessapp.utils.NetworkUtils
import com.app.blessapp.utils.SharedPreferenceUtil
import com.app.blessapp.utils.TimeAgo
import com.app.blessapp.utils.loadImage

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.item_notification_adapter.view.*

import java.util.ArrayList
import java.util.Date

/**
 * Click handlers read dataList[position] when tapped, using the position captured at bind time.
 */
class NotificationAdapter(val context: Context, private var dataList: ArrayList<NotificationBean>) :
    RecyclerView.Adapter<NotificationAdapter.ViewHolder>() {

    /**
     * Holds the latest read request so release can dispose it; each readUnReadApi call replaces
     * it.
     */
    private var notificationDisposable: Disposable? = null
    /**
     * Built on first use, which includes the first call to release.
     */
    private val progressDialog by lazy { CustomProgress(context) }


    companion object {
        val TAG = NotificationAdapter::class.simpleName
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(context)
            .inflate(R.layout.item_notification_adapter, parent, false)
        return ViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        holder.bindView(position)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindView(@SuppressLint("RecyclerView") position: Int) {

            // 0 paints the unread background and 1 the plain white one, since the row may be a
            // recycled unread one; any other value leaves the background untouched.
            if (dataList[position].is_raed == 1) {
                itemView.rl_Notification.setBackgroundColor(Color.WHITE)
            } else if (dataList[position].is_raed == 0) {
                itemView.rl_Notification.background =
                    ContextCompat.getDrawable(context, R.drawable.bg_notification)
            }

            // The avatar opens the sender's profile from send_by, while types 2 and 3 open the
            // profile in user_id.
            itemView.imgProfile.setOnClickListener {

                readUnReadApi(dataList[position]._id)

                context.startActivity(
                    Intent(context, ShowUserProfileActivity::class.java).putExtra(
                        "user_id",
                        dataList[position].send_by
                    )
                )
            }

            itemView.rl_Notification.setOnClickListener {

                // notification_type must be non-null and numeric, or toInt throws. Any number
                // without a branch, such as 7, does nothing and sends no read request.
                when (dataList[position].notification_type!!.toInt()) {

                    1 -> {

                        readUnReadApi(dataList[position]._id)

                        // Type 1 returns RESULT_OK to the caller of NotificationActivity and
                        // closes it; the cast fails in any other activity.
                        val intent = Intent()
                        (context as NotificationActivity).setResult(Activity.RESULT_OK, intent)
                        (context as NotificationActivity).finish()

                    }

                    2 -> {
                        readUnReadApi(dataList[position]._id)
                        context.startActivity(
                            Intent(
                                context, ShowUserProfileActivity::class.java
                            ).putExtra("user_id", dataList[position].user_id)
                        )
                    }

                    3 -> {
                        readUnReadApi(dataList[position]._id)
                        context.startActivity(
                            Intent(
                                context, ShowUserProfileActivity::class.java
                            ).putExtra("user_id", dataList[position].user_id)
                        )
                    }

                    // Types 4 and 8 both open the comments of post_id, and types 5 and 6 both open
                    // its likes.
                    4 -> {

                        readUnReadApi(dataList[position]._id)

                        context.startActivity(
                            Intent(context, ShowCommentsActivity::class.java).putExtra(
                                "post_id", dataList[position].post_id
                            )
                        )
                    }

                    5 -> {

                        readUnReadApi(dataList[position]._id)

                        context.startActivity(
                            Intent(
                                context, LikeNotificationActivity::class.java
                            ).putExtra("post_id", dataList[position].post_id)
                        )
                    }

                    6 -> {

                        readUnReadApi(dataList[position]._id)

                        context.startActivity(
                            Intent(
                                context, LikeNotificationActivity::class.java
                            ).putExtra("post_id", dataList[position].post_id)
                        )

                    }

                    8 -> {

                        readUnReadApi(dataList[position]._id)

                        context.startActivity(
                            Intent(context, ShowCommentsActivity::class.java).putExtra(
                                "post_id", dataList[position].post_id
                            )
                        )
                    }
                }
            }

            // The image path is appended to BASE_IMAGE_URL; the placeholder shows while loading
            // and on failure.
            itemView.imgProfile.loadImage(
                ApiConstant.BASE_IMAGE_URL + dataList[position].image,
                placeholderResId = R.drawable.placeholder,
                errorResId = R.drawable.placeholder
            )

            itemView.tvName.text = dataList[position].notification_text

            // created_at is in epoch milliseconds, as Date(Long) takes. A time at or after now,
            // for example a server clock 2000 ms ahead giving -2000, shows Just Now instead of a
            // relative phrase.
            if ((System.currentTimeMillis() - dataList[position].created_at!!) <= 0) {
                itemView.tvSetTime.text = "Just Now"
            } else {
                itemView.tvSetTime.text = "" + TimeAgo.toRelative(
                    Date(dataList[position].created_at!!), Date(System.currentTimeMillis()), 1
                )
            }
        }
    }

    fun readUnReadApi(_id: String?) {

        KeyboardUtils.hideKeyboard(context)

        // Without a connection nothing is sent and no dialog shows, so the notification stays
        // unread on the server while the click still navigates.
        if (NetworkUtils.isInternetAvailable(context)) {
            progressDialog.showProgress()
            // The request runs on the io scheduler and both callbacks return on the main thread,
            // where the dialog can be touched; _id!! throws if the notification has no id.
            notificationDisposable = (context as BaseActivity).apiInterface.notificationUnRead(
                SharedPreferenceUtil.getInstance(context).access_token,
                _id!!
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                { response -> onNotificationReadUnReadSuccess(response) },
                { throwable -> onNotificationReadError(throwable) })
        }
    }

    /**
     * Ends the read request and its dialog along with the screen that shows them.
     */
    fun release() {
        // The ?. skips this when no request was made, and disposing a finished request has no
        // effect.
        notificationDisposable?.dispose()
        progressDialog.hideProgress()
    }

    private fun onNotificationReadError(throwable: Throwable) {
        // The error only hides the dialog; nothing is retried or shown to the user.
        progressDialog.hideProgress()
    }

    private fun onNotificationReadUnReadSuccess(notificationResponse: NotificationResponse) {
        progressDialog.hideProgress()

        // The server's message is logged at error level under the tag devlog.
        Log.e("devlog", notificationResponse.message)
    }
}
