/*
 * Shows a list of InterestBean items as toggleable chips. Each row shows the item's meaning and is
 * styled by its isSelected flag. Tapping a row flips that flag on the bean in dataList in place
 * and redraws every row, so the selection is held in the list passed to the constructor.
 */
package com.app.blessapp.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.app.blessapp.R
import com.app.blessapp.model.InterestBean
import kotlinx.android.synthetic.main.list_item_edit_interestd.view.*

import java.util.ArrayList

class EditSelectInterestAdapter(private val context: Context, private var dataList: ArrayList<InterestBean>) : RecyclerView.Adapter<EditSelectInterestAdapter.ViewHolder>() {
    companion object {
        val TAG = EditSelectInterestAdapter::class.simpleName
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.list_item_edit_interestd, parent, false)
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
            itemView.tvInterest.setText(dataList[position].meaning)
            // Both branches set the background and the text colour, because holders are recycled;
            // without the else, a reused view would keep an earlier row's selected style.
            if (dataList[position].isSelected){
                itemView.tvInterest.background = context.resources.getDrawable(R.drawable.round_corner_selected)
                itemView.tvInterest.setTextColor(context.resources.getColor(R.color.white))
            }else{
                itemView.tvInterest.background = context.resources.getDrawable(R.drawable.round_corner)
                itemView.tvInterest.setTextColor(context.resources.getColor(R.color.colorSkyBlue))
            }

            itemView.rlParent.setOnClickListener(object : View.OnClickListener{
                override fun onClick(v: View?) {
                    // The listener uses the position from bind time, and notifyDataSetChanged
                    // rebinds every row with new listeners. For example, tapping an unselected row
                    // 2 sets its flag to true, and the rebind paints it with round_corner_selected
                    // and white text.
                    dataList[position].isSelected = !dataList[position].isSelected
                    notifyDataSetChanged()
                }
            })
        }
    }
}
