package com.zalvovel.sensor.base.extenstions

import android.app.Activity
import android.content.Intent

/**
 * Static-style forms of the fade transitions, for callers that pass the activity explicitly.
 */
object ActivityExtension {

    fun startActivityWithFadeInAnimation(activity: Activity, intent: Intent) {
        activity.startActivityWithFadeInAnimation(intent)
    }

    fun endActivityWithFadeOutAnimation(activity: Activity) {
        activity.endActivityWithFadeOutAnimation()
    }
}
