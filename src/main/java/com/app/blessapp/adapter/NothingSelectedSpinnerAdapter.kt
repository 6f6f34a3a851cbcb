package com.app.blessapp.adapter

import android.content.Context
import android.database.DataSetObserver
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SpinnerAdapter
import android.widget.TextView

/**
 * Wraps a spinner's adapter so that position 0 is a hint row ("nothing selected") that shows the
 * label in the given layout; the wrapped items follow from position 1. Callers treat
 * selectedItemPosition == 0 as no choice and shift indices by one.
 */
class NothingSelectedSpinnerAdapter(
        private val adapter: SpinnerAdapter,
        private val nothingSelectedLayout: Int,
        private val context: Context,
        private val label: String
) : SpinnerAdapter {

    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The hint row and the wrapped rows are different views, so convertView is never reused.
        if (position == 0) {
            val view = layoutInflater.inflate(nothingSelectedLayout, parent, false)
            findTextView(view)?.text = label
            return view
        }
        return adapter.getView(position - 1, null, parent)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The hint is not offered as a choice in the drop-down list.
        if (position == 0) {
            return View(context)
        }
        return adapter.getDropDownView(position - 1, null, parent)
    }

    /** The layout's root if it is a TextView, else its first TextView. */
    private fun findTextView(view: View): TextView? {
        if (view is TextView) {
            return view
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val found = findTextView(view.getChildAt(i))
                if (found != null) {
                    return found
                }
            }
        }
        return null
    }

    override fun getCount(): Int = adapter.count + 1

    override fun getItem(position: Int): Any? = if (position == 0) null else adapter.getItem(position - 1)

    override fun getItemViewType(position: Int): Int = 0

    override fun getViewTypeCount(): Int = 1

    override fun getItemId(position: Int): Long = if (position >= 1) adapter.getItemId(position - 1) else -1

    override fun hasStableIds(): Boolean = adapter.hasStableIds()

    override fun isEmpty(): Boolean = adapter.isEmpty

    override fun registerDataSetObserver(observer: DataSetObserver) {
        adapter.registerDataSetObserver(observer)
    }

    override fun unregisterDataSetObserver(observer: DataSetObserver) {
        adapter.unregisterDataSetObserver(observer)
    }
}
