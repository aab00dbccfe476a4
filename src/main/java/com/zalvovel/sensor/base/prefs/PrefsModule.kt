package com.zalvovel.sensor.base.prefs

import android.content.Context
import dagger.Module
import dagger.Provides

@Module
class PrefsModule {

    /**
     * Unscoped: each request builds a new wrapper, but every wrapper reads and writes the same
     * preferences file, so they all see the same values.
     */
    @Provides
    fun provideLocalPrefs(context: Context): LocalPrefs {
        return LocalPrefs(context)
    }
}
