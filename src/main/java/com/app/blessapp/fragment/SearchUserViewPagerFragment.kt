/*
 * Shows the users found by a search, reading the list from the host SearchResultActivity instead
 * of fetching it. init must run before initControl, because initControl reads searchList, which
 * init assigns; onActivityCreated keeps that order.
 */
package com.app.blessapp.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.app.blessapp.R
import com.app.blessapp.activity.SearchResultActivity
import com.app.blessapp.adapter.SearchFragmentAdapter
import com.app.blessapp.model.bean.SearchUserBean
import kotlinx.android.synthetic.main.fragment_search_view_pager.*

class SearchUserViewPagerFragment : BaseFragment() {
    override fun initControl() {
        // An empty list shows the not-found text and hides the list; any other size does the
        // reverse.
        if (searchList.size == 0) {
            tvUserNotfound.visibility = View.VISIBLE
            rvSearch.visibility = View.GONE
        } else {
            tvUserNotfound.visibility = View.GONE
            rvSearch.visibility = View.VISIBLE

        }
    }

    override fun init() {
        searchList = (context as SearchResultActivity).searchList

        adapter = SearchFragmentAdapter(context, searchList)
        rvSearch.adapter = adapter
    }

    // Holds the activity's own list instance; reading it before init assigns it throws.
    private lateinit var searchList: ArrayList<SearchUserBean>

    lateinit var adapter: SearchFragmentAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_search_view_pager, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        init()
        initControl()
    }


}
