/*
 * Dagger module that builds the peripherals Retrofit interface from the shared Retrofit instance
 * and wraps it in one repository, both scoped as singletons in their component.
 */
package com.zalvovel.sensor.api.peripherals

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class PeripheralsModule {
    @Provides
    @Singleton
    fun providePeripheralsRetrofitAPI(retrofit: Retrofit): PeripheralsRetrofitAPI {
        return retrofit.create(PeripheralsRetrofitAPI::class.java)
    }

    @Provides
    @Singleton
    fun providePeripheralsRepository(peripheralsRetrofitAPI: PeripheralsRetrofitAPI): PeripheralsRepository {
        return PeripheralsRepository(peripheralsRetrofitAPI)
    }

}
