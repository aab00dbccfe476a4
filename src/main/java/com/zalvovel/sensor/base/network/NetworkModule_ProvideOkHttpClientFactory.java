/*
 * Builds the OkHttpClient for the object graph by passing a Context and two interceptor objects to
 * NetworkModule.provideOkHttpClient. get() pulls one value from each of its three providers on
 * every call, then delegates to the static provideOkHttpClient, which rejects a null result. The
 * two interceptor types are the ones the header and cookie factories in this package produce, so
 * both must resolve before a client can be built.
 */
package com.zalvovel.sensor.base.network;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SensorAppInterceptorHeaders> sensorAppInterceptorHeadersProvider;

  private final Provider<SaveReceivedCookiesInterceptor> saveReceivedCookiesInterceptorProvider;

  public NetworkModule_ProvideOkHttpClientFactory(NetworkModule module,
      Provider<Context> contextProvider,
      Provider<SensorAppInterceptorHeaders> sensorAppInterceptorHeadersProvider,
      Provider<SaveReceivedCookiesInterceptor> saveReceivedCookiesInterceptorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sensorAppInterceptorHeadersProvider = sensorAppInterceptorHeadersProvider;
    this.saveReceivedCookiesInterceptorProvider = saveReceivedCookiesInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Providers are read in parameter order on each call, and nothing is cached in this class, so
    // each get() asks the module for another client.
    return provideOkHttpClient(module, contextProvider.get(), sensorAppInterceptorHeadersProvider.get(), saveReceivedCookiesInterceptorProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(NetworkModule module,
      Provider<Context> contextProvider,
      Provider<SensorAppInterceptorHeaders> sensorAppInterceptorHeadersProvider,
      Provider<SaveReceivedCookiesInterceptor> saveReceivedCookiesInterceptorProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(module, contextProvider, sensorAppInterceptorHeadersProvider, saveReceivedCookiesInterceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(NetworkModule module, Context context,
      SensorAppInterceptorHeaders sensorAppInterceptorHeaders,
      SaveReceivedCookiesInterceptor saveReceivedCookiesInterceptor) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // caller never receives a null client.
    return Preconditions.checkNotNullFromProvides(module.provideOkHttpClient(context, sensorAppInterceptorHeaders, saveReceivedCookiesInterceptor));
  }
}
