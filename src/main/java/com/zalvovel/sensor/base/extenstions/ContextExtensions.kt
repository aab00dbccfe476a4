package com.zalvovel.sensor.base.extenstions

import android.content.Context
import android.content.res.Resources
import android.widget.Toast
import kotlin.math.roundToInt

fun Context.showToast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

/**
 * Converts dp to pixels with the screen density; needs no Context. For example, 5 at density 2.75
 * gives 14.
 */
fun Int.dpToPx(): Int {
    return (this * Resources.getSystem().displayMetrics.density).roundToInt()
}
