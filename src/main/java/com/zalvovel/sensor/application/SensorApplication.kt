/*
 * Application base that publishes process-wide values in its companion: the context, the Dagger
 * component and the BLE client. onCreate sets the context first, then registers activity tracking,
 * plants the file logger and creates the BLE client. None of these lateinit fields can be read
 * before onCreate runs. The component is filled in later by a subclass through the appComponent
 * property.
 */
package com.zalvovel.sensor.application

import android.app.Application
import android.content.Context

import androidx.multidex.MultiDex

import com.polidea.rxandroidble2.LogOptions
import com.polidea.rxandroidble2.RxBleClient
import com.zalvovel.sensor.di.BaseAppComponent
import com.zalvovel.sensor.di.BaseUiApp

import timber.log.Timber

open class SensorApplication : BaseUiApp() {

    companion object {
        lateinit var context: Context

        lateinit var component: BaseAppComponent

        /**
         * Assigned once in onCreate (tests put a stand-in here). Reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var rxBleClient: RxBleClient

        fun getAppComponent() = component
    }

    override fun onCreate() {
        super.onCreate()

        context = this

        MultiDex.install(context)
        ActivityManager.getInstance().init(this)

        setupLog()
        setUpRxBle()
    }

    private fun setUpRxBle() {
        rxBleClient = RxBleClient.create(this)
        // The log options are applied globally on RxBleClient rather than on the instance just
        // created.
        RxBleClient.updateLogOptions(LogOptions.Builder()
                .setLogLevel(6)
                .setMacAddressLogSetting(2)
                .setUuidsLogSetting(2)
                .setShouldLogAttributeValues(true)
                .build()
        )
    }

    private fun setupLog() {
        Timber.plant(FileLoggingTree(this))
    }

    /**
     * SensorApp sets the component through this property. Until then reading it throws because
     * component is lateinit.
     */
    override var appComponent: BaseAppComponent
        get() = component
        set(baseAppComponent) {
            component = baseAppComponent
        }
}
