/*
 * Dagger module that builds one shared HTTP stack: two interceptors backed by the logged-in user
 * cache, an OkHttp client that chains them, and a Retrofit instance on that client. Each provider
 * is scoped as a singleton, so services in the same component share one client, disk cache and
 * pair of interceptors. Requests pass the cookie-saving interceptor first, then the header
 * interceptor, then the network; responses come back in reverse order. Retrofit's call adapters
 * turn HTTP failures into RetrofitException when the service method carries ErrorType.
 */
package com.zalvovel.sensor.base.network

import android.content.Context
import com.google.gson.GsonBuilder
import com.zalvovel.sensor.api.authentication.LoggedInUserCache
import dagger.Module
import dagger.Provides
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
class NetworkModule {

    @Provides
    @Singleton
    fun provideWristBandInterceptorHeaders(
        loggedInUserCache: LoggedInUserCache
    ): SensorAppInterceptorHeaders = SensorAppInterceptorHeaders(loggedInUserCache)

    @Provides
    @Singleton
    fun provideSaveReceivedCookiesInterceptor(
        loggedInUserCache: LoggedInUserCache
    ): SaveReceivedCookiesInterceptor = SaveReceivedCookiesInterceptor(loggedInUserCache)

    @Provides
    @Singleton
    fun provideOkHttpClient(
        context: Context,
        sensorAppInterceptorHeaders: SensorAppInterceptorHeaders,
        saveReceivedCookiesInterceptor: SaveReceivedCookiesInterceptor
    ): OkHttpClient =
        OkHttpClient.Builder()
            .readTimeout(60, TimeUnit.SECONDS)
            .connectTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(240, TimeUnit.SECONDS)
            .cache(Cache(File(context.cacheDir, "HttpCache"), (15 * 1024 * 1024).toLong()))
            .addInterceptor(saveReceivedCookiesInterceptor)
            .addInterceptor(sensorAppInterceptorHeaders)
            .build()

    @Singleton
    @Provides
    fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit = Retrofit.Builder()
        .baseUrl(System.getProperty("sensor.backend.url", "https://api.backend.example/api/")!!)
        .client(okHttpClient)
        // async adapters run the calls on OkHttp's own thread pool
        .addCallAdapterFactory(RxErrorHandlingCallAdapterFactory.createAsync())
        .addConverterFactory(
            GsonConverterFactory.create(
                GsonBuilder()
                    .setDateFormat("yyyy-MM-dd HH:mm:ss")
                    .enableComplexMapKeySerialization()
                    .create()
            )
        )
        .build()


    private fun setupOkHttp(): OkHttpClient {
        val logger = HttpLoggingInterceptor()
        logger.level = HttpLoggingInterceptor.Level.BODY
        return OkHttpClient.Builder()
            .addInterceptor { chain ->
                val newRequest: Request = chain.request().newBuilder().build()
                chain.proceed(newRequest)
            }
            .addInterceptor(logger)
            .build()
    }

}
