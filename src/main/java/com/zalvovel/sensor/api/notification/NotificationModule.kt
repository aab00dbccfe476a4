/*
 * Supplies the notification Retrofit API, created from the injected Retrofit, and a repository
 * wrapping it; @Singleton makes each component build one of each and reuse it.
 */
package com.zalvovel.sensor.api.notification

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class NotificationModule {

    @Provides
    @Singleton
    fun provideNotificationRetrofitAPI(retrofit: Retrofit): NotificationRetrofitAPI {
        return retrofit.create(NotificationRetrofitAPI::class.java)
    }

    @Provides
    @Singleton
    fun provideNotificationRepository(notificationRetrofitAPI: NotificationRetrofitAPI): NotificationRepository {
        return NotificationRepository(notificationRetrofitAPI)
    }
}
