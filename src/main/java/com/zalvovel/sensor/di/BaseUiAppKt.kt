@file:JvmName("BaseUiAppKt")

package com.zalvovel.sensor.di

/**
 * Retrieve the [BaseAppComponent] from our custom Application
 */
fun BaseUiApp.getComponent(): BaseAppComponent = appComponent
