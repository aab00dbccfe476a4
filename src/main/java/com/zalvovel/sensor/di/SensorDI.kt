package com.zalvovel.sensor.di

import android.app.Application
import android.content.Context
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * The only module the component builder requires. It hands the Application to the graph, both as
 * itself and as the Context that prefs and the HTTP cache use.
 */
@Module
class SensorDI(private val application: Application) {

    @Provides
    fun provideApplication(): Application {
        return application
    }

    /**
     * The application context, never an activity, so holding it for the app's lifetime leaks
     * nothing.
     */
    @Provides
    @Singleton
    fun provideContext(): Context {
        return application
    }
}
