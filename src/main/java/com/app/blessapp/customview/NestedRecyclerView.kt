package com.app.blessapp.customview

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet

/**
 * A vertical list for screens where it sits inside a (swipe-)refresh layout: nested scrolling stays
 * on, so the parent sees the list's overscroll. Layouts that name no layoutManager get a vertical
 * LinearLayoutManager, as the feeds set only an adapter.
 */
class NestedRecyclerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    init {
        isNestedScrollingEnabled = true
        if (layoutManager == null) {
            layoutManager = LinearLayoutManager(context)
        }
    }
}
