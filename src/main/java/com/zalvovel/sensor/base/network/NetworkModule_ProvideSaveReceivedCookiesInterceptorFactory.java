/*
 * Supplies the SaveReceivedCookiesInterceptor by passing the LoggedInUserCache from its provider
 * to NetworkModule.provideSaveReceivedCookiesInterceptor. get() resolves the cache on each call
 * and goes through the static method, which can also be called directly when a cache is already at
 * hand.
 */
package com.zalvovel.sensor.base.network;

import com.zalvovel.sensor.api.authentication.LoggedInUserCache;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkModule_ProvideSaveReceivedCookiesInterceptorFactory implements Factory<SaveReceivedCookiesInterceptor> {
  private final NetworkModule module;

  private final Provider<LoggedInUserCache> loggedInUserCacheProvider;

  public NetworkModule_ProvideSaveReceivedCookiesInterceptorFactory(NetworkModule module,
      Provider<LoggedInUserCache> loggedInUserCacheProvider) {
    this.module = module;
    this.loggedInUserCacheProvider = loggedInUserCacheProvider;
  }

  @Override
  public SaveReceivedCookiesInterceptor get() {
    // The cache is fetched again from the provider on every get(), and no interceptor is kept
    // between calls.
    return provideSaveReceivedCookiesInterceptor(module, loggedInUserCacheProvider.get());
  }

  public static NetworkModule_ProvideSaveReceivedCookiesInterceptorFactory create(
      NetworkModule module, Provider<LoggedInUserCache> loggedInUserCacheProvider) {
    return new NetworkModule_ProvideSaveReceivedCookiesInterceptorFactory(module, loggedInUserCacheProvider);
  }

  public static SaveReceivedCookiesInterceptor provideSaveReceivedCookiesInterceptor(
      NetworkModule module, LoggedInUserCache loggedInUserCache) {
    // A null from the module becomes a NullPointerException here rather than a null being
    // injected.
    return Preconditions.checkNotNullFromProvides(module.provideSaveReceivedCookiesInterceptor(loggedInUserCache));
  }
}
