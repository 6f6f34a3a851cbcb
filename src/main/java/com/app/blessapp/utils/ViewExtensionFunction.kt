package com.app.blessapp.utils

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.BitmapFactory
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.os.Build
import android.support.annotation.RequiresApi
import android.text.InputFilter
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.app.blessapp.GlideApp
import com.app.blessapp.activity.BaseActivity
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * extension function for TextView to display Underline text
 */
fun TextView.underLine() {
    paint.apply {
        // OR keeps any flags already set on the paint.
        flags = flags or Paint.UNDERLINE_TEXT_FLAG
        isAntiAlias = true
    }
}


/**
 * extension function to show short toast message
 */
fun BaseActivity.showShortToast(message: String) {
    Toast.makeText(this@showShortToast, message, Toast.LENGTH_SHORT).show()
}

/**
 * show short toast message from any context
 */
fun showShortToast(context: Context, message: String) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

/**
 * extension function to show long toast message
 */
fun BaseActivity.showLongToast(message: String) {
    Toast.makeText(this@showLongToast, message, Toast.LENGTH_LONG).show()
}

/**
 * extension property to return value to pixel
 * @return value pixel
 */
val Int.toPx: Int
    get() = (times(Resources.getSystem().displayMetrics.density)).toInt()

/**
 * extension function to set view as Back Button
 * @property View
 */
fun View.setAsBackButton() {
    setOnClickListener {
        val context = this.context
        // A context that is not an Activity, such as a wrapper, makes the click do nothing.
        if (context is Activity) {
            context.onBackPressed()
        }
    }
}

/**
 * extension function to resize the view given from width and height
 * @param width [Int]
 * @param height [Int]
 */
fun View.resize(
    width: Int,
    height: Int
) {
    // Views without layout params are left untouched. Reassigning the params requests a new
    // layout.
    val params = layoutParams ?: return
    params.width = width
    params.height = height
    layoutParams = params
}

/**
 * extension function to margin the view given from left, top, right and bottom
 * @param left [Int]
 * @param top [Int]
 * @param right [Int]
 * @param bottom [Int]
 */
fun View.margin(
    left: Int,
    top: Int,
    right: Int,
    bottom: Int
) {
    layoutParams ?: return
    layoutParams = layoutParams.apply {
        // Margins apply only to MarginLayoutParams. Other params are reassigned unchanged.
        if (this is ViewGroup.MarginLayoutParams) {
            setMargins(left, top, right, bottom)
        }
    }
}

/**
 * extension function to set drawable to edit text
 * @param id [Int]
 */
fun EditText.setRightDrawable(id: Int) {
    // The zeros clear any drawables on the other three sides.
    setCompoundDrawablesWithIntrinsicBounds(0, 0, id, 0)
}

/**
 * extension function to set drawable to text view
 * @param id [Int]
 */
fun TextView.setLeftDrawable(id: Int) {
    setCompoundDrawablesWithIntrinsicBounds(id, 0, 0, 0)
}

/**
 * extension function to set filter on edit text
 */
fun EditText.disableSpace() {
    // Replaces all existing filters, including any length limit.
    filters = arrayOf<InputFilter>(InputFilter { source, start, end, _, _, _ ->
        for (i in start until end) {
            if (!Character.isLetterOrDigit(source[i])) {
                // Returning "" drops the whole inserted chunk if any character is not a letter or
                // digit. Returning null keeps the input as typed.
                return@InputFilter ""
            }
        }
        null
    })
}

/**
 * extension function to check email format and length
 */
fun String.isValidEmail(): Boolean {
    return if (length in 3..265) {
        "^[_A-Za-z0-9-]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)+$".toRegex().matches(this)
    } else {
        false
    }
}

/**
 * extension function to check password has a digit, an upper case letter and 8 to 255 characters
 */
fun String.isValidPassword(): Boolean {
    // Needs one digit, one uppercase letter and 8 to 255 characters. "Passw0rd" passes and
    // "password1" does not.
    return "^(?=.*\\d)(?=.*[A-Z]).{8,255}$".toRegex().matches(this)
}

/**
 * transparent Api 21 status bar
 */
@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
fun BaseActivity.transparentStatusBar() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
    }
}

/**
 * extension function to get string from edit text
 */
fun EditText.getString(): String {
    return text.toString().trim()
}

/**
 * extension property to get string from edit text
 */
val EditText.string: String
    @JvmName("string") get() = getString()

/**
 * extension function to get string from text view
 */
fun TextView.getString(): String {
    return text.toString().trim()
}

fun EditText.isEmpty() {
}

/**
 * extension function to set Image view for uri
 * @param fileUri [String]
 */
fun ImageView.setImageFromDevice(fileUri: String?) {
    if (fileUri != null)
            // If the file cannot be decoded, the bitmap is null and the view is cleared.
            this.setImageBitmap(BitmapFactory.decodeFile(fileUri))
}

/**
 * universal extension function to set image using glide
 * @receiver [ImageView]
 * @param imageUrl ${someUrl}
 * @param isCenterCrop [Boolean]
 * @param isCenterInside [Boolean]
 * @param isRoundedCorners [Boolean]
 * @param isCircleCrop [Boolean]
 * @param roundingRadius [Int]
 * @param placeholderResId ${someDrawable}
 * @param errorResId ${someDrawable}
 */
fun ImageView.loadImage(
        imageUrl: Any?,
        isCenterCrop: Boolean = false,
        isCenterInside: Boolean = false,
        isRoundedCorners: Boolean = false,
        isCircleCrop: Boolean = false,
        roundingRadius: Int = 0,
        placeholderResId: Any? = null,
        errorResId: Any? = null
) {

    // An empty string returns early, so the previous image stays. A null URL is still passed to
    // Glide.
    if (imageUrl is String && imageUrl.isEmpty()) {
        return
    }
    with(GlideApp.with(context).load(imageUrl)) {

        if (isCenterCrop) {
            centerCrop()
        }
        if (isCenterInside) {
            centerInside()
        }
        if (isRoundedCorners) {
            transform(RoundedCorners(roundingRadius))
        }
        if (isCircleCrop) {
            circleCrop()
        }
        if (placeholderResId != null) {
            // Only Drawable and Int values are used. Other types are ignored.
            when (placeholderResId) {
                is Drawable -> placeholder(placeholderResId)
                is Int -> placeholder(placeholderResId)
            }
        }
        if (errorResId != null) {
            when (errorResId) {
                is Drawable -> error(errorResId)
                is Int -> error(errorResId)
            }
        }

        // Must run last, since the options above only apply once the request starts.
        into(this@loadImage)
    }
}

/**
 * fun to hide keyboard from given context
 * @param context [Context]
 */
fun hideKeyboard(context: Context?) {
    if (context is Activity) {
        val view: View? = context.currentFocus
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
    }
}

/**
 * public extension function to return simple class name of the receiver as tag
 * @return simple class name [String]
 */
fun <T : Any> T.TagName(): String? = this::class.simpleName

/**
 * int to boolean conversion
 */
val Int.toBoolean: Boolean
    get() {
        // Only 1 maps to true. Values such as 2 or -1 give false.
        return this == 1
    }

/**
 * boolean to int conversion
 */
val Boolean.toInt: Int
    get() {
        return if (this){
            1
        } else {
            0
        }
    }
