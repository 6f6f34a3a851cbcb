/*
 * Shows InterestBean meanings as toggleable chips whose look follows each bean's isSelected flag.
 * A tap flips that flag in the caller's list and redraws the list, so the caller reads the chosen
 * interests straight from the beans it passed in.
 */
package com.app.blessapp.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.app.blessapp.R
import com.app.blessapp.model.InterestBean
import kotlinx.android.synthetic.main.list_item_interest.view.*

class SelectInterestAdapter(private val context: Context, private var dataList: ArrayList<InterestBean>) :
    RecyclerView.Adapter<SelectInterestAdapter.ViewHolder>() {
    companion object {
        val TAG = SelectInterestAdapter::class.simpleName
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.list_item_interest, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindView(position)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindView(position: Int) {
            itemView.tvInterest.text = dataList[position].meaning
            // Both branches set the background and the text color, because recycled views keep
            // whatever styling their previous row left behind. A selected chip gets the
            // round_corner_selected background with white text, and an unselected one gets
            // round_corner with sky-blue text.
            if (dataList[position].isSelected) {
                itemView.tvInterest.background = context.resources.getDrawable(R.drawable.round_corner_selected)
                itemView.tvInterest.setTextColor(context.resources.getColor(R.color.white))
            } else {
                itemView.tvInterest.background = context.resources.getDrawable(R.drawable.round_corner)
                itemView.tvInterest.setTextColor(context.resources.getColor(R.color.colorSkyBlue))

            }

            itemView.rlParent.setOnClickListener {
                // The flag lives in the shared bean, so the change survives recycling.
                // notifyDataSetChanged then rebinds every row, not just this one.
                dataList[position].isSelected = !dataList[position].isSelected
                notifyDataSetChanged()
            }
        }
    }

}
