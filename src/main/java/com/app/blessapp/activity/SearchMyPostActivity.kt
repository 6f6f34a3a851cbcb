/*
 * Searches the user's posts live as text is typed into the search box, and lists the results with
 * HomeAdapter. Each non-empty text change sends a request and stores that text in query.
 * onNeedUpdate and onRestart send query again. Emptying the box cancels the pending request and
 * clears the list. Back opens ProfileMyActivityMyPost as a new activity instead of returning to
 * the previous screen.
 */
package com.app.blessapp.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View

import com.app.blessapp.R
import com.app.blessapp.adapter.HomeAdapter
import com.app.blessapp.callback.NeedUpdateListener
import com.app.blessapp.model.bean.PostBean
import com.app.blessapp.model.response.MySearchPostResponse
import com.app.blessapp.utils.NetworkUtils
import com.app.blessapp.utils.SharedPreferenceUtil
import com.app.blessapp.utils.setAsBackButton
import com.app.blessapp.utils.showShortToast

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList

import kotlinx.android.synthetic.main.activity_search_my_post.*

class SearchMyPostActivity : BaseActivity(), NeedUpdateListener {
    // Holds the last non-empty search text and stays null until the first character is typed.
    var query: String? = null


    override fun onNeedUpdate() {
        // Sends the last searched text again so the list is refreshed.
        serachApi(query!!)
    }


    // The same list instance is handed to every HomeAdapter and is refilled in place, so
    // notifyDataSetChanged reflects the current contents.
    var postList: ArrayList<PostBean> = ArrayList()
    override fun init(savedInstanceState: Bundle?) {

    }

    override fun initControl() {
        imgBack.setAsBackButton()
    }

    private var searchApiDisposable: Disposable? = null

    companion object {
        var TAG: String? = SearchMyPostActivity::class.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_my_post)
        initControl()

        edt_search_text.addTextChangedListener(textWatcher)
    }

    private fun serachApi(message: String) {
        // When offline, nothing is sent and the current results stay on screen. A request for an
        // older text is dropped, so its answer cannot replace the newer one's.
        if (NetworkUtils.isInternetAvailable(this)) {
            searchApiDisposable?.dispose()
            searchApiDisposable = apiInterface.getPosts(SharedPreferenceUtil.getInstance(this).access_token, message)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ searchApiResposne: MySearchPostResponse? ->
                        onSerachSuccess(searchApiResposne!!)
                    }, { throwable: Throwable? ->
                        onSearchError(throwable!!)
                    })
        }
    }

    private fun onSearchError(throwable: Throwable) {
        Log.e("search api", "serach api error")

    }

    private fun onSerachSuccess(searchApiResposne: MySearchPostResponse) {
        Log.e("search api", "serach api success")

        postList.clear()
        // Replaces the old results entirely with this response's posts.
        postList.addAll(searchApiResposne.data.allData)
        // On an empty result, any existing adapter is told that its shared list is now empty, and
        // tvRequest is hidden.
        if (postList.size == 0) {

            tvRequest.visibility = View.GONE
            showShortToast(this, "No search result found")
            rvSearchPost.adapter?.notifyDataSetChanged()
        } else {
            tvRequest.visibility = View.VISIBLE
            // Each non-empty result builds a fresh adapter, with this activity passed as its
            // update listener.
            rvSearchPost.adapter = HomeAdapter(this, postList, this)
        }


    }

    var textWatcher: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            // Every keystroke triggers a request, and serachApi disposes the previous one first.
            if (s.length >= 1) {
                serachApi(s.toString())
                query = s.toString()
            } else if (s.length == 0){
                // Disposing here drops a reply that is still in flight, so a late answer cannot
                // refill the cleared list.
                searchApiDisposable?.dispose()
                postList.clear()
                rvSearchPost.adapter?.notifyDataSetChanged()
            }
        }
    }

    override fun onBackPressed() {
        // Starts a new instance of the profile screen instead of popping back to an earlier one.
        var mIntent: Intent = Intent(this, ProfileMyActivityMyPost::class.java)
        startActivity(mIntent)
        finish()
    }

    override fun onRestart() {
        super.onRestart()
        // nothing to refresh until a search has been made
        query?.let { serachApi(it) }
    }
}
