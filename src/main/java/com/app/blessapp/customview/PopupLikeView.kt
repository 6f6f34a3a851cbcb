package com.app.blessapp.customview

import android.content.Context
import android.os.SystemClock
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.app.blessapp.adapter.NotificationLikeAdapter
import com.app.blessapp.constant.Constant
import com.app.blessapp.model.bean.PostBean

/**
 * Builds the reaction row that NotificationLikeAdapter puts in its own full-width PopupWindow under
 * the like button: the emojis of Constant.emojiArray side by side. A tap likes the post at that
 * position with the emoji's index as the like type, then closes the popup.
 */
class PopupLikeView {

    /**
     * bean is the post being reacted to; it is only liked through the adapter, which updates it
     * when the server answers.
     */
    fun getPopUpView(context: Context, bean: PostBean, position: Int, adapter: NotificationLikeAdapter): View {
        val density = context.resources.displayMetrics.density
        val size = (40 * density).toInt()
        val margin = (4 * density).toInt()

        val row = LinearLayout(context)
        row.orientation = LinearLayout.HORIZONTAL
        row.gravity = Gravity.CENTER

        for (i in Constant.emojiArray.indices) {
            val emoji = ImageView(context)
            emoji.setImageResource(Constant.emojiArray[i])
            emoji.contentDescription = Constant.emojiNameArray[i]
            emoji.setOnClickListener {
                adapter.doLike(i.toString(), position)
                dismissPopup(row)
            }
            val params = LinearLayout.LayoutParams(size, size)
            params.setMargins(margin, 0, margin, 0)
            row.addView(emoji, params)
        }
        return row
    }

    /**
     * The caller keeps the PopupWindow to itself; an outside touch is what closes an outside-touchable
     * popup, so one is sent to the popup's root view.
     */
    private fun dismissPopup(view: View) {
        val now = SystemClock.uptimeMillis()
        val event = MotionEvent.obtain(now, now, MotionEvent.ACTION_OUTSIDE, 0f, 0f, 0)
        view.rootView.dispatchTouchEvent(event)
        event.recycle()
    }
}
