package com.zalvovel.sensor.base.extenstions

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment

/**
 * Starts the intent and cross-fades from this screen to the new one.
 */
fun Activity.startActivityWithFadeInAnimation(intent: Intent) {
    startActivity(intent)
    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
}

/**
 * Same as the Activity form, started from the fragment; the fade is set on its host activity.
 */
fun Fragment.startActivityWithFadeInAnimation(intent: Intent) {
    startActivity(intent)
    activity?.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
}

/**
 * Finishes this activity with a fade. Finishing an activity that is already finishing does
 * nothing, so callers that call finish() themselves, before or after, are fine.
 */
fun Activity.endActivityWithFadeOutAnimation() {
    finish()
    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
}
