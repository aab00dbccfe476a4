/*
 * Roots the app's Dagger graph. The @Component lists the modules that supply bindings for every
 * inject method inherited from BaseAppComponent, plus one overload for the concrete application
 * class. @Singleton-scoped bindings are created once per component instance.
 */
package com.zalvovel.sensor.di

import com.zalvovel.sensor.api.SensorViewModelProvider
import com.zalvovel.sensor.api.authentication.AuthenticationModule
import com.zalvovel.sensor.api.device.DeviceModule
import com.zalvovel.sensor.api.local.TransmitterModule
import com.zalvovel.sensor.api.notification.NotificationModule
import com.zalvovel.sensor.api.peripherals.PeripheralsModule
import com.zalvovel.sensor.api.reports.ReportsModule
import com.zalvovel.sensor.api.rxble.RxBleModule
import com.zalvovel.sensor.api.sensor.SensorModule
import com.zalvovel.sensor.application.SensorApplication
import com.zalvovel.sensor.base.network.NetworkModule
import com.zalvovel.sensor.base.prefs.PrefsModule
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [
    SensorDI::class,
    AuthenticationModule::class,
    NetworkModule::class,
    PrefsModule::class,
    SensorViewModelProvider::class,
    SensorModule::class,
    TransmitterModule::class,
    NotificationModule::class,
    PeripheralsModule::class,
    ReportsModule::class,
    DeviceModule::class,
    RxBleModule::class
])

interface SensorAppComponent : BaseAppComponent {
    fun inject(app: SensorApplication)
}
