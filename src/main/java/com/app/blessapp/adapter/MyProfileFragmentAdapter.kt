/*
 * Supplies a RecyclerView with a fixed number of rows, each inflated from the home item layout.
 */
package com.app.blessapp.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.app.blessapp.R

class MyProfileFragmentAdapter(private val context: Context) :
    RecyclerView.Adapter<MyProfileFragmentAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // supplies layout params.
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_home_all, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(position)
    }

    override fun getItemCount(): Int {
        // The count is fixed at three, so three rows are created whatever the context holds.
        return 3
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindView(position: Int) {

        }
    }

    companion object {
        val TAG = MyProfileFragmentAdapter::class.simpleName
    }
}
