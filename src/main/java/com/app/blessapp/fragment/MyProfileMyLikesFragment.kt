/*
 * Loads the posts returned by the `myLikes` endpoint for the stored user into a RecyclerView, with
 * `tvEmptyData` shown when there are none. The view is inflated in `onCreateView`, and then
 * `onActivityCreated` attaches a `HomeAdapter` over `myLikesList` and fetches. `onResume`,
 * `onNeedUpdate` and the pager's visibility hint each fetch again through `myLikesApi`. Each
 * answer first empties the shared list, then refills it if data came back. `onDestroyView`
 * disposes the pending subscription.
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
import com.app.blessapp.model.response.MyProfileMyLikesResponse
import com.app.blessapp.utils.ErrorUtil
import com.app.blessapp.utils.KeyboardUtils
import com.app.blessapp.utils.NetworkUtils
import com.app.blessapp.utils.SharedPreferenceUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.fragment_my_profile_view_pager.*

class MyProfileMyLikesFragment : BaseFragment(),
    NeedUpdateListener {
    override fun init() {
    }
    private lateinit var binding: FragmentMyProfileViewPagerBinding
    // Lazy creation defers the `context` lookup until the first fetch, when the fragment is
    // attached.
    private val progressDialog: CustomProgress by lazy { CustomProgress(context) }
    // Owned here and passed by reference to `HomeAdapter`, so updates mutate it in place.
    private val myLikesList = ArrayList<PostBean>()
    private var myLikesFragmentDisposable: Disposable? = null
    // Nullable, hence the `== true` check in `setUserVisibleHint`; null counts as not ready.
    var isVisibleFragment: Boolean? = false

    // Reloads the full list rather than updating one item.
    override fun onNeedUpdate() {
        myLikesApi()
    }

    override fun initControl() {
        // Requires the created view, since `rvMyProfileView` comes from it; it is set before the
        // first fetch.
        rvMyProfileView.adapter = HomeAdapter(context, myLikesList, this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Not attached to `container`; the fragment manager inserts the root itself.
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
        myLikesApi()
    }


    // With no connection nothing happens and the list stays unchanged. The host must be a
    // `BaseActivity`, or the cast throws.
    fun myLikesApi() {
        KeyboardUtils.hideKeyboard(context)
        if (NetworkUtils.isInternetAvailable(context)) {
            // Hidden again in both `onMyLikesSuccess` and `onMyLikesError`.
            progressDialog.showProgress()
            // Work runs on io, and results come back on the main thread where the callbacks update
            // views.
            myLikesFragmentDisposable = (activity as BaseActivity).apiInterface.myLikes(
                SharedPreferenceUtil.getInstance(context).access_token,
                SharedPreferenceUtil.getInstance(context).id
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onMyLikesSuccess, this::onMyLikesError)
        }
    }

    private fun onMyLikesError(throwable: Throwable) {
        // Spinner hidden before handling the error so it never stays up.
        progressDialog.hideProgress()
        ErrorUtil.handlerGeneralError(context, ll_parent, throwable)
        Log.e(MyProfileMyPostFragment.TAG, "Error:" + throwable.message)
        throwable.printStackTrace()
    }

    private fun onMyLikesSuccess(myLikesResponse: MyProfileMyLikesResponse) {
        progressDialog.hideProgress()
        // Emptied before the size check, so an empty answer drops the old items too; the adapter
        // is not notified then, but `rvMyProfileView` is hidden.
        myLikesList.clear()
        if (myLikesResponse.data.size == 0) {
            tvEmptyData.visibility = View.VISIBLE
            rvMyProfileView.visibility = View.GONE
        } else {
            tvEmptyData.visibility = View.GONE
            rvMyProfileView.visibility = View.VISIBLE
            myLikesList.clear()
            // Fills the same list the adapter holds, e.g. 4 items received leave exactly 4.
            myLikesList.addAll(myLikesResponse.data)
            rvMyProfileView.adapter?.notifyDataSetChanged()
            Log.e(
                MyProfileMyPostFragment.TAG,
                "myLikesResponse= " + myLikesResponse.error + ": :, " + myLikesResponse.message
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Fetches on every resume, including right after the first fetch in `onActivityCreated`.
        myLikesApi()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isVisibleFragment = true
    }

    // Reloads the likes when the page becomes visible in the pager
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The pager can send the hint before the view exists, so the flag ensures
        // `rvMyProfileView` is there when the result arrives.
        if (isVisibleFragment == true && isVisibleToUser == true) {
            myLikesApi()
        }
    }

    companion object {
        /**
         * Nullable because `simpleName` can be null.
         */
        var TAG: String? = MyProfileMyLikesFragment::class.simpleName
    }

    // An answer that comes after the view is gone has nowhere to show.
    override fun onDestroyView() {
        myLikesFragmentDisposable?.dispose()
        // Removes a dialog left showing by a request that was just disposed.
        progressDialog.hideProgress()
        super.onDestroyView()
    }
}
