/*
 * A live keyword search screen. Each edit of edt_search_text passes through textWatcher to
 * serachApi, which cancels any pending request and calls getKeywords with the stored access token.
 * The call runs on the io scheduler, and its answer arrives on the main thread in onSerachSuccess,
 * which refills two lists the adapter shares and then notifies it. onCreate must set the layout
 * and run initControl before any typing, because the watcher relies on the adapter.
 */
package com.app.blessapp.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.LinearLayout

import com.app.blessapp.R
import com.app.blessapp.adapter.SearchRecentlyAdapter
import com.app.blessapp.model.bean.UserBean
import com.app.blessapp.model.response.GetKeywordResponse
import com.app.blessapp.utils.ErrorUtil
import com.app.blessapp.utils.KeyboardUtils
import com.app.blessapp.utils.NetworkUtils
import com.app.blessapp.utils.SharedPreferenceUtil
import com.app.blessapp.utils.showShortToast

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.fragment_search_recently.*

import java.util.ArrayList

class SearchRecentlyActivity : BaseActivity() {
    /**
     * Assigned in initControl before the watcher is registered, because the watcher's empty-text
     * branch calls notifyDataSetChanged on it.
     */
    lateinit var adapter: SearchRecentlyAdapter
    private var searchApiDisposable: Disposable? = null
    var searchQuery: String? = null
    /**
     * The adapter receives this instance and keywordsListPost, so both are cleared and refilled in
     * place; assigning new lists would leave the adapter showing the old ones.
     */
    var keywordsList = ArrayList<UserBean>()
    /**
     * Holds user full names first, then post texts: two users and three posts give five entries,
     * with the users at indices 0 and 1.
     */
    var keywordsListPost = ArrayList<String>()

    var textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {

        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Two or more characters start a request on every change. A single character leaves
            // the current results as they are. An empty field clears both lists.
            if (s.length > 1) {
                searchQuery = s.toString()
                serachApi(s.toString())
            } else {
                if (s.length == 0) {
                    searchApiDisposable?.dispose()
                    keywordsList.clear()
                    keywordsListPost.clear()
                    adapter.notifyDataSetChanged()
                }
            }
        }

    }

    /**
     * The adapter is built before the listener is added, so no text change can reach the
     * uninitialised lateinit field.
     */
    override fun initControl() {
        adapter = SearchRecentlyAdapter(this, keywordsList, keywordsListPost)
        rvRecentlySearch1.adapter = adapter
        edt_search_text.addTextChangedListener(textWatcher)
        imgBack.setOnClickListener {
            KeyboardUtils.hideKeyboard(this)
            onBackPressed()
        }
    }

    override fun init(savedInstanceState: Bundle?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {


        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_search_recently)
        // Called after setContentView, because initControl looks up views that exist only once the
        // layout is inflated.
        init(savedInstanceState)
        initControl()

    }

    private fun serachApi(query: String) {
        // Offline, no request is made and the list stays unchanged. A request for an older text
        // is dropped, so its answer cannot replace the newer one's.
        if (NetworkUtils.isInternetAvailable(this)) {

            searchApiDisposable?.dispose()
            searchApiDisposable = apiInterface.getKeywords(
                    SharedPreferenceUtil.getInstance(this).access_token, query)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ response ->

                        onSerachSuccess(response)
                    }, { error ->
                        onSearchError(error)
                    })
        }
    }

    private fun onSearchError(throwable: Throwable) {
        ErrorUtil.handlerGeneralError(this, findViewById<LinearLayout>(R.id.ll_parent), throwable)

    }

    private fun onSerachSuccess(keywordResponse: GetKeywordResponse) {

        // Clearing first means each response replaces the previous results instead of adding to
        // them.
        keywordsList.clear()
        keywordsListPost.clear()
        // With an empty result, 0.rangeTo(-1) is an empty range, so the loop body never runs.
        for (i in 0.rangeTo(keywordResponse.data.userResults.size - 1)) {
            keywordsListPost.add(keywordResponse.data.userResults[i].fullName)
        }

        for (i in 0.rangeTo(keywordResponse.data.postResult.size - 1)) {
            keywordsListPost.add(keywordResponse.data.postResult[i].post_text)
        }
        keywordsList.addAll(keywordResponse.data.userResults)

        rvRecentlySearch1.adapter!!.notifyDataSetChanged()

        // Only the user count decides this message, so a response with posts but no users still
        // shows it.
        if (keywordsList.size == 0) {
            showShortToast("No search result found")
        }
    }
}
