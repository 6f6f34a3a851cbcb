/*
 * Shows one list of users and filters it by name as the user types.
 * ProfileMyActivityMyPost.moveFragStatus picks the request: 1 loads followers, 2 loads following
 * and 3 loads connects. All three requests go to the same success and error handlers. The success
 * handler fills backUpListForSearch with the full result and copies it into followerList, and the
 * search watcher later rebuilds followerList from that backup. The adapter is built once with
 * followerList, so every update clears and refills that same instance and then notifies the
 * adapter.
 */
package com.app.blessapp.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.app.blessapp.R
import com.app.blessapp.activity.BaseActivity
import com.app.blessapp.activity.ProfileMyActivityMyPost
import com.app.blessapp.adapter.FollowersAdapter
import com.app.blessapp.customview.CustomProgress
import com.app.blessapp.model.bean.UserBean
import com.app.blessapp.model.response.FollowersResponse
import com.app.blessapp.utils.ErrorUtil
import com.app.blessapp.utils.KeyboardUtils
import com.app.blessapp.utils.NetworkUtils
import com.app.blessapp.utils.SharedPreferenceUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_followers.*

/**
 * A simple [Fragment] subclass.
 */
class FollowersFragment : BaseFragment() {
    override fun init() {
    }

    override fun initControl() {
        // followerList is only cleared and refilled, never reassigned, so this instance stays the
        // one passed to the adapter.
        rvFollowers.adapter= FollowersAdapter(context,followerList)
    }

    // The connects request keeps its own handle; the followers and following requests share the
    // next one.
    private  var connectsFragmentDisposable: Disposable? = null
    private var followerFragmentDisposable: Disposable? = null
    // Lazy, so the dialog is built on first use, once the hosting activity is attached.
    private val progressDialog: CustomProgress by lazy { CustomProgress(context) }
    private var followerList =  ArrayList<UserBean>()
    // Holds the full result of the last successful request; search filters are always taken from
    // this copy.
    private var backUpListForSearch = ArrayList<UserBean>()
    companion object{
        var TAG=FollowersFragment::class.simpleName
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_followers, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
         initControl()
        // Any value other than 1, 2 or 3 starts no request, which leaves both lists empty.
        when (ProfileMyActivityMyPost.moveFragStatus){
            1->{
                showFollowerApi()
            }
            2->{
                showFollowingApi()
            }
            3->{
                showConnectsApi()
            }
        }

        setFilter()
    }
    private fun setFilter() {
        val textWatcher: TextWatcher = object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                // Filtering starts at two characters. Typing "a" leaves the list unchanged, while
                // "an" keeps names such as "Anna" and "Dan" in any case. Users with a null
                // fullName are dropped, because only a literal true passes the filter.
                if (s.length > 1) {
                    followerList.clear()
                    followerList.addAll(
                        backUpListForSearch.filter {
                             it.fullName?.contains(s, ignoreCase = true) == true
                        })
                    rvFollowers.adapter?.notifyDataSetChanged()
                } else if (s.isEmpty()) {
                    followerList.clear()
                    followerList.addAll(backUpListForSearch)
                    rvFollowers.adapter?.notifyDataSetChanged()
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {}
        }
        edt_search_text!!.addTextChangedListener(textWatcher)
    }


    private fun showConnectsApi() {

        KeyboardUtils.hideKeyboard(context)
        // Without a connection nothing happens: no progress dialog, no error and no change to the
        // lists.
        if (NetworkUtils.isInternetAvailable(context)) {


            progressDialog.showProgress()

            // The request runs on the IO scheduler, and its result is delivered on the main thread
            // so the handlers can touch views.
            connectsFragmentDisposable = (activity as BaseActivity).apiInterface.showConnects(
                SharedPreferenceUtil.getInstance(context).access_token
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        onFollowerSuccess(response)
                    },
                    { throwable ->
                        onFollowerError(throwable)
                    }
                )
        }
    }
    private fun showFollowerApi(){
        KeyboardUtils.hideKeyboard(context)
        if (NetworkUtils.isInternetAvailable(context)) {

            progressDialog.showProgress()

            followerFragmentDisposable = (activity as BaseActivity).apiInterface.getFollower(
                SharedPreferenceUtil.getInstance(context).access_token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        onFollowerSuccess(response)
                    },
                    { throwable ->
                        onFollowerError(throwable)
                    }

                )
        }
    }

    private fun showFollowingApi(){
        KeyboardUtils.hideKeyboard(context)
        when(ProfileMyActivityMyPost.moveFragStatus){
            2->{

            }

        }
        if (NetworkUtils.isInternetAvailable(context)) {
            progressDialog.showProgress()
            // This reuses followerFragmentDisposable, the same field as the followers request;
            // only one of the two is started per onActivityCreated.
            followerFragmentDisposable = (activity as BaseActivity).apiInterface.getFollowing(

                SharedPreferenceUtil.getInstance(context).access_token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        onFollowerSuccess(response)
                    },
                    { throwable ->
                        onFollowerError(throwable)
                    }

                )
        }


    }
    private fun onFollowerError(throwable: Throwable) {
        progressDialog.hideProgress()
        // The lists keep their earlier contents on error.
        ErrorUtil.handlerGeneralError(context, ll_parent, throwable)
        Log.e(TAG, "Error:" + throwable.message)
        throwable.printStackTrace()
    }
    private fun onFollowerSuccess(followersResponse: FollowersResponse) {
        progressDialog.hideProgress()
        // Replacing the backup and then the visible list drops any filter applied before the
        // reply, even if text remains in the search field.
        backUpListForSearch.clear()
        backUpListForSearch.addAll(followersResponse.data)
        followerList.clear()
        followerList.addAll(backUpListForSearch)

        // An empty result hides both the search bar and the list, so no adapter notify is needed
        // in that branch.
        if (followerList.size >= 1) {
            rlSearch.visibility=View.VISIBLE
            rvFollowers.visibility=View.VISIBLE
            rvFollowers.adapter?.notifyDataSetChanged()
        } else {
            rlSearch.visibility=View.GONE
            rvFollowers.visibility=View.GONE
        }
        Log.e(
            TAG,
            "followersResponse= " + followersResponse.error.toString() + ": :, " + followersResponse.data
        )
       (activity as ProfileMyActivityMyPost).upadteTotalCountAllfriendCircle()
    }

    // An answer that comes after the view is gone has nowhere to show.
    override fun onDestroyView() {
        // After disposal, neither handler runs, so neither touches views that no longer exist.
        connectsFragmentDisposable?.dispose()
        followerFragmentDisposable?.dispose()
        // A disposed request never reaches the handler that would hide the dialog, so it is hidden
        // here.
        progressDialog.hideProgress()
        super.onDestroyView()
    }
}
