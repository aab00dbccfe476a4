/*
 * Dagger module that turns the injected Retrofit into the transmitter API and wraps that API in a
 * repository. Both are singletons, so every consumer shares one repository over one API proxy.
 */
package com.zalvovel.sensor.api.local

import com.zalvovel.sensor.api.local.model.TransmitterRepository

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import retrofit2.Retrofit

@Module
class TransmitterModule {
    @Provides
    @Singleton
    fun provideTransmitterRetrofitAPI(retrofit: Retrofit): TransmitterRetrofitAPI {
        return retrofit.create(TransmitterRetrofitAPI::class.java)
    }

    @Provides
    @Singleton
    fun provideTransmitterRepository(transmitterRetrofitAPI: TransmitterRetrofitAPI): TransmitterRepository {
        return TransmitterRepository(transmitterRetrofitAPI)
    }
}
