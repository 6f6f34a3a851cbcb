/*
 * Shows a list of posts fetched with the `findPost` call, using the selection type held in
 * `LikeNotificationActivity.selectionType_post_id`. The list is reloaded when the activity is
 * created, on every resume, on swipe-to-refresh, when the adapter calls `onNeedUpdate`, and on an
 * activity result while the "isHomeUpdateNeed" preference is true. Every load shows
 * `progressDialog` and hides it in both the success and error handlers. The results go into
 * `postList`, which the adapter was built on, and the subscriptions are disposed in
 * `onDestroyView` so late answers do not touch views that no longer exist.
 */
package com.app.blessapp.fragment

import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.app.blessapp.R
import com.app.blessapp.activity.BaseActivity
import com.app.blessapp.activity.LikeNotificationActivity
import com.app.blessapp.adapter.NotificationLikeAdapter
import com.app.blessapp.callback.NeedUpdateListener
import com.app.blessapp.customview.CustomProgress
import com.app.blessapp.customview.NestedRecyclerView
import com.app.blessapp.databinding.FragmentLikeNotificationBinding
import com.app.blessapp.model.bean.PostBean
import com.app.blessapp.model.response.HomeResponse
import com.app.blessapp.model.response.NotificationResponse
import com.app.blessapp.utils.ErrorUtil
import com.app.blessapp.utils.KeyboardUtils
import com.app.blessapp.utils.NetworkUtils
import com.app.blessapp.utils.SharedPreferenceUtil
import com.app.blessapp.utils.setAsBackButton
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class LikeNotificationFragment : BaseFragment(), View.OnClickListener, NeedUpdateListener, SwipeRefreshLayout.OnRefreshListener {

    companion object {
        var TAG: String? = LikeNotificationFragment::class.simpleName
    }


    /**
     * Reloads the posts, then turns the swipe spinner off at once, so only `progressDialog` marks
     * the load in progress.
     */
    override fun onRefresh() {
        // The `!!` throws if the activity has not set `selectionType_post_id`; every load in this
        // class has the same precondition.
        homeApi(LikeNotificationActivity.selectionType_post_id!!);
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
    }

    /**
     * Called back by `NotificationLikeAdapter`, which receives this fragment as its listener in
     * `init`.
     */
    override fun onNeedUpdate() {
        homeApi(LikeNotificationActivity.selectionType_post_id!!)
    }

    /**
     * Set in `onCreateView`; its root is the view that all the `view!!` lookups search.
     */
    private lateinit var binding: FragmentLikeNotificationBinding
    private lateinit var notificationAdapter: NotificationLikeAdapter
    private lateinit var post: Disposable
    /**
     * Created on first use, so the fragment must be attached by the first show or hide call.
     */
    private val progressDialog: CustomProgress by lazy { CustomProgress(context) }
    /**
     * The one list object that this fragment fills and gives to the adapter; it is refilled in
     * place and never reassigned.
     */
    private val postList: ArrayList<PostBean> = arrayListOf()
    private lateinit var homeFragmentDisposable: Disposable
    private lateinit var likeApiDisposable: Disposable


    override fun onClick(v: View) {
        when (v.id) {

        }
    }

    /**
     * Same offline rule and error path as `homeApi`, but the answer only sets the count of
     * notifications as the text of `imgNotification`, for example "4" for four items.
     */
    fun showNotificationApi() {
        KeyboardUtils.hideKeyboard(context)
        if (NetworkUtils
                        .isInternetAvailable(context)
        ) {
            progressDialog.showProgress()
            post = (activity as BaseActivity).apiInterface
                    .showNotification(SharedPreferenceUtil.getInstance(context).access_token!!)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response ->
                        onNotificationSuccess(response)
                    }, { throwable ->
                        onNotificationError(throwable)
                    })
        }
    }

    private fun onNotificationError(throwable: Throwable) {
        progressDialog.hideProgress()
        ErrorUtil.handlerGeneralError(
                context,
                view!!.findViewById<LinearLayout>(R.id.ll_parent),
                throwable
        )
        throwable.printStackTrace()
    }

    private fun onNotificationSuccess(notificationResponse: NotificationResponse) {
        progressDialog.hideProgress()
        // Concatenating with an empty string turns the `Int` size into text, so `setText` is not
        // given a resource id.
        view!!.findViewById<TextView>(R.id.imgNotification).setText("" + notificationResponse.data.size)
    }

    /**
     * Builds a new adapter on the same `postList`, so rows already loaded stay visible without
     * another request.
     */
    override fun init() {
        notificationAdapter = NotificationLikeAdapter(context, postList, this)
        view!!.findViewById<NestedRecyclerView>(R.id.rvNotificationLike).setAdapter(notificationAdapter)
    }

    override fun initControl() {
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnClickListener(this)
        view!!.findViewById<ImageView>(R.id.imgBack).setAsBackButton()
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setRefreshing(false)
        // This lambda becomes the refresh listener, so a swipe calls `homeApi` directly and not
        // the `onRefresh` override.
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener { homeApi(LikeNotificationActivity.selectionType_post_id!!) }
    }

    override
    fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Data binding inflates the layout here; the view is only looked up after
        // `onActivityCreated`, once it is attached.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_like_notification, container, false);
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        init()
        initControl();
        homeApi(LikeNotificationActivity.selectionType_post_id!!)
    }

    override fun onResume() {
        super.onResume()
        // A preference shared through `BaseActivity.prefs` decides whether the adapter is rebuilt
        // before the usual reload.
        val isHomeProfileImageUpdate = BaseActivity.prefs!!.getData("isHomeProfileImageUpdate", false)
        if (isHomeProfileImageUpdate) {
            // rebuild the adapter when the profile image was updated
            init()
            BaseActivity.prefs!!.putData("isHomeProfileImageUpdate", true)
        }
        homeApi(LikeNotificationActivity.selectionType_post_id!!)

    }

    /**
     * If the device is offline, nothing is requested and no dialog is shown, so the list keeps its
     * current rows. Otherwise the request runs on the IO scheduler and its result returns on the
     * main thread, where the handlers may touch views. The `!!` on the access token throws if no
     * token is stored.
     */
    private fun homeApi(selection_type: String) {
        KeyboardUtils.hideKeyboard(context)
        if (NetworkUtils
                        .isInternetAvailable(context)
        ) {
            progressDialog.showProgress()
            homeFragmentDisposable = (activity as BaseActivity).apiInterface
                    .findPost(SharedPreferenceUtil.getInstance(context).access_token!!, selection_type)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response ->
                        onHomeSuccess(response)
                    }, { throwable ->
                        onHomeError(throwable)
                    })
        }
    }

    /**
     * The post list is left as it was, so a failed reload still shows the last rows that loaded.
     */
    private fun onHomeError(throwable: Throwable) {
        progressDialog.hideProgress()
        ErrorUtil.handlerGeneralError(
                context,
                view!!.findViewById<LinearLayout>(R.id.ll_parent),
                throwable
        )
    }

    private fun onHomeSuccess(homeResponse: HomeResponse) {
        // Stops the swipe spinner in case the load began with a swipe.
        view!!.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
        progressDialog.hideProgress()
        // Replaces the list, not merges it: with 3 old posts and 5 in the response, the list holds
        // exactly those 5. Empty `data` leaves an empty list.
        postList.clear()
        postList.addAll(homeResponse.data)
        notificationAdapter.notifyDataSetChanged()
        // Clearing the flag means later activity results do not reload again until other code sets
        // it back to true.
        BaseActivity.prefs!!.putData("isHomeUpdateNeed", false)

    }

    override

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads only when another screen has set "isHomeUpdateNeed"; otherwise returning here
        // keeps the current list.
        val isHomeUpdateNeed = BaseActivity.prefs!!.getData("isHomeUpdateNeed", false)
        if (isHomeUpdateNeed) {
            homeApi(LikeNotificationActivity.selectionType_post_id!!)
        }
    }

    // An answer that comes after the view is gone has nowhere to show.
    override fun onDestroyView() {
        if (::homeFragmentDisposable.isInitialized) homeFragmentDisposable.dispose()
        if (::post.isInitialized) post.dispose()
        // If no load ever showed the dialog, this line is where the lazy `progressDialog` gets
        // created.
        progressDialog.hideProgress()
        super.onDestroyView()
    }
}
