/*
 * Shows recent search keywords as a list, one per row. Tapping a row hides the keyboard and starts
 * SearchResultActivity with that keyword as "searchQuery".
 */
package com.app.blessapp.adapter

import android.content.Context
import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.app.blessapp.R
import com.app.blessapp.activity.SearchResultActivity
import com.app.blessapp.model.bean.UserBean
import com.app.blessapp.utils.KeyboardUtils

import kotlinx.android.synthetic.main.list_item_search_recently.view.*

class SearchRecentlyAdapter(context: Context, keywordList: ArrayList<UserBean>, keywordsListPost: ArrayList<String>) : RecyclerView.Adapter<SearchRecentlyAdapter.ViewHolder>() {
    private var context: Context = context
    private var keywordList: ArrayList<UserBean> = keywordList
    private val keywordsListPost: ArrayList<String> = keywordsListPost

    companion object {
        val TAG = SearchRecentlyAdapter::class.simpleName
    }

    //////////////////////////////////////////////////////////////////
//////////////////////// RecyclerView methods ///////////////////////////

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_search_recently, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(position)
    }

    // The row count comes only from keywordsListPost, so rows and click targets are both indexed
    // into that string list.
    override fun getItemCount(): Int = keywordsListPost.size

    //////////////////////////////////////////////////////////////////
//////////////////////// ViewHolder ///////////////////////////

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindView(position: Int) {
            itemView.tvName.text = keywordsListPost[position]

            // The listener captures position when the row is bound, so the keyword sent is the one
            // at that index when the tap happens.
            itemView.setOnClickListener {
                // The keyboard is dismissed before the new screen starts, so it does not stay open
                // over the results.
                KeyboardUtils.hideKeyboard(context)
                val intent = Intent(context, SearchResultActivity::class.java)
                intent.putExtra("searchQuery", keywordsListPost[position])
                context.startActivity(intent)
            }
        }

    }
}
