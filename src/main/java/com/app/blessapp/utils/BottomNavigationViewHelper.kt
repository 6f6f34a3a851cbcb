package com.app.blessapp.utils

import android.annotation.SuppressLint
import android.support.design.bottomnavigation.LabelVisibilityMode
import android.support.design.widget.BottomNavigationView

object BottomNavigationViewHelper {

    /**
     * Turns off shift mode: every item keeps its label and its place, whichever is selected.
     * Support library 28 has setters for this, so no reflection on the menu view is needed.
     */
    @SuppressLint("RestrictedApi")
    fun disableShiftMode(view: BottomNavigationView) {
        view.labelVisibilityMode = LabelVisibilityMode.LABEL_VISIBILITY_LABELED
        view.isItemHorizontalTranslationEnabled = false
    }
}
