package com.zalvovel.sensor.di

import android.app.Application

/**
 * Base class for our custom Application
 */
abstract class BaseUiApp : Application() {
    /**
     * An instance of [BaseAppComponent] which should be used to inject into activities,
     * fragments or other components
     */
    abstract var appComponent: BaseAppComponent
}
