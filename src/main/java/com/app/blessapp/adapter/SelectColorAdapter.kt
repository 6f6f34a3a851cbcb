/*
 * Shows a list of color images, one per resource id in colorList, and reports a tap on any image
 * to an optional ColorSelectedListener. onCreateViewHolder inflates list_item_color, and
 * onBindViewHolder sets the image for that position and attaches the click handler.
 */
package com.app.blessapp.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.app.blessapp.R
import kotlinx.android.synthetic.main.list_item_color.view.*

class SelectColorAdapter(private val context: Context, private val colorList: ArrayList<Int>, val listener: ColorSelectedListener? = null) :
    RecyclerView.Adapter<SelectColorAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.list_item_color, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return colorList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(position)
        holder.itemView.imgColor.setImageResource(colorList[position])
        // The click lambda captures the position it was bound with; when listener is null, a tap
        // does nothing.
        holder.itemView.imgColor.setOnClickListener {
            // The same resource id is resolved as a string for the selected color
            listener?.onColorSelected(context.resources.getString(colorList[position]))

        }
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindView(position: Int) {
        }
    }


    // Implementers receive the string resolved from the tapped item's resource id.
    interface ColorSelectedListener {
        fun onColorSelected(color: String)
    }

}
