package com.app.blessapp.utils

import android.text.method.PasswordTransformationMethod
import android.view.View

/**
 *
 * Convert any char from editText to asterisk
 * This class replace all characters with asterisks
 *
 */
class AsteriskPasswordTransformationMethod : PasswordTransformationMethod() {
    // Convert any char from editText to asterisk
    override fun getTransformation(source: CharSequence, view: View): CharSequence {
        // A new wrapper over the live source is returned each time, so the mask follows later
        // edits.
        return PasswordCharSequence(source)
    }

    private inner class PasswordCharSequence(private val mSource: CharSequence) : CharSequence {

        /**
         * Every index yields '*', whatever character the source holds there.
         */
        override fun get(index: Int): Char {
            return '*'
        }

        /**
         * Length matches the source so cursor and selection offsets line up with the real text.
         */
        override val length: Int
            get() = mSource.length

        override fun subSequence(start: Int, end: Int): CharSequence {
            return mSource.subSequence(start, end)
        }
    }
}
