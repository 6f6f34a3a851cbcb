/*
 * Runs a keyword search for posts and shows the results in a list, or a not-found text when
 * nothing comes back. A search starts after the host activity is created, on every resume, and
 * whenever the adapter calls onNeedUpdate, and each new search disposes the subscription of the
 * one before. postList is the same list object handed to the HomeAdapter, so results are written
 * into it in place and the adapter is then notified. The host must be a SearchResultActivity,
 * which supplies the API and the query text.
 */
package com.app.blessapp.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.app.blessapp.R
import com.app.blessapp.activity.SearchResultActivity
import com.app.blessapp.adapter.HomeAdapter
import com.app.blessapp.callback.NeedUpdateListener
import com.app.blessapp.customview.CustomProgress
import com.app.blessapp.model.bean.PostBean
import com.app.blessapp.model.response.SearchByKeywordResponse
import com.app.blessapp.utils.ErrorUtil
import com.app.blessapp.utils.NetworkUtils
import com.app.blessapp.utils.SharedPreferenceUtil
import com.app.blessapp.utils.showShortToast

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.fragment_search_post_view_pager.*

class SearchPostViewPagerFragment : BaseFragment(), NeedUpdateListener {
    var searchApiDisposable: Disposable? = null
    var postList = ArrayList<PostBean>()
    // Built lazily on first use, so the fragment's context is attached by the time the dialog is
    // created.
    private val progressDialog: CustomProgress by lazy {
        CustomProgress(context)
    }

    override fun onNeedUpdate() {
        serachApi()
    }

    override fun initControl() {
        val adapter = HomeAdapter(context, postList, this)
        rvSearchPostHome.adapter = adapter
    }

    override fun init() {

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_search_post_view_pager, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initControl()
        // onResume follows right after this, so on first display the request started here is
        // disposed and replaced by the one from onResume.
        serachApi()
    }

    override fun onResume() {
        super.onResume()
        serachApi()
    }


    // Without a connection nothing happens: no spinner, no message, and the current list and
    // visibility stay as they are.
    fun serachApi() {
        if (NetworkUtils.isInternetAvailable(context)) {
            progressDialog.showProgress()
            // Callbacks are moved to the main thread because both handlers touch views. The host
            // must be a SearchResultActivity, which supplies the API interface and the query.
            // a search still running is dropped for the new one
            searchApiDisposable?.dispose()
            searchApiDisposable = (context as SearchResultActivity).apiInterface.searchByKeyword(
                SharedPreferenceUtil.getInstance(
                    context
                ).access_token, (context as SearchResultActivity).searchQuery
            )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    ::onSerachSuccess, ::onSearchError
                )

        }

    }


    private fun onSearchError(it: Throwable) {
        progressDialog.hideProgress()
        ErrorUtil.handlerGeneralError(context, ll_parent, it)


    }

    private fun onSerachSuccess(keywordResponse: SearchByKeywordResponse) {
        progressDialog.hideProgress()
        // The server's message is toasted on every success, whether or not any posts were found.
        showShortToast(context as SearchResultActivity, keywordResponse.message)

        // The list is refilled in place rather than replaced, because the adapter keeps a
        // reference to this exact instance.
        postList.clear()
        postList.addAll(keywordResponse.data.allData)
        if (postList.size >= 1) {
            rvSearchPostHome.visibility = View.VISIBLE
            tvDataFound.visibility = View.GONE
            rvSearchPostHome.adapter?.notifyDataSetChanged()
        } else {
            rvSearchPostHome.visibility = View.GONE
            tvDataFound.visibility = View.VISIBLE
        }

    }

    // An answer that comes after the view is gone has nowhere to show.
    override fun onDestroyView() {
        searchApiDisposable?.dispose()
        progressDialog.hideProgress()
        super.onDestroyView()
    }
}
