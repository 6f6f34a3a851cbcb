package com.app.blessapp.customview

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.app.blessapp.constant.Constant

/**
 * The reaction picker: a row of the emojis of Constant.emojiArray that pops up above the anchor
 * (the like button), yOffset pixels lower. A tap closes it and reports the emoji's index as the
 * like type ("0".."6"); a tap outside closes it with no choice.
 */
class EmojiPickerDialog(
        private val context: Context,
        private val anchor: View,
        private val yOffset: Int,
        private val listener: EmojiSelectedListener
) {

    interface EmojiSelectedListener {
        fun onEmojiSelected(likeType: String)
    }

    fun showDialog() {
        val density = context.resources.displayMetrics.density
        val size = (40 * density).toInt()
        val margin = (4 * density).toInt()

        val row = LinearLayout(context)
        row.orientation = LinearLayout.HORIZONTAL
        row.setPadding(margin, margin, margin, margin)
        val popup = RelativePopupWindow(row, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)

        for (i in Constant.emojiArray.indices) {
            val emoji = ImageView(context)
            emoji.setImageResource(Constant.emojiArray[i])
            emoji.contentDescription = Constant.emojiNameArray[i]
            emoji.setOnClickListener {
                popup.dismiss()
                listener.onEmojiSelected(i.toString())
            }
            val params = LinearLayout.LayoutParams(size, size)
            params.setMargins(margin, 0, margin, 0)
            row.addView(emoji, params)
        }

        val background = GradientDrawable()
        background.setColor(Color.WHITE)
        background.setStroke(1, Color.parseColor("#DDDDDD"))
        background.cornerRadius = size.toFloat()
        popup.setBackgroundDrawable(background)
        popup.elevation = 8 * density
        popup.isOutsideTouchable = true
        popup.showOnAnchor(anchor, RelativePopupWindow.VerticalPosition.ABOVE,
                RelativePopupWindow.HorizontalPosition.ALIGN_LEFT, 0, yOffset, true)
    }
}
