package com.zalvovel.sensor.api.authentication

import com.zalvovel.sensor.base.prefs.LocalPrefs
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class AuthenticationModule {

    /**
     * One cache per component: the interceptors, repositories, view models and screens all share
     * it, so a token or user stored by one is seen by the others.
     */
    @Provides
    @Singleton
    fun provideLoggedInUserCache(prefs: LocalPrefs): LoggedInUserCache {
        return LoggedInUserCache(prefs)
    }

    @Provides
    @Singleton
    fun provideAuthenticationRetrofitAPI(retrofit: Retrofit): AuthenticationRetrofitAPI {
        return retrofit.create(AuthenticationRetrofitAPI::class.java)
    }

    @Provides
    @Singleton
    fun provideAuthenticationRepository(
        authenticationRetrofitAPI: AuthenticationRetrofitAPI,
        loggedInUserCache: LoggedInUserCache
    ): AuthenticationRepository {
        return AuthenticationRepository(authenticationRetrofitAPI, loggedInUserCache)
    }
}
