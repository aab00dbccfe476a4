package com.zalvovel.sensor.util

import android.content.Context
import android.view.Window
import android.view.inputmethod.InputMethodManager

object UtilsKeyboard {

    /**
     * Hides the soft keyboard shown for this window, whichever view has focus. Does nothing when no
     * keyboard is shown.
     */
    @JvmStatic
    fun hideKeyboard(window: Window) {
        val view = window.currentFocus ?: window.decorView
        val inputMethodManager =
            window.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
