/*
 * Shows pending connection requests in a RecyclerView and lets the user accept or reject each one,
 * or open the sender's profile. Each row binds from pendingRequestList by position. Accept and
 * reject call the API through the hosting activity's apiInterface on an IO thread and handle the
 * answer on the main thread. A successful answer shows the server message, refreshes
 * notifications, removes the row from the shared list, rebinds all rows and asks the fragment to
 * update its count. The context must be a DashBoardActivity, since the click handlers and
 * callbacks cast it.
 */
package com.app.blessapp.adapter

import android.content.Context
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.app.blessapp.R
import com.app.blessapp.activity.BaseActivity
import com.app.blessapp.activity.DashBoardActivity
import com.app.blessapp.activity.ShowUserProfileActivity
import com.app.blessapp.constant.ApiConstant
import com.app.blessapp.fragment.PendingRequestFragment
import com.app.blessapp.model.bean.ConnectionBean
import com.app.blessapp.model.response.ConnectionRequestResponse
import com.app.blessapp.utils.EnumUtils
import com.app.blessapp.utils.ErrorUtil
import com.app.blessapp.utils.KeyboardUtils
import com.app.blessapp.utils.NetworkUtils
import com.app.blessapp.utils.SharedPreferenceUtil
import com.app.blessapp.utils.loadImage
import com.app.blessapp.utils.showShortToast

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.list_item_pending_request.view.*

class PendingRequestAdapter(
        var context: Context,
        var pendingRequestList: ArrayList<ConnectionBean>,
        private val fragment: PendingRequestFragment
) : RecyclerView.Adapter<PendingRequestAdapter.ViewHolder>() {

    companion object {
        val TAG = PendingRequestAdapter::class.simpleName
    }

    // Holds the subscription of the most recent accept or reject call; each new call overwrites
    // it.
    private var reqestActionApiDisposable: Disposable? = null

    // Rows are inflated with the adapter's context and not attached to the parent, since
    // RecyclerView adds them itself.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.list_item_pending_request, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = pendingRequestList.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(position)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The listeners capture the position given at bind time, so they stay correct only until
         * the list changes and the rows are rebound.
         */
        fun bindView(position: Int) {
            itemView.imgProfile.loadImage(imageUrl = ApiConstant.BASE_IMAGE_URL + pendingRequestList[position].user_details?.profile_image, placeholderResId = R.drawable.placeholder, errorResId = R.drawable.placeholder)
            itemView.tvName.text = pendingRequestList[position].user_details?.fullName
            // For age 25 and gender Female this reads "25 years old, Female".
            itemView.tvYear.text = "${pendingRequestList[position].user_details?.age} years old, ${pendingRequestList[position].user_details?.gender}"

            itemView.ll_parent.setOnClickListener {
                KeyboardUtils.hideKeyboard(context)
                val intent = Intent(context, ShowUserProfileActivity::class.java)
                // Both ids must be non-null or the tap throws, and request code 33 lets
                // DashBoardActivity recognise the result.
                intent.putExtra("user_id", pendingRequestList[position].user_id!!)
                intent.putExtra("_id", pendingRequestList[position]._id!!)
                (context as DashBoardActivity).startActivityForResult(intent, 33)
            }

            // Notifications are refreshed right after the request is sent and again when it
            // succeeds.
            itemView.tvAccept.setOnClickListener {
                doAcceptOrReject(EnumUtils.ConnectionRequestStatusType.ACCEPT, position)
                (context as DashBoardActivity).showNotificationApi()
            }
            itemView.tvReject.setOnClickListener {
                doAcceptOrReject(EnumUtils.ConnectionRequestStatusType.REJECT, position)
                (context as DashBoardActivity).showNotificationApi()
            }

        }
    }

    private fun doAcceptOrReject(type: EnumUtils.ConnectionRequestStatusType, position: Int) {
        // Without a connection the tap returns without sending a request or showing a message.
        if (NetworkUtils.isInternetAvailable(context)) {
            // Both ids must be non-null here or the !! throws before any request is made. The
            // request is looked up again when the answer comes, as earlier answers may have
            // removed rows above it, or this very one.
            val request = pendingRequestList[position]
            // type.value is a string parsed to Int, so a non-numeric value throws before the call
            // is made.
            reqestActionApiDisposable = (context as BaseActivity).apiInterface.accept_rejectRequest(SharedPreferenceUtil.getInstance(context).access_token, request.user_id!!, type.value.toInt(), request._id!!)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            { response -> onActionSuccess(response, pendingRequestList.indexOf(request), type) },
                            { e -> onActionError(e) }
                    )
        }
    }

    private fun onActionError(error: Throwable) {
        // Looks up the activity's ll_parent view as the anchor for the error message.
        ErrorUtil.handlerGeneralError(context, (context as DashBoardActivity).findViewById<RelativeLayout>(R.id.ll_parent), error)
    }

    private fun onActionSuccess(commonResponse: ConnectionRequestResponse, position: Int, type: EnumUtils.ConnectionRequestStatusType) {
        showShortToast(context as BaseActivity, commonResponse.message)
        (context as DashBoardActivity).showNotificationApi()
        // Removing shifts every later item down one index; the full notifyDataSetChanged rebinds
        // all rows so each click listener captures its new position. A position of -1 means
        // the row is already gone.
        if (position >= 0) pendingRequestList.removeAt(position)
        notifyDataSetChanged()
        // Runs after the removal, so the fragment is told only once the list has shrunk.
        fragment.updateRequestCount()

    }


}
