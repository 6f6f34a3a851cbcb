/*
 * Shows the signed-in user's pending connection requests under a header with a profile picture and
 * a count badge. Once the view exists, the header is filled, then its clicks are wired, then the
 * list is fetched with the stored access token. On success, a non-empty answer gets a fresh
 * PendingRequestAdapter and an empty one gets the empty text. Both branches then set the badge
 * from pendingRequestList. A saved flag, "isPendingRequestUpdateNeed", is cleared after a
 * non-empty load, and if it is true when any activity result comes back, the list is fetched
 * again.
 */
package com.app.blessapp.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.app.blessapp.R
import com.app.blessapp.activity.BaseActivity
import com.app.blessapp.activity.ProfileMyActivityMyPost
import com.app.blessapp.adapter.PendingRequestAdapter
import com.app.blessapp.constant.ApiConstant
import com.app.blessapp.customview.CustomProgress
import com.app.blessapp.model.bean.ConnectionBean
import com.app.blessapp.model.response.PendingRequestResponse
import com.app.blessapp.utils.ErrorUtil
import com.app.blessapp.utils.NetworkUtils
import com.app.blessapp.utils.SharedPreferenceUtil
import com.app.blessapp.utils.loadImage
import com.app.blessapp.utils.setAsBackButton

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.fragment_pending_requests.*

import java.util.ArrayList

class PendingRequestFragment: BaseFragment() {
    private var pendingRequestFragmentDisposable: Disposable? = null
    private val progressDialog: CustomProgress by lazy { CustomProgress(context) }
    /**
     * Each success replaces this with the answer's own list object, and the badge reads its size.
     */
    private var pendingRequestList = ArrayList<ConnectionBean>()

    companion object {
        var TAG: String? = PendingRequestFragment::class.simpleName
    }

    override fun init() {
        // The stored image path is joined to the base image address. The placeholder shows while
        // loading and on failure.
        imgProfilePic.loadImage(
            ApiConstant.BASE_IMAGE_URL + SharedPreferenceUtil.getInstance(context).profile_image,
            placeholderResId = R.drawable.placeholder,
            errorResId = R.drawable.placeholder
        )
    }

    override fun initControl() {
        imgProfilePic.setOnClickListener {
            val intent = Intent(context, ProfileMyActivityMyPost::class.java)
            startActivity(intent)
        }
        imgSearch.setAsBackButton()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_pending_requests, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Both setup calls reach views from the inflated layout, so they run here, after
        // onCreateView.
        init()
        initControl()
        showPendingRequestApi()
    }

    fun showPendingRequestApi() {
        // When offline, no request is sent and the screen keeps what it last showed.
        if (NetworkUtils.isInternetAvailable(context)) {
            progressDialog.showProgress()
            // The host activity must be a BaseActivity, or this cast throws.
            pendingRequestFragmentDisposable = (activity as BaseActivity).apiInterface
                .pendingRequest(
                    SharedPreferenceUtil.getInstance(
                        context
                    ).access_token
                )
                .subscribeOn(
                    Schedulers.io()
                )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    onPendingRequestSuccess(it)
                }, {
                    onPendingRequestError(it)
                })
        }
    }


    private fun onPendingRequestError(throwable: Throwable) {
        progressDialog.hideProgress()
        ErrorUtil.handlerGeneralError(context, ll_parent, throwable)
        Log.e(TAG, "Error:" + throwable.message)
        throwable.printStackTrace()
    }

    private fun onPendingRequestSuccess(pendingRequestResponse: PendingRequestResponse) {
        progressDialog.hideProgress()
        Log.e(
            TAG,
            "response pending request= " + pendingRequestResponse.error + ": :, " + pendingRequestResponse.message
        )
        if (pendingRequestResponse.data.size > 0) {
            tv_empty_text.visibility = View.GONE
            rvPendingRequest.visibility = View.VISIBLE
            // The adapter and the badge then work from the same list object as the answer.
            pendingRequestList = pendingRequestResponse.data
            // A new adapter is built on every non-empty answer, and the fragment is passed as its
            // third argument.
            rvPendingRequest.adapter =
                PendingRequestAdapter(
                    context,
                    pendingRequestList,
                    this
                )
            updateRequestCount()
            // The flag is cleared only here, so an empty answer leaves it as it was. The force
            // unwrap throws if prefs is null.
            BaseActivity.prefs!!.putData("isPendingRequestUpdateNeed", false)
        } else {
            tv_empty_text.visibility = View.VISIBLE
            rvPendingRequest.visibility = View.GONE
            // none left: the badge follows
            pendingRequestList = pendingRequestResponse.data
            updateRequestCount()
        }
    }

    /**
     * The badge shows the count of pendingRequestList. For example, 3 sets the text to "3" and
     * shows it, while 0 sets "0" and hides it.
     */
    fun updateRequestCount() {
        val totalCount: Int = pendingRequestList.size
        if (totalCount > 0) {
            tvTotalRequest.text = "" + totalCount
            tvTotalRequest.visibility = View.VISIBLE
        } else {
            tvTotalRequest.text = "" + totalCount
            tvTotalRequest.visibility = View.GONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result, whatever its request or result code, leads to this check. A reload happens
        // only while the flag is true.
        if(BaseActivity.prefs!!.getData("isPendingRequestUpdateNeed", false)) {
            showPendingRequestApi()
        }
    }

    // An answer that comes after the view is gone has nowhere to show.
    override fun onDestroyView() {
        // Only the most recent request's subscription is held, so only that one is cancelled.
        pendingRequestFragmentDisposable?.dispose()
        progressDialog.hideProgress()
        super.onDestroyView()
    }
}
