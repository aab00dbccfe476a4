package com.zalvovel.sensor.base.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Supplies the Retrofit that NetworkModule builds on the shared OkHttpClient.
 */
public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideRetrofitFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // The client is resolved and the module method runs on every call. Nothing is cached here.
    return provideRetrofit(module, okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideRetrofitFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideRetrofitFactory(module, okHttpClientProvider);
  }

  public static Retrofit provideRetrofit(NetworkModule module, OkHttpClient okHttpClient) {
    // A null result from the module method throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideRetrofit(okHttpClient));
  }
}
