/*
 * Supplies the app's view models to Dagger, building each one from repositories and helpers that
 * Dagger resolves as method parameters. Dagger calls each method when a view model of that return
 * type is injected. None of the methods carries a scope annotation, so each injection gets a new
 * view model. The class holds no state, so the methods can be called in any order.
 */
package com.zalvovel.sensor.api

import com.zalvovel.sensor.api.authentication.AuthenticationRepository
import com.zalvovel.sensor.api.authentication.LoggedInUserCache
import com.zalvovel.sensor.api.local.model.TransmitterRepository
import com.zalvovel.sensor.api.notification.NotificationRepository
import com.zalvovel.sensor.api.peripherals.PeripheralsRepository
import com.zalvovel.sensor.api.reports.ReportsRepository
import com.zalvovel.sensor.api.rxble.RxBleManager
import com.zalvovel.sensor.api.sensor.SensorRepository
import com.zalvovel.sensor.base.PairingViewModel
import com.zalvovel.sensor.ui.authentication.viewmodel.AuthenticationViewModel
import com.zalvovel.sensor.ui.notifications.viewmodel.NotificationViewModel
import com.zalvovel.sensor.ui.pairdevices.view.viewmodel.HomeViewModel
import com.zalvovel.sensor.ui.pairdevices.view.viewmodel.PeripheralsViewModel
import com.zalvovel.sensor.ui.reports.view.viewmodel.ReportsViewModel
import com.zalvovel.sensor.ui.sensor.viewmodel.SensorViewModel

import dagger.Module
import dagger.Provides

/**
 * Each parameter type used below must have a binding in the same Dagger component, or the graph
 * fails to compile.
 */
@Module
class SensorViewModelProvider {

    @Provides
    fun provideAuthenticationViewModel(
        authenticationRepository: AuthenticationRepository,
        loggedInUserCache: LoggedInUserCache,
        notificationRepository: NotificationRepository
    ): AuthenticationViewModel {
        // The arguments are passed by position, so their order must match the constructor's
        // parameter order.
        return AuthenticationViewModel(
            authenticationRepository,
            loggedInUserCache, notificationRepository
        )
    }

    @Provides
    fun provideHomeViewModel(transmitterRepository: TransmitterRepository): HomeViewModel {
        return HomeViewModel(transmitterRepository)
    }

    @Provides
    fun providePairingViewModel(rxBleManager: RxBleManager): PairingViewModel {
        // This view model is built from the BLE manager alone, with no repository or user cache.
        return PairingViewModel(rxBleManager)
    }

    @Provides
    fun provideNotificationViewModel(notificationRepository: NotificationRepository): NotificationViewModel {
        return NotificationViewModel(notificationRepository)
    }

    /**
     * This view model and the reports view model both take ReportsRepository; whether they get the
     * same instance depends on how that repository's binding is scoped.
     */
    @Provides
    fun provideSensorViewModel(
        loggedInUserCache: LoggedInUserCache,
        sensorRepository: SensorRepository,
        reportsRepository: ReportsRepository
    ): SensorViewModel {
        return SensorViewModel(loggedInUserCache, sensorRepository, reportsRepository)
    }

    /**
     * LoggedInUserCache is passed to this view model, the authentication view model and the sensor
     * view model.
     */
    @Provides
    fun providePeripheralsViewModel(
        loggedInUserCache: LoggedInUserCache,
        peripheralsRepository: PeripheralsRepository
    ): PeripheralsViewModel {
        return PeripheralsViewModel(loggedInUserCache, peripheralsRepository)
    }

    @Provides
    fun provideReportsViewModel(
        reportsRepository: ReportsRepository
    ): ReportsViewModel {
        return ReportsViewModel(reportsRepository)
    }
}
