/*
 * Loads the posts returned by the `myComments` endpoint for the stored user into a RecyclerView
 * and shows `tvEmptyData` when there are none. `onCreateView` inflates the layout, and then
 * `onActivityCreated` attaches a `HomeAdapter` over `myCommentsList` before making the first
 * request. `onResume` and `onNeedUpdate` call `myCommentsApi` again. Each successful answer
 * refills that same list in place and notifies the adapter. The subscription kept in
 * `myCommentsFragmentDisposable` is disposed in `onDestroyView`.
 */
package com.app.blessapp.fragment

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.app.blessapp.R
import com.app.blessapp.activity.BaseActivity
import com.app.blessapp.adapter.HomeAdapter
import com.app.blessapp.callback.NeedUpdateListener
import com.app.blessapp.customview.CustomProgress
import com.app.blessapp.databinding.FragmentMyProfileViewPagerBinding
import com.app.blessapp.model.bean.PostBean
import com.app.blessapp.model.response.MyProfileMyCommentsResponse
import com.app.blessapp.utils.ErrorUtil
import com.app.blessapp.utils.KeyboardUtils
import com.app.blessapp.utils.NetworkUtils
import com.app.blessapp.utils.SharedPreferenceUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.fragment_my_profile_view_pager.*

class MyProfileMyCommentsFragment : BaseFragment(),
    NeedUpdateListener {
    // Left empty; setup happens in `initControl`, which `onActivityCreated` calls.
    override fun init() {
    }
    private lateinit var binding: FragmentMyProfileViewPagerBinding
    // Built lazily so the dialog is created on first use, after the fragment is attached;
    // `context` throws if it runs while detached.
    private val progressDialog: CustomProgress by lazy { CustomProgress(context) }
    // Owned by this fragment and handed by reference to `HomeAdapter`, so it is refilled in place
    // rather than replaced.
    private val myCommentsList = ArrayList<PostBean>()
    private var myPostsFragmentDisposable: Disposable? = null
    private var myCommentsFragmentDisposable: Disposable? = null
    // Set in `onViewCreated`, so `getUserVisibleHint` only touches `rvMyProfileView` once the view
    // exists.
    var isVisibleFragment = false

    // Reloads the whole list from the server rather than patching a single item.
    override fun onNeedUpdate() {
        myCommentsApi()
    }

    override fun initControl() {
        // Needs the view to exist, because `rvMyProfileView` is looked up in the fragment's view;
        // it runs before the first fetch so results have an adapter to update.
        rvMyProfileView.adapter = HomeAdapter(context, myCommentsList, this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // `attachToRoot` is false because the fragment manager adds the returned root to
        // `container` itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_my_profile_view_pager,
            container,
            false
        )
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initControl()
        myCommentsApi()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isVisibleFragment = true
    }

    // Without a connection it returns silently: no dialog, no request, and the list keeps what it
    // had. The host must be a `BaseActivity` or the cast throws. Token and id are read fresh on
    // each call.
    fun myCommentsApi() {
        KeyboardUtils.hideKeyboard(context)
        if (NetworkUtils.isInternetAvailable(context)) {
            progressDialog.showProgress()
            // The request runs on the io scheduler and callbacks arrive on the main thread, so
            // they may touch views.
            myCommentsFragmentDisposable = (activity as BaseActivity).apiInterface.myComments(
                SharedPreferenceUtil.getInstance(context).access_token,
                SharedPreferenceUtil.getInstance(context).id
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onMyCommentsSuccess, this::onMyCommentsError)

        }
    }

    private fun onMyCommentsError(throwable: Throwable) {
        // The dialog is hidden first so a failure never leaves the spinner showing.
        progressDialog.hideProgress()
        Log.e("my post api", "error api")
        ErrorUtil.handlerGeneralError(context, ll_parent, throwable)
        Log.e(TAG, "Error:" + throwable.message)
        throwable.printStackTrace()
    }

    private fun onMyCommentsSuccess(myProfileMyCommentsResponse: MyProfileMyCommentsResponse) {
        progressDialog.hideProgress()
        // An empty answer only swaps visibility; `myCommentsList` is left as it was.
        if (myProfileMyCommentsResponse.data.size == 0) {
            tvEmptyData.visibility = View.VISIBLE
            rvMyProfileView.visibility = View.GONE
        } else {
            tvEmptyData.visibility = View.GONE
            rvMyProfileView.visibility = View.VISIBLE
            // Clear then addAll replaces contents, e.g. 5 old items and 3 new leave exactly 3, in
            // the list the adapter already holds.
            myCommentsList.clear()
            myCommentsList.addAll(myProfileMyCommentsResponse.data)
            rvMyProfileView.adapter?.notifyDataSetChanged()
            Log.e(
                TAG,
                "myCommentsResponse= " + myProfileMyCommentsResponse.error + ": :, " + myProfileMyCommentsResponse.message
            )
        }
    }

    // Refreshes the list whenever the visibility hint is queried while the fragment is shown
    override fun getUserVisibleHint(): Boolean {
        // `isVisible` additionally requires the fragment to be added, not hidden and its view
        // shown.
        if (isVisibleFragment && isVisible) {
            rvMyProfileView.adapter?.notifyDataSetChanged()
        }
        return super.getUserVisibleHint()
    }
    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one just after `onActivityCreated` has
        // fetched.
        myCommentsApi()
    }

    companion object {
        /**
         * Nullable because `simpleName` can be null.
         */
        var TAG: String? = MyProfileMyCommentsFragment::class.simpleName
    }

    // An answer that comes after the view is gone has nowhere to show.
    override fun onDestroyView() {
        myCommentsFragmentDisposable?.dispose()
        // Hides a dialog still up from a request that was just disposed.
        progressDialog.hideProgress()
        super.onDestroyView()
    }
}
