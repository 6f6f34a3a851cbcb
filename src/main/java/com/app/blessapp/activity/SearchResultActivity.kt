/*
 * A screen that runs one keyword search for the query passed in the "searchQuery" intent extra and
 * shows the outcome in two tabs. onCreate inflates the layout, init stores the context and the
 * static layoutParent, and initControl wires the back button and starts the request. A success
 * hides the progress dialog, shows the server message, refills searchList with the user results
 * and only then builds the People and Posts pager.
 */
package com.app.blessapp.activity

import android.content.Context
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.app.blessapp.R
import com.app.blessapp.customview.CustomProgress
import com.app.blessapp.fragment.SearchPostViewPagerFragment
import com.app.blessapp.fragment.SearchUserViewPagerFragment
import com.app.blessapp.model.bean.SearchUserBean
import com.app.blessapp.model.response.SearchByKeywordResponse
import com.app.blessapp.utils.ErrorUtil
import com.app.blessapp.utils.NetworkUtils
import com.app.blessapp.utils.SharedPreferenceUtil
import com.app.blessapp.utils.setAsBackButton
import com.app.blessapp.utils.showShortToast

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_search_result.*

import java.util.ArrayList

class SearchResultActivity : BaseActivity() {

    /**
     * Set in init, and serachApi reads it, so init must run before initControl.
     */
    lateinit var context: Context
    var adapter: ViewPagerAdapter? = null
    private var searchApiDisposable: Disposable? = null
    /**
     * Created on first use; the same dialog is shown before the request and hidden in both
     * callbacks.
     */
    private val progressDialog: CustomProgress by lazy {
        CustomProgress(this)
    }

    companion object {
        /**
         * Lives in the companion, so a single value is shared by every instance and is overwritten
         * each time init runs.
         */
        var layoutParent: LinearLayout? = null
    }

    var searchList = ArrayList<SearchUserBean>()

    override fun initControl() {
        val imgBack = findViewById<ImageView>(R.id.imgBack)
        imgBack.setAsBackButton()
        serachApi()
    }

    override fun init(savedInstanceState: Bundle?) {
        context = this@SearchResultActivity
        layoutParent = findViewById<View>(R.id.ll_parent) as LinearLayout

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_result)
        init(savedInstanceState)
        initControl()
    }

    /**
     * Reads the intent on every access and is null when the extra is absent.
     */
    val searchQuery
        get() = intent.getStringExtra("searchQuery")


    /**
     * Each call creates a new adapter with new fragment instances, and the tabs take their titles
     * from getPageTitle.
     */
    private fun setupViewPager(viewPager: ViewPager) {
        adapter = ViewPagerAdapter(supportFragmentManager)
        adapter?.addFragment(SearchUserViewPagerFragment(), "People")
        adapter?.addFragment(SearchPostViewPagerFragment(), "Posts")
        viewPager.adapter = adapter
        tablayout.setupWithViewPager(viewpager)
    }

    /**
     * Fragments and titles are kept in two parallel lists, and addFragment appends to both, so
     * index 0 is "People" and index 1 is "Posts".
     */
    class ViewPagerAdapter(manager: FragmentManager) : FragmentPagerAdapter(manager) {
        private val mFragmentList = java.util.ArrayList<Fragment>()
        private val mFragmentTitleList = java.util.ArrayList<String>()

        override fun getItem(position: Int): Fragment {
            return mFragmentList[position]
        }

        override fun getCount(): Int {
            return mFragmentList.size
        }

        fun addFragment(fragment: Fragment, title: String) {
            mFragmentList.add(fragment)
            mFragmentTitleList.add(title)
        }

        override fun getPageTitle(position: Int): CharSequence? {
            return mFragmentTitleList[position]
        }
    }

    fun serachApi() {
        // When offline, no progress is shown and no request is made, so the pager is never set up.
        if (NetworkUtils.isInternetAvailable(context)) {
            progressDialog.showProgress()
            searchApiDisposable = apiInterface.searchByKeyword(
                    SharedPreferenceUtil.getInstance(context).access_token, searchQuery)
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
        // The dialog is hidden on the error path too, so a failed request does not leave it on
        // screen.
        progressDialog.hideProgress()
        ErrorUtil.handlerGeneralError(this, ll_parent, throwable)

    }

    private fun onSerachSuccess(keywordResponse: SearchByKeywordResponse) {
        progressDialog.hideProgress()
        showShortToast(keywordResponse.message)
        searchList.clear()
        // Only userResults are copied into searchList, after it is cleared.
        searchList.addAll(keywordResponse.data.userResults)


        // The tabs appear only after a successful response.
        setupViewPager(viewpager)
    }

}
