package com.app.blessapp.customview

import android.support.v4.widget.PopupWindowCompat
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/**
 * A PopupWindow placed relative to an anchor view: above, below or centred on it vertically, and
 * left of, right of, aligned with or centred on it horizontally.
 */
open class RelativePopupWindow(contentView: View, width: Int, height: Int, focusable: Boolean) :
        PopupWindow(contentView, width, height, focusable) {

    object VerticalPosition {
        const val CENTER = 0
        const val ABOVE = 1
        const val BELOW = 2
        const val ALIGN_TOP = 3
        const val ALIGN_BOTTOM = 4
    }

    object HorizontalPosition {
        const val CENTER = 0
        const val LEFT = 1
        const val RIGHT = 2
        const val ALIGN_LEFT = 3
        const val ALIGN_RIGHT = 4
    }

    /**
     * Shows the popup at vertPos/horizPos (the constants above) of the anchor, moved by x and y
     * pixels. With fitInScreen the window is kept inside the screen.
     */
    fun showOnAnchor(anchor: View, vertPos: Int, horizPos: Int, x: Int, y: Int, fitInScreen: Boolean) {
        isClippingEnabled = fitInScreen
        // The popup's size is needed before it is shown, to work out the offsets.
        contentView.measure(measureSpec(width, anchor.rootView.width), measureSpec(height, anchor.rootView.height))
        val measuredW = contentView.measuredWidth
        val measuredH = contentView.measuredHeight
        // showAsDropDown places the popup at the anchor's bottom-left corner plus the offsets.
        var xOff = x
        var yOff = y
        when (vertPos) {
            VerticalPosition.ABOVE -> yOff -= measuredH + anchor.height
            VerticalPosition.ALIGN_BOTTOM -> yOff -= measuredH
            VerticalPosition.CENTER -> yOff -= anchor.height / 2 + measuredH / 2
            VerticalPosition.ALIGN_TOP -> yOff -= anchor.height
        }
        when (horizPos) {
            HorizontalPosition.LEFT -> xOff -= measuredW
            HorizontalPosition.ALIGN_RIGHT -> xOff -= measuredW - anchor.width
            HorizontalPosition.CENTER -> xOff += anchor.width / 2 - measuredW / 2
            HorizontalPosition.RIGHT -> xOff += anchor.width
        }
        PopupWindowCompat.showAsDropDown(this, anchor, xOff, yOff, Gravity.NO_GRAVITY)
    }

    private fun measureSpec(size: Int, parentSize: Int): Int = when (size) {
        ViewGroup.LayoutParams.MATCH_PARENT -> View.MeasureSpec.makeMeasureSpec(parentSize, View.MeasureSpec.EXACTLY)
        ViewGroup.LayoutParams.WRAP_CONTENT -> View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        else -> View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY)
    }
}
