/*
 * Tracks the app's most recently created, started or resumed activity through lifecycle callbacks
 * registered on the Application, and holds that Application. One lazily built instance is shared
 * across the process through getInstance. Both getters return null until init has run.
 * BaseFragment.startFragment reads the tracked activity to hand it fragments.
 */
package com.zalvovel.sensor.application

import android.app.Activity
import android.app.Application
import android.os.Bundle

class ActivityManager {
    private var application: Application? = null
    /**
     * Stays set through pause and stop, and is cleared only when this same activity is destroyed.
     */
    private var foregroundActivity: Activity? = null

    fun init(application: Application) {
        this.application = application
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
                foregroundActivity = activity
            }

            override fun onActivityStarted(activity: Activity) {
                foregroundActivity = activity
            }

            override fun onActivityResumed(activity: Activity) {
                foregroundActivity = activity
            }

            override fun onActivityPaused(activity: Activity) {

            }

            override fun onActivityStopped(activity: Activity) {

            }

            override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {

            }

            override fun onActivityDestroyed(activity: Activity) {
                // When another activity is destroyed the reference is left alone, so closing a
                // background activity does not clear the one in front.
                if ((foregroundActivity != null) && (foregroundActivity == activity)) {
                    foregroundActivity = null
                }
            }
        })
    }

    fun getForegroundActivity(): Activity? {
        return foregroundActivity
    }

    fun getApplication(): Application? {
        return application
    }

    companion object {
        @Volatile
        private var instance: ActivityManager? = null

        fun getInstance(): ActivityManager {
            // The volatile read skips the lock once an instance exists. The second check inside
            // the lock keeps two threads from each building one.
            return instance ?: synchronized(this) {
                instance ?: ActivityManager().also { instance = it }
            }
        }
    }
}
