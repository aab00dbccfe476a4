/*
 * Supplies the device layer to Dagger: the shared Retrofit instance turns DeviceRetrofitAPI into a
 * working client, and that client is paired with the logged-in user cache to build
 * DeviceRepository.
 */
package com.zalvovel.sensor.api.device

import com.zalvovel.sensor.api.authentication.LoggedInUserCache
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class DeviceModule {
    @Provides
    @Singleton
    fun provideDeviceRetrofitAPI(
        retrofit: Retrofit
    ): DeviceRetrofitAPI {
        // Singleton scope means one client per component.
        return retrofit.create(DeviceRetrofitAPI::class.java)
    }

    @Provides
    @Singleton
    fun provideDeviceRepository(
        loggedInUserCache: LoggedInUserCache,
        deviceRetrofitAPI: DeviceRetrofitAPI
    ): DeviceRepository {
        return DeviceRepository(
            loggedInUserCache,
            deviceRetrofitAPI
        )
    }


}
