/*
 * Builds the Dagger component after the base class has finished its setup, then injects this
 * application. The component is published both in componentLegacy and as appComponent, which
 * stores it in SensorApplication's companion.
 */
package com.zalvovel.sensor.application

import android.app.Activity
import android.app.Application

import com.zalvovel.sensor.di.DaggerSensorAppComponent
import com.zalvovel.sensor.di.SensorAppComponent
import com.zalvovel.sensor.di.SensorDI

class SensorApp : SensorApplication() {

    companion object {

        lateinit var componentLegacy: SensorAppComponent
            private set

        /**
         * Get with Application object
         */
        fun get(app: Application): SensorApp {
            return app as SensorApp
        }

        fun get(activity: Activity): SensorApp {
            // Throws ClassCastException if the activity's application is not a SensorApp.
            return activity.application as SensorApp
        }
    }

    override fun onCreate() {
        super.onCreate()

        try {
            componentLegacy = DaggerSensorAppComponent.builder()
                    .sensorDI(SensorDI(this))
                    .build()

            componentLegacy.inject(this)
            appComponent = componentLegacy
        } catch (e: Exception) {
            // The error is logged and then rethrown, so a failed graph still stops startup.
            e.printStackTrace()
            throw e
        }
    }
}
