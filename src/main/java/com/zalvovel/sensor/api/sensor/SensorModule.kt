package com.zalvovel.sensor.api.sensor

import com.zalvovel.sensor.api.authentication.LoggedInUserCache
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

/**
 * Distributes the services it provides app wide standard use.
 *
 * Provides them when it needs to
 */
@Module
class SensorModule {

    /**
     * Single shared instance; Retrofit builds it from the injected Retrofit, so it uses that
     * instance's base URL.
     */
    @Provides
    @Singleton
    fun provideSensorRetrofitAPI(retrofit: Retrofit): SensorRetrofitAPI {
        return retrofit.create(SensorRetrofitAPI::class.java)
    }

    @Provides
    @Singleton
    fun provideSensorRepository(
        loggedInUserCache: LoggedInUserCache,
        sensorRetrofitAPI: SensorRetrofitAPI
    ): SensorRepository {
        // Receives the SensorRetrofitAPI provided above.
        return SensorRepository(loggedInUserCache, sensorRetrofitAPI)
    }
}
