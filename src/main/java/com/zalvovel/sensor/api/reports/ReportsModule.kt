/*
 * Dagger bindings that build the report endpoints from the shared Retrofit instance and wrap them
 * in a repository, each provided once per singleton component.
 */
package com.zalvovel.sensor.api.reports

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class ReportsModule {

    @Singleton
    @Provides
    fun provideReportsRetrofitAPI(retrofit: Retrofit): ReportsRetrofitAPI =
        retrofit.create(ReportsRetrofitAPI::class.java)

    @Singleton
    @Provides
    fun provideReportsRepository(reportsRetrofitAPI: ReportsRetrofitAPI): ReportsRepository =
        ReportsRepository(reportsRetrofitAPI)

}
