/*
 * Loads the signed-in user's own posts from the API and shows them in a list, or an empty-state
 * text when none come back. The adapter is built once over myPostList, and each successful answer
 * refills that same list in place and tells the adapter to redraw. A request goes out when the
 * activity is created, on every resume, on a visible-hint change while isVisibleFragment is set,
 * and whenever onNeedUpdate is called. Each request overwrites myPostsFragmentDisposable, so only
 * the latest one can be cancelled when the view goes.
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
import com.app.blessapp.model.response.MyPostsResponse
import com.app.blessapp.utils.ErrorUtil
import com.app.blessapp.utils.KeyboardUtils
import com.app.blessapp.utils.NetworkUtils
import com.app.blessapp.utils.SharedPreferenceUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.fragment_my_profile_view_pager.*

import java.util.ArrayList

class MyProfileMyPostFragment : BaseFragment(), NeedUpdateListener {
    /**
     * This gates the reload in setUserVisibleHint, and nothing in this class sets it.
     */
    var isVisibleFragment : Boolean = false
    private lateinit var binding: FragmentMyProfileViewPagerBinding
    private var myPostsFragmentDisposable: Disposable? = null
    /**
     * The dialog is created lazily on the first request, using the context the fragment has at
     * that moment.
     */
    private val progressDialog: CustomProgress by lazy { CustomProgress(context) }
    /**
     * The adapter holds this exact list, so it is filled in place and never reassigned.
     */
    private val myPostList = ArrayList<PostBean>()


    override fun onNeedUpdate() {
        myPostApi()
    }

    companion object {
        var TAG: String? = MyProfileMyPostFragment::class.simpleName
    }

    override fun init() {

    }

    override fun initControl() {
        // The fragment is passed to the adapter as its third argument, alongside the list it will
        // render.
        val adapter = HomeAdapter(context, myPostList, this)
        rvMyProfileView.adapter = adapter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater,
            R.layout.fragment_my_profile_view_pager, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        KeyboardUtils.hideKeyboard(context)
        // The adapter must exist before the first answer arrives, or the redraw call on success
        // finds no adapter.
        initControl()
        myPostApi()
    }

    fun myPostApi() {
        KeyboardUtils.hideKeyboard(context)
        // When offline, nothing happens: no spinner, no message, and the list keeps whatever it
        // last held.
        if (NetworkUtils.isInternetAvailable(context)) {
            progressDialog.showProgress()
            // The host activity must be a BaseActivity, or this cast throws.
            myPostsFragmentDisposable = (activity as BaseActivity).apiInterface
                .myPosts(
                    SharedPreferenceUtil.getInstance(context).access_token,
                    SharedPreferenceUtil.getInstance(context).id
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    onMyPostSuccess(it)
                }, {
                    onMyPostError(it)
                })
        }
    }

    private fun onMyPostError(throwable: Throwable) {
        progressDialog.hideProgress()
        Log.e("my post api","error api")
        ErrorUtil.handlerGeneralError(context, ll_parent, throwable)
        Log.e(TAG, "Error:" + throwable.message)
        throwable.printStackTrace()
    }

    private fun onMyPostSuccess(myPostsResponse: MyPostsResponse) {
        progressDialog.hideProgress()
        Log.e("my post api","success api")
        Log.e(TAG, "myPostsResponse= " + myPostsResponse.error + ": :, " + myPostsResponse.data)
        // An empty answer only swaps visibility. For example, 3 earlier posts and then 0 hides the
        // list, but it still holds those 3.
        if(myPostsResponse.data.size==0){
            tvEmptyData.visibility= View.VISIBLE
            rvMyProfileView.visibility=View.GONE
        }else{
            tvEmptyData.visibility= View.GONE
            rvMyProfileView.visibility=View.VISIBLE
            // Clear and addAll keep the adapter's reference valid, where a new list would leave it
            // drawing the old one.
            myPostList.clear()
            myPostList.addAll(myPostsResponse.data)
            rvMyProfileView.adapter?.notifyDataSetChanged()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if(isVisibleFragment){

        }
    }
    override fun onResume() {
        super.onResume()
        myPostApi()
    }
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleFragment && isVisibleToUser){
            myPostApi()
        }
    }

    // An answer that comes after the view is gone has nowhere to show.
    override fun onDestroyView() {
        myPostsFragmentDisposable?.dispose()
        progressDialog.hideProgress()
        super.onDestroyView()
    }
}
